/*
 * Builds and drives a scrollable grid of labels. _initialize must run first to size the column
 * arrays, set a 30 dip row height and initialize the lists and panels. _addtoactivity then places
 * the views and splits the width evenly. _data (String[] per row) and _cells (LabelWrapper[] per
 * row) are parallel lists that share row indexes. Width changes rerun _layoutcells, which moves
 * the header and cell labels and sets the panel height to rows times row height. _selectedrow and
 * _rowcolor decide each row's colour. CSV saving goes through _csvline and loading through
 * _parsecsv.
 */
package selnelor.seeb.ir;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The grid the screens build in code: a header row of labels above a ScrollView whose inner panel holds one
 * row of cell labels per data row. A cell click selects its row and raises <eventname>_cellclick(col, row) on
 * the owning module, a header click raises <eventname>_headerclick(col). Rows can be saved to and loaded from
 * a CSV file whose first line is the header.
 */
public class table extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances. The first instance to initialize loads it from the class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created once per instance, but class_globals is raised on every call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "selnelor.seeb.ir.table");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public Object _callback = null;
public String _eventname = "";
public int _numberofcolumns = 0;
public float _fontsize = 0f;
public int _headercolor = 0;
public int _headertextcolor = 0;
public int _rowcolor1 = 0;
public int _rowcolor2 = 0;
public int _selectedrowcolor = 0;
public int _textcolor = 0;
public int _rowheight = 0;
/**
 * -1 means no row is selected.
 */
public int _selectedrow = 0;
/**
 * Pixel width of each column. _layoutcells sums these to get each label's left edge.
 */
public int[] _columnwidth = null;
public String[] _headertext = null;
public anywheresoftware.b4a.objects.PanelWrapper _header = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public android.widget.ScrollView _sv = null;
/**
 * Row i of _data holds the texts and row i of _cells holds the labels. _addrow and _clearall keep
 * the two lists the same size.
 */
public anywheresoftware.b4a.objects.collections.List _data = null;
public anywheresoftware.b4a.objects.collections.List _cells = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _headerlabels = null;
/**
 * Stored as each cell label's tag so that a click knows its column and row.
 */
public static class _rowcol{
public boolean IsInitialized;
public int Col;
public int Row;
public void Initialize() {
IsInitialized = true;
Col = 0;
Row = 0;
}
}
public String  _class_globals() throws Exception{
_callback = new Object();
_eventname = "";
_numberofcolumns = 0;
_fontsize = 14f;
_headercolor = __c.Colors.Gray;
_headertextcolor = __c.Colors.White;
_rowcolor1 = __c.Colors.White;
_rowcolor2 = __c.Colors.RGB((int) (230),(int) (230),(int) (230));
_selectedrowcolor = __c.Colors.RGB((int) (255),(int) (224),(int) (130));
_textcolor = __c.Colors.Black;
_rowheight = 0;
_selectedrow = -1;
_columnwidth = new int[0];
_headertext = new String[0];
_header = new anywheresoftware.b4a.objects.PanelWrapper();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = null;
_data = new anywheresoftware.b4a.objects.collections.List();
_cells = new anywheresoftware.b4a.objects.collections.List();
_headerlabels = new anywheresoftware.b4a.objects.LabelWrapper[0];
return "";
}
/**
 * The event name is lowercased, so "Tbl" raises "tbl_cellclick". Header texts start as "" so the
 * header CSV line never holds null.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,String _ename,int _numcolumns,float _textsize) throws Exception{
innerInitialize(_ba);
_callback = _module;
_eventname = _ename.toLowerCase(BA.cul);
_numberofcolumns = _numcolumns;
_fontsize = _textsize;
_columnwidth = new int[_numberofcolumns];
_headertext = new String[_numberofcolumns];
java.util.Arrays.fill(_headertext,"");
_rowheight = __c.DipToCurrent((int) (30));
_data.Initialize();
_cells.Initialize();
_header.Initialize(ba,"");
_panel.Initialize(ba,"");
return "";
}
/**
 * Places the header one row high and, below it, the scroll view taking the rest of the height.
 * Each column gets width/columns, truncated: 300 px over 4 columns gives 75 each, while 100 px
 * over 3 gives 33 each, totalling 99.
 */
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _activity,int _left,int _top,int _width,int _height) throws Exception{
int _i = 0;
_activity.AddView((android.view.View)(_header.getObject()),_left,_top,_width,_rowheight);
// the rows scroll under the header
_sv = new android.widget.ScrollView(ba.context);
_activity.AddView((android.view.View)(_sv),_left,(int) (_top+_rowheight),_width,(int) (_height-_rowheight));
// The panel starts 0 high. _setpanelheight later sets its real height.
_sv.addView((android.view.View)(_panel.getObject()),new android.widget.FrameLayout.LayoutParams(_width,0));
for (_i = 0; _i < _numberofcolumns; _i++) {
_columnwidth[_i] = (int) (_width/(double)_numberofcolumns);
}
_layoutcells();
return "";
}
/**
 * Missing values become "" and extra ones are ignored. Each label's tag is its column index, which
 * _header_click passes on.
 */
