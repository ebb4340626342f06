/*
 * Stacks five views in one column after scaling them at rate 0.3. Each view spans 0.01 to 0.99 of
 * the width, imageview1 takes half the screen height, and each following view starts 0.04 * height
 * below the bottom of the one before it.
 */
package selnelor.seeb.ir.designerscripts;

import java.util.LinkedHashMap;

public class LS_layout_upload
{

    public static void LS_general(LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
    {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

                views.get("imageview1").vw.setLeft((int)(0.01 * width));
            views.get("imageview1").vw.setWidth((int)(0.99 * width - 0.01 * width));
            views.get("imageview1").vw.setHeight((int)(0.5 * height));
                views.get("progressbar1").vw.setLeft((int)(0.01 * width));
            views.get("progressbar1").vw.setWidth((int)(0.99 * width - 0.01 * width));
            // Each top reads the previous view's top and height after they were set, so these
            // blocks must stay in order; with height 1000 and imageview1 at top 0, progressbar1
            // starts at 540.
            views.get("progressbar1").vw.setTop((int)(views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight() + 0.04 * height));
                views.get("button1").vw.setLeft((int)(0.01 * width));
            views.get("button1").vw.setWidth((int)(0.99 * width - 0.01 * width));
            views.get("button1").vw.setTop((int)(views.get("progressbar1").vw.getTop() + views.get("progressbar1").vw.getHeight() + 0.04 * height));
                views.get("label1").vw.setLeft((int)(0.01 * width));
            views.get("label1").vw.setWidth((int)(0.99 * width - 0.01 * width));
            views.get("label1").vw.setTop((int)(views.get("button1").vw.getTop() + views.get("button1").vw.getHeight() + 0.04 * height));
                views.get("label2").vw.setLeft((int)(0.01 * width));
            views.get("label2").vw.setWidth((int)(0.99 * width - 0.01 * width));
            views.get("label2").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + 0.04 * height));
    }

}
