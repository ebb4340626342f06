/*
 * Positions a large form after LayoutBuilder scales all views, using fractions of width. A first
 * pass places views at a 0.01*width left margin or right-aligns them at 0.99*width minus their own
 * width, and option views copy their labels' lefts. A second pass redefines most rows as explicit
 * spans, such as label4 from 0.01 to 0.4 of width and label3 from there to 0.8, and those later
 * assignments set the final boxes. Every getter reads state written earlier in the method, so
 * reordering changes the results.
 */
package selnelor.seeb.ir.designerscripts;

public class LS_foroosh {
  
  
  
  public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
    int width, int height, float scale) {
      anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setWidth((int)(1d*width));
views.get("label0").vw.setWidth((int)(0.72*width));
views.get("option0").vw.setWidth(views.get("label0").vw.getWidth());
views.get("label3").vw.setWidth((int)(0.34*width));
views.get("option3").vw.setWidth(views.get("label3").vw.getWidth());
views.get("label12").vw.setWidth((int)(0.62*width));
views.get("option8").vw.setWidth(views.get("label12").vw.getWidth());
views.get("label0").vw.setLeft((int)(0.01*width));
// Right-aligns label1 so its right edge sits at 0.99*width; with width 1000 and label1 200 wide,
// its left is 790.
views.get("label1").vw.setLeft((int)(0.99*width-views.get("label1").vw.getWidth()));
views.get("label2").vw.setLeft((int)(0.99*width-views.get("label2").vw.getWidth()));
views.get("label3").vw.setLeft((int)(0.39*width));
views.get("label4").vw.setLeft((int)(0.01*width));
views.get("label5").vw.setLeft((int)(0.01*width));
views.get("label5").vw.setWidth((int)(0.57*width));
views.get("option5").vw.setWidth(views.get("label5").vw.getWidth());
views.get("label6").vw.setLeft((int)(0.99*width-views.get("label6").vw.getWidth()));
views.get("label6_label").vw.setLeft(views.get("label6").vw.getLeft());
views.get("label8").vw.setWidth((int)(0.27*width));
views.get("label8").vw.setLeft((int)(0.99*width-views.get("label8").vw.getWidth()));
views.get("label9").vw.setLeft((int)(0.01*width));
views.get("label10").vw.setLeft((int)(views.get("downloadpic").vw.getLeft()+(0.02*width)-views.get("label10").vw.getWidth()));
views.get("label12").vw.setLeft((int)(0.01*width));
views.get("btnfactorshow").vw.setLeft((int)(0.51*width));
views.get("btnfactorshow").vw.setWidth((int)((0.98*width)-(0.51*width)));
// Centres hesabdari using integer division on its width; with width 1000 and hesabdari 301 wide,
// the left is 500 - 150 = 350.
views.get("hesabdari").vw.setLeft((int)(0.5*width-views.get("hesabdari").vw.getWidth()/2));
views.get("label5_lbl").vw.setLeft((int)(0.01*width));
views.get("imageview1").vw.setLeft((int)(0.04*width));
views.get("imageview1").vw.setTop((int)(0.04*height));
views.get("downloadpic").vw.setLeft((int)(0.99*width-views.get("downloadpic").vw.getWidth()));
views.get("idnumber").vw.setLeft(views.get("label10").vw.getLeft());
views.get("update").vw.setWidth((int)(0.4*width));
views.get("update").vw.setLeft((int)(0.99*width-views.get("update").vw.getWidth()));
views.get("update_lbl").vw.setLeft((int)(views.get("update").vw.getLeft()+(0.01*width)));
views.get("label2_lbl").vw.setLeft(views.get("label0").vw.getLeft());
// label11transe is right-aligned against downloadpic with a 0.01*width gap, so downloadpic's left
// must already be set, as it is on the line above.
views.get("label11transe").vw.setLeft((int)(views.get("downloadpic").vw.getLeft()-(0.01*width)-views.get("label11transe").vw.getWidth()));
views.get("spinner11").vw.setLeft(views.get("label11transe").vw.getLeft());
// label11 starts 0.02*width after imageview1's right edge; imageview1's left was fixed above at
// 0.04*width.
views.get("label11").vw.setLeft((int)(views.get("imageview1").vw.getLeft() + views.get("imageview1").vw.getWidth() + 0.02*width));
// Option views copy the left of their labels, except that option2 follows imageview1 and option10
// gets a fixed 0.41*width.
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
views.get("option10").vw.setLeft((int)(0.41*width));
views.get("option11").vw.setLeft(views.get("label11transe").vw.getLeft());
views.get("option11transe").vw.setLeft(views.get("option11").vw.getLeft());
// Second pass: label0 becomes the span from 0.01 to 0.71 of width, replacing the earlier
// 0.72*width size.
views.get("label0").vw.setLeft((int)((0.01*width)));
views.get("label0").vw.setWidth((int)((0.71*width)-(0.01*width)));
views.get("option0").vw.setLeft((int)(views.get("label0").vw.getLeft()));
// Because option0's left equals label0's, the result is option0's previous width less 0.02*width;
// with width 1000, the 720 from the first pass becomes 700.
views.get("option0").vw.setWidth((int)(views.get("option0").vw.getLeft()+views.get("option0").vw.getWidth() - (0.02*width) - views.get("label0").vw.getLeft()));
views.get("label4").vw.setLeft((int)((0.01*width)));
views.get("label4").vw.setWidth((int)((0.4*width)-(0.01*width)));
views.get("option4").vw.setLeft((int)(views.get("label4").vw.getLeft()));
// The left terms cancel, so option4's width equals label4's, which is 390 for width 1000.
views.get("option4").vw.setWidth((int)(views.get("label4").vw.getLeft()+views.get("label4").vw.getWidth() - views.get("label4").vw.getLeft()));
// label3 fills from 0.01*width past label4's right edge up to 0.8*width; with width 1000 it starts
// at 410 and is 390 wide.
views.get("label3").vw.setLeft((int)(views.get("label4").vw.getLeft() + views.get("label4").vw.getWidth() + (0.01*width)));
views.get("label3").vw.setWidth((int)(0.8*width-(views.get("label4").vw.getLeft() + views.get("label4").vw.getWidth() + (0.01*width))));
// option3 is inset 0.01*width from label3's left and ends at label3's right edge, so it is 380
// wide for width 1000.
views.get("option3").vw.setLeft((int)(views.get("label3").vw.getLeft()+(0.01*width)));
views.get("option3").vw.setWidth((int)(views.get("label3").vw.getLeft()+views.get("label3").vw.getWidth() - (views.get("label3").vw.getLeft()+(0.01*width))));
// label1 and option1 take the rightmost column, from 0.8 to 0.99 of width, with option1 inset by
// 0.01*width.
views.get("label1").vw.setLeft((int)(0.8*width));
views.get("label1").vw.setWidth((int)(0.99*width-0.8*width));
views.get("option1").vw.setLeft((int)(views.get("label1").vw.getLeft()+(0.01*width)));
views.get("option1").vw.setWidth((int)(0.99*width-(views.get("label1").vw.getLeft()+(0.01*width))));
views.get("label12").vw.setLeft((int)((0.01*width)));
views.get("label12").vw.setWidth((int)((0.65*width)-(0.01*width)));
views.get("option8").vw.setLeft((int)(views.get("label12").vw.getLeft()));
views.get("option8").vw.setWidth((int)(views.get("label12").vw.getLeft()+views.get("label12").vw.getWidth() - views.get("label12").vw.getLeft()));
// label6 spans 0.66 to 0.99 of width, just right of label12's 0.65 edge, and label6_label is
// re-inset from its new left.
views.get("label6").vw.setLeft((int)(0.66*width));
views.get("label6").vw.setWidth((int)(0.99*width-0.66*width));
views.get("option6").vw.setLeft((int)(views.get("label6").vw.getLeft()));
views.get("option6").vw.setWidth((int)(views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth() - views.get("label6").vw.getLeft()));
views.get("label6_label").vw.setLeft((int)(views.get("label6").vw.getLeft()+(0.01*width)));
views.get("label9").vw.setLeft((int)((0.01*width)));
views.get("label9").vw.setWidth((int)((0.7*width)-(0.01*width)));
views.get("option7").vw.setLeft((int)(views.get("label9").vw.getLeft()));
views.get("option7").vw.setWidth((int)(views.get("label9").vw.getLeft()+views.get("label9").vw.getWidth() - views.get("label9").vw.getLeft()));
// label8 fills from 0.01*width past label9's right edge to 0.99*width; with width 1000, label9
// ends at 700, so label8 runs from 710 to 990 and is 280 wide.
views.get("label8").vw.setLeft((int)(views.get("label9").vw.getLeft() + views.get("label9").vw.getWidth() + (0.01*width)));
views.get("label8").vw.setWidth((int)(0.99*width-(views.get("label9").vw.getLeft() + views.get("label9").vw.getWidth() + (0.01*width))));
views.get("btnfactorshow").vw.setLeft((int)(0.51*width));
views.get("btnfactorshow").vw.setWidth((int)(0.99*width-0.51*width));
views.get("back").vw.setLeft((int)(0.9*width));
views.get("back").vw.setWidth((int)(0.99*width-0.9*width));
views.get("label11").vw.setWidth((int)(0.4*width));
  
    }
}
