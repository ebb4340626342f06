/*
 * Shows one invoice's lines and lets the user remove a line from it, working against two remote
 * tables over HTTP. Startup runs onCreate, then WaitForLayout polls until the layout has a size,
 * then afterFirstLayout raises "globals" and "activity_create", whose resumable sub builds table1
 * and requests both lists. Each reply comes back through _jobdone, keyed on its job name: "sql"
 * fills the fta arrays and lst4, and "factor" fills table1 and the per-id lookup arrays. Every
 * reply then rebuilds combobox1 in _option8_check. The event subs are static and reach the live
 * instance through mostCurrent, so they only work while an instance is current.
 */
package selnelor.seeb.ir;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class factor_show extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on. It is set in onCreate and onResume, and onPause clears
	 * it unless dontPause is set.
	 */
	public static factor_show mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width. It stops further polling and is reset by
	 * every onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It is passed as
	 * FirstTime and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;

    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it if it
     * still exists, so two copies are never left running.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises activity_pause but keeps mostCurrent and the paused flag as they
     * are.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA lives for the whole process, so sub lookup and device scale are set up only on
		// the first creation.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "selnelor.seeb.ir", "selnelor.seeb.ir.factor_show");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (factor_show).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has built activityBA and raised the create and
        // resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the old instance's activityBA link until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted with a 5 ms delay only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the content view has a width. If the activity has paused (mostCurrent
	 * null) or the flag is already set, it stops without rescheduling.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			//the layout size is not known yet, so check again shortly
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size, so later layouts keep the first
			// measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per created instance. It returns at once if another instance has become current
	 * while the layout wait was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selnelor.seeb.ir", "selnelor.seeb.ir.factor_show");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "selnelor.seeb.ir.factor_show", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals of main are set before this activity's globals, and both are set before
        // activity_create, which reads main._tablename1 and main._tablename2.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (factor_show) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can let another instance become current, and in that case this one
		// raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (factor_show) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 and above. A failure is
        // printed and ignored.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
    
/**
 * Process-wide invoice number copied into option8 at the end of Activity_Create. Within this class
 * only _process_globals writes it, resetting it to empty.
 */
public static String _factorno = "";
public static String _ta1 = "";
public static String _ta2 = "";
public static String _ta3 = "";
public static String _ta4 = "";
public static String _ta5 = "";
public static String _ta6 = "";
public static String _ta7 = "";
public static String _ta8 = "";
public static String _ta9 = "";
public static String _ta10 = "";
public static String _ta11 = "";
public static String _ta12 = "";
/**
 * Columns id and option0 to option10 of the "sql" reply, stored by reply position: fta1[i] is the
 * id of row i. _globals allocates 10000 slots each.
 */
public static String[] _fta1 = null;
public static String[] _fta2 = null;
public static String[] _fta3 = null;
public static String[] _fta4 = null;
public static String[] _fta5 = null;
public static String[] _fta6 = null;
public static String[] _fta7 = null;
public static String[] _fta8 = null;
public static String[] _fta9 = null;
public static String[] _fta10 = null;
public static String[] _fta11 = null;
public static String[] _fta12 = null;
public static String _tablename1 = "";
public static String _tablename2 = "";
public static String _tablename = "";
public static int _idnumbers = 0;
public static String _option1 = "";
public static String _option2 = "";
public static String _option3 = "";
public static String _option4 = "";
public static String _option6 = "";
public static String _option7 = "";
public static String _option9 = "";
/**
 * The three arrays below are filled from "factor" replies. noemoamele and nammoshtari are indexed
 * by row id, and factornumber by reply position.
 */
public static String[] _namkala = null;
/**
 * Adjusted quantity computed in Delete_item_Click and sent as option1.
 */
public static float _newtedad = 0f;
/**
 * Quantity of the clicked line, truncated to int by _table1_cellclick.
 */
public static int _factortedad = 0;
public static String[] _factornumber = null;
public static int _factoridnumber = 0;
public static String[] _nammoshtari = null;
/**
 * Counts "factor" rows parsed. _globals resets it to 0; _jobdone only increments it.
 */
