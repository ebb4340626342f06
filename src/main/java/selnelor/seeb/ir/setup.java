/*
 * Runs an account setup screen for one user. On start it styles the name and password fields,
 * fills them from a three-line credentials file in internal storage and from a remote password
 * table, then asks for the stored password before letting the user stay. Accept checks the fields,
 * rewrites the file, creates five per-user remote tables one second apart and then posts the
 * password row; Delete removes the same tables and the file. The Activity lifecycle methods
 * forward every Android callback to the static processBA, which raises the named subs below, and
 * mostCurrent links those static subs to the live instance. Every remote reply arrives in
 * _jobdone, matched by job name.
 */
package selnelor.seeb.ir;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

import b4a.exampjrrle.test;

import canalrun.apps.crgvr.mpermission;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class setup extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it, a real onPause clears it, and
	 * late callbacks compare against it before they touch the UI.
	 */
	public static setup mostCurrent;
	/**
	 * Cleared in onCreate and set by WaitForLayout once the layout has a real size, so a queued
	 * poll stops on its next run.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; that sub receives it
	 * as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built by the first onCreate and reused by later instances.
	 * Every event and hook below passes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context bound to the layout. It stays null until afterFirstLayout, and onResume
	 * uses that to tell creation apart from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing, so a later onCreate can finish it
     * and only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises the pause event but leaves processBA active and mostCurrent
     * in place.
     */
    public static boolean dontPause;

public static Class<?> getObject() {
		return setup.class;
	}
    /**
     * Hooks get the key first. Then, if an activity_keypress sub exists (looked up once and
     * cached), the key goes to it. On API 18 and later the back key is consumed at once and the
     * sub runs on a later handler turn; other keys run the sub immediately.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return false;
	}
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * Carries the key code for the posted back-key case; runDirectly decides whether the key counts as
 * consumed.
 */
private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)selnelor.seeb.ir.setup.processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true reply consumes the key. A false reply to back finishes the activity
			// here, so back still closes the screen even though onKeyDown has already returned
			// true.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as key down, but for activity_keyup. The _activity_keyup below returns true for
     * back, so the back key-up is consumed and never reaches super.
     */
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeyDownHandler(keyCode, event))
			return true;
		return super.onKeyDown(keyCode, event); 
	}
	/**
	 * Stores the new intent so later getIntent calls see it instead of the launching one.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Ignores a pause that arrives before the layout is ready, or for an instance that has
        // already been replaced.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (setup) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (setup) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing as its UserClosed value.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause clears mostCurrent, which turns any queued ResumeMessage or
        // WaitForLayout run into a no-op.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance left alive in the background is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
		// Drops the weak link so a destroyed instance is not finished a second time.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting defers the resume event to a later turn of the main handler, after onResume
        	// has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and checks it again when run, so a resume queued for an instance
     * that was paused or replaced in the meantime is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setup) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results of activities started through processBA go back to it; hooks receive only the
		// request and result codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, here _globals, which builds fresh view wrappers on mostCurrent.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
            
}
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
        			getClass().getMethod("getActionBar").invoke(this), true);
        }
	} catch (Exception e) {
		e.printStackTrace();
	}
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;		
	if (menuItems == null)
		return false;
	for (final B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			// Reflection keeps setShowAsAction off API levels below 11, where the method does not
			// exist.
			try {
                if (bmi.addToBar) {
			        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Event names are lowercased with the runtime culture, so an item whose eventName is Save
		// raises save_click.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
    return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; the other items go through their own click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
public boolean onPrepareOptionsMenu(Menu menu) {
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
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item title as the sender.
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
    /**
     * Looks up the package's main class by name and runs its initializeProcessGlobals. Any
     * failure, such as a missing class, is rethrown unchecked and stops the creation.
     */
    public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "selnelor.seeb.ir", "selnelor.seeb.ir.setup");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setup).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has run activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then fixes its height and width in
	 * the layout params and runs afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity context, resets view ids, runs the globals and raises activity_create,
	 * then activity_resume. mostCurrent is checked again after create because the instance may
	 * have been replaced while that sub ran.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selnelor.seeb.ir", "selnelor.seeb.ir.setup");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 for each new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "selnelor.seeb.ir.setup", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (setup) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances pass false to activity_create.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setup) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so items added during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static String[] _line = null;