public String  _setheader(String[] _values) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
((android.view.ViewGroup)(_header.getObject())).removeAllViews();
_headerlabels = new anywheresoftware.b4a.objects.LabelWrapper[_numberofcolumns];
for (_i = 0; _i < _numberofcolumns; _i++) {
_headertext[_i] = (_i < _values.length) ? _values[_i] : "";
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(ba,"header");
_l.setText(BA.ObjectToCharSequence(_headertext[_i]));
_l.setTextSize(_fontsize);
_l.setTextColor(_headertextcolor);
_l.setColor(_headercolor);
_l.setGravity(__c.Gravity.CENTER);
_l.setTag((Object)(_i));
// Labels are added at x 0, and _layoutcells below moves them into place.
_header.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (0),_columnwidth[_i],_rowheight);
_headerlabels[_i] = _l;
}
_layoutcells();
return "";
}
public String  _setcolumnswidths(int[] _widths) throws Exception{
int _i = 0;
// Only as many widths as both arrays hold are copied. Columns without a new width keep their old
// one.
for (_i = 0; _i < _numberofcolumns && _i < _widths.length; _i++) {
_columnwidth[_i] = _widths[_i];
}
_layoutcells();
return "";
}
/**
 * Left edges are running sums: widths 50, 100, 80 give lefts 0, 50, 150.
 */
public String  _layoutcells() throws Exception{
int _i = 0;
int _r = 0;
int _x = 0;
anywheresoftware.b4a.objects.LabelWrapper[] _row = null;
_x = 0;
for (_i = 0; _i < _headerlabels.length; _i++) {
_headerlabels[_i].setLeft(_x);
_headerlabels[_i].setWidth(_columnwidth[_i]);
_x = _x + _columnwidth[_i];
}
for (_r = 0; _r < _cells.getSize(); _r++) {
_row = (anywheresoftware.b4a.objects.LabelWrapper[])(_cells.Get(_r));
_x = 0;
for (_i = 0; _i < _row.length; _i++) {
_row[_i].setLeft(_x);
_row[_i].setWidth(_columnwidth[_i]);
_x = _x + _columnwidth[_i];
}
}
_setpanelheight((int) (_cells.getSize()*_rowheight));
return "";
}
public String  _setpanelheight(int _h) throws Exception{
android.view.View _v = null;
// the scroll view measures its inner panel by its minimum height
_v = (android.view.View)(_panel.getObject());
_v.setMinimumHeight(_h);
// The layout params can be null, in which case only the minimum height is set.
if (_v.getLayoutParams() != null) {
_v.getLayoutParams().height = _h;
}
_v.requestLayout();
return "";
}
public String  _addrow(String[] _values) throws Exception{
int _i = 0;
int _row = 0;
int _x = 0;
String[] _rowdata = null;
anywheresoftware.b4a.objects.LabelWrapper[] _labels = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_rowcol _rc = null;
// The new row's index is the current row count, and it is used for its y position, colour and cell
// tags.
_row = _data.getSize();
_rowdata = new String[_numberofcolumns];
_labels = new anywheresoftware.b4a.objects.LabelWrapper[_numberofcolumns];
_x = 0;
for (_i = 0; _i < _numberofcolumns; _i++) {
// Short or null values become "" so that every stored row has exactly one entry per column.
_rowdata[_i] = (_i < _values.length && _values[_i] != null) ? _values[_i] : "";
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(ba,"cell");
_l.setText(BA.ObjectToCharSequence(_rowdata[_i]));
_l.setTextSize(_fontsize);
_l.setTextColor(_textcolor);
_l.setColor(_rowcolor(_row));
_l.setGravity(__c.Gravity.CENTER);
_rc = new _rowcol();
_rc.Initialize();
_rc.Col = _i;
_rc.Row = _row;
_l.setTag((Object)(_rc));
_panel.AddView((android.view.View)(_l.getObject()),_x,(int) (_row*_rowheight),_columnwidth[_i],_rowheight);
_x = _x + _columnwidth[_i];
_labels[_i] = _l;
}
_data.Add((Object)(_rowdata));
_cells.Add((Object)(_labels));
_setpanelheight((int) (_data.getSize()*_rowheight));
return "";
}
/**
 * The selected row wins. Otherwise even rows get _rowcolor1 and odd rows _rowcolor2, so an
 * unselected row 3 gets _rowcolor2.
 */
public int  _rowcolor(int _row) throws Exception{
if (_row == _selectedrow) return _selectedrowcolor;
if (_row % 2 == 0) return _rowcolor1;
return _rowcolor2;
}
/**
 * Removes rows only. The header labels and texts stay.
 */
public String  _clearall() throws Exception{
((android.view.ViewGroup)(_panel.getObject())).removeAllViews();
_data.Clear();
_cells.Clear();
_selectedrow = -1;
_setpanelheight((int) (0));
return "";
}
/**
 * Reads the stored texts, not the labels. _row and _col must be valid indexes.
 */
