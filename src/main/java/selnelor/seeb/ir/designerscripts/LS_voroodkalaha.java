/*
 * Lays out a screen's views after scaling them. A first pass sets rough lefts and widths and
 * copies them onto the matching optionN views. A second pass redefines most rows as spans between
 * fixed fractions of the width, such as 1%–70% or 80%–99%, and copies each span onto its option
 * view again. Right-anchored views sit at 99% minus their width. Any view derived from another
 * must be set after it, since it reads that view's current values.
 */
package selnelor.seeb.ir.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_voroodkalaha 
{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
	double rW = width,rH = height;
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(views);
	views.get("panel1").vw.setWidth((int)(rW*1.0));
	// panel1's left is first set to minus its own width and then to 0, so it ends flush with the
	// left edge.
	views.get("panel1").vw.setLeft((int)(rW*0.0-views.get("panel1").vw.getWidth()));
	views.get("panel1").vw.setLeft((int)(rW*0.0));
	views.get("label0").vw.setWidth((int)(rW*0.73));
	views.get("label3").vw.setWidth((int)(rW*0.34));
	views.get("label12").vw.setWidth((int)(rW*0.62));
	views.get("label0").vw.setLeft((int)(rW*0.01));
	views.get("label1").vw.setLeft((int)(rW*0.99-views.get("label1").vw.getWidth()));
	// label3's left comes from its 34% width, and the next line widens it to 48% without moving
	// that left: at rW 1000 the left is 500 and the label then reaches 980.
	views.get("label3").vw.setLeft((int)(rW*0.84-views.get("label3").vw.getWidth()));
	views.get("label3").vw.setWidth((int)(rW*0.48));
	views.get("label4").vw.setLeft((int)(rW*0.01));
	views.get("label4").vw.setWidth((int)(rW*0.48));
	views.get("label5").vw.setLeft((int)(rW*0.01));
	views.get("label5").vw.setWidth((int)(rW*0.55));
	views.get("label6").vw.setLeft((int)(rW*0.99-views.get("label6").vw.getWidth()));
	views.get("label6_label").vw.setLeft(views.get("label6").vw.getLeft());
	views.get("label9").vw.setLeft((int)(rW*0.01));
	views.get("label10").vw.setLeft((int)(rW*0.575));
	views.get("label12").vw.setLeft((int)(rW*0.01));
	views.get("btnfactorshow").vw.setLeft((int)(rW*0.01));
	views.get("btnfactorshow").vw.setWidth((int)(rW*0.98-rW*0.01));
	// label5_lbl sits 1% inside label5's left.
	views.get("label5_lbl").vw.setLeft((int)(views.get("label5").vw.getLeft()+rW*(0.01)));
	views.get("imageview1").vw.setLeft((int)(rW*(0.05)));
	views.get("imageview1").vw.setTop((int)(rH*(0.05)));
	views.get("downloadpic").vw.setLeft((int)(rW*0.99-views.get("downloadpic").vw.getWidth()));
	views.get("update").vw.setWidth((int)(rW*0.4));
	views.get("update").vw.setLeft((int)(rW*0.99-views.get("update").vw.getWidth()));
	views.get("label0_lbl").vw.setLeft(views.get("label0").vw.getLeft());
	// Replaces label10's 57.5% left with a right-aligned one based on its scaled width; option9
	// later copies this left and label10's width.
	views.get("label10").vw.setLeft((int)(rW*0.99-views.get("label10").vw.getWidth()));
	views.get("btn_register").vw.setWidth((int)(rW*0.4));
	views.get("btn_register").vw.setLeft((int)(rW*0.99-views.get("btn_register").vw.getWidth()));
	views.get("btn_register_lbl").vw.setLeft((int)(views.get("btn_register").vw.getLeft()+rW*(0.01)));
	views.get("label8").vw.setWidth((int)(rW*0.21));
	views.get("label8").vw.setLeft((int)(rW*0.99-views.get("label8").vw.getWidth()));
	views.get("button2").vw.setWidth((int)(rW*0.4));
	// button2 first sits left of downloadpic with a 1% gap; the second pass moves it to 42%–78%.
	views.get("button2").vw.setLeft((int)(views.get("downloadpic").vw.getLeft()-rW*0.01-views.get("button2").vw.getWidth()));
	views.get("button2_lbl").vw.setLeft((int)(views.get("button2").vw.getLeft()+rW*(0.01)));
	views.get("option0").vw.setLeft(views.get("label0").vw.getLeft());
	views.get("option1").vw.setLeft(views.get("label1").vw.getLeft());
	views.get("option2").vw.setLeft(views.get("imageview1").vw.getLeft());
	views.get("option3").vw.setLeft(views.get("label3").vw.getLeft());
	views.get("option4").vw.setLeft(views.get("label4").vw.getLeft());
	views.get("option5").vw.setLeft(views.get("label5").vw.getLeft());
	views.get("option6").vw.setLeft(views.get("label6").vw.getLeft());
	views.get("option7").vw.setLeft(views.get("label9").vw.getLeft());
	views.get("option8").vw.setLeft(views.get("label12").vw.getLeft());
	views.get("option9").vw.setLeft(views.get("label10").vw.getLeft());
	views.get("option10").vw.setLeft((int)(rW*0.41));
	// These copies take the label widths as they stand now; the second pass resets the rows it
	// redefines.
	views.get("option3").vw.setWidth(views.get("label3").vw.getWidth());
	views.get("option5").vw.setWidth(views.get("label5").vw.getWidth());
	views.get("option0").vw.setWidth(views.get("label0").vw.getWidth());
	views.get("option8").vw.setWidth(views.get("label12").vw.getWidth());
	views.get("option4").vw.setWidth(views.get("label4").vw.getWidth());
	views.get("option9").vw.setWidth(views.get("label10").vw.getWidth());
	views.get("label0").vw.setLeft((int)(rW*0.01));
	views.get("label0").vw.setWidth((int)(rW*0.7-rW*0.01));
	views.get("option0").vw.setLeft(views.get("label0").vw.getLeft());
	// (left + width) − left is just label0's width, so option0 matches label0's span; at rW 1000
	// that is left 10, width 690.
	views.get("option0").vw.setWidth((views.get("label0").vw.getLeft()+views.get("label0").vw.getWidth())-views.get("label0").vw.getLeft());
	views.get("label1").vw.setLeft((int)(rW*0.8));
	views.get("label1").vw.setWidth((int)(rW*0.99-rW*0.8));
	// option1 is inset 1% from label1 but still ends at 99%: at rW 1000 label1 spans 800–990, and
	// option1 starts at 810 with width 180.
	views.get("option1").vw.setLeft((int)(views.get("label1").vw.getLeft()+rW*(0.01)));
	views.get("option1").vw.setWidth((int)(rW*0.99-(views.get("label1").vw.getLeft()+rW*(0.01))));
	views.get("label12").vw.setLeft((int)(rW*0.01));
	views.get("label12").vw.setWidth((int)(rW*0.65-rW*0.01));
	views.get("option8").vw.setLeft(views.get("label12").vw.getLeft());
	views.get("option8").vw.setWidth((views.get("label12").vw.getLeft()+views.get("label12").vw.getWidth())-views.get("label12").vw.getLeft());
	views.get("label6").vw.setLeft((int)(rW*0.66));
	views.get("label6").vw.setWidth((int)(rW*0.99-rW*0.66));
	views.get("option6").vw.setLeft(views.get("label6").vw.getLeft());
	views.get("option6").vw.setWidth((views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth())-views.get("label6").vw.getLeft());
	// label6_label moves 1% inside label6's new 66% left, replacing the copy of its earlier left.
	views.get("label6_label").vw.setLeft((int)(views.get("label6").vw.getLeft()+rW*(0.01)));
	views.get("label9").vw.setLeft((int)(rW*0.01));
	views.get("label9").vw.setWidth((int)(rW*0.7-rW*0.01));
	views.get("option7").vw.setLeft(views.get("label9").vw.getLeft());
	views.get("option7").vw.setWidth((views.get("label9").vw.getLeft()+views.get("label9").vw.getWidth())-views.get("label9").vw.getLeft());
	// label8 fills the space after label9 up to 99%: at rW 1000 label9 ends at 700, so label8
	// starts at 710 and is 280 wide.
	views.get("label8").vw.setLeft((int)(views.get("label9").vw.getLeft()+views.get("label9").vw.getWidth()+rW*(0.01)));
	views.get("label8").vw.setWidth((int)(rW*0.99-(views.get("label9").vw.getLeft()+views.get("label9").vw.getWidth()+rW*(0.01))));
	views.get("back").vw.setLeft((int)(rW*0.89));
	views.get("back").vw.setWidth((int)(rW*0.99-rW*0.89));
	views.get("label5").vw.setLeft((int)(rW*0.01));
	views.get("label5").vw.setWidth((int)(rW*0.57-rW*0.01));
	// option5 gets the same 1%–57% span directly instead of copying label5.
	views.get("option5").vw.setLeft((int)(rW*0.01));
	views.get("option5").vw.setWidth((int)(rW*0.57-rW*0.01));
	// button2's final span is 42% to 78%, and button2_lbl is recomputed from that left.
	views.get("button2").vw.setLeft((int)(rW*0.42));
	views.get("button2").vw.setWidth((int)(rW*0.78-rW*0.42));
	views.get("button2_lbl").vw.setLeft((int)(views.get("button2").vw.getLeft()+rW*(0.01)));
	// option2 is stacked directly below imageview1, whose top was set to 5% of the height, and is
	// 6% of the height tall.
	views.get("option2").vw.setTop(views.get("imageview1").vw.getTop()+views.get("imageview1").vw.getHeight());
	views.get("option2").vw.setHeight((int)(rH*0.06));
	views.get("label11").vw.setWidth((int)(rW*0.45));
	// label11 starts 2% past imageview1's right edge, using imageview1's scaled width.
	views.get("label11").vw.setLeft((int)(views.get("imageview1").vw.getLeft()+views.get("imageview1").vw.getWidth()+rW*(0.02)));
}
}
