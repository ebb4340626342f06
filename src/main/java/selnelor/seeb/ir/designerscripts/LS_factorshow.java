/*
 * Chains five header labels across one row from a 0.01*width margin, each starting 0.01*width
 * after the previous label's right edge, once LayoutBuilder has scaled all views. The views
 * beneath copy the header lefts, combobox1 is laid over option8, and back follows label10 with a
 * wider gap.
 */
package selnelor.seeb.ir.designerscripts;

public class LS_factorshow {
  
  
  
  public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
    int width, int height, float scale) {
      anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("label8").vw.setLeft((int)(0.01*width));
// Widths come from scaleAll; with width 1000 and label8 at left 10 and 150 wide, label1 starts at
// 10 + 150 + 10 = 170.
views.get("label1").vw.setLeft((int)(views.get("label8").vw.getLeft() + views.get("label8").vw.getWidth() + 0.01*width));
views.get("label0").vw.setLeft((int)(views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth() + 0.01*width));
views.get("label2").vw.setLeft((int)(views.get("label0").vw.getLeft() + views.get("label0").vw.getWidth() + 0.01*width));
views.get("label10").vw.setLeft((int)(views.get("label2").vw.getLeft() + views.get("label2").vw.getWidth() + 0.01*width));
views.get("spinner3").vw.setLeft(views.get("label8").vw.getLeft());
views.get("option8").vw.setLeft(views.get("label8").vw.getLeft());
views.get("option5").vw.setLeft(views.get("label1").vw.getLeft());
views.get("option0").vw.setLeft(views.get("label0").vw.getLeft());
views.get("foorkh").vw.setLeft(views.get("label2").vw.getLeft());
views.get("idnumber").vw.setLeft(views.get("label10").vw.getLeft());
views.get("combobox1").vw.setWidth(views.get("label8").vw.getWidth());
// Right-aligns combobox1 with option8: its left is option8's right edge minus combobox1's width,
// which was set just above from label8.
views.get("combobox1").vw.setLeft(views.get("option8").vw.getLeft() + (int)(views.get("option8").vw.getWidth()) - views.get("combobox1").vw.getWidth());
views.get("combobox1").vw.setTop(views.get("option8").vw.getTop());
views.get("combobox1").vw.setHeight((int)(0.8*height));
views.get("back").vw.setLeft((int)(views.get("label10").vw.getLeft() + views.get("label10").vw.getWidth() + 0.02*width));
  
    }
}