/**
 * Reader for the credentials file; the create sub opens and closes it in a single step.
 */
public File.TextReaderWrapper _reader2 = null;
public ButtonWrapper _accept = null;
public ButtonWrapper _delete = null;
/**
 * Holds the user name. The name is also the phone number for the password SMS and the prefix of
 * every remote table name.
 */
public AutoCompleteEditTextWrapper _name = null;
public AutoCompleteEditTextWrapper _password = null;
public AutoCompleteEditTextWrapper _repassword = null;
public ButtonWrapper _show = null;
public ButtonWrapper _reshow = null;
public ButtonWrapper _back = null;
public CanvasWrapper.BitmapWrapper _bmp = null;
/**
 * Confirmation copy of the name; Accept requires it to equal _name.
 */
public AutoCompleteEditTextWrapper _rename = null;
public mpermission _permission = null;
public Phone _p = null;
public static String  _process_globals() throws Exception{
return "";
}
public test _test = null;
public httputils2service _httputils2service = null;
public selnelor.seeb.ir.main _main = null;
public selnelor.seeb.ir.upgrade _upgrade = null;
public selnelor.seeb.ir.voroodekala _voroodekala = null;
public selnelor.seeb.ir.anbargardan _anbargardan = null;
public selnelor.seeb.ir.factor _factor = null;
public selnelor.seeb.ir.factor_show _factor_show = null;
public selnelor.seeb.ir.foroosh _foroosh = null;
public selnelor.seeb.ir.fortest _fortest = null;
public selnelor.seeb.ir.imagedownloader _imagedownloader = null;
public selnelor.seeb.ir.kharid _kharid = null;
public selnelor.seeb.ir.maini1 _maini1 = null;
public selnelor.seeb.ir.moteamelin _moteamelin = null;
public selnelor.seeb.ir.naghdi _naghdi = null;
public selnelor.seeb.ir.picturecatcher _picturecatcher = null;
public selnelor.seeb.ir.starter _starter = null;
public selnelor.seeb.ir.testsearch _testsearch = null;
public selnelor.seeb.ir.uploader _uploader = null;
/**
 * Starts the resumable accept handler. It runs until its first Sleep and continues later from its
 * saved state.
 */
public static void _accept_click() throws Exception{
new ResumableSub_accept_Click(null).resume(processBA, null);
}
/**
 * Resumable state machine: state says where to continue after each Sleep, and -1 ends it. The
 * checks run in order (password length, name match, password match, empty name, empty password),
 * and the first one that fails shows an error box. Its break leaves the switch and reaches the
 * return below, which ends the sub.
 */