public static int _tend1 = 0;
public static String[] _noemoamele = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _data1 = null;
public anywheresoftware.b4a.objects.collections.List _data0 = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _ht = null;
public anywheresoftware.b4a.objects.LabelWrapper _delete_item = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option0 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option5 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public giuseppe.salvi.icos.library.ICOSFadeAnimation _anm = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _idnumber = null;
public anywheresoftware.b4a.objects.EditTextWrapper _foorkh = null;
public anywheresoftware.b4a.objects.collections.List _lst3 = null;
public anywheresoftware.b4a.objects.collections.List _lst4 = null;
public b4a.exampjrrle.combobox _combobox1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _back = null;
public b4a.exampjrrle.test _test = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public selnelor.seeb.ir.main _main = null;
public selnelor.seeb.ir.upgrade _upgrade = null;
public selnelor.seeb.ir.voroodekala _voroodekala = null;
public selnelor.seeb.ir.anbargardan _anbargardan = null;
public selnelor.seeb.ir.factor _factor = null;
public selnelor.seeb.ir.foroosh _foroosh = null;
public selnelor.seeb.ir.fortest _fortest = null;
public selnelor.seeb.ir.imagedownloader _imagedownloader = null;
public selnelor.seeb.ir.kharid _kharid = null;
public selnelor.seeb.ir.maini1 _maini1 = null;
public selnelor.seeb.ir.moteamelin _moteamelin = null;
public selnelor.seeb.ir.naghdi _naghdi = null;
public selnelor.seeb.ir.picturecatcher _picturecatcher = null;
public selnelor.seeb.ir.setup _setup = null;
public selnelor.seeb.ir.starter _starter = null;
public selnelor.seeb.ir.testsearch _testsearch = null;
public selnelor.seeb.ir.uploader _uploader = null;
public selnelor.seeb.ir.table _table1 = null;

    /**
     * Calls main.initializeProcessGlobals by reflection. Any failure, including a missing class or
     * method, is rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Activity_Create as a state machine. State 0 sets up and sleeps, and the Sleep call resumes it in
 * state 1 one second later. The parent is null when started from _activity_create; the static
 * fields are still reached through it because Java resolves static access by the declared type.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(selnelor.seeb.ir.factor_show parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
selnelor.seeb.ir.factor_show parent;
boolean _firsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Table names come from main, so main must have set them before this activity starts.
parent.mostCurrent._tablename1 = parent.mostCurrent._main._tablename1;
parent.mostCurrent._tablename2 = parent.mostCurrent._main._tablename2;
// The six header labels and six widths below match the 6 passed here.
parent.mostCurrent._table1._initialize(parent.mostCurrent.activityBA,factor_show.getObject(),"Table1",(int) (6),(float) (8));
// table1 sits at the left edge, 45% down the screen, full width and 46% of the height.
parent.mostCurrent._table1._addtoactivity(parent.mostCurrent._activity,(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (46),parent.mostCurrent.activityBA));
parent.mostCurrent._table1._fontsize = (float) (14);
parent.mostCurrent._table1._setheader(new String[]{" قیمت کل","قیمت واحد","تعداد","نام کالا","کد کالا","شماره"});
// The widths are 22+22+10+30+10+6 = 100 percent of the screen width.
parent.mostCurrent._table1._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),parent.mostCurrent.activityBA)});
parent.mostCurrent._activity.LoadLayout("factorshow",mostCurrent.activityBA);
// Replies to _ht arrive in _jobdone under the job name "register", which matches neither branch
// there.
parent.mostCurrent._ht._initialize(processBA,"register",factor_show.getObject());
parent.mostCurrent._lst3.Initialize();
parent.mostCurrent._lst4.Initialize();
// Each reply clears table1 in _jobdone, so a "sql" reply arriving after the "factor" reply would
// leave the table empty. The one-second pause before the second request orders them when the first
// reply returns in time.
_gereftanlist();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 1;
return;
case 1:
this.state = -1;
;
_gereftanlist2();
parent.mostCurrent._anm.FadeInOut(mostCurrent.activityBA,"anim",(int) (1000));
parent.mostCurrent._anm.AutoRepeat();
parent.mostCurrent._anm.StartAnim(parent.mostCurrent._label11.getObject());
// Puts the invoice number into option8. _jobdone shows only lines whose option8 equals this text.
parent.mostCurrent._option8.setText(BA.ObjectToCharSequence(_factorno));
parent.mostCurrent._combobox1._itemfontsize((int) (10));
if (true) return;

}
}
}
}
/**
 * Starts the resumable sub. It returns at the first Sleep, and the rest runs when the sleep ends.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Resets the detail fields' background to white on every resume.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._option8.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option0.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option5.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._idnumber.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._foorkh.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Picking an invoice number only sets option8's text and hides the list; the table is reloaded
 * when label5 is tapped.
 */
