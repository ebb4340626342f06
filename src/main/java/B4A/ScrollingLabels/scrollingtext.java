package B4A.ScrollingLabels;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class scrollingtext extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; only the first instance loads the sub table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "B4A.ScrollingLabels.scrollingtext");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both paths run _class_globals, which creates the timer and the list that _initialize
        // needs next.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", B4A.ScrollingLabels.scrollingtext.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public B4A.ScrollingLabels.scrollingtext._scrollinglabel _currentscrollingtext = null;
public anywheresoftware.b4a.objects.collections.List _labellist = null;
public String _class_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
;
_currentscrollingtext = new B4A.ScrollingLabels.scrollingtext._scrollinglabel();
_labellist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// One timer serves every label. At 20 ms there are about 50 ticks a second, so Speed 2 moves 100
// pixels a second.
_timer1.Initialize(ba,"Timer1",(long) (20));
_labellist.Initialize();
return "";
}
// Returns the index of the entry whose tag matches, or -1.
public int  _listexists(B4A.ScrollingLabels.scrollingtext._scrollinglabel _lbl) throws Exception{
B4A.ScrollingLabels.scrollingtext._scrollinglabel _scrollinglbl = null;
int _i = 0;
{
final int step3 = 1;
// With an empty list the loop is skipped and -1 is returned.
final int limit3 = (int) (_labellist.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_scrollinglbl = new B4A.ScrollingLabels.scrollingtext._scrollinglabel();
_scrollinglbl = (B4A.ScrollingLabels.scrollingtext._scrollinglabel)(_labellist.Get(_i));
// Labels match by tag alone, so two labels with the same tag share one entry.
if ((_scrollinglbl.tag).equals(_lbl.tag)) {
if (true) return _i;
 };
 }
};
if (true) return (int) (-1);
return 0;
}
/**
 * Renders the text into a bitmap, registers the label by tag and starts the timer. If the image is
 * not initialized, only text is drawn.
 */
