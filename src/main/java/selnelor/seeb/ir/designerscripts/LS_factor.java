/*
 * Arranges form views in rows after LayoutBuilder scales them all, with widths and gaps taken as
 * fractions of height rather than width. Each row starts at a 0.02*height margin, and each later
 * view begins 0.01*height after the previous view's right edge. A left is therefore correct only
 * once the view before it has its final left and width. Spinner and option views then copy the box
 * of the label they belong to.
 */
package selnelor.seeb.ir.designerscripts;

public class LS_factor {
  
  
  
  public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
    int width, int height, float scale) {
      anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// All widths are fixed first so the chained lefts below read final values; with height 600,
// shomarefactor and namekala get 210 and label5 gets 270.
views.get("shomarefactor").vw.setWidth((int)(0.35*height));
views.get("namekala").vw.setWidth((int)(0.35*height));
views.get("label5").vw.setWidth((int)(0.45*height));
views.get("namemoshtari").vw.setWidth((int)(0.35*height));
views.get("label8").vw.setWidth((int)(0.45*height));
views.get("tarikh").vw.setWidth((int)(0.35*height));
views.get("label0").vw.setWidth((int)(0.45*height));
views.get("label6").vw.setWidth((int)(0.45*height));
views.get("label1").vw.setWidth((int)(0.45*height));
views.get("label1").vw.setWidth((int)(0.45*height));
views.get("label6").vw.setWidth((int)(0.45*height));
views.get("tashih").vw.setWidth((int)(0.35*height));
views.get("vorood").vw.setWidth((int)(0.45*height));
views.get("kharids").vw.setWidth((int)(0.4*height));
views.get("hazf").vw.setWidth((int)(0.48*height));
views.get("showfactor").vw.setWidth((int)(0.3*height));
views.get("namekala").vw.setLeft((int)(0.02*height));
views.get("shomarefactor").vw.setLeft((int)(0.02*height));
views.get("tarikh").vw.setLeft((int)(0.02*height));
views.get("tashih").vw.setLeft((int)(0.02*height));
// With height 600, namekala's left is 12 and its width 210, so label0 starts at 12 + 210 + 6 =
// 228.
views.get("label0").vw.setLeft((int)(views.get("namekala").vw.getLeft() + views.get("namekala").vw.getWidth() + 0.01*height));
// spinner1 takes label0's final box, so it stays aligned if label0's factor changes.
views.get("spinner1").vw.setWidth(views.get("label0").vw.getWidth());
views.get("spinner1").vw.setLeft(views.get("label0").vw.getLeft());
// label8 then label1 continue the same row; with height 600, label8 begins at 228 + 270 + 6 = 504.
views.get("label8").vw.setLeft((int)(views.get("label0").vw.getLeft() + views.get("label0").vw.getWidth() + 0.01*height));
views.get("label1").vw.setLeft((int)(views.get("label8").vw.getLeft() + views.get("label8").vw.getWidth() + 0.01*height));
views.get("namemoshtari").vw.setLeft((int)(0.02*height));
views.get("label5").vw.setLeft((int)(views.get("namemoshtari").vw.getLeft() + views.get("namemoshtari").vw.getWidth() + 0.01*height));
views.get("label6").vw.setLeft((int)(views.get("label5").vw.getLeft() + views.get("label5").vw.getWidth() + 0.01*height));
views.get("spinner3").vw.setWidth(views.get("label8").vw.getWidth());
views.get("spinner3").vw.setLeft(views.get("label8").vw.getLeft());
views.get("spinner2").vw.setWidth(views.get("label5").vw.getWidth());
views.get("spinner2").vw.setLeft(views.get("label5").vw.getLeft());
views.get("showfactor").vw.setLeft((int)(views.get("label6").vw.getLeft() + views.get("label6").vw.getWidth() + 0.01*height));
views.get("vorood").vw.setLeft((int)(views.get("tashih").vw.getLeft() + views.get("tashih").vw.getWidth() + 0.01*height));
views.get("hazf").vw.setLeft((int)(views.get("vorood").vw.getLeft() + views.get("vorood").vw.getWidth() + 0.01*height));
views.get("kharids").vw.setLeft((int)(views.get("hazf").vw.getLeft() + views.get("hazf").vw.getWidth() + 0.01*height));
// label10 uses a 0.01*width gap instead of 0.01*height, so its offset from label6 follows the
// other dimension; option10 copies its left.
views.get("label10").vw.setLeft((int)(views.get("label6").vw.getLeft() + views.get("label6").vw.getWidth() + 0.01*width));
views.get("option10").vw.setLeft(views.get("label10").vw.getLeft());
// Each option view mirrors its label's width and left; option9 pairs with label1 and option10 with
// label10.
views.get("option0").vw.setWidth(views.get("label0").vw.getWidth());
views.get("option5").vw.setWidth(views.get("label5").vw.getWidth());
views.get("option8").vw.setWidth(views.get("label8").vw.getWidth());
views.get("option6").vw.setWidth(views.get("label6").vw.getWidth());
views.get("option9").vw.setWidth(views.get("label1").vw.getWidth());
views.get("option0").vw.setLeft(views.get("label0").vw.getLeft());
views.get("option8").vw.setLeft(views.get("label8").vw.getLeft());
views.get("option5").vw.setLeft(views.get("label5").vw.getLeft());
views.get("option6").vw.setLeft(views.get("label6").vw.getLeft());
views.get("option0").vw.setLeft(views.get("label0").vw.getLeft());
views.get("option9").vw.setLeft(views.get("label1").vw.getLeft());
// label10 takes label1's width only after its left is set, and option10 copies that width next, so
// these two lines must stay in this order.
views.get("label10").vw.setWidth(views.get("label1").vw.getWidth());
views.get("option10").vw.setWidth(views.get("label10").vw.getWidth());
  
    }
}
