/*
 * Scales the views, then sets delete's left at 15% and ends accept at 85%, lines up the four input
 * fields at a 10% margin, centers label1 and positions label2.
 */
package selnelor.seeb.ir.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_setupcostmer 
{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
	double rW = width;
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(views);
	views.get("delete").vw.setLeft((int)(rW*0.15));
	views.get("accept").vw.setLeft((int)(rW*0.85-views.get("accept").vw.getWidth()));
	views.get("name").vw.setLeft((int)(rW*0.1));
	views.get("rename").vw.setLeft(views.get("name").vw.getLeft());
	views.get("password").vw.setLeft(views.get("name").vw.getLeft());
	views.get("repassword").vw.setLeft(views.get("name").vw.getLeft());
	// Centers label1: at 1000 wide with a 300 wide label1, the left is 500 − 150 = 350; odd widths
	// lose half a pixel to integer division.
	views.get("label1").vw.setLeft((int)(rW*0.5-views.get("label1").vw.getWidth()/2));
	// Each of these four lines replaces label2's left, so label2 ends right-aligned with label4's
	// right edge at label4's scaled position.
	views.get("label2").vw.setLeft((int)(rW*0.92-views.get("label2").vw.getWidth()));
	views.get("label2").vw.setLeft(views.get("label5").vw.getLeft()+views.get("label5").vw.getWidth()-views.get("label2").vw.getWidth());
	views.get("label2").vw.setLeft(views.get("label3").vw.getLeft()+views.get("label3").vw.getWidth()-views.get("label2").vw.getWidth());
	views.get("label2").vw.setLeft(views.get("label4").vw.getLeft()+views.get("label4").vw.getWidth()-views.get("label2").vw.getWidth());
}
}
