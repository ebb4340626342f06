/*
 * Lays out two columns of buttons, with a label centred over each button, after scaling every view
 * at rate 0.3. kharidha and voroodkala are sized and placed first as the left and right column
 * templates. The other buttons copy one template's width and left, and each label is then centred
 * over its button, so these three groups must run in that order. Only lefts and widths change for
 * the buttons; their tops keep the scaled values.
 */
package selnelor.seeb.ir.designerscripts;

import java.util.LinkedHashMap;

public class LS_main
{

    public static void LS_general(LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
    {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

       // 0.00 * width is always 0, so panel1 is pinned to the left edge.
       views.get("panel1").vw.setLeft((int)(0.00 * width));
       // label1 is centered. Its halved width uses integer division, so an odd width can leave it
       // half a pixel off the centre.
       views.get("label1").vw.setLeft((int)(0.5 * width - views.get("label1").vw.getWidth()/2));

        // With width 1000, kharidha spans 20 to 490 and voroodkala, right-anchored at 0.97 *
        // width, spans 500 to 970, leaving a 10-pixel gap between the columns.
        views.get("kharidha").vw.setWidth((int)(0.47 * width));
        views.get("kharidha").vw.setLeft((int)(0.02 * width));
        views.get("voroodkala").vw.setWidth((int)(0.47 * width));
        views.get("voroodkala").vw.setLeft((int)(0.97 * width - views.get("voroodkala").vw.getWidth()));


        // These buttons read kharidha after it is placed above; moving them ahead of it would copy
        // its scaled values instead.
        views.get("factoreforoosh").vw.setWidth(views.get("kharidha").vw.getWidth());
        views.get("factoreforoosh").vw.setLeft(views.get("kharidha").vw.getLeft());
        views.get("upgrades").vw.setWidth(views.get("kharidha").vw.getWidth());
        views.get("upgrades").vw.setLeft(views.get("kharidha").vw.getLeft());
        views.get("anbargardani").vw.setWidth(views.get("kharidha").vw.getWidth());
        views.get("anbargardani").vw.setLeft(views.get("kharidha").vw.getLeft());

        views.get("moshtariha").vw.setWidth(views.get("kharidha").vw.getWidth());
        views.get("moshtariha").vw.setLeft(views.get("kharidha").vw.getLeft());


        views.get("foroosh1").vw.setWidth(views.get("voroodkala").vw.getWidth());
        views.get("foroosh1").vw.setLeft(views.get("voroodkala").vw.getLeft());
        views.get("hazf_factor").vw.setWidth(views.get("voroodkala").vw.getWidth());
        views.get("hazf_factor").vw.setLeft(views.get("voroodkala").vw.getLeft());

        views.get("hesabnaghdi").vw.setWidth(views.get("voroodkala").vw.getWidth());
        views.get("hesabnaghdi").vw.setLeft(views.get("voroodkala").vw.getLeft());
        views.get("setuppassword").vw.setWidth(views.get("voroodkala").vw.getWidth());
        views.get("setuppassword").vw.setLeft(views.get("voroodkala").vw.getLeft());
       views.get("quit").vw.setLeft((int)(0.99 * width - views.get("quit").vw.getWidth()));
        views.get("quit").vw.setTop((int)(0.01 * height));

        // Centre is the button's left plus half its width minus half the label's width: for
        // kharidha at 20 with width 470 and a 100-wide label, 20 + 235 - 50 = 205. The label keeps
        // its own width, so a label wider than its button overhangs both sides.
        views.get("kharid_lbl").vw.setLeft((int)(views.get("kharidha").vw.getLeft() + views.get("kharidha").vw.getWidth()/2 - views.get("kharid_lbl").vw.getWidth()/2));
        views.get("voroodkala_abel").vw.setLeft((int)(views.get("voroodkala").vw.getLeft() + views.get("voroodkala").vw.getWidth()/2 - views.get("voroodkala_abel").vw.getWidth()/2));
        views.get("foroosh1_label").vw.setLeft((int)(views.get("foroosh1").vw.getLeft() + views.get("foroosh1").vw.getWidth()/2 - views.get("foroosh1_label").vw.getWidth()/2));

        views.get("factoreforoosh_lbl").vw.setLeft((int)(views.get("factoreforoosh").vw.getLeft() + views.get("factoreforoosh").vw.getWidth()/2 - views.get("factoreforoosh_lbl").vw.getWidth()/2));
        views.get("upgrades_label").vw.setLeft((int)(views.get("upgrades").vw.getLeft() + views.get("upgrades").vw.getWidth()/2 - views.get("upgrades_label").vw.getWidth()/2));
        views.get("hazf_factorlbl").vw.setLeft((int)(views.get("hazf_factor").vw.getLeft() + views.get("hazf_factor").vw.getWidth()/2 - views.get("hazf_factorlbl").vw.getWidth()/2));

        views.get("anbargardani_label").vw.setLeft((int)(views.get("anbargardani").vw.getLeft() + views.get("anbargardani").vw.getWidth()/2 - views.get("anbargardani_label").vw.getWidth()/2));
        views.get("label_naghdi").vw.setLeft((int)(views.get("hesabnaghdi").vw.getLeft() + views.get("hesabnaghdi").vw.getWidth()/2 - views.get("label_naghdi").vw.getWidth()/2));

        views.get("moshtariha_label").vw.setLeft((int)(views.get("moshtariha").vw.getLeft() + views.get("moshtariha").vw.getWidth()/2 - views.get("moshtariha_label").vw.getWidth()/2));
        views.get("setuppassword_label").vw.setLeft((int)(views.get("setuppassword").vw.getLeft() + views.get("setuppassword").vw.getWidth()/2 - views.get("setuppassword_label").vw.getWidth()/2));

        ((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("label1").vw).setTextSize(12);
        views.get("foname").vw.setWidth((int)(1 * width));
    }

}