public static class ResumableSub_accept_Click extends BA.ResumableSub {
public ResumableSub_accept_Click(selnelor.seeb.ir.setup parent) {
this.parent = parent;
}
selnelor.seeb.ir.setup parent;
anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
String _id = "";
String _send = "";
anywheresoftware.b4a.samples.httputils2.httpjob _ht1 = null;
anywheresoftware.b4a.samples.httputils2.httpjob _ht2 = null;
anywheresoftware.b4a.samples.httputils2.httpjob _ht3 = null;
anywheresoftware.b4a.samples.httputils2.httpjob _ht4 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
break;

case 0:
state = 1;
// The click sound plays before any check, so it plays even when validation fails.
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clicker.mp3");
_mp.Play();
continue;

case 1:
state = 4;
// A length under 5 fails: four characters fail and five pass. An empty password is caught here,
// before the empty-password check in step 18.
if (mostCurrent._password.getText().length()<5) { 
state = 3;
}
continue;

case 3:
state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0631\u0645\u0632 \u0628\u0627\u06cc\u062f \u0627\u0632 5 \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631 \u0628\u06cc\u0634\u062a\u0631 \u0628\u0627\u0634\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
break;

case 4:
state = 7;
if ((mostCurrent._name.getText().equals(mostCurrent._rename.getText())) == false) { 
state = 6;
}
continue;

case 6:
state = 7;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0647\u0645\u0631\u0627\u0647 \u0648\u062a\u06a9\u0631\u0627\u0631 \u06cc\u06a9\u06cc \u0646\u06cc\u0633\u062a\u0646\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
break;

case 7:
state = 8;
continue;

case 8:
state = 11;
if ((mostCurrent._password.getText().equals(mostCurrent._repassword.getText())) == false) { 
state = 10;
}
continue;

case 10:
state = 11;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0631\u0645\u0632\u0647\u0627 \u06cc\u06a9\u06cc \u0646\u06cc\u0633\u062a\u0646\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
break;

case 11:
state = 12;
_id = "";
_send = "";
continue;

case 12:
state = 17;
if (mostCurrent._name.getText().equals("")) { 
state = 14;
}
continue;

case 14:
state = 17;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc  \u0645\u0634\u062e\u0635 \u0646\u06cc\u0633\u062a"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
break;

case 17:
state = 18;
continue;

case 18:
state = 23;
if (mostCurrent._password.getText().equals("")) { 
state = 20;
}
continue;

case 20:
state = 23;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0631\u0645\u0632 \u0645\u0634\u062e\u0635 \u0646\u06cc\u0633\u062a"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
break;

case 23:
state = -1;
// All checks passed. The credentials file is replaced with three lines, name, password and
// confirmation, in the order the create sub reads them back.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"allpass2.txt");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"allpass2.txt",mostCurrent._name.getText()+"\n"+mostCurrent._password.getText()+"\n"+mostCurrent._repassword.getText());
_send = "";
_id = "";
// The table names shared through main are the name plus a suffix, so name u1 gives u1_kala,
// u1_factor, u1_naghdi, u1_moteamel and u1_password.
main._tablename1 = mostCurrent._name.getText()+"_kala";
main._tablename2 = mostCurrent._name.getText()+"_factor";
main._tablename3 = mostCurrent._name.getText()+"_naghdi";
main._tablename4 = mostCurrent._name.getText()+"_moteamel";
main._tablename5 = mostCurrent._name.getText()+"_password";
_send = "";
_id = "";
_id = main._tablename1;
_send = "id="+_id;
// Each table creation is a separate job whose name _jobdone reports on, and a one-second Sleep
// separates consecutive requests.
_ht1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_ht1._initialize(processBA,"kala",setup.getObject());
_ht1._poststring("http://api.example/selnelor/addtable.php",_send);
// Sleep records this sub; setting state to 24 and returning lets the runtime call resume again at
// case 24 after about a second.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 24;
return;
case 24:
this.state = -1;
_id = main._tablename2;
_send = "id="+_id;
_ht2 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_ht2._initialize(processBA,"factor",setup.getObject());
_ht2._poststring("http://api.example/selnelor/addtable.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 25;
return;
case 25:
this.state = -1;
_id = main._tablename3;
_send = "id="+_id;
_ht3 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_ht3._initialize(processBA,"naghdi",setup.getObject());
_ht3._poststring("http://api.example/selnelor/addtable.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 26;
return;
case 26:
this.state = -1;
_id = main._tablename4;
_send = "id="+_id;
_ht4 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_ht4._initialize(processBA,"moteamel",setup.getObject());
_ht4._poststring("http://api.example/selnelor/addtable.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 27;
return;
case 27:
this.state = -1;
_id = main._tablename5;
_send = "id="+_id;
_ht4 = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The password table job is named password; _jobdone treats a failed or non-Done reply to it as a
// table that already exists.
_ht4._initialize(processBA,"password",setup.getObject());
_ht4._poststring("http://api.example/selnelor/addtable.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 28;
return;
case 28:
// After the fifth request, the first job is reinitialized to post the registration row. The
// URL-encoded name and password go in option0 and option2, fixed filler goes in the other options,
// and the target is the user's _password table. The reply, under job name pass, lets _jobdone
// close the screen.
this.state = -1;
_send = "";
_id = BA.NumberToString(1);
_ht1._initialize(processBA,"pass",setup.getObject());
_send = "option0="+java.net.URLEncoder.encode(mostCurrent._name.getText(),"UTF-8")+"&option1=1&option2="+java.net.URLEncoder.encode(mostCurrent._password.getText(),"UTF-8")+"&option3=a&option4=A&option5=A&option6=A&option7=A&option8=A&option9=A&option10=A&option11=A&mytable="+mostCurrent._name.getText()+"_password";
_ht1._poststring("http://api.example/selnelor/amlakregister.php",_send);
continue;
default:
continue;
            }
        return;
    }
}
}
public static String  _globals() throws Exception{
// Creates empty wrappers for every view field on the current instance, before LoadLayout in the
// create sub attaches the designer views to them.
mostCurrent._reader2 = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// Ten slots filled with empty strings rather than nulls.
_line = new String[(int) (10)];
java.util.Arrays.fill(_line,"");
mostCurrent._accept = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._delete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._name = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
mostCurrent._password = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
mostCurrent._repassword = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
mostCurrent._show = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._reshow = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._back = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._rename = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
mostCurrent._permission = new canalrun.apps.crgvr.mpermission();
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
return "";
}
/**
 * afterFirstLayout raises this with isFirst; it hands off to the resumable create handler.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
/**
 * Sets the screen up in steps separated by one-second Sleeps, then checks the stored password. A
 * try around the switch sends any exception to catchState when that is nonzero. While the
 * credentials file is read, catchState is 39, so a missing file ends the sub quietly and leaves
 * the form empty for a first setup.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(selnelor.seeb.ir.setup parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
selnelor.seeb.ir.setup parent;
boolean _firsttime;
ColorDrawable _cd = null;
JavaObject _jo = null;
String _str = "";
InputDialog _id = null;
Object _ret = null;
String _w = "";
String _phonenumber = "";
Phone.PhoneSms _sms = null;
String _message = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
            switch (state) {
                case -1:
break;

case 0:
state = 1;
// The layout must load before the permission helper and the field reads that follow.
mostCurrent._activity.LoadLayout("setupcostmer",mostCurrent.activityBA);
mostCurrent._permission._initialize(processBA);
continue;

case 1:
state = 4;
// Runtime permissions are requested only on API 24 and above.
if (Phone.getSdkVersion()>=24) { 
state = 3;
}
continue;

case 3:
state = 4;
mostCurrent._permission._requestmultiplepermissions(new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE","android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION","android.permission.READ_EXTERNAL_STORAGE","android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.SEND_SMS","android.permission.READ_CALL_LOG","android.permission.READ_PHONE_STATE","android.permission.READ_CONTACTS","android.permission.WRITE_CONTACTS","android.permission.RECORD_AUDIO","android.permission.CALL_PHONE","android.permission.ANSWER_PHONE_CALLS","android.permission.READ_SMS"});
continue;

case 4:
// Writes a test file and, in step 41, reads it back from external storage, with a Sleep after
// each. The styling in step 42 runs after the second Sleep and then moves on to step 5.
state = 5;
_savetext();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 41;
return;

case 5:
// _str holds the default locale text from step 42. Its first two characters are kept in lower
// case, so en_US gives en; anything shorter becomes empty.
state = 10;
if (_str.length()>=2) {
state = 7;
continue;
}
state = 9;
continue;

case 7:
state = 10;
_str = _str.substring((int) (0),(int) (2)).toLowerCase();
continue;

case 9:
state = 10;
_str = "";
continue;

case 10:
// failures while reading the saved credentials end the sub
state = 40;
catchState = 39;
state = 12;
continue;

case 12:
state = 13;
catchState = 39;
// The file's three lines become name, password and confirmation. The name is also copied into the
// confirmation-name field, so Accept's match passes unless the user edits it.
mostCurrent._reader2.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"allpass2.txt").getObject()));
mostCurrent._name.setText(BA.ObjectToCharSequence(mostCurrent._reader2.ReadLine()));
mostCurrent._rename.setText(BA.ObjectToCharSequence(mostCurrent._name.getText()));
mostCurrent._password.setText(BA.ObjectToCharSequence(mostCurrent._reader2.ReadLine()));
mostCurrent._repassword.setText(BA.ObjectToCharSequence(mostCurrent._reader2.ReadLine()));
mostCurrent._reader2.Close();
// Also asks the server for the user's password row. When that reply arrives, _jobdone may
// overwrite these fields.
_gereftanlist();
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_ret = new Object();
_w = "";
_id.setHint("\u0627\u06cc\u0646\u062c\u0627 \u0631\u0645\u0632 \u0631\u0648 \u0648\u0627\u0631\u062f \u06a9\u0646");
_id.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_ret = anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL;
continue;

case 13:
state = 18;
// With a saved password the dialog also offers a second, cancel button; without one it offers only
// the positive button.
if ((mostCurrent._password.getText()).equals("") == false) { 
state = 15;
}
continue;

case 15:
state = 18;
_ret = _id.Show("\u0631\u0645\u0632 \u0648\u0631\u0648\u062f \u062e\u0648\u062f \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f","\u0646\u0627\u062d\u06cc\u0647 \u06a9\u0627\u0631\u0628\u0631\u06cc","\u0627\u0631\u0647","\u0641\u0631\u0627\u0645\u0648\u0634\u06cc \u0631\u0645\u0632","",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._bmp.getObject()));
continue;

case 18:
state = 19;
continue;

case 19:
state = 24;
if ((mostCurrent._password.getText()).equals("")) { 
state = 21;
}
continue;

case 21:
state = 24;
_ret = _id.Show("\u0631\u0645\u0632 \u0648\u0631\u0648\u062f \u062e\u0648\u062f \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f","\u0646\u0627\u062d\u06cc\u0647 \u06a9\u0627\u0631\u0628\u0631\u06cc","\u0627\u0631\u0647","","",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._bmp.getObject()));
continue;

case 24:
state = 25;
anywheresoftware.b4a.keywords.Common.LogImpl("630474312",BA.ObjectToString(_ret),0);
// Persian digits typed into the dialog are converted to ASCII before the comparison, so U+06F1
// through U+06F5 typed in order match 12345.
_w = _id.getInput();
_w = _fa2en(_id.getInput());
continue;

case 25:
state = 28;
// A correct input confirmed with the positive button only shows a toast and keeps the user on the
// screen.
if ((_w).equals(mostCurrent._password.getText()) && (_ret).equals((anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
state = 27;
}
continue;

case 27:
state = 28;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0648\u0627\u0631\u062f \u0634\u062f\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
continue;

case 28:
state = 33;
// Any mismatch closes the screen, whichever button was pressed.
if ((_w).equals(mostCurrent._password.getText()) == false) { 
state = 30;
}
continue;

case 30:
state = 33;
mostCurrent._activity.Finish();
continue;

case 33:
state = 34;
continue;

case 34:
state = 37;
// Cancel, the second button, texts the stored password to the number in the name field and closes
// the screen. If the input was also wrong, the Finish in step 30 has already run.
if ((_ret).equals((anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL))) { 
state = 36;
}
continue;

case 36:
state = 37;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u06cc\u0627\u0645\u06a9 \u0631\u0645\u0632 \u0628\u0647 \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
_phonenumber = mostCurrent._name.getText();
_sms = new anywheresoftware.b4a.phone.Phone.PhoneSms();
_message = "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062d\u0633\u0627\u0628\u062f\u0627\u0631\u06cc"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._password.getText();
_sms.Send(_phonenumber,_message);
mostCurrent._activity.Finish();
continue;

case 37:
state = 40;
continue;

case 39:
// Reached through the catch: the exception is dropped and the sub ends through state 40.
state = 40;
catchState = 0;
continue;

case 40:
state = -1;
catchState = 0;
continue;

case 41:
state = 5;
_readtext();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 42;
return;

case 42:
state = 5;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Buttons get a white fill with 50 dip corners and a 4 dip red border. Initialize2 takes fill
// color, corner radius, border width and border color.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._accept.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._accept.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._delete.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._delete.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Each Or repeats the same operand, so the name fields get 0x80023 and the password fields
// 0x80021. The two values differ only in the low bits, 3 against 1.
mostCurrent._name.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00080000),anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00000003),(int) (0x00000020))),anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00080000),anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00000003),(int) (0x00000020)))));
mostCurrent._rename.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00080000),anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00000003),(int) (0x00000020))),anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00080000),anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00000003),(int) (0x00000020)))));
mostCurrent._password.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00080000),anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00000001),(int) (0x00000020))),anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00080000),anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00000001),(int) (0x00000020)))));
mostCurrent._repassword.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00080000),anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00000001),(int) (0x00000020))),anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00080000),anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00000001),(int) (0x00000020)))));
// The same drawable is reinitialized for the text fields: light gray fill, 30 dip corners and a 2
// dip red border.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._name.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._rename.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._password.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._repassword.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// A 48 by 48 sample of the error image becomes the icon of the password dialog.
mostCurrent._bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png",(int) (48),(int) (48));
_jo = new anywheresoftware.b4j.object.JavaObject();
_str = "";
// Reads the default Locale through reflection into _str for the trim in step 5.
_str = BA.ObjectToString(_jo.InitializeStatic("java.util.Locale").RunMethod("getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
continue;
default:
continue;
            }
            return;
            }
        } 
        catch (Exception e) {
            // With catchState 0 the exception escapes the sub; otherwise the sub jumps to that
            // state and the exception is stored as the last one.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e); }
    }
}
}
public static boolean  _activity_keyup(int _keycode) throws Exception{
// True for back consumes the key-up in onKeyUp; any other key returns false and gets the default
// handling.
return _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission1,boolean _result) throws Exception{
// Logs each permission name next to its grant result.
anywheresoftware.b4a.keywords.Common.LogImpl("630408705",_permission1+"oooooooooooo"+BA.ObjectToString(_result),0);
return _permission1;
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _back_click() throws Exception{
// Closes this screen and opens the main activity.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.getObject()));
return "";
}
/**
 * Starts the resumable delete handler, which continues after each Sleep.
 */
public static void _delete_click() throws Exception{
new ResumableSub_delete_Click(null).resume(processBA, null);
}
/**
 * Plays the click and asks for confirmation. It then deletes the local credentials file and, one
 * request per second, the five remote tables, each under a job name ending in d that _jobdone
 * reports on.
 */
public static class ResumableSub_delete_Click extends BA.ResumableSub {
public ResumableSub_delete_Click(selnelor.seeb.ir.setup parent) {
this.parent = parent;
}
selnelor.seeb.ir.setup parent;
anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
int _result = 0;
String _id1 = "";
String _send1 = "";
anywheresoftware.b4a.samples.httputils2.httpjob _ht1 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
break;

case 0:
state = 1;
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clicker.mp3");
_mp.Play();
// Msgbox2 blocks until a button is pressed and returns which one; that result drives step 1.
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f \u062a\u0645\u0627\u0645\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u0645\u0627  \u0634\u0627\u0645\u0644 \u0627\u0641\u0631\u0627\u062f \u06a9\u0627\u0644\u0627\u0647\u0627 \u0648 \u062d\u0633\u0627\u0628\u0647\u0627\u067e\u0627\u06a9 \u0648 \u0642\u0627\u0628\u0644 \u0628\u0627\u0632\u06af\u0634\u062a \u0646\u062e\u0648\u0627\u0647\u062f \u0628\u0648\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"\u0641\u0639\u0644\u0627 \u0646\u0647","","\u0642\u0628\u0648\u0644 \u0645\u06cc\u06a9\u0646\u0645",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
continue;

case 1:
// only the negative button confirms the deletion
state = 4;
if (_result!=anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
state = 3;
}
continue;

case 3:
state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(" \u0634\u0645\u0627 \u0645\u0646\u0635\u0631\u0641 \u0634\u062f\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
break;

case 4:
state = 5;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u0645\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0642\u0628\u0644\u06cc \u067e\u0627\u06a9 \u0645\u06cc\u0634\u0648\u062f"),anywheresoftware.b4a.keywords.Common.True);
_id1 = "";
_send1 = "";
_ht1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The table names in main are reset from the current name, as Accept does.
main._tablename1 = mostCurrent._name.getText()+"_kala";
main._tablename2 = mostCurrent._name.getText()+"_factor";
main._tablename3 = mostCurrent._name.getText()+"_naghdi";
main._tablename4 = mostCurrent._name.getText()+"_moteamel";
main._tablename5 = mostCurrent._name.getText()+"_password";
// The local file is deleted before any request, so it is gone even if a later request fails.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"allpass2.txt");
_id1 = mostCurrent._name.getText()+"_kala";
_ht1._initialize(processBA,"kalad",setup.getObject());
_send1 = "id="+_id1;
_ht1._poststring("http://api.example/selnelor/deletetable.php",_send1);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 9;
return;

case 5:
// Reached after the last request: deletes the credentials file again if it exists at that point,
// then ends.
state = 8;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"allpass2.txt")) { 
state = 7;
}
continue;

case 7:
state = 8;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"allpass2.txt");
continue;

