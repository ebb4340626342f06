/*
 * Sizes three views to the screen after LayoutBuilder scales every view: combobox1 spans the full
 * width and 80% of the height, and ankol then ragham, each a tenth of the height, stack below it.
 */
package selnelor.seeb.ir.designerscripts;

public class LS_anbargeda {
  
  
  
  public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
    int width, int height, float scale) {
      anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("combobox1").vw.setLeft((int)(0d));
views.get("combobox1").vw.setHeight((int)(0.8*height));
views.get("combobox1").vw.setWidth((int)(1d*width));
views.get("ankol").vw.setHeight((int)(0.1*height));
views.get("ragham").vw.setHeight((int)(0.1*height));
views.get("ankol").vw.setWidth((int)(1d*width));
views.get("ragham").vw.setWidth((int)(1d*width));
// The top is chained from combobox1's top plus its new height, so this must come after the size
// calls above.
views.get("ankol").vw.setTop(views.get("combobox1").vw.getTop() + (int)(views.get("combobox1").vw.getHeight()));
views.get("ragham").vw.setTop(views.get("ankol").vw.getTop() + (int)(views.get("ankol").vw.getHeight()));
  
    }
}