public static String  _combobox1_itemclick(String _item) throws Exception{
mostCurrent._option8.setText(BA.ObjectToCharSequence(_item));
mostCurrent._combobox1._visible(anywheresoftware.b4a.keywords.Common.False);
return "";
}

/**
 * Delete_item_Click as a state machine. Cases 1 to 9 reject the action with a message, case 10
 * asks for confirmation, and cases 20 to 48 loop over data0 posting updates. Cases 40 to 51 then
 * reload both lists after one-second sleeps. Each Sleep returns from resume, which continues in
 * the state set just before it.
 */
public static class ResumableSub_Delete_item_Click extends BA.ResumableSub {
public ResumableSub_Delete_item_Click(selnelor.seeb.ir.factor_show parent) {
this.parent = parent;
}
selnelor.seeb.ir.factor_show parent;
int _result = 0;
String _msgstring = "";
String _send = "";
int step20;
int limit20;
int _a2 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// A line whose kind (shown in foorkh) equals this literal cannot be removed; the message box is
// shown and the sub ends.
if ((parent.mostCurrent._foorkh.getText()).equals("تصحیح")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("به کالاهایی که توسط مدیریت تصجیح شده اند نمیتوانید دست بزنید!"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
 if (true) return;

case 4:
this.state = 7;
// A second kind literal also ends the sub with its own message.
if ((parent.mostCurrent._foorkh.getText()).equals("حذف")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(" قبلا حذف شده و دوباره نیازی به حذف ندارید این ردیف فقط برای اطلاع است!"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
 if (true) return;

case 7:
this.state = 10;
// option8's tag is set to True only by _table1_cellclick, so a line must have been clicked before
// anything is sent.
if (parent.mostCurrent._option8.getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.True))==false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("کالایی انتخاب نشده در لیست پایین آنرا انتخاب کنید !"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
 if (true) return;

case 10:
this.state = 11;
;
_result = 0;
_msgstring = "";
_msgstring = " از فاکتور حذف میشود !   "+parent.mostCurrent._option0.getText();
// Msgbox2 waits for the answer. The positive button is the first button label, and the third label
// gives the negative button.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_msgstring),BA.ObjectToCharSequence("خطا"),"باشه","","نه ",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
if (true) break;

case 11:
this.state = 16;
;
//any answer other than the positive button ends the sub
if (_result!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 16;
if (true) return ;

case 16:
this.state = 17;
;
if (true) break;

case 17:
this.state = 40;
// Only reached with a positive answer, since case 13 returned for any other.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
// Re-initialises _ht so the two posts below report to _jobdone under "upgrade".
parent.mostCurrent._ht._initialize(processBA,"upgrade",factor_show.getObject());
_send = "";
if (true) break;

case 20:
//for
this.state = 39;
// For loop over every row of the last "sql" reply: case 47 tests the bound, case 22 runs the body
// and case 48 steps _a2 by 1. With an empty data0 the limit is -1 and the loop ends at once.
step20 = 1;
limit20 = (int) (parent.mostCurrent._data0.getSize()-1);
_a2 = (int) (0) ;
this.state = 47;
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
//if
this.state = 38;
// Only rows of table 1 whose option0 equals the clicked line's name are updated.
if ((parent.mostCurrent._fta2[_a2]).equals(parent.mostCurrent._option0.getText())) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_send = "";
if (true) break;

case 26:
//if
this.state = 31;
if ((parent.mostCurrent._foorkh.getText()).equals("فروش")) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 31;
// For the kind tested in case 26 the clicked quantity is added back. For example, stock "10" plus
// quantity 3 gives 13.
parent._newtedad = (float) (Double.parseDouble(parent.mostCurrent._fta3[_a2])+parent._factortedad);
 if (true) break;

case 31:
this.state = 32;
;
if (true) break;

case 32:
//if
this.state = 37;
if ((parent.mostCurrent._foorkh.getText()).equals("خرید")) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 37;
// For the kind tested in case 32 it is subtracted, so 10 and 3 give 7. Any other kind leaves
// _newtedad at its previous value.
parent._newtedad = (float) (Double.parseDouble(parent.mostCurrent._fta3[_a2])-parent._factortedad);
 if (true) break;

case 37:
this.state = 38;
;
anywheresoftware.b4a.keywords.Common.LogImpl("613697054",parent.mostCurrent._option0.getText()+">>>optoin0",0);
anywheresoftware.b4a.keywords.Common.LogImpl("613697055",parent.mostCurrent._option8.getText()+">>>optoin0",0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("صبر کنید"),anywheresoftware.b4a.keywords.Common.True);
// Rewrites the matching row of the first table with the new quantity and the same other columns.
// option8 and option10 come from the on-screen fields, and id comes from fta1. Text values are
// URL-encoded as UTF-8, while the numeric quantity and table name are sent as is.
_send = "option0="+java.net.URLEncoder.encode(parent.mostCurrent._option0.getText(),"UTF-8")+"&option1="+BA.NumberToString(parent._newtedad)+"&option2="+java.net.URLEncoder.encode(parent.mostCurrent._fta4[_a2],"UTF-8")+"&option3="+java.net.URLEncoder.encode(parent.mostCurrent._fta5[_a2],"UTF-8")+"&option4="+java.net.URLEncoder.encode(parent.mostCurrent._fta6[_a2],"UTF-8")+"&option5="+java.net.URLEncoder.encode(parent.mostCurrent._fta7[_a2],"UTF-8")+"&option6="+java.net.URLEncoder.encode(parent.mostCurrent._fta8[_a2],"UTF-8")+"&option7="+java.net.URLEncoder.encode(parent.mostCurrent._fta9[_a2],"UTF-8")+"&option8="+java.net.URLEncoder.encode(parent.mostCurrent._option8.getText(),"UTF-8")+"&option9="+java.net.URLEncoder.encode(parent.mostCurrent._fta11[_a2],"UTF-8")+"&option10="+java.net.URLEncoder.encode(parent.mostCurrent._foorkh.getText(),"UTF-8")+"&id="+java.net.URLEncoder.encode(parent.mostCurrent._fta1[_a2],"UTF-8")+"&mytable="+parent._tablename1;
parent.mostCurrent._ht._poststring("http://server.example/selnelor/amlakupdate.php",_send);
// Waits three seconds before the second post on the same job object.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (3000));
this.state = 49;
return;
case 49:
this.state = 38;
;
_send = "";
// Second post, to the second table: quantity column 9 set to 0 and kind option10 set to the
// literal marking the line removed. The id comes from the idnumber field, that is, the clicked
// line's id.
_send = "option0="+java.net.URLEncoder.encode(parent.mostCurrent._option0.getText(),"UTF-8")+"&option1="+BA.NumberToString(parent._newtedad)+"&option2="+java.net.URLEncoder.encode(parent.mostCurrent._fta4[_a2],"UTF-8")+"&option3="+java.net.URLEncoder.encode(parent.mostCurrent._fta5[_a2],"UTF-8")+"&option4="+java.net.URLEncoder.encode(parent.mostCurrent._fta6[_a2],"UTF-8")+"&option5="+java.net.URLEncoder.encode(parent.mostCurrent._fta7[_a2],"UTF-8")+"&option6="+java.net.URLEncoder.encode(parent.mostCurrent._fta8[_a2],"UTF-8")+"&option7="+java.net.URLEncoder.encode(parent.mostCurrent._fta9[_a2],"UTF-8")+"&option8="+java.net.URLEncoder.encode(parent.mostCurrent._option8.getText(),"UTF-8")+"&option9="+BA.NumberToString(0)+"&option10=حذف&id="+java.net.URLEncoder.encode(parent.mostCurrent._idnumber.getText(),"UTF-8")+"&mytable="+parent._tablename2;
parent.mostCurrent._ht._poststring("http://server.example/selnelor/amlakupdate.php",_send);
 if (true) break;

case 38:
this.state = 48;
;
 if (true) break;

case 39:
this.state = 40;
;
 if (true) break;

case 40:
this.state = 41;
;
// After the loop both lists are requested again, one second apart, so table1 shows the changed
// state.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 50;
return;
case 50:
this.state = 41;
;
_gereftanlist();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 51;
return;
case 51:
this.state = 41;
;
_gereftanlist2();
 if (true) break;

case 41:
//if
this.state = 46;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 46;
 if (true) return;

case 46:
this.state = -1;
;
if (true) return ;
case 47:
//for
this.state = 39;
// The loop condition is written for either step sign; here the step is always 1, so it reduces to
// _a2 <= limit20.
if ((step20 > 0 && _a2 <= limit20) || (step20 < 0 && _a2 >= limit20)) this.state = 22;
if (true) break;
case 48:
this.state = 47;
// Steps to the next row, after which case 47 tests the bound again.
_a2 = ((int)(0 + _a2 + step20)) ;
if (true) break;

            }
        }
    }
}
/**
 * Like _activity_create, this starts the state machine with a null parent and returns at its first
 * Sleep.
 */
public static void  _delete_item_click() throws Exception{
ResumableSub_Delete_item_Click rsub = new ResumableSub_Delete_item_Click(null);
rsub.resume(processBA, null);
}
/**
 * Posts the query text as the raw request body. The job is named "sql", which is the name _jobdone
 * dispatches on.
 */
public static String  _executeremotequery(String _query,String _jobname) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"sql",factor_show.getObject());
_j._poststring("http://server.example/selnelor/selnelorSQLDB.php",_query);
return "";
}
/**
 * Same as _executeremotequery, but the job is named "factor", so _jobdone routes the reply to the
 * table-filling branch.
 */
