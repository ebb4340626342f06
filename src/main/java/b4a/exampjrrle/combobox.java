/*
 * Builds a searchable drop-down list for a B4A activity or designer layout, out of a panel that
 * holds a search field, an exit button and a list view. _initialize must run first: it sets up the
 * BA context and class globals, stores the owner callback and event name, and initializes the
 * three views. The panel is then filled either by _addtoparent, which creates it on an activity,
 * or by _designercreateview, which takes a designer base panel and its property map; both end in
 * _createview. Items are kept in _baselist, and the list view shows all of them or, while the user
 * types, only the matches. Clicks on an item are passed to the owner.
 */
package b4a.exampjrrle;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class combobox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by all instances: the first instance loads it and later instances
     * reuse the same map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is null only on the first call, so calling this again keeps the existing BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.exampjrrle.combobox");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals are set by calling _class_globals through reflection,
        // otherwise through a BA event named class_globals; either way the view wrappers are
        // replaced by new ones.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4a.exampjrrle.combobox.class).invoke(this, new Object[] {null});
		}else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _parent = null;
public anywheresoftware.b4a.objects.ActivityWrapper _myactivity = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview = null;
public anywheresoftware.b4a.objects.EditTextWrapper _searcher = null;
public anywheresoftware.b4a.objects.ButtonWrapper _searcherexit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt1 = null;
public anywheresoftware.b4a.objects.collections.List _baselist = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public boolean _visibleonclick = false;
public b4a.exampjrrle.test _test = null;
public String  _addall(anywheresoftware.b4a.objects.collections.List _alist) throws Exception{
// Clearing and then redrawing from the whole stored list shows old and new items together and
// drops any search filter; two stored items plus three added gives five lines.
_listview.Clear();
_baselist.AddAll(_alist);
// show every stored item in the list
{
final int step3 = 1;
// The limit is size minus one, so an empty list gives -1 and the loop body never runs.
final int limit3 = (int) (_baselist.getSize()-1);
for (int i = (int) (0) ; (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = ((int)(0 + i + step3)) ) {
_listview.AddSingleLine(BA.ObjectToCharSequence(_baselist.Get(i)));
 }
};
return "";
}
public String  _additem(String _aitem) throws Exception{
// Only stores the item; the view shows it after the next _addall, _sort or change to the search
// text.
_baselist.Add((Object)(_aitem));
return "";
}
/**
 * Needs _initialize first, because the search field and exit button it adds are initialized there.
 */
public String  _addtoparent(anywheresoftware.b4a.objects.ActivityWrapper _activity,int _left,int _top,int _width,int _height) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _p = null;
_p = new anywheresoftware.b4a.agraham.reflection.Reflection();
_panel1.Initialize(ba,"PANEL1");
_p.Target = (Object)(_panel1.getObject());
// Wraps the ViewGroup returned by getParent, called through reflection, as _parent.
_parent = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.RunMethod("getParent")));
_myactivity = _activity;
_myactivity.AddView((android.view.View)(_panel1.getObject()),_left,_top,_width,_height);
// the search field and its exit button, as _designercreateview places them
_panel1.AddView((android.view.View)(_searcher.getObject()),(int) (10),(int) (10),(int) (_panel1.getWidth()-__c.DipToCurrent((int) (50))),__c.DipToCurrent((int) (50)));
// The button's left edge is the field's width and its height is the field's height minus 2 dip.
// With a 300 px panel and 50 dip equal to 50 px, the field is 250 px wide starting at x=10, and
// the button is 50 px wide starting at x=250, so it ends at 300.
_panel1.AddView((android.view.View)(_searcherexit.getObject()),_searcher.getWidth(),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (50)),(int) (_searcher.getHeight()-__c.DipToCurrent((int) (2))));
// Must come after the search field is placed, since _createview sizes the list from the field's
// height.
_createview();
return "";
}
/**
 * Fills every field with a new, uninitialized wrapper; innerInitialize runs this before any view
 * is initialized.
 */
public String  _class_globals() throws Exception{
_eventname = "";
_callback = new Object();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_parent = new anywheresoftware.b4a.objects.PanelWrapper();
_myactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_listview = new anywheresoftware.b4a.objects.ListViewWrapper();
_searcher = new anywheresoftware.b4a.objects.EditTextWrapper();
_searcherexit = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_baselist = new anywheresoftware.b4a.objects.collections.List();
_ime = new anywheresoftware.b4a.objects.IME();
_visibleonclick = false;
return "";
}
/**
 * Shared last step of both setup paths. With a 400 px panel, a 50 px field and 1 dip equal to 1
 * px, the list starts at top 53 and is 350 px high.
 */
