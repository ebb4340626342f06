/*
 * Lays out one screen after scaling every view at rate 0.3, placing views mostly by fractions of
 * the width; tops keep their scaled values, except imageview1's. A first block places labels and
 * the option views that copy a label's left or width. A later block then recomputes most label and
 * option pairs as fixed bands of the width, overwriting the first values. Statements read views
 * already placed, so their order matters, and every named view must be in the map, since views.get
 * returns null for a missing key.
 */
package selnelor.seeb.ir.designerscripts;

import java.util.LinkedHashMap;

public class LS_kharid
{

    public static void LS_general(LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
    {
        // setScaleRate must come before scaleAll; each set call below then replaces the scaled
        // value of that one property.
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

        views.get("panel1").vw.setWidth((int)(1 * width));

        views.get("label0").vw.setWidth((int)(0.72 * width));
        views.get("option0").vw.setWidth(views.get("label0").vw.getWidth());
        views.get("label3").vw.setWidth((int)(0.34 * width));
        views.get("option3").vw.setWidth(views.get("label3").vw.getWidth());
        views.get("label12").vw.setWidth((int)(0.62 * width));
        views.get("option8").vw.setWidth(views.get("label12").vw.getWidth());

        views.get("label0").vw.setLeft((int)(0.01 * width));
        // A left of 0.99 * width minus the view's own width puts its right edge at 0.99 * width:
        // with width 1000 and a 150-wide label1, it starts at 840.
        views.get("label1").vw.setLeft((int)(0.99 * width - views.get("label1").vw.getWidth()));
        views.get("label2").vw.setLeft((int)(0.99 * width - views.get("label2").vw.getWidth()));
        views.get("label3").vw.setLeft((int)(0.39 * width));
        views.get("label4").vw.setLeft((int)(0.01 * width));
        views.get("label5").vw.setLeft((int)(0.01 * width));
        views.get("label5").vw.setWidth((int)(0.57 * width));
        views.get("option5").vw.setWidth(views.get("label5").vw.getWidth());
        views.get("label6").vw.setLeft((int)(0.99 * width - views.get("label6").vw.getWidth()));
        views.get("label6_label").vw.setLeft(views.get("label6").vw.getLeft());
        views.get("label8").vw.setLeft((int)(0.99 * width - views.get("label8").vw.getWidth()));
        views.get("label9").vw.setLeft((int)(0.01 * width));
        // downloadpic is only moved further down, so this reads its scaled position, and idnumber
        // later copies the resulting left.
        views.get("label10").vw.setLeft((int)(views.get("downloadpic").vw.getLeft() + 0.02 * width - views.get("label10").vw.getWidth()));
        views.get("label12").vw.setLeft((int)(0.01 * width));
        views.get("btnfactorshow").vw.setLeft((int)(0.01 * width));
        views.get("btnfactorshow").vw.setWidth((int)(0.98 * width - 0.01 * width));
        views.get("label5_lbl").vw.setLeft((int)(0.01 * width));
        views.get("imageview1").vw.setLeft((int)(0.02 * width));
        // The top is derived from width, so it is 50 on a 1000-wide screen whatever the height.
        views.get("imageview1").vw.setTop((int)(0.05 * width));
        views.get("downloadpic").vw.setLeft((int)(0.99 * width - views.get("downloadpic").vw.getWidth()));
        views.get("idnumber").vw.setLeft(views.get("label10").vw.getLeft());
        views.get("update").vw.setWidth((int)(0.4 * width));
        views.get("update").vw.setLeft((int)(0.99 * width - views.get("update").vw.getWidth()));
        views.get("update_lbl").vw.setLeft((int)(views.get("update").vw.getLeft() + 0.01 * width));
        views.get("label2_lbl").vw.setLeft(views.get("label0").vw.getLeft());
        // This reads downloadpic after it was moved, so label11transe ends 0.01 * width left of
        // it; spinner11, option11 and option11transe all take this left.
        views.get("label11transe").vw.setLeft((int)(views.get("downloadpic").vw.getLeft() - 0.01 * width - views.get("label11transe").vw.getWidth()));
        views.get("spinner11").vw.setLeft(views.get("label11transe").vw.getLeft());
        // option1, option3, option4, option6, option7 and option8 are re-aligned below after their
        // labels move again; option2 and option9 keep these lefts.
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
        views.get("option10").vw.setLeft((int)(0.41 * width));
        views.get("option11").vw.setLeft(views.get("label11transe").vw.getLeft());
        views.get("option11transe").vw.setLeft(views.get("option11").vw.getLeft());
        // From here values override earlier ones. option0's left equals label0's, so its width
        // becomes its old width minus 0.02 * width: with width 1000, 720 becomes 700.
        views.get("option0").vw.setLeft(views.get("label0").vw.getLeft());
        views.get("option0").vw.setWidth((int)(views.get("option0").vw.getLeft() + views.get("option0").vw.getWidth() - 0.02 * width - views.get("label0").vw.getLeft()));
        views.get("label4").vw.setLeft((int)(0.01 * width));
        // label4 spans 0.01 to 0.40 of the width, and option4's expression reduces to label4's
        // width. label3 starts 0.01 * width after label4 ends and runs to 0.8 * width: with width
        // 1000, label4 is at 10 with width 390, and label3 is at 410 with width 390.
        views.get("label4").vw.setWidth((int)(0.4 * width - 0.01 * width));
        views.get("option4").vw.setLeft(views.get("label4").vw.getLeft());
        views.get("option4").vw.setWidth((int)(views.get("label4").vw.getLeft() + views.get("label4").vw.getWidth() - views.get("label4").vw.getLeft()));
        views.get("label3").vw.setLeft((int)(views.get("label4").vw.getLeft() + views.get("label4").vw.getWidth() + 0.01 * width));
        views.get("label3").vw.setWidth((int)(0.8 * width - (views.get("label4").vw.getLeft() + views.get("label4").vw.getWidth() + 0.01 * width)));
        // option3 is inset by 0.01 * width but keeps label3's right edge, giving left 420 and
        // width 380 at width 1000.
        views.get("option3").vw.setLeft((int)(views.get("label3").vw.getLeft() + 0.01 * width));
        views.get("option3").vw.setWidth((int)(views.get("label3").vw.getLeft() + views.get("label3").vw.getWidth() - (views.get("label3").vw.getLeft() + 0.01 * width)));
        views.get("label1").vw.setLeft((int)(0.8 * width));
        views.get("label1").vw.setWidth((int)(0.99 * width - 0.8 * width));
        views.get("option1").vw.setLeft((int)(views.get("label1").vw.getLeft() + 0.01 * width));
        views.get("option1").vw.setWidth((int)(0.99 * width - (views.get("label1").vw.getLeft() + 0.01 * width)));
        views.get("label12").vw.setLeft((int)(0.01 * width));
        views.get("label12").vw.setWidth((int)(0.65 * width - 0.01 * width));
        views.get("option8").vw.setLeft(views.get("label12").vw.getLeft());
        views.get("option8").vw.setWidth((int)(views.get("label12").vw.getLeft() + views.get("label12").vw.getWidth() - views.get("label12").vw.getLeft()));
        views.get("label6").vw.setLeft((int)(0.66 * width));
        views.get("label6").vw.setWidth((int)(0.99 * width - 0.66 * width));
        views.get("option6").vw.setLeft(views.get("label6").vw.getLeft());
        views.get("option6").vw.setWidth((int)(views.get("label6").vw.getLeft() + views.get("label6").vw.getWidth() - views.get("label6").vw.getLeft()));
        // label6_label was aligned to label6's earlier left and now sits 0.01 * width inside
        // label6's new left, at 670 for width 1000.
        views.get("label6_label").vw.setLeft((int)(views.get("label6").vw.getLeft() + 0.01 * width));
        views.get("label9").vw.setLeft((int)(0.01 * width));
        views.get("label9").vw.setWidth((int)(0.7 * width - 0.01 * width));
        views.get("option7").vw.setLeft(views.get("label9").vw.getLeft());
        views.get("option7").vw.setWidth((int)(views.get("label9").vw.getLeft() + views.get("label9").vw.getWidth() - views.get("label9").vw.getLeft()));
        // label8 fills from 0.01 * width after label9's right edge to 0.99 * width: with width
        // 1000, label9 ends at 700 and label8 starts at 710 with width 280.
        views.get("label8").vw.setLeft((int)(views.get("label9").vw.getLeft() + views.get("label9").vw.getWidth() + 0.01 * width));
        views.get("label8").vw.setWidth((int)(0.99 * width - (views.get("label9").vw.getLeft() + views.get("label9").vw.getWidth() + 0.01 * width)));
        views.get("back").vw.setLeft((int)(0.9 * width));
        views.get("back").vw.setWidth((int)(0.99 * width - 0.9 * width));
        views.get("label11").vw.setLeft((int)(0.4 * width));
        views.get("label11").vw.setWidth((int)(0.8 * width - 0.4 * width));
    }

}