case 8:
state = -1;
continue;

case 9:
// This state is replaced before the return; only the state set next to each Sleep decides where
// resume continues.
this.state = 5;
_id1 = mostCurrent._name.getText()+"_factor";
_ht1._initialize(processBA,"factord",setup.getObject());
_send1 = "id="+_id1;
_ht1._poststring("http://api.example/selnelor/deletetable.php",_send1);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 10;
return;
case 10:
this.state = 5;
_id1 = mostCurrent._name.getText()+"_naghdi";
_ht1._initialize(processBA,"naghdid",setup.getObject());
_send1 = "id="+_id1;
_ht1._poststring("http://api.example/selnelor/deletetable.php",_send1);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 11;
return;
case 11:
this.state = 5;
_id1 = mostCurrent._name.getText()+"_moteamel";
_ht1._initialize(processBA,"moteameld",setup.getObject());
_send1 = "id="+_id1;
_ht1._poststring("http://api.example/selnelor/deletetable.php",_send1);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 12;
return;
case 12:
// The last request has no Sleep, so the sub moves straight on to the final file check.
this.state = 5;
_id1 = mostCurrent._name.getText()+"_password";
_ht1._initialize(processBA,"passwordd",setup.getObject());
_send1 = "id="+_id1;
_ht1._poststring("http://api.example/selnelor/deletetable.php",_send1);
continue;
default:
continue;
            }
        return;
    }
}
}
/**
 * Posts the raw SQL text as the request body under job name sql; the rows come back through
 * _jobdone.
 */