public static String  _executeremotequery1(String _query,String _jobname) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j1 = null;
_j1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j1._initialize(processBA,"factor",factor_show.getObject());
_j1._poststring("http://server.example/selnelor/selnelorSQLDB.php",_query);
return "";
}
/**
 * Shows a progress dialog that _jobdone hides when any reply arrives. Backticks in the name are
 * doubled inside the quoted identifier, so a`b becomes `a``b`.
 */
public static String  _gereftanlist() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال اخذ اطلاعات "));
_executeremotequery("SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10 FROM `"+_tablename1.replace("`","``")+"` ORDER BY id","getlist");
return "";
}
public static String  _gereftanlist2() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال اخذ اطلاعات "));
// Reads the second table. Its reply fills table1.
_executeremotequery1("SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10 FROM `"+_tablename2.replace("`","``")+"` ORDER BY id","getlist");
return "";
}
/**
 * Raised as "globals" by afterFirstLayout. It gives each new instance fresh views, lists and
 * 10000-slot arrays filled with "". Process globals such as _factorno are left alone.
 */
public static String  _globals() throws Exception{
mostCurrent._table1 = new selnelor.seeb.ir.table();
mostCurrent._ta1 = "";
mostCurrent._ta2 = "";
mostCurrent._ta3 = "";
mostCurrent._ta4 = "";
mostCurrent._ta5 = "";
mostCurrent._ta6 = "";
mostCurrent._ta7 = "";
mostCurrent._ta8 = "";
mostCurrent._ta9 = "";
mostCurrent._ta10 = "";
mostCurrent._ta11 = "";
mostCurrent._ta12 = "";
mostCurrent._fta1 = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._fta1,"");
mostCurrent._fta2 = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._fta2,"");
mostCurrent._fta3 = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._fta3,"");
mostCurrent._fta4 = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._fta4,"");
mostCurrent._fta5 = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._fta5,"");
mostCurrent._fta6 = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._fta6,"");
mostCurrent._fta7 = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._fta7,"");
mostCurrent._fta8 = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._fta8,"");
mostCurrent._fta9 = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._fta9,"");
mostCurrent._fta10 = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._fta10,"");
mostCurrent._fta11 = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._fta11,"");
mostCurrent._fta12 = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._fta12,"");
mostCurrent._ht = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._data1 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._data0 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._tablename1 = "";
mostCurrent._tablename2 = "";
mostCurrent._tablename = "";
_idnumbers = 0;
mostCurrent._delete_item = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._option0 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option1 = "";
mostCurrent._option2 = "";
mostCurrent._option3 = "";
mostCurrent._option4 = "";
mostCurrent._option6 = "";
mostCurrent._option7 = "";
mostCurrent._option9 = "";
mostCurrent._option5 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option8 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._namkala = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._namkala,"");
_newtedad = 0f;
_factortedad = 0;
mostCurrent._factornumber = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._factornumber,"");
_factoridnumber = 0;
mostCurrent._nammoshtari = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._nammoshtari,"");
_tend1 = 0;
mostCurrent._anm = new giuseppe.salvi.icos.library.ICOSFadeAnimation();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._idnumber = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._foorkh = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._noemoamele = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._noemoamele,"");
mostCurrent._lst3 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lst4 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._combobox1 = new b4a.exampjrrle.combobox();
mostCurrent._back = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job1) throws Exception{
int _p = 0;
int _i = 0;
int _rownumber = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
long _price = 0L;
try {
// Every reply, whatever its name or outcome, clears table1 first. An exception here is only
// recorded.
mostCurrent._table1._clearall();
mostCurrent._table1._fontsize = (float) (14);
} catch (Exception e) {
processBA.setLastException(e);
}
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// A failed job parses nothing, but is still released and still rebuilds the combobox below.
if (_job1._success /*boolean*/ ) { 
if ((_job1._jobname /*String*/ ).equals("factor")) { 
String _jsonstring = _job1._getstring /*String*/ ();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_jsonstring);
// The reply must be a JSON array of objects keyed id and option0 to option10. Each object becomes
// one Map.
mostCurrent._data1 = _parser.NextArray();
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._data1.getSize()-1);
_p = (int) (0) ;
for (;(step16 > 0 && _p <= limit16) || (step16 < 0 && _p >= limit16) ;_p = ((int)(0 + _p + step16))  ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._data1.Get(_p)));
mostCurrent._ta1 = BA.ObjectToString(_m.Get((Object)("id")));
mostCurrent._ta2 = BA.ObjectToString(_m.Get((Object)("option0")));
mostCurrent._ta3 = BA.ObjectToString(_m.Get((Object)("option1")));
mostCurrent._ta4 = BA.ObjectToString(_m.Get((Object)("option2")));
mostCurrent._ta5 = BA.ObjectToString(_m.Get((Object)("option3")));
mostCurrent._ta6 = BA.ObjectToString(_m.Get((Object)("option4")));
mostCurrent._ta7 = BA.ObjectToString(_m.Get((Object)("option5")));
mostCurrent._ta8 = BA.ObjectToString(_m.Get((Object)("option6")));
mostCurrent._ta9 = BA.ObjectToString(_m.Get((Object)("option7")));
mostCurrent._ta10 = BA.ObjectToString(_m.Get((Object)("option8")));
mostCurrent._ta11 = BA.ObjectToString(_m.Get((Object)("option9")));
mostCurrent._ta12 = BA.ObjectToString(_m.Get((Object)("option10")));
_tend1 = (int) (_tend1+1);
if ((int)(Double.parseDouble(mostCurrent._ta1))>=mostCurrent._noemoamele.length) { 
// a line's id past the arrays' ends widens them to twice the id
mostCurrent._noemoamele = java.util.Arrays.copyOf(mostCurrent._noemoamele,(int)(Double.parseDouble(mostCurrent._ta1))*2);
mostCurrent._factornumber = java.util.Arrays.copyOf(mostCurrent._factornumber,(int)(Double.parseDouble(mostCurrent._ta1))*2);
mostCurrent._nammoshtari = java.util.Arrays.copyOf(mostCurrent._nammoshtari,(int)(Double.parseDouble(mostCurrent._ta1))*2);
 };
