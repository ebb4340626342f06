/*
 * Scales all views, then stretches scrollview1 to the full given width and height from the left
 * edge.
 */
package selnelor.seeb.ir.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_scroll 
{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
	double rW = width,rH = height;
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(views);
	views.get("scrollview1").vw.setWidth((int)(rW*1.0));
	views.get("scrollview1").vw.setLeft((int)(rW*0.0));
	views.get("scrollview1").vw.setHeight((int)(rH*1.0));
}
}
