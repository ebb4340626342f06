/*
 * Lays out one screen's views for the given width. Every view is scaled first; chosen views then
 * get widths and lefts as fractions of the width, and right-anchored ones are placed at 99% minus
 * their own width. Each optionN view then copies the left, and in some cases the width, of a
 * matching label or image. Every key fetched must be in the map, since get returns null for a
 * missing key and the following .vw access throws.
 */
package selnelor.seeb.ir.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_naghdi 
{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
	double rW = width;
	// scaleAll runs before any explicit placement, so each getWidth read below returns the size
	// left after scaling.
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(views);
	views.get("panel1").vw.setWidth((int)(rW*1.0));
	views.get("label0").vw.setWidth((int)(rW*0.72));
    // option0 takes label0's width as it is at this moment; option3 and option8 are paired with
    // label3 and label12 the same way.
    views.get("option0").vw.setWidth(views.get("label0").vw.getWidth());

    views.get("label3").vw.setWidth((int)(rW*0.34));
    views.get("option3").vw.setWidth(views.get("label3").vw.getWidth());

    views.get("label12").vw.setWidth((int)(rW*0.62));
    views.get("option8").vw.setWidth(views.get("label12").vw.getWidth());

	views.get("label0").vw.setLeft((int)(rW*0.01));
	// Right-aligns to 99% of the width: at 1080 wide with a 200 wide label1, the left is 1069.2 −
	// 200 = 869.2, truncated to 869.
	views.get("label1").vw.setLeft((int)(rW*0.99-views.get("label1").vw.getWidth()));
	views.get("label2").vw.setLeft((int)(rW*0.99-views.get("label2").vw.getWidth()));
	views.get("label3").vw.setLeft((int)(rW*0.39));
	views.get("label4").vw.setLeft((int)(rW*0.01));
	views.get("label5").vw.setLeft((int)(rW*0.01));
	views.get("label5").vw.setWidth((int)(rW*0.57));
	views.get("option5").vw.setWidth(views.get("label5").vw.getWidth());
	views.get("label6").vw.setLeft((int)(rW*0.99-views.get("label6").vw.getWidth()));
	views.get("label6_label").vw.setLeft(views.get("label6").vw.getLeft());
	views.get("label8").vw.setLeft((int)(rW*0.99-views.get("label8").vw.getWidth()));
	views.get("label9").vw.setLeft((int)(rW*0.01));
	// Ends label10 2% past downloadpic's left, read before downloadpic is right-aligned further
	// down; idnumber later copies this left.
	views.get("label10").vw.setLeft((int)(views.get("downloadpic").vw.getLeft()+rW*0.02-views.get("label10").vw.getWidth()));
	views.get("label12").vw.setLeft((int)(rW*0.01));
	views.get("btnfactorshow").vw.setLeft((int)(rW*0.01));
	views.get("btnfactorshow").vw.setWidth((int)(rW*0.98-rW*0.01));
	views.get("label5_lbl").vw.setLeft((int)(rW*0.01));
	views.get("imageview1").vw.setLeft((int)(rW*0.02));
	views.get("imageview1").vw.setTop((int)(rW*0.02));
	views.get("downloadpic").vw.setLeft((int)(rW*0.99-views.get("downloadpic").vw.getWidth()));
	views.get("idnumber").vw.setLeft(views.get("label10").vw.getLeft());
	views.get("update").vw.setWidth((int)(rW*0.4));
	views.get("update").vw.setLeft((int)(rW*0.99-views.get("update").vw.getWidth()));
	views.get("update_lbl").vw.setLeft((int)(views.get("update").vw.getLeft()+rW*0.01));
	views.get("label2_lbl").vw.setLeft(views.get("label0").vw.getLeft());
	// Puts label11transe just left of downloadpic with a 1% gap, now reading downloadpic's
	// right-aligned position; spinner11, option11 and option11transe then share this left.
	views.get("label11transe").vw.setLeft((int)(views.get("downloadpic").vw.getLeft()-rW*0.01-views.get("label11transe").vw.getWidth()));
	views.get("spinner11").vw.setLeft(views.get("label11transe").vw.getLeft());
	// Each optionN takes its left from a label or image placed above, so these copies must stay
	// after those placements.
	views.get("option0").vw.setLeft(views.get("label0").vw.getLeft());
	views.get("option1").vw.setLeft(views.get("label1").vw.getLeft());
	views.get("option2").vw.setLeft(views.get("imageview1").vw.getLeft());
	views.get("option3").vw.setLeft(views.get("label3").vw.getLeft());
	views.get("option4").vw.setLeft(views.get("label4").vw.getLeft());
	views.get("option5").vw.setLeft(views.get("label5").vw.getLeft());
	views.get("option6").vw.setLeft(views.get("label6").vw.getLeft());
	views.get("option7").vw.setLeft(views.get("label9").vw.getLeft());
	views.get("option8").vw.setLeft(views.get("label12").vw.getLeft());
	views.get("option9").vw.setLeft(views.get("label2").vw.getLeft());
	views.get("option10").vw.setLeft((int)(0.41*rW));
	views.get("option11").vw.setLeft(views.get("label11transe").vw.getLeft());
	views.get("option11transe").vw.setLeft(views.get("option11").vw.getLeft());
}
}
