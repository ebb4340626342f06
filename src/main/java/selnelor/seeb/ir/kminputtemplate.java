/*
 * Lays a small input box over a given panel and passes the typed text to a sub of another module.
 * Initialize creates the views and puts the box 20 dip from the parent's left and top. The Set
 * subs then style or place it and must come after Initialize, which resets those fields. Show lays
 * everything out using the parent's width at that moment. Clicking the button or the close view
 * removes the panel, and only the button calls the callback.
 */
package selnelor.seeb.ir;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * An input panel laid over a parent panel: an attention text, an input box, a button and a close image.
 * The Set* subs configure it, Show adds it to the parent; the button calls the named sub of the callback
 * module with the typed text and closes the panel.
 */
public class kminputtemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled from the class once, so later instances reuse the same
     * sub lookup table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is made once per object; every call still raises class_globals, which rebuilds
        // all view fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "selnelor.seeb.ir.kminputtemplate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public Object _callback = null;
public String _subname = "";
public anywheresoftware.b4a.objects.PanelWrapper _parent = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _attention = null;
public anywheresoftware.b4a.objects.EditTextWrapper _input = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button = null;
public anywheresoftware.b4a.objects.ButtonWrapper _close = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public int _left = 0;
public int _top = 0;
public String  _class_globals() throws Exception{
_callback = new Object();
_subname = "";
_parent = new anywheresoftware.b4a.objects.PanelWrapper();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_attention = new anywheresoftware.b4a.objects.LabelWrapper();
_input = new anywheresoftware.b4a.objects.EditTextWrapper();
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_close = new anywheresoftware.b4a.objects.ButtonWrapper();
_ime = new anywheresoftware.b4a.objects.IME();
_left = 0;
_top = 0;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,anywheresoftware.b4a.objects.PanelWrapper _parentpanel,String _color,String _sub) throws Exception{
// a panel left over from an earlier Initialize of this object goes away first
if (_panel != null && _panel.IsInitialized()) { 
_remove();};
// The old panel must be removed before this call, because class_globals replaces _panel with a
// fresh wrapper and the old view could no longer be reached.
innerInitialize(_ba);
_callback = _module;
_subname = _sub.toLowerCase(BA.cul);
_parent = _parentpanel;
_panel.Initialize(ba,"panel");
// Colours come as decimal strings of a signed ARGB int, e.g. "-1" gives 0xFFFFFFFF, opaque white;
// going through double also accepts "-1.0", but values above 2147483647 clamp to that maximum.
_panel.setColor((int)(Double.parseDouble(_color)));
_attention.Initialize(ba,"attention");
_attention.setGravity(__c.Gravity.CENTER);
_input.Initialize(ba,"input");
_button.Initialize(ba,"button");
_close.Initialize(ba,"close");
_close.setText(BA.ObjectToCharSequence("X"));
// Defaults in pixels for the current density; SetLeftBox and SetTopBox overwrite them with raw
// pixel values, with no density scaling.
_left = __c.DipToCurrent((int) (20));
_top = __c.DipToCurrent((int) (20));
return "";
}
public String  _setimage(String _file) throws Exception{
// the picture of the close button
_close.setText(BA.ObjectToCharSequence(""));
_close.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_file).getObject()));
return "";
}
public String  _setattention(String _text,int _textcolor,String _color,String _textsize,boolean _bold) throws Exception{
_attention.setText(BA.ObjectToCharSequence(_text));
_attention.setTextColor(_textcolor);
_attention.setColor((int)(Double.parseDouble(_color)));
_attention.setTextSize((float)(Double.parseDouble(_textsize)));
if (_bold) { 
_attention.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);};
return "";
}
public String  _setinputtext(String _color,String _textcolor,String _hint,boolean _singleline,String _align) throws Exception{
android.widget.EditText _et = null;
_input.setColor((int)(Double.parseDouble(_color)));
_input.setTextColor((int)(Double.parseDouble(_textcolor)));
_input.setHint(_hint);
_et = (android.widget.EditText)(_input.getObject());
_et.setSingleLine(_singleline);
// Any align other than "left" or "right", in any case, centers the text.
if ((_align.toLowerCase(BA.cul)).equals("left")) { 
_et.setGravity(__c.Gravity.LEFT | __c.Gravity.CENTER_VERTICAL);
 }else if ((_align.toLowerCase(BA.cul)).equals("right")) { 
_et.setGravity(__c.Gravity.RIGHT | __c.Gravity.CENTER_VERTICAL);
 }else { 
_et.setGravity(__c.Gravity.CENTER);
 };
return "";
}
public String  _setbutton(String _color,String _textcolor,String _text) throws Exception{
_button.setColor((int)(Double.parseDouble(_color)));
_button.setTextColor((int)(Double.parseDouble(_textcolor)));
_button.setText(BA.ObjectToCharSequence(_text));
return "";
}
public String  _setleftbox(String _l) throws Exception{
_left = (int)(Double.parseDouble(_l));
return "";
}
public String  _settopbox(String _t) throws Exception{
_top = (int)(Double.parseDouble(_t));
return "";
}
public String  _show() throws Exception{
int _w = 0;
int _m = 0;
// Worked layout at density 2 with a 720 px parent and default offsets of 40 px: w = 640, margin
// 20, attention 520 wide, close at x 560 and 60 square, input 600 wide at y 160, button 320 wide
// at x 160 and y 280, in a 400 px high panel. A parent with no width yet gives a negative w.
_m = __c.DipToCurrent((int) (10));
// as wide as the parent allows, the same margin on both sides
_w = (int) (((android.view.View)(_parent.getObject())).getWidth()-2*_left);
_parent.AddView((android.view.View)(_panel.getObject()),_left,_top,_w,__c.DipToCurrent((int) (200)));
_panel.AddView((android.view.View)(_attention.getObject()),_m,_m,(int) (_w-2*_m-__c.DipToCurrent((int) (40))),__c.DipToCurrent((int) (60)));
_panel.AddView((android.view.View)(_close.getObject()),(int) (_w-_m-__c.DipToCurrent((int) (30))),_m,__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_panel.AddView((android.view.View)(_input.getObject()),_m,__c.DipToCurrent((int) (80)),(int) (_w-2*_m),__c.DipToCurrent((int) (50)));
_panel.AddView((android.view.View)(_button.getObject()),(int) (_w/(double)4),__c.DipToCurrent((int) (140)),(int) (_w/(double)2),__c.DipToCurrent((int) (50)));
return "";
}
public String  _button_click() throws Exception{
String _text = "";
// The text is read before _remove, and the callback runs only after the panel is gone, so it sees
// the parent without the box.
_text = _input.getText();
_remove();
__c.CallSubNew2(ba,_callback,_subname,(Object)(_text));
return "";
}
public String  _close_click() throws Exception{
_remove();
return "";
}
public String  _panel_click() throws Exception{
// taps on the panel stay on it and do not reach the views below
return "";
}
public String  _remove() throws Exception{
android.view.View _v = null;
// A second call leaves the parent untouched, since a detached panel has no parent view.
_ime.HideKeyboard(ba);
_panel.setVisible(__c.False);
_v = (android.view.View)(_panel.getObject());
if (_v.getParent() != null) { 
((android.view.ViewGroup)(_v.getParent())).removeView(_v);};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports every sub as not found, so event subs such as button_click are
// not dispatched through this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
