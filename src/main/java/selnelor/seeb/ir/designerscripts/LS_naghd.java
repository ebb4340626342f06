/*
 * Places the views of a form as left-to-right chains after scaling them at rate 0.3. Each label
 * starts 10 * scale pixels after the previous label's right edge. Each value view is right-aligned
 * to its label by starting at the label's right edge minus its own width. Only lefts and widths
 * are set, so tops keep their scaled values, and each line reads views set earlier, so the order
 * is fixed.
 */
package selnelor.seeb.ir.designerscripts;

import java.util.LinkedHashMap;

public class LS_naghd
{

    public static void LS_general(LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
    {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

        // label8's width comes from the height, not the width: with height 800 it is 360, and
        // option8, spinner3, label5 and addtohesabnaghdi all end up with that width through the
        // copies below.
        views.get("label8").vw.setWidth((int)(0.45 * height));
        views.get("option8").vw.setWidth(views.get("label8").vw.getWidth());

        views.get("spinner3").vw.setWidth(views.get("label8").vw.getWidth());
        views.get("label5").vw.setWidth(views.get("option8").vw.getWidth());
        views.get("label5").vw.setLeft(views.get("option8").vw.getLeft());
        // With scale 2, label8 at left 20 and width 360, label5foroption5 starts at 20 + 360 + 20
        // = 400; option5, spinner5, telcstmr_label and telcstmr all take this left.
        views.get("label5foroption5").vw.setLeft((int)(views.get("label8").vw.getLeft() + views.get("label8").vw.getWidth() + (10.0 * scale)));
       views.get("option5").vw.setLeft(views.get("label5foroption5").vw.getLeft());
        views.get("spinner5").vw.setLeft(views.get("label5foroption5").vw.getLeft());
        views.get("telcstmr_label").vw.setLeft(views.get("option5").vw.getLeft());
        views.get("telcstmr").vw.setLeft(views.get("telcstmr_label").vw.getLeft());
        views.get("label10").vw.setLeft((int)(views.get("label5foroption5").vw.getLeft() + views.get("label5foroption5").vw.getWidth() + (10.0 * scale)));
        // A 200-wide label10 at 500 and a 120-wide kaladate give kaladate a left of 500 + 200 -
        // 120 = 580, so their right edges match.
        views.get("kaladate").vw.setLeft((int)(views.get("label10").vw.getLeft() + views.get("label10").vw.getWidth() - views.get("kaladate").vw.getWidth()));
        views.get("label0").vw.setLeft((int)(views.get("label10").vw.getLeft() + views.get("label10").vw.getWidth() + (10.0 * scale)));
        views.get("option0").vw.setLeft((int)(views.get("label0").vw.getLeft() + views.get("label0").vw.getWidth() - views.get("option0").vw.getWidth()));
        views.get("tkhfif_label").vw.setLeft((int)(views.get("telcstmr_label").vw.getLeft() + views.get("telcstmr_label").vw.getWidth() + (10.0 * scale)));
        views.get("thakhfif").vw.setLeft((int)(views.get("tkhfif_label").vw.getLeft() + views.get("tkhfif_label").vw.getWidth() - views.get("thakhfif").vw.getWidth()));
        views.get("mablaghfactor_label").vw.setLeft((int)(views.get("tkhfif_label").vw.getLeft() + views.get("tkhfif_label").vw.getWidth() + (10.0 * scale)));
        views.get("mablaghfactor").vw.setLeft((int)(views.get("mablaghfactor_label").vw.getLeft() + views.get("mablaghfactor_label").vw.getWidth() - views.get("mablaghfactor").vw.getWidth()));
        views.get("addtohesabnaghdi").vw.setWidth(views.get("label5").vw.getWidth());
        // addtohesabnaghdi keeps its scaled left; only its width comes from label5, and this chain
        // starts from its right edge.
        views.get("mojoodighabli_label").vw.setLeft((int)(views.get("addtohesabnaghdi").vw.getLeft() + views.get("addtohesabnaghdi").vw.getWidth() + (10.0 * scale)));
        views.get("mojoodighabli").vw.setLeft((int)(views.get("mojoodighabli_label").vw.getLeft() + views.get("mojoodighabli_label").vw.getWidth() - views.get("mojoodighabli").vw.getWidth()));
        views.get("totalfacto_label").vw.setLeft((int)(views.get("mojoodighabli_label").vw.getLeft() + views.get("mojoodighabli_label").vw.getWidth() + (10.0 * scale)));
        views.get("totalfacto").vw.setLeft((int)(views.get("totalfacto_label").vw.getLeft() + views.get("totalfacto_label").vw.getWidth() - views.get("totalfacto").vw.getWidth()));
        views.get("label11").vw.setLeft((int)(0.5 * width - views.get("label11").vw.getWidth()/2));
        views.get("bardashtnaghdi").vw.setLeft((int)(views.get("totalfacto_label").vw.getLeft() + views.get("totalfacto_label").vw.getWidth() + (10.0 * scale)));
    }

}