public String  _createview() throws Exception{
// place the list below the search field
_panel1.AddView((android.view.View)(_listview.getObject()),__c.DipToCurrent((int) (5)),(int) (_searcher.getHeight()+__c.DipToCurrent((int) (3))),(int) (_panel1.getWidth()-__c.DipToCurrent((int) (4))),(int) (_panel1.getHeight()-_searcher.getHeight()));
_listview.setColor(__c.Colors.LightGray);
_listview.getSingleLineLayout().Label.setTextColor(__c.Colors.Black);
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_panel1 = _base;
_parent = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_panel1.getParent()));
// If SearcherHi is missing, GetDefault returns 0, giving the field zero height and the exit button
// a height of minus 2 dip.
_panel1.AddView((android.view.View)(_searcher.getObject()),(int) (10),(int) (10),(int) (_panel1.getWidth()-__c.DipToCurrent((int) (50))),(int) (BA.ObjectToNumber(_props.GetDefault((Object)("SearcherHi"),(Object)(0)))));
_panel1.AddView((android.view.View)(_searcherexit.getObject()),_searcher.getWidth(),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (50)),(int) (_searcher.getHeight()-__c.DipToCurrent((int) (2))));
_searcher.setHintColor((int) (BA.ObjectToNumber(_props.GetDefault((Object)("ColorExample"),(Object)(0)))));
// These keys are read with Get, which has no default value.
_searcher.setTextColor((int) (BA.ObjectToNumber(_props.Get((Object)("searchertextcolor")))));
_searcher.setHint(BA.ObjectToString(_props.Get((Object)("searcherhinttext"))));
_searcher.setColor((int) (BA.ObjectToNumber(_props.Get((Object)("searchercolor")))));
_searcherexit.setTextColor(__c.Colors.White);
// The exit button uses the same searchercolor background as the field.
_searcherexit.setColor((int) (BA.ObjectToNumber(_props.Get((Object)("searchercolor")))));
_searcherexit.setGravity(__c.Gravity.TOP);
_searcherexit.setTypeface(__c.Typeface.getMATERIALICONS());
// Material Icons glyph for the exit button
_searcherexit.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe925))));
_createview();
return "";
}
public String  _exitbuttoncharacter(char _character) throws Exception{
// After _designercreateview the typeface is still Material Icons, so the character is drawn in
// that font.
_searcherexit.setText(BA.ObjectToCharSequence(_character));
return "";
}
public String  _exitbuttoncolor(int _color) throws Exception{
_searcherexit.setTextColor(_color);
return "";
}
public String  _exitbuttonvisible(boolean _enabled) throws Exception{
_searcherexit.setVisible(_enabled);
return "";
}
/**
 * Returns the wrapper held in _panel1, so changes made through it act on this control's panel.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _panel1;
}
public int  _getheight() throws Exception{
return _panel1.getHeight();
}
public int  _getleft() throws Exception{
return _panel1.getLeft();
}
public int  _gettop() throws Exception{
return _panel1.getTop();
}
public int  _getwidth() throws Exception{
return _panel1.getWidth();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _cback,String _ename) throws Exception{
// Must come first: it resets the globals, and the views are initialized below on the new wrappers.
innerInitialize(_ba);
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_eventname = _ename;
_callback = _cback;
_searcher.Initialize(ba,"searcher");
_searcherexit.Initialize(ba,"searcherexit");
_listview.Initialize(ba,"listview");
_baselist.Initialize();
_listview.getSingleLineLayout().Label.setGravity(__c.Gravity.CENTER_HORIZONTAL);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_searcher.getObject());
// IME_FLAG_NO_EXTRACT_UI: keep the keyboard out of full-screen edit mode
_r.RunMethod2("setImeOptions",BA.NumberToString(268435456),"java.lang.int");
return "";
}
/**
 * Passing false leaves the gravity unchanged; to switch alignment, call another placement method
 * with true.
 */