// noemoamele and nammoshtari are indexed by the row's id, so _table1_cellclick can look them up
// from the id column. Slots added by copyOf hold null, not "".
mostCurrent._noemoamele[(int)(Double.parseDouble(mostCurrent._ta1))] = mostCurrent._ta12;
mostCurrent._factornumber[_p] = BA.ObjectToString(_m.Get((Object)("option8")));
mostCurrent._nammoshtari[(int)(Double.parseDouble(mostCurrent._ta1))] = BA.ObjectToString(_m.Get((Object)("option5")));
mostCurrent._option1 = mostCurrent._ta3;
mostCurrent._option2 = mostCurrent._ta4;
mostCurrent._option3 = mostCurrent._ta5;
mostCurrent._option4 = mostCurrent._ta6;
mostCurrent._option6 = mostCurrent._ta8;
mostCurrent._option7 = mostCurrent._ta9;
mostCurrent._option9 = mostCurrent._ta11;
// Only lines whose option8 equals the text in option8 are shown. They are numbered 1, 2, 3 in
// reply order.
if ((mostCurrent._option8.getText()).equals(mostCurrent._ta10)) { 
_rownumber = (int) (_rownumber+1);
// Total is option4 times option9 truncated to long. For example, "2500" and "3" give 7500.
_price = (long) (Double.parseDouble(mostCurrent._ta6)*Double.parseDouble(mostCurrent._ta11));
// Rows whose option10 equals this literal still advance _rownumber but get no table row, so the
// numbering skips them.
if (mostCurrent._ta12.equals("ورود")==false) { 
// Values are added in header order: total, unit price, quantity, name, id, row number.
mostCurrent._table1._addrow(new String[]{BA.NumberToString(_price),mostCurrent._ta6,mostCurrent._ta11,mostCurrent._ta2,mostCurrent._ta1,BA.NumberToString(_rownumber)});};
 };
 }
};
 };
