/*
 * Lays out a screen's views after scaling them, in two passes. The first places labels, buttons
 * and their optionN partners as fractions of the width. The second resizes several of them and
 * recomputes whatever depended on the old sizes. Since update, back, label3, label6, button2 and
 * btn_register_lbl are each set more than once, the last assignment decides where each one ends,
 * and any earlier change must be checked against the later reads.
 */
package selnelor.seeb.ir.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_upgrade 
{
/**
 * fS is used only for the first, fixed 30 gap after hazf; button2's left is set again further down.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
	double rW = width,rH = height,fS = scale;
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(views);
	views.get("panel1").vw.setWidth((int)(rW*1.0));
	views.get("label0").vw.setLeft((int)(rW*0.01));
	views.get("label0").vw.setWidth((int)(rW*0.72));
	views.get("label1").vw.setLeft((int)(rW*0.99-views.get("label1").vw.getWidth()));
	views.get("label4").vw.setLeft((int)(rW*(0.01)));
	// Puts label3 1% past label4's right edge: at rW 1000, with label4 at 10 and 200 wide,
	// label3's left is 220.
	views.get("label3").vw.setLeft((int)(views.get("label4").vw.getLeft()+views.get("label4").vw.getWidth()+rW*(0.01)));
	views.get("label5").vw.setLeft((int)(rW*(0.01)));
	views.get("label8").vw.setLeft((int)(rW*0.99-views.get("label8").vw.getWidth()));
	views.get("label12").vw.setLeft((int)(rW*(0.01)));
	views.get("label6").vw.setLeft((int)(views.get("label12").vw.getLeft()+views.get("label12").vw.getWidth()+rW*(0.01)));
	views.get("label6_label").vw.setLeft(views.get("label6").vw.getLeft());
	views.get("label2_lbl").vw.setLeft(views.get("label12").vw.getLeft());
	views.get("label5_lbl").vw.setLeft((int)(rW*(0.01)));
	views.get("label9").vw.setLeft((int)(rW*(0.01)));
	// Starts label10 1% after label0's end, using the 72% width set just above rather than the 70%
	// set later.
	views.get("label10").vw.setLeft((int)(views.get("label0").vw.getLeft()+views.get("label0").vw.getWidth()+rW*(0.01)));
	views.get("imageview1").vw.setLeft((int)(rW*(0.05)));
	views.get("update").vw.setLeft((int)(rW*(0.97)-views.get("update").vw.getWidth()));
	// Right-aligns idnumber with label2's right edge; label2 is not placed in this method, so its
	// scaled position is used.
	views.get("idnumber").vw.setLeft(views.get("label2").vw.getLeft()+views.get("label2").vw.getWidth()-views.get("idnumber").vw.getWidth());
	views.get("downloadpic").vw.setLeft((int)(rW*0.99-views.get("downloadpic").vw.getWidth()));
	views.get("btnfactorshow").vw.setLeft((int)(rW*0.01));
	views.get("btnfactorshow").vw.setWidth((int)(rW*0.99-rW*0.01));
	views.get("option11").vw.setLeft((int)(rW*0.98-views.get("option11").vw.getWidth()));
	views.get("option11transe").vw.setLeft(views.get("option11").vw.getLeft());
	views.get("button2").vw.setLeft((int)(views.get("hazf").vw.getLeft()+views.get("hazf").vw.getWidth()+30*fS));
	views.get("button2").vw.setWidth((int)(rW*0.37));
	views.get("label11transe").vw.setLeft(views.get("option11").vw.getLeft());
	views.get("option0").vw.setLeft(views.get("label0").vw.getLeft());
	views.get("option0").vw.setWidth(views.get("label0").vw.getWidth());
	views.get("label11").vw.setWidth((int)(rW*0.7));
	// label11 overlaps imageview1: its left is imageview1's right edge minus 6% of the width.
	views.get("label11").vw.setLeft((int)(views.get("imageview1").vw.getLeft()+views.get("imageview1").vw.getWidth()-rW*(0.06)));
	views.get("option1").vw.setLeft(views.get("label1").vw.getLeft());
	views.get("option2").vw.setLeft(views.get("imageview1").vw.getLeft());
	views.get("option3").vw.setLeft(views.get("label3").vw.getLeft());
	views.get("option4").vw.setLeft(views.get("label4").vw.getLeft());
	views.get("option5").vw.setLeft(views.get("label5").vw.getLeft());
	views.get("option5").vw.setWidth(views.get("label5").vw.getWidth());
	views.get("option6").vw.setLeft(views.get("label6").vw.getLeft());
	// Right-aligns option7 with label9's scaled width; label9 and option7 are both widened to 65%
	// further down while this left stays.
	views.get("option7").vw.setLeft(views.get("label9").vw.getLeft()+views.get("label9").vw.getWidth()-views.get("option7").vw.getWidth());
	views.get("option8").vw.setLeft(views.get("label12").vw.getLeft());
	views.get("option1").vw.setLeft(views.get("label1").vw.getLeft());
	views.get("option10").vw.setLeft((int)(rW*0.99-views.get("option10").vw.getWidth()));
	views.get("btn_register_lbl").vw.setLeft((int)(views.get("update").vw.getLeft()+rW*(0.01)));
	views.get("back").vw.setLeft((int)(rW*0.87));
	views.get("back").vw.setWidth((int)(rW*0.99-rW*0.87));
	// update is narrowed to 33% and right-aligned at 98%, so btn_register_lbl is recomputed from
	// the new left, now 2% inside it.
	views.get("update").vw.setWidth((int)(rW*0.33));
	views.get("update").vw.setLeft((int)(rW*0.98-views.get("update").vw.getWidth()));
	views.get("btn_register_lbl").vw.setLeft((int)(views.get("update").vw.getLeft()+rW*(0.02)));
	// label0 is narrowed to 70% after option0 copied its old width; option0 copies it again
	// further down.
	views.get("label0").vw.setWidth((int)(rW*0.7));
	views.get("button2_lbl").vw.setLeft((int)(views.get("button2").vw.getLeft()+rW*0.02));
	views.get("label9").vw.setWidth((int)(rW*0.65));
	views.get("option7").vw.setWidth((int)(rW*0.65));
	// Both halves of the row become 49% wide, and label3's left is recomputed because it came from
	// label4's earlier width.
	views.get("label4").vw.setWidth((int)(rW*0.49));
	views.get("label3").vw.setWidth((int)(rW*0.49));
	views.get("label3").vw.setLeft((int)(views.get("label4").vw.getLeft()+views.get("label4").vw.getWidth()+rW*(0.01)));
	views.get("option4").vw.setWidth(views.get("label4").vw.getWidth());
	views.get("option4").vw.setLeft(views.get("label4").vw.getLeft());
	views.get("option3").vw.setWidth(views.get("label3").vw.getWidth());
	views.get("option3").vw.setLeft(views.get("label3").vw.getLeft());
	views.get("option0").vw.setWidth(views.get("label0").vw.getWidth());
	// label6 fills the rest of the row after label12: at rW 1000 with label12 300 wide, its left
	// is 320 and its width 1000 − 320 = 680.
	views.get("label6").vw.setLeft((int)(views.get("label12").vw.getWidth()+rW*(0.02)));
	views.get("label6").vw.setWidth((int)(rW*1.0-(views.get("label12").vw.getWidth()+rW*(0.02))));
	views.get("option6").vw.setLeft(views.get("label6").vw.getLeft());
	// (left + width) − left reduces to label6's width, so option6 spans exactly label6.
	views.get("option6").vw.setWidth((views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth())-views.get("label6").vw.getLeft());
	views.get("back").vw.setLeft((int)(rW*0.9));
	views.get("back").vw.setWidth((int)(rW*0.99-rW*0.9));
	// Stacks option2 directly below imageview1 and makes it 6% of the height tall.
	views.get("option2").vw.setTop(views.get("imageview1").vw.getTop()+views.get("imageview1").vw.getHeight());
	views.get("option2").vw.setHeight((int)(rH*0.06));
	views.get("hazf").vw.setWidth((int)(rW*0.37));
	views.get("hazf").vw.setLeft((int)(rW*0.01));
	// Right-aligns spinner11 with label11transe, which shares option11's left near the right edge.
	views.get("spinner11").vw.setLeft(views.get("label11transe").vw.getLeft()+views.get("label11transe").vw.getWidth()-views.get("spinner11").vw.getWidth());
	// Final button2 position: hazf was just moved to 1% with a 37% width, so at rW 1000 button2
	// starts at 10 + 370 + 20 = 400.
	views.get("button2").vw.setLeft((int)(views.get("hazf").vw.getLeft()+views.get("hazf").vw.getWidth()+rW*(0.02)));
}
}
