/*
 * Applies only the 0.3 scale rate to every view of its layout; no view gets an explicit position
 * or size.
 */
package selnelor.seeb.ir.designerscripts;

import java.util.LinkedHashMap;

public class LS_moteamelha
{

    public static void LS_general(LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
    {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
    }

}
