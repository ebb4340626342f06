/*
 * Stretches panel1 to cover the whole area, with left and top at zero and size equal to width and
 * height, after LayoutBuilder has scaled every view at rate 0.3.
 */
package selnelor.seeb.ir.designerscripts;

public class LS_cam1 {
  
  
  
  public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
    int width, int height, float scale) {
      anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)(0d));
views.get("panel1").vw.setWidth((int)((1d*width)-(0d)));
views.get("panel1").vw.setTop((int)(0d));
views.get("panel1").vw.setHeight((int)((1d*height)-(0d)));
  
    }
}