if ((_job1._jobname /*String*/ ).equals("sql")) { 
String _jsonstring = _job1._getstring /*String*/ ();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_jsonstring);
// data0 keeps the whole reply. Delete_item_Click loops over its size and reads the fta arrays at
// the same positions.
mostCurrent._data0 = _parser.NextArray();
// the invoice numbers are listed anew from this reply
mostCurrent._lst4.Clear();
{
final int step49 = 1;
final int limit49 = (int) (mostCurrent._data0.getSize()-1);
_i = (int) (0) ;
for (;(step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49) ;_i = ((int)(0 + _i + step49))  ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._data0.Get(_i)));
mostCurrent._fta1[_i] = BA.ObjectToString(_m.Get((Object)("id")));
mostCurrent._fta2[_i] = BA.ObjectToString(_m.Get((Object)("option0")));
mostCurrent._fta3[_i] = BA.ObjectToString(_m.Get((Object)("option1")));
mostCurrent._fta4[_i] = BA.ObjectToString(_m.Get((Object)("option2")));
mostCurrent._fta5[_i] = BA.ObjectToString(_m.Get((Object)("option3")));
mostCurrent._fta6[_i] = BA.ObjectToString(_m.Get((Object)("option4")));
mostCurrent._fta7[_i] = BA.ObjectToString(_m.Get((Object)("option5")));
mostCurrent._fta8[_i] = BA.ObjectToString(_m.Get((Object)("option6")));
mostCurrent._fta9[_i] = BA.ObjectToString(_m.Get((Object)("option7")));
mostCurrent._fta10[_i] = BA.ObjectToString(_m.Get((Object)("option8")));
mostCurrent._fta11[_i] = BA.ObjectToString(_m.Get((Object)("option9")));
mostCurrent._fta12[_i] = BA.ObjectToString(_m.Get((Object)("option10")));
// lst4 collects every option8 value, blanks and repeats included. _option8_check reduces it to the
// combobox list.
mostCurrent._lst4.Add(_m.Get((Object)("option8")));
 }
};
 };
 };