public static String  _executeremotequery(String _query,String _jobname) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"sql",setup.getObject());
_j._poststring("http://api.example/selnelor/selnelorSQLDB.php",_query);
return "";
}
/**
 * Replaces each Persian digit U+06F0 to U+06F9 with its ASCII digit. Any other character,
 * including the Arabic-Indic digits U+0660 to U+0669, passes through unchanged.
 */
public static String  _fa2en(String _n) throws Exception{
_n = _n.replace("\u06f0","0");
_n = _n.replace("\u06f1","1");
_n = _n.replace("\u06f2","2");
_n = _n.replace("\u06f3","3");
_n = _n.replace("\u06f4","4");
_n = _n.replace("\u06f5","5");
_n = _n.replace("\u06f6","6");
_n = _n.replace("\u06f7","7");
_n = _n.replace("\u06f8","8");
_n = _n.replace("\u06f9","9");
return _n;
}
public static String  _gereftanlist() throws Exception{
String _query = "";
// Backticks in the name are doubled so the name stays inside the quoted identifier: the name a`b
// gives `a``b_password`.
_query = "SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10,option11 FROM `"+mostCurrent._name.getText().replace("`","``")+"_password` ORDER BY id";
_executeremotequery(_query,"getlist");
return "";
}
/**
 * Handles every HTTP reply for this screen, matched by job name. A successful sql reply fills the
 * fields. Creation and deletion replies show a toast when the body contains Done, and the pass and
 * passwordd replies close the screen after a dialog. Each job is released and any progress dialog
 * hidden at the end.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _s = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
int _j = 0;
if (_job._success) { 
if ((_job._jobname.equals("sql"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062e\u0630 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u06cc"),anywheresoftware.b4a.keywords.Common.False);
_list = new anywheresoftware.b4a.objects.collections.List();
_s = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_s);
_list = _parser.NextArray();
{
final int step20 = 1;
final int limit20 = (int) (_list.getSize()-1);
// Each row overwrites the fields, so with several rows the last one in id order wins. An empty
// array gives a limit of -1, no passes run, and the fields keep what was loaded from the file.
for (_j = (int) (0) ;(step20 > 0 && _j <= limit20) || (step20 < 0 && _j >= limit20) ;_j = ((int)(0 + _j + step20))  ) {
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_list.Get(_j)));
anywheresoftware.b4a.keywords.Common.LogImpl("630867479",BA.ObjectToString(_map.Get((Object)("option0"))),0);
mostCurrent._name.setText(BA.ObjectToCharSequence(_map.Get((Object)("option0"))));
mostCurrent._rename.setText(BA.ObjectToCharSequence(_map.Get((Object)("option0"))));
// option2 is the column Accept's registration post fills with the password.
mostCurrent._password.setText(BA.ObjectToCharSequence(_map.Get((Object)("option2"))));
mostCurrent._repassword.setText(BA.ObjectToCharSequence(_map.Get((Object)("option2"))));
 }
};
 };
if ((_job._jobname.equals("kala")) && (_job._getstring().contains("Done"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062d\u06cc\u0637 \u062b\u0628\u062a \u06a9\u0627\u0644\u0627 \u0627\u06cc\u062c\u0627\u062f \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
if ((_job._jobname.equals("factor")) && (_job._getstring().contains("Done"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062d\u06cc\u0637 \u062b\u0628\u062a \u0641\u0627\u06a9\u062a\u0648\u0631\u0647\u0627 \u0627\u06cc\u062c\u0627\u062f \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
if ((_job._jobname.equals("naghdi")) && (_job._getstring().contains("Done"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062d\u06cc\u0637 \u062b\u0628\u062a \u0645\u0648\u062c\u0648\u062f\u06cc \u0627\u06cc\u062c\u0627\u062f \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
if ((_job._jobname.equals("moteamel")) && (_job._getstring().contains("Done"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062d\u0644 \u062b\u0628\u062a \u0645\u062a\u0639\u0627\u0645\u0644\u06cc\u0646 \u0627\u06cc\u062c\u0627\u062f \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
if ((_job._jobname.equals("password")) && (_job._getstring().contains("Done"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062d\u0644 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u06cc \u0627\u06cc\u062c\u0627\u062f \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
// A Done reply to the registration post ends the setup by closing the screen after the dialog.
if ((_job._jobname.equals("pass")) && (_job._getstring().contains("Done"))) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u0646\u062c\u0627\u0645 \u0634\u062f!"),BA.ObjectToCharSequence("\u0645\u0648\u0641\u0642 \u0628\u0627\u0634\u06cc\u062f"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
if ((_job._jobname.equals("kalad")) && (_job._getstring().contains("Done"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062d\u06cc\u0637 \u062b\u0628\u062a \u06a9\u0627\u0644\u0627 \u062d\u0630\u0641 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
if ((_job._jobname.equals("factord")) && (_job._getstring().contains("Done"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062d\u06cc\u0637 \u062b\u0628\u062a \u0641\u0627\u06a9\u062a\u0648\u0631\u0647\u0627 \u062d\u0630\u0641 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
if ((_job._jobname.equals("naghdid")) && (_job._getstring().contains("Done"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062d\u06cc\u0637 \u062b\u0628\u062a \u0645\u0648\u062c\u0648\u062f\u06cc \u062d\u0630\u0641 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
if ((_job._jobname.equals("moteameld")) && (_job._getstring().contains("Done"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062d\u0644 \u062b\u0628\u062a \u0645\u062a\u0639\u0627\u0645\u0644\u06cc\u0646 \u062d\u0630\u0641 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
if ((_job._jobname.equals("passwordd")) && (_job._getstring().contains("Done"))) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u06cc \u0648 \u06a9\u0644\u06cc\u0647 \u062f\u0627\u062f\u0647 \u0647\u0627 \u062d\u0630\u0641 \u0634\u062f\u0646\u062f!"),BA.ObjectToCharSequence("\u0645\u0648\u0641\u0642 \u0628\u0627\u0634\u06cc\u062f"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
 };
// the password table was not made (its reply lacks "Done"): it was made before
if ((_job._jobname.equals("password")) && (_job._success == false || _job._getstring().contains("Done") == false)) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0642\u0628\u0644\u0627 \u0633\u0627\u062e\u062a\u0647 \u0634\u062f\u0647!"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
// Released for every job, successful or not, after all name checks have run.
_job._release();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _name_itemclick(String _value) throws Exception{
// Choosing a suggestion in the name field exits the whole application.
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _password_itemclick(String _value) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("631260674","clickname",0);
return "";
}
public static String  _readtext() throws Exception{
// Logs the text that _savetext wrote to the external storage root.
anywheresoftware.b4a.keywords.Common.LogImpl("630343170",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tjitty.txt"),0);
return "";
}
public static String  _reshow_click() throws Exception{
// Hides the password characters again and swaps the two toggle buttons back.
mostCurrent._show.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._reshow.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._password.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._repassword.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _savetext() throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tjitty.txt","Holland is a beautiful country");
return "";
}
public static String  _show_click() throws Exception{
// Shows both password fields in plain text and puts the reshow button in place of this one.
mostCurrent._show.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._reshow.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._password.setPasswordMode(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._repassword.setPasswordMode(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
