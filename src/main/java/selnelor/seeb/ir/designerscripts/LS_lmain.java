/*
 * Scales every view at rate 0.3, stretches panel1 to the full width, and pins back near the
 * top-right corner.
 */
package selnelor.seeb.ir.designerscripts;

import java.util.LinkedHashMap;

public class LS_lmain
{

    public static void LS_general(LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
    {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

       views.get("panel1").vw.setWidth((int)(1 * width));

       // back's right edge sits at 0.97 * width and its top at 0.03 * height.
       views.get("back").vw.setLeft((int)(0.97 * width - views.get("back").vw.getWidth()));
        views.get("back").vw.setTop((int)(0.03 * height));
    }

}