_job1._release /*String*/ ();
// Runs after every reply, so the combobox is rebuilt even after failed or "upgrade" jobs.
_option8_check();
return "";
}
public static String  _label2_click() throws Exception{
return "";
}
public static String  _label5_click() throws Exception{
// Reloads only the second table, which refills table1 for the invoice now in option8.
_gereftanlist2();
return "";
}
public static String  _label8_click() throws Exception{
mostCurrent._combobox1._visible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rebuilds combobox1 from lst4. Values are keyed into a map to drop repeats, blanks are skipped,
 * and the rest are sorted ascending as strings. For example, "12","","12","7" gives "12","7". lst3
 * is cleared afterwards so it is empty for the next call.
 */
public static String  _option8_check() throws Exception{
anywheresoftware.b4a.objects.collections.Map _a1 = null;
int _i = 0;
anywheresoftware.b4a.BA.IterableList _values = null;
int _j = 0;
String _value = "";
mostCurrent._combobox1._baselist.Clear();
_a1 = new anywheresoftware.b4a.objects.collections.Map();
_a1.Initialize();
//the map keeps each value only once
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._lst4.getSize()-1);
_i = (int) (0) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8))  ) {
anywheresoftware.b4a.keywords.Common.LogImpl("614090246",BA.ObjectToString(mostCurrent._lst4.Get(_i)),0);
_a1.Put(mostCurrent._lst4.Get(_i),mostCurrent._lst4.Get(_i));
 }
};
_values = _a1.Values();
{
final int step11 = 1;
final int limit11 = (int) (_values.getSize()-1);
_j = (int) (0) ;
for (;(step11 > 0 && _j <= limit11) || (step11 < 0 && _j >= limit11) ;_j = ((int)(0 + _j + step11))  ) {
_value = BA.ObjectToString(_values.Get(_j));
if ((_value).equals("") == false) { 
mostCurrent._lst3.Add((Object)(_value));};
 }
};
mostCurrent._lst3.Sort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._combobox1._visible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._combobox1._addall(mostCurrent._lst3);
mostCurrent._lst3.Clear();
return "";
}
public static String  _process_globals() throws Exception{
_factorno = "";
return "";
}
/**
 * Fills the detail fields from the clicked row. Column 3 is the name, 2 the quantity and 4 the id.
 * The id indexes nammoshtari and noemoamele. Setting option8's tag to True is what lets
 * Delete_item_Click proceed.
 */
