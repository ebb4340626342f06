/*
 * Screen for adding one counterparty. It checks that a name was typed, posts the three fields with
 * the account's table name to the back end, and reports the server's answer. Its lifecycle
 * plumbing matches the start screen's. It waits for a first layout, then creates its activity BA,
 * and makes sure process globals exist by calling main's once-only initializer. It then rebuilds
 * its own view and job fields in _globals and raises activity_create. The register click and
 * JobDone are linked through the _ht job, whose name "register" and a "Done" reply mark success.
 */
package selnelor.seeb.ir;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.samples.httputils2.httpjob;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

/** Enters a new counterparty (name, phone, address) into the account's counterparties table, which the
 * purchase and sale screens list. Layout "moteamelha": option0, option1, option2 (EditText), register, back. */
public class moteamelin extends Activity implements B4AActivity{
	public static moteamelin mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached subExists results for activity_keypress and activity_keyup; null until the first key
     * event.
     */
    private Boolean onKeyDownHandler;
    private Boolean onKeyUpHandler;
    public Common __c = null;
/**
 * The one job reused by every register click; _globals gives each created instance a new one.
 */
public httpjob _ht = null;
public EditTextWrapper _option0 = null;
public EditTextWrapper _option1 = null;
public EditTextWrapper _option2 = null;
public ButtonWrapper _register = null;
public ButtonWrapper _back = null;
/**
 * These references stay null; Java reads a static member such as main._tablename4 from the class
 * without using the reference's value.
 */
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
public selnelor.seeb.ir.naghdi _naghdi = null;
public selnelor.seeb.ir.picturecatcher _picturecatcher = null;
public selnelor.seeb.ir.setup _setup = null;
public selnelor.seeb.ir.starter _starter = null;
public selnelor.seeb.ir.testsearch _testsearch = null;
public selnelor.seeb.ir.uploader _uploader = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first instance makes the process BA; later ones reuse it and finish an older
		// instance left paused.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "selnelor.seeb.ir", "selnelor.seeb.ir.moteamelin");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (moteamelin).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Title and full-screen flags must be set before setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // If startFromActivity returns true, layout polling starts here 5 ms later; wl is passed
        // to it either way.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
        @Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Re-posts itself every 5 ms until the layout has a nonzero width; a finished layout
			// or a null mostCurrent stops the polling.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params at the measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance replaced before its layout was ready creates nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selnelor.seeb.ir", "selnelor.seeb.ir.moteamelin");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start from 0 again for this activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "selnelor.seeb.ir.moteamelin", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before globals because _register_click reads main's table name,
        // which main's process globals set.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (moteamelin) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised only if this instance is still in front after activity_create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (moteamelin) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                 // Rebuilds the options menu so items added in activity_create appear.
                 android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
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
		// Without items from addMenuItem no menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; a failing reflection call only
				        // logs a stack trace.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each click raises the lowercased event name plus "_click", with the item title as
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises activity_actionbarhomeclick and is consumed.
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
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    public static Class<?> getObject() {
		return moteamelin.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hook first, then activity_keypress when that sub exists. Back on API 18 or newer is
        // consumed now and its sub runs in a posted message; other keys run the sub at once.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyDownHandler == null) {
			onKeyDownHandler = processBA.subExists("activity_keypress");
		}
        if (onKeyDownHandler) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true answer consumes the key; false finishes the activity for Back and
            // returns false for other keys, so onKeyDown falls through to the default handling.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	@Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpHandler == null) {
			onKeyUpHandler = processBA.subExists("activity_keyup");
		}
		if (onKeyUpHandler) {
			// A null or true answer from activity_keyup consumes the key; otherwise the default
			// handling runs.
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
		// Stores the new intent so a later getIntent returns it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        // Pause of an instance no longer in front is not reported.
        if (this != mostCurrent)
			return;
		// Closes any open message box first.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (moteamelin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (moteamelin) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause false the activity is marked paused and mostCurrent cleared, so pending
        // ResumeMessage and WaitForLayout runs return early.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but not finishing instance is remembered so a later new instance's onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised later from the handler, once ResumeMessage confirms this instance
        	// is still in front.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    		
    	}
		public void run() {
			// A message for an instance that paused or was replaced in the meantime does nothing.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (moteamelin) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // 0 equals PERMISSION_GRANTED; one activity_permissionresult event per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                // Looks up the package's main class by name and runs its initializeProcessGlobals,
                // so main's once-per-process flag decides whether all modules' globals are reset;
                // any failure is rethrown unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Runs on each afterFirstLayout, giving every created instance fresh view wrappers and a fresh
// job; LoadLayout in activity_create then connects the layout's views with these fields by name.
mostCurrent._ht = new httpjob();
mostCurrent._option0 = new EditTextWrapper();
mostCurrent._option1 = new EditTextWrapper();
mostCurrent._option2 = new EditTextWrapper();
mostCurrent._register = new ButtonWrapper();
mostCurrent._back = new ButtonWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("moteamelha",mostCurrent.activityBA);
// name, phone and address of the new counterparty
mostCurrent._option0.setHint("\u0646\u0627\u0645 \u0645\u062a\u0639\u0627\u0645\u0644");
mostCurrent._option1.setHint("\u062a\u0644\u0641\u0646");
mostCurrent._option2.setHint("\u0622\u062f\u0631\u0633");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _back_click() throws Exception{
// Closes only this screen; the screen below shows again.
mostCurrent._activity.Finish();
return "";
}
public static String  _register_click() throws Exception{
String _send = "";
// Only the name is required, and whitespace alone counts as empty; phone and address may be blank.
if ((mostCurrent._option0.getText().trim()).equals("")) { 
// "the counterparty's name is not given!"
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u0645\u062a\u0639\u0627\u0645\u0644 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
// Returns after the message box, so nothing is sent.
if (true) return "";
 };
// one row of the counterparties table: option0 name, option1 phone, option2 address, the rest empty
_send = "option0="+URLEncoder.encode(mostCurrent._option0.getText().trim(),"UTF-8")+"&option1="+URLEncoder.encode(mostCurrent._option1.getText(),"UTF-8")+"&option2="+URLEncoder.encode(mostCurrent._option2.getText(),"UTF-8")+"&option3=&option4=&option5=&option6=&option7=&option8=&option9=&option10=&option11=&mytable="+URLEncoder.encode(mostCurrent._main._tablename4,"UTF-8");
// Re-initializing the shared job with the name "register" on each click lets JobDone recognise
// this request by name.
mostCurrent._ht._initialize(processBA,"register",moteamelin.getObject());
mostCurrent._ht._poststring("http://api.example/selnelor/amlakregister.php",_send);
// The progress dialog stays until JobDone hides it, whatever the outcome.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062b\u0628\u062a"));
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
// Hidden for every finished job, success or not.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// All three must hold. && stops at the first false, so the reply body is read only for a
// successful job named "register". Any reply containing "Done" anywhere counts as success.
if (_job._success && (_job._jobname).equals("register") && (_job._getstring()).contains("Done")) { 
// "the counterparty was registered"
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062a\u0639\u0627\u0645\u0644 \u062b\u0628\u062a \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
// Fields are cleared only on success, so after a failure the typed values stay for another try.
mostCurrent._option0.setText(BA.ObjectToCharSequence(""));
mostCurrent._option1.setText(BA.ObjectToCharSequence(""));
mostCurrent._option2.setText(BA.ObjectToCharSequence(""));
 }else { 
// "registration failed"
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062b\u0628\u062a \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
// Released in both branches.
_job._release();
return "";
}
}