public String  _itemcenterplace(boolean _x) throws Exception{
if (_x) { 
_listview.getSingleLineLayout().Label.setGravity(__c.Gravity.CENTER_HORIZONTAL);};
return "";
}
public String  _itemcolor(int _clr) throws Exception{
_listview.getSingleLineLayout().Label.setTextColor(_clr);
return "";
}
public String  _itemfontsize(int _size) throws Exception{
// Also fixes the item height at 40 dip whatever the font size.
_listview.getSingleLineLayout().setItemHeight(__c.DipToCurrent((int) (40)));
_listview.getSingleLineLayout().Label.setTextSize((float) (_size));
return "";
}
public String  _itemleftplace(boolean _x) throws Exception{
if (_x) { 
_listview.getSingleLineLayout().Label.setGravity(__c.Gravity.LEFT);};
return "";
}
public String  _itemrightplace(boolean _x) throws Exception{
if (_x) { 
_listview.getSingleLineLayout().Label.setGravity(__c.Gravity.RIGHT);};
return "";
}
public String  _itemtypefacebold(boolean _bold) throws Exception{
// Always uses the DEFAULT family, so any earlier typeface is replaced.
_listview.getSingleLineLayout().Label.setTypeface(__c.Typeface.CreateNew(__c.Typeface.DEFAULT,_bold ? __c.Typeface.STYLE_BOLD : __c.Typeface.STYLE_NORMAL));
return "";
}
public String  _listcolor(int _clr) throws Exception{
_listview.setColor(_clr);
return "";
}
public String  _listview_itemclick(int _position,Object _value) throws Exception{
// forward the click to the owner's <EventName>_itemclick sub if it has one
if (__c.SubExists(ba,_callback,_eventname+"_itemclick")) { 
__c.CallSubNew2(ba,_callback,_eventname+"_itemclick",_value);};
// After the click is forwarded, the keyboard is hidden and the panel is hidden unless
// _visibleonclick is true; _class_globals sets it to false.
_ime.HideKeyboard(ba);
if (__c.Not(_visibleonclick)) { 
_panel1.setVisible(__c.False);};
return "";
}
public String  _panelcolor(int _c) throws Exception{
_panel1.setColor(_c);
return "";
}
/**
 * Rebuilds the view on every change using a case-sensitive String.contains. Empty text matches
 * every item, so clearing the field shows everything. With the items Apple, apple and Pear, typing
 * app shows only apple.
 */
public String  _searcher_textchanged(String _old,String _new) throws Exception{
String _item = "";
_listview.Clear();
// list only the items containing the search text
{
final int step3 = 1;
final int limit3 = (int) (_baselist.getSize()-1);
for (int i = (int) (0) ; (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = ((int)(0 + i + step3)) ) {
_item = BA.ObjectToString(_baselist.Get(i));
if (_item.contains(_searcher.getText())) { 
_listview.AddSingleLine(BA.ObjectToCharSequence(_item));
 }
 }
};
// When nothing matches, a short toast (false means short duration) shows a fixed message.
if (_listview.getSize()==0) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("هیچ آیتمی یافت نشد"),__c.False);};
return "";
}
public String  _searcherexit_click() throws Exception{
// Only hides the panel: the typed text and the filtered list remain when it is shown again.
_panel1.setVisible(__c.False);
return "";
}
public String  _setheight(int _h) throws Exception{
// These setters change only the panel; child views keep the positions and sizes they were given
// when the panel was built.
_panel1.setHeight(_h);
return "";
}
public String  _setleft(int _lft) throws Exception{
_panel1.setLeft(_lft);
return "";
}
public String  _settop(int _top) throws Exception{
_panel1.setTop(_top);
return "";
}
public String  _setwidth(int _w) throws Exception{
_panel1.setWidth(_w);
return "";
}
public String  _sort(boolean _ascending) throws Exception{
int _i = 0;
// This sorts the stored items, ascending or descending as asked, so they must be mutually comparable.
// It rebuilds the view from the whole list and drops any current search filter.
_baselist.Sort(_ascending);
_listview.Clear();
{
final int step4 = 1;
final int limit4 = (int) (_baselist.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_listview.AddSingleLine(BA.ObjectToCharSequence(_baselist.Get(_i)));
 }
};
return "";
}
public String  _visible(boolean _visible) throws Exception{
_panel1.setVisible(_visible);
return "";
}
/**
 * Records the sender for the BA runtime and reports SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