public static String  _table1_cellclick(int _columnindex,int _rowindex) throws Exception{
mostCurrent._option0.setText(BA.ObjectToCharSequence(mostCurrent._table1._getvalue((int) (3),_rowindex)));
// The quantity cell is parsed as a double and truncated, so "2.5" becomes 2.
_factortedad = (int) (Double.parseDouble(mostCurrent._table1._getvalue((int) (2),_rowindex)));
_factoridnumber = (int) (Double.parseDouble(mostCurrent._table1._getvalue((int) (4),_rowindex)));
mostCurrent._option5.setText(BA.ObjectToCharSequence(mostCurrent._nammoshtari[(int)(Double.parseDouble(mostCurrent._table1._getvalue((int) (4),_rowindex)))]));
mostCurrent._idnumber.setText(BA.ObjectToCharSequence(mostCurrent._table1._getvalue((int) (4),_rowindex)));
mostCurrent._foorkh.setText(BA.ObjectToCharSequence(mostCurrent._noemoamele[(int)(Double.parseDouble(mostCurrent._table1._getvalue((int) (4),_rowindex)))]));
anywheresoftware.b4a.keywords.Common.LogImpl("613762569",mostCurrent._table1._getvalue((int) (4),_rowindex),0);
mostCurrent._option8.setTag(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _table1_headerclick(int _columnindex) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("613828097","HeaderClick: "+BA.NumberToString(_columnindex),0);
return "";
}

/**
 * Raises activity_keypress. A null or true result means the key was consumed; otherwise an
 * unhandled back key finishes the activity.
 */
private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			//an unhandled back key closes the activity
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// Whether activity_keypress exists is looked up once per instance and cached.
		if (onKeySubExist == null) {
			onKeySubExist = processBA.subExists("activity_keypress");
		}
		if (onKeySubExist) {
			// On API 18 and above the back key is handled later on the handler and reported as
			// consumed at once.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				//the back key event is raised later through the handler
				final HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null) {
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		}
		if (onKeyUpSubExist) {
			// Same rule as key down: a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the first one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Only the current instance, after its create event has run, raises activity_pause. UserClosed
     * is whether the activity is finishing.
     */
    @Override 
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (factor_show) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (factor_show) Pause event (activity is not paused). **");
        if (factor_show.mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The link is cleared on any destroy, whichever instance it pointed to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler, but only if the instance it was made for is
     * still current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (factor_show) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA gets the result first, then hooks see the request and result codes without the
		// data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which reaches _globals. It must run before activity_create, whose code
	 * uses the views it creates.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// A grant result of 0 is PERMISSION_GRANTED, so each permission is reported with true
			// or false.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}
    /**
     * The class object that the HTTP jobs and table1 are given as their event target.
     */
    public static Class<?> getObject() {
		return factor_show.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Items are collected here and only added to the menu in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists, using reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no items collected and no hook consuming the call, no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is SHOW_AS_ACTION_IF_ROOM, applied only to items marked for
				        // the bar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises the item's event name in lower case followed by "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick; other items fall through to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
        @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
	    return true;
	    
	}
	 @Override
		protected void onStart() {
			super.onStart();
	         processBA.runHook("onstart", this, null);
		}
	    @Override
		protected void onStop() {
	        super.onStop();
	        processBA.runHook("onstop", this, null);
	    }
        public void onWindowFocusChanged(boolean hasFocus) {
       	 super.onWindowFocusChanged(hasFocus);
       	// The focus change is raised only if the activity_windowfocuschanged sub exists.
       	if (processBA.subExists("activity_windowfocuschanged"))
       		processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
    	/**
    	 * Turns a menu click into the stored event name and always reports the click as handled.
    	 */
    	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
}