public B4A.ScrollingLabels.scrollingtext._scrollinglabel  _startscrolling(anywheresoftware.b4a.objects.LabelWrapper _lblx,String _textx,boolean _movelft,int _speedx,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image,int _backgroundcolor) throws Exception{
B4A.ScrollingLabels.scrollingtext._scrollinglabel _lbl = null;
int _exist = 0;
int _texth = 0;
int _textspace = 0;
int _topm = 0;
int _bottomm = 0;
String[] _spas = null;
int _textw = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs = null;
int _cursor = 0;
String _spa = "";
int _texww = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_lbl = new B4A.ScrollingLabels.scrollingtext._scrollinglabel();
_lbl.Initialize();
_lbl.lbl = _lblx;
_lbl.Canvas.Initialize(_lblx.getObject());
_lbl.Speed = _speedx;
_lbl.tag = BA.ObjectToString(_lblx.getTag());
_lbl.BackgroundColor = _backgroundcolor;
_lbl.TextColor = _lblx.getTextColor();
_exist = 0;
// Must run before the add below, which uses this index.
_exist = _listexists(_lbl);
_texth = 0;
_texth = (int) (_lbl.Canvas.MeasureStringHeight(_textx,_lblx.getTypeface(),_lblx.getTextSize()));
_textspace = 0;
// Gap between lines, also the width of the optional image.
_textspace = (int) (_lbl.Canvas.MeasureStringWidth("HH",_lblx.getTypeface(),_lblx.getTextSize()));
_topm = 0;
// Centers the text vertically. For example, height 40 and text height 20 give 10 to 30, and the
// text is drawn on baseline 30.
_topm = (int) (_lblx.getHeight()/(double)2-_texth/(double)2);
_bottomm = 0;
_bottomm = (int) (_topm+_texth);
// A label that is already scrolling is replaced.
if (_exist==-1) {
_labellist.Add((Object)(_lbl));
 }else {
// The list keeps one entry per tag.
_labellist.RemoveAt(_exist);
_labellist.Add((Object)(_lbl));
 };
_spas = new String[(int) (0)];
java.util.Arrays.fill(_spas,"");
// The CRLF-separated pieces are drawn side by side on one line, each followed by a textspace gap.
_spas = __c.Regex.Split(__c.CRLF,_textx);
_textw = 0;
// The whole text is rendered once into a bitmap one label width wider than the text.
_textw = (int) (_lbl.Canvas.MeasureStringWidth(_textx,_lblx.getTypeface(),_lblx.getTextSize())+_lblx.getWidth()+_spas.length*_textspace);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable(_textw,_lblx.getHeight());
_cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cs.Initialize2(_bmp.getObject());
_cursor = 0;
// switchObjectToInt gives 0 for True (moving left) and 1 for False.
switch (BA.switchObjectToInt(_movelft,__c.True,__c.False)) {
case 0:
// Moving left leaves one blank label width before the text, so the text enters from the right
// edge.
_cursor = (int) (_lblx.getWidth());
 break;
case 1:
_cursor = (int) (0);
 break;
}
;
{
final String[] group25 = _spas;
final int groupLen25 = group25.length
;int index25 = 0;
;
for (; index25 < groupLen25;index25++){
_spa = group25[index25];
_texww = 0;
_texww = (int) (_lbl.Canvas.MeasureStringWidth(_spa,_lblx.getTypeface(),_lblx.getTextSize()));
switch (BA.switchObjectToInt(_movelft,__c.True,__c.False)) {
case 0:
_cs.DrawText(ba,_spa,_cursor,(float) (_topm+_texth),_lblx.getTypeface(),(float) (_lblx.getTextSize()),_lblx.getTextColor(),BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
if (_image.IsInitialized()) {
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The image fills the gap right after the piece and is one text height tall.
_r.Initialize(_cursor+_texww,_topm,(int) (_cursor+_texww+_textspace),_bottomm);
_cs.DrawBitmap((android.graphics.Bitmap)(_image.getObject()),(android.graphics.Rect)(__c.Null),(android.graphics.Rect)(_r.getObject()));
 };
 break;
case 1:
// Lines are laid out from the right end of the bitmap.
_cs.DrawText(ba,_spa,(int) (_textw-_cursor-_texww-_lblx.getWidth()),(float) (_topm+_texth),_lblx.getTypeface(),(float) (_lblx.getTextSize()),_lblx.getTextColor(),BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
if (_image.IsInitialized()) {
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Mirrors the left case. With bitmap 560, cursor 0, piece 100 and label 200, the piece starts at
// 260 and the image spans 230 to 260.
_r.Initialize((int) (_textw-_cursor-_texww-_lblx.getWidth()-_textspace),_topm,(int) (_textw-_cursor-_texww-_lblx.getWidth()),_bottomm);
_cs.DrawBitmap((android.graphics.Bitmap)(_image.getObject()),(android.graphics.Rect)(__c.Null),(android.graphics.Rect)(_r.getObject()));
 };
 break;
}
;
// Advances by piece plus gap, matching the gaps counted in the bitmap width.
_cursor = (int) (_cursor+_texww+_textspace);
 }
};
// The window starts at the bitmap's left end. DestRect always covers the whole label.
_lbl.SrcRect.Initialize((int) (0),(int) (0),_lblx.getWidth(),_lblx.getHeight());
_lbl.DestRect.Initialize((int) (0),(int) (0),_lblx.getWidth(),_lblx.getHeight());
_lbl.Bitmap = _bmp;
// Draws the first frame now instead of waiting for a tick.
_lbl.Canvas.DrawBitmap((android.graphics.Bitmap)(_lbl.Bitmap.getObject()),(android.graphics.Rect)(_lbl.SrcRect.getObject()),(android.graphics.Rect)(_lbl.DestRect.getObject()));
_lbl.lbl.Invalidate();
_lbl.MoveLeft = _movelft;
_timer1.setEnabled(__c.True);
if (true) return _lbl;
return null;
}
// Moves the visible window over each label's bitmap and wraps around at the ends.
public String  _timer1_tick() throws Exception{
B4A.ScrollingLabels.scrollingtext._scrollinglabel _lbl = null;
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_labellist.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_lbl = new B4A.ScrollingLabels.scrollingtext._scrollinglabel();
_lbl = (B4A.ScrollingLabels.scrollingtext._scrollinglabel)(_labellist.Get(_i));
if (_lbl.MoveLeft==__c.True) {
// The window slides right and restarts at 0 once its left edge passes the bitmap end, e.g. past
// 560.
_lbl.SrcRect.setLeft((int) (_lbl.SrcRect.getLeft()+_lbl.Speed));
_lbl.SrcRect.setRight((int) (_lbl.SrcRect.getLeft()+_lbl.lbl.getWidth()));
if (_lbl.SrcRect.getRight()>_lbl.Bitmap.getWidth()+_lbl.lbl.getWidth()) {
_lbl.SrcRect.setLeft((int) (0));
_lbl.SrcRect.setRight((int) (_lbl.SrcRect.getLeft()+_lbl.lbl.getWidth()));
 };
 }else {
_lbl.SrcRect.setLeft((int) (_lbl.SrcRect.getLeft()-_lbl.Speed));
_lbl.SrcRect.setRight((int) (_lbl.SrcRect.getLeft()+_lbl.lbl.getWidth()));
// Once the window lies a full label width left of the bitmap, it jumps to the right end, e.g. to
// 360 for 560 and 200.
if (_lbl.SrcRect.getLeft()<-_lbl.lbl.getWidth()) {
_lbl.SrcRect.setLeft((int) (_lbl.Bitmap.getWidth()-_lbl.lbl.getWidth()));
_lbl.SrcRect.setRight((int) (_lbl.SrcRect.getLeft()+_lbl.lbl.getWidth()));
 };
 };
// Clears the previous frame, since the window can reach past the bitmap and leave parts undrawn.
_lbl.Canvas.DrawRect((android.graphics.Rect)(_lbl.DestRect.getObject()),_lbl.BackgroundColor,__c.True,(float) (0));
_lbl.Canvas.DrawBitmap((android.graphics.Bitmap)(_lbl.Bitmap.getObject()),(android.graphics.Rect)(_lbl.SrcRect.getObject()),(android.graphics.Rect)(_lbl.DestRect.getObject()));
_lbl.lbl.Invalidate();
 }
};
return "";
}
/**
 * No subs are dispatched here. The sender is recorded and SubNotFound is always returned.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/**
 * One record per scrolling label, holding its bitmap and the window the timer moves.
 */
public static class _scrollinglabel{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.LabelWrapper lbl;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper Canvas;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Bitmap;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper SrcRect;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper DestRect;
public boolean MoveLeft;
public int Speed;
public int BackgroundColor;
public String tag;
public int TextColor;
public void Initialize() {
IsInitialized = true;
lbl = new anywheresoftware.b4a.objects.LabelWrapper();
Canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
Bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
SrcRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
DestRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
MoveLeft = false;
Speed = 0;
BackgroundColor = 0;
tag = "";
TextColor = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