public String  _getvalue(int _col,int _row) throws Exception{
return ((String[])(_data.Get(_row)))[_col];
}
public String  _rownumber() throws Exception{
return BA.NumberToString(_data.getSize());
}
/**
 * The old row is recoloured only if it still exists, so -1 or a row removed by _clearall is
 * skipped. _row itself must be an existing row.
 */
public String  _selectrow(int _row) throws Exception{
int _old = 0;
_old = _selectedrow;
_selectedrow = _row;
if (_old >= 0 && _old < _cells.getSize()) { 
_colorrow(_old);};
_colorrow(_row);
return "";
}
public String  _colorrow(int _row) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _labels = null;
int _i = 0;
_labels = (anywheresoftware.b4a.objects.LabelWrapper[])(_cells.Get(_row));
for (_i = 0; _i < _labels.length; _i++) {
_labels[_i].setColor(_rowcolor(_row));
}
return "";
}
/**
 * The sending label's tag gives its cell. The row is selected before <eventname>_cellclick is
 * called, which happens without an existence check, unlike the header click.
 */
public String  _cell_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_rowcol _rc = null;
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(__c.Sender(ba)));
_rc = (_rowcol)(_l.getTag());
_selectrow(_rc.Row);
__c.CallSubNew3(ba,_callback,_eventname+"_cellclick",(Object)(_rc.Col),(Object)(_rc.Row));
return "";
}
public String  _header_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(__c.Sender(ba)));
// Calls <eventname>_headerclick with the column index only when that sub exists.
if (__c.SubExists(ba,_callback,_eventname+"_headerclick")) { 
__c.CallSubNew2(ba,_callback,_eventname+"_headerclick",_l.getTag());};
return "";
}
/**
 * Writes the header line first, then one line per row, as a single string.
 */
public String  _savetabletocsv(String _dir,String _filename) throws Exception{
StringBuilder _sb = null;
int _r = 0;
_sb = new StringBuilder();
_sb.append(_csvline(_headertext));
for (_r = 0; _r < _data.getSize(); _r++) {
_sb.append(_csvline((String[])(_data.Get(_r))));
}
__c.File.WriteString(_dir,_filename,_sb.toString());
return "";
}
/**
 * Quotes every field and doubles any inner quotes. For example, a"b and c give "a""b","c" followed
 * by a newline, and an empty array gives just a newline.
 */
public String  _csvline(String[] _values) throws Exception{
StringBuilder _sb = null;
int _i = 0;
_sb = new StringBuilder();
for (_i = 0; _i < _values.length; _i++) {
if (_i > 0) _sb.append(',');
_sb.append('"').append(_values[_i].replace("\"","\"\"")).append('"');
}
return _sb.append("\n").toString();
}
public String  _loadtablefromcsv(String _dir,String _filename,boolean _hasheader) throws Exception{
java.util.List<String[]> _rows = null;
int _r = 0;
_rows = _parsecsv(__c.File.ReadString(_dir,_filename));
// Existing rows are cleared first. When _hasheader is set, the first parsed row becomes the header
// and the data starts at row 1.
_clearall();
_r = 0;
if (_hasheader && _rows.size() > 0) { 
_setheader(_rows.get(0));
_r = 1;
 };
for (; _r < _rows.size(); _r++) {
_addrow(_rows.get(_r));
}
return "";
}
// Splits CSV text into rows of fields: fields may be quoted ("" inside quotes is one quote); blank lines are skipped.
public java.util.List<String[]>  _parsecsv(String _text) throws Exception{
java.util.List<String[]> _rows = new java.util.ArrayList<String[]>();
java.util.List<String> _fields = new java.util.ArrayList<String>();
StringBuilder _f = new StringBuilder();
boolean _quoted = false;
// _any records that the current line has had a quote or comma, so a line holding only "" still
// yields a row with one empty field.
boolean _any = false;
int _i = 0;
for (_i = 0; _i < _text.length(); _i++) {
char _c = _text.charAt(_i);
if (_quoted) {
if (_c == '"' && _i + 1 < _text.length() && _text.charAt(_i + 1) == '"') { _f.append('"'); _i++; }
else if (_c == '"') _quoted = false;
else _f.append(_c);
} else if (_c == '"') { _quoted = true; _any = true; }
else if (_c == ',') { _fields.add(_f.toString()); _f.setLength(0); _any = true; }
else if (_c == '\n' || _c == '\r') {
if (_any || _f.length() > 0) { _fields.add(_f.toString()); _rows.add(_fields.toArray(new String[0])); }
_fields.clear(); _f.setLength(0); _any = false;
} else _f.append(_c);
}
// Keeps a last line that has no line break after it.
if (_any || _f.length() > 0) { _fields.add(_f.toString()); _rows.add(_fields.toArray(new String[0])); }
return _rows;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then reports SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
