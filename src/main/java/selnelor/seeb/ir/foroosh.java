/*
 * Runs a sales screen that reads goods, sale-invoice and counterparty rows from a remote SQL
 * script through HTTP jobs, fills an entry form from the chosen or scanned item, and posts each
 * sale as an update of the goods row plus a new register row. Android callbacks go through the
 * activity glue: onCreate waits for the first layout, then afterFirstLayout raises globals,
 * activity_create and activity_resume on the static subs. Every HTTP reply comes back to _jobdone,
 * which picks its work from the job name ("sql", "sqlfactor", "moteamel", "read", "upgrade"). The
 * static subs share state through static fields and through the wrappers reached via mostCurrent,
 * so they assume an instance is current. A bottom panel holds a table with the current invoice's
 * rows and a label whose tap computes the profit from them.
 */
package selnelor.seeb.ir;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.Animation.Multiple.animationmultiple;
import b4a.exampjrrle.test;

import de.donmanfred.MultiSelectSpinnerWrapper;

import dynamictoastwrapper.dynamictoastWrapper;

import flm.explorer.demo.clsexplorer;

import giuseppe.salvi.icos.library.ICOSFadeAnimation;

import ice.zxing.b4aZXingLib;

import java.lang.ref.WeakReference;

/**
 * Bridges Android lifecycle callbacks to named event subs, which it raises through processBA, and
 * owns the single BALayout that every view of the screen is added to.
 */
public class foroosh extends Activity implements B4AActivity{
	/**
	 * The instance that receives events; set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. The static subs dereference it, so they need a live current
	 * instance.
	 */
	public static foroosh mostCurrent;
	/**
	 * False until WaitForLayout sees a measured layout; each onCreate resets it so the new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run; it is passed on as the
	 * FirstTime argument and then set to false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created by the first onCreate only and reused by every later
	 * instance.
	 */
	public static BA processBA;
    /**
     * Per-instance dispatcher bound to the layout; null until afterFirstLayout runs, and onResume
     * tests it for that reason.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Cached lookup of whether an activity_keypress sub exists; null means not looked up yet, so
     * the lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Weak reference to an instance that paused without finishing, so that the next onCreate can
     * finish it and keep a single live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The platform super call has to run first, before the window features and the content
		// view are set up.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in a process builds the shared dispatcher, loads its hook subs
		// and records the display density used for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "selnelor.seeb.ir", "selnelor.seeb.ir.foroosh");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (foroosh).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout has built the views and switches this
        // flag back.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why these steps come
		// before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
                
		// Drops the link to the previous instance's dispatcher so no event reaches it while the
		// new one is being built.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Schedules the layout poll here only when the starter helper returns true.
        boolean rcs = ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false);
        if (rcs) {
            BA.handler.postDelayed(wl, 5);
        }

	}
	/**
	 * Polls the main handler every 5 ms until the root layout has a nonzero width, then runs
	 * afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable{

		public void run() {		
			// Stops if the layout was already handled or no instance is current, such as after a
			// pause.
			if (afterFirstLayout || mostCurrent == null)
                return;
            // A width of zero means the layout has not been measured yet, so the runnable posts
            // itself again and retries 5 ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured size into the layout params so that later sizing works from
			// fixed pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so that any other queued run of this runnable returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();		
		}
		
	}
	/**
	 * Builds the per-instance dispatcher and activity wrapper, runs the globals and create subs,
	 * then resumes; it only acts if this instance is still current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selnelor.seeb.ir", "selnelor.seeb.ir.foroosh");
		
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter so that ids given while this instance's layouts load begin
        // again at zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process and CREATE hands over the objects before
        // the wrapper is set up again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "selnelor.seeb.ir.foroosh", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before this activity's globals, and both run before activity_create,
        // which uses the wrappers that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (foroosh) Create, isFirst = " + isFirst + " **");
        // Runs _activity_create; isFirst is cleared straight afterwards, so only the first create
        // in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create sub may have started another activity that became current; if so, the resume
		// step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (foroosh) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt through reflection, so items added
        // during create show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Collects menu items in the order they were added; the list is created on first use and stays
	 * null if nothing is added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// If a home-click sub exists, the action bar home button is enabled through reflection; a
		// failure is only printed.
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items collected, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // A value of 1 asks for the item to be shown in the action bar if there is
				        // room; this is only done when addToBar is set.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises its event name, lower-cased with the framework locale, followed by
			// "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button is turned into the activity_actionbarhomeclick event and counts
    // as handled.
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
    // Always returns true, so the menu is shown whatever the hook does.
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
/**
 * The focus change is forwarded only when a handler sub exists.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises "<eventName>_click" on the UI thread, with the menu item's title as the sender.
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
     * Gives the class object that the HTTP jobs, the table and the animations are bound to as
     * their event target.
     */
    public static Class<?> getObject() {
		return foroosh.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above, Back is posted to the handler and reported as handled at once;
            // the sub runs afterwards.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				// Other keys are handled at once, and the sub's result decides whether the default
				// handling runs.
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
        /**
         * A null or true result means the key is consumed; a false result for Back finishes the
         * activity. Here _activity_keypress returns true for Back, so that path never finishes the
         * screen.
         */
        public boolean runDirectly(int keyCode) {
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later reads of the activity intent see the latest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout built the wrapper, or on a replaced
        // instance, raises nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (foroosh) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (foroosh) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, events are held and mostCurrent is cleared, which stops queued
        // resume messages and layout polls.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept when the activity is not finishing, so that the next onCreate can finish this old
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised here, and only after the first layout,
        // because during creation afterFirstLayout raises it itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that same instance is still
     * current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			foroosh mc = mostCurrent;
			// A later pause or a newer instance makes this message stale, so it does nothing.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (foroosh) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    	
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result goes to the dispatcher first, which passes it to any waiting callback, and
        // then to the hook with the codes only.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals and allocates fresh wrappers for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission; a grant result of 0
        // (PERMISSION_GRANTED) maps to true and anything else to false. The two arrays are read at
        // the same index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls the static initializeProcessGlobals of the package's main class through
            // reflection; any failure is rethrown unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void NativeRecreateActivity() {
        recreate();
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.IntentWrapper _oldintent = null;
/**
 * Field wrappers are allocated in _globals and bound to views when the layouts load in
 * _activity_create; before that they are empty wrappers.
 */
public ICOSFadeAnimation _anm = null;
public httputils2service _httputils2service = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _ht = null;
public static com.spinter.uploadfilephp.UploadFilePhp _up = null;
/**
 * Set after each HTTP reply to the goods table name shown in the form.
 */
public static String _tblnms = "";
/**
 * Set after each HTTP reply to the last parsed row id followed by ".jpg", for example "41.jpg".
 */
public static String _idnms = "";
public static String _path_phone_image = "";
public static String _tablename1 = "";
public static String _tablename2 = "";
public anywheresoftware.b4a.objects.collections.List _data = null;
/**
 * _ta1 to _ta13 hold the id and the option0 to option11 columns of the most recent row parsed in
 * _jobdone; each loop overwrites them, so after a loop they hold the last row.
 */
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
public static String _ta13 = "";
/**
 * Its text names the goods table that _gereftanlist queries; _activity_create fills it from main.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _tablename = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _idnumber = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _getpic = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _downloadpic = null;
public anywheresoftware.b4a.objects.ButtonWrapper _uploadffile = null;
public test _test = null;
public clsexplorer _dlgfileexpl = null;
public main _main = null;
public upgrade _upgrade = null;
public voroodekala _voroodekala = null;
public anbargardan _anbargardan = null;
public factor _factor = null;
public factor_show _factor_show = null;
public fortest _fortest = null;
public imagedownloader _imagedownloader = null;
public kharid _kharid = null;
public maini1 _maini1 = null;
public moteamelin _moteamelin = null;
public naghdi _naghdi = null;
public picturecatcher _picturecatcher = null;
public setup _setup = null;
public starter _starter = null;
public testsearch _testsearch = null;
public uploader _uploader = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _prograssvalue = null;
public static String _url_php_page = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option0 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option5 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option6 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option7 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _option10 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option9 = null;
public static int _event_count = 0;
/**
 * Goods name that _jobdone looks for; a match copies that row into the form and then clears the
 * name.
 */
public static String _match = "";
public anywheresoftware.b4a.objects.EditTextWrapper _option11 = null;
/**
 * True while the image is enlarged to full screen; _imageview1_click flips it and the Back key-up
 * resets it.
 */
public static boolean _a = false;
public com.b4a.manamsoftware.PersianDate.ManamPersianDate _dt = null;
public static String _uri = "";
public CanvasWrapper.BitmapWrapper _bmp = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
/**
 * Last goods id plus one; it is the slot in the barcode and name arrays where that row was stored,
 * and the upper bound of the scan loop.
 */
public static int _tend = 0;
public b4aZXingLib _zx = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
/**
 * Barcode that _jobdone compares with each row's option7 column; an empty value never counts as a
 * match.
 */
public static String _valuescan = "";
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _back = null;
public table _table1 = null;
/**
 * Running row number shown in the invoice table; _btnfactorshow_click resets it to 0 so rows are
 * numbered from 1.
 */
public static int _numberfactor = 0;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
/**
 * Parallel arrays indexed by goods id plus one: barcode text and goods name. They start with 1000
 * empty strings and are doubled when an id outgrows them.
 */
public static String[] _barcodmumber = null;
public static String[] _namekala = null;
/**
 * Index of the last invoice row parsed.
 */
public static int _tend1 = 0;
/**
 * _lst feeds the goods-name combobox, _lst4 and _lst5 collect option8 and option5 column values,
 * and _lst3 is a scratch list the check subs fill and clear.
 */
public anywheresoftware.b4a.objects.collections.List _lst = null;
public anywheresoftware.b4a.objects.collections.List _lst2 = null;
public anywheresoftware.b4a.objects.collections.List _lst3 = null;
public anywheresoftware.b4a.objects.collections.List _lst4 = null;
public anywheresoftware.b4a.objects.collections.List _lst5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label12 = null;
/**
 * Stock column value of the row last copied into the form.
 */
public static String _oldta3 = "";
public animationmultiple _rots = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5_lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2_lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _label12_lbl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _update = null;
/**
 * Id of the last goods row parsed.
 */
public static String _chooedid = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btnclospnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfactorshow = null;
public com.rootsoft.bitmaplibrary.BitmapLibrary _bm2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsood = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option11transe = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11transe = null;
public MultiSelectSpinnerWrapper _spinner11 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _hesabdari = null;
public anywheresoftware.b4a.objects.collections.List _lstname = null;
public anywheresoftware.b4a.objects.LabelWrapper _label0 = null;
public b4a.exampjrrle.combobox _combobox5 = null;
public b4a.exampjrrle.combobox _combobox8 = null;
public b4a.exampjrrle.combobox _combobox0 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _factorupdate = null;
/**
 * Builds the screen: it loads the layouts, starts three background queries, creates the hidden
 * invoice panel with its table and profit label, and sets the text sizes. The query replies arrive
 * later in _jobdone.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The "scroll" layout holds a scroll view; the form layout loads into its inner panel, whose
// height is set to the form panel's height so the whole form can scroll.
mostCurrent._activity.LoadLayout("scroll",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("foroosh",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._panel1.getHeight());
// The shared job is named "register" here; _update_click later sets it up again as "upgrade".
mostCurrent._ht._initialize(processBA,"register",(Object)(foroosh.getObject()));
_tablename1 = mostCurrent._main._tablename1;
_tablename2 = mostCurrent._main._tablename2;
// The table name field has to be filled before _gereftanlist, which reads it to build its query.
mostCurrent._tablename.setText(BA.ObjectToCharSequence(_tablename1));
// Three queries are sent in turn (goods as "sql", invoices as "sqlfactor", counterparties as
// "moteamel"); each shows the same progress dialog, and _jobdone hides it on every reply.
_gereftanlist();
_gereftanlist1();
_gereftanlistm();
// The upload helper is a process-wide field, so it is set up only on the first create.
if (_firsttime) { 
_up.B4A_log = anywheresoftware.b4a.keywords.Common.True;
_up.Initialize(processBA,"Up");
 };
// The lists are initialized here; _jobdone adds goods names, invoice numbers and counterparty
// values to them.
mostCurrent._lst.Initialize();
mostCurrent._lst2.Initialize();
mostCurrent._lst3.Initialize();
mostCurrent._lst4.Initialize();
mostCurrent._lst5.Initialize();
mostCurrent._lstname.Initialize();
mostCurrent._panel3.Initialize(mostCurrent.activityBA,"panel3");
// The invoice panel goes on the activity at 70% of the height, full width and 29% high, and stays
// hidden until the show-invoice button is pressed.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel3.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29),mostCurrent.activityBA));
mostCurrent._panel3.setColor(-5000269);
// Fixed set of deal-type choices; whatever is selected is copied as a comma-joined string into
// option11transe.
mostCurrent._spinner11.setItems(new String[]{"نقدی","چک","دفتری","معاوضه","کارتخوان اول","کارتخوان دوم","کارتخوان سوم","کارتخوان چهارم","کارتخوان پنجم"});
mostCurrent._btnclospnl.Initialize(mostCurrent.activityBA,"btnclospnl");
// The close button sits at 91% of the width, 10% of the width square, so part of it reaches past
// the right edge.
mostCurrent._panel3.AddView((android.view.View)(mostCurrent._btnclospnl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (91),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// Image loaded from the assets and sampled down to about 320 by 320 pixels to limit memory use.
mostCurrent._btnclospnl.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back.png",(int) (320),(int) (320)).getObject()));
mostCurrent._lblpanel.Initialize(mostCurrent.activityBA,"lblpanel");
mostCurrent._panel3.AddView((android.view.View)(mostCurrent._lblpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// Hidden right after its children are added; _btnfactorshow_click shows it and _btnclospnl_click
// hides it again.
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblpanel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblpanel.setTextSize((float) (18));
mostCurrent._lblpanel.setText(BA.ObjectToCharSequence(" نمایش موقت این فاکتور"));
// Each setGravity call replaces the one before, so the label ends up centered horizontally only.
mostCurrent._lblpanel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblpanel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lblpanel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
// The table has 7 columns with a font size of 8, and its events are raised on this class with the
// prefix "Table1".
mostCurrent._table1._initialize(mostCurrent.activityBA,(Object)(foroosh.getObject()),"Table1",(int) (7),(float) (8));
// The panel's layout is wrapped as an activity so the table can add itself inside the panel, at 4%
// down and 20% of the height.
mostCurrent._table1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._panel3.getObject()))),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._table1._fontsize = (float) (9);
mostCurrent._table1._headercolor = anywheresoftware.b4a.keywords.Common.Colors.Red;
// Column order matches the row arrays built in the "sqlfactor" branch: total, unit price,
// quantity, name, code, row number, purchase price.
mostCurrent._table1._setheader(new String[]{"قیمت کل","قیمت واحد","تعداد","نام کالا","کد کالا","شماره","قیمت خرید"});
// Widths are 22+22+10+30+10+6+0 = 100% of the width; the purchase price column has zero width, so
// it is hidden but _lblsood_click still reads it.
mostCurrent._table1._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)});
mostCurrent._lblsood.Initialize(mostCurrent.activityBA,"lblsood");
mostCurrent._panel3.AddView((android.view.View)(mostCurrent._lblsood.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._lblsood.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// With a red background and red text the profit value cannot be seen; the "red" tag tells
// _lblsood_click which state the label is in.
mostCurrent._lblsood.setTag((Object)("red"));
mostCurrent._lblsood.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblsood.setTextSize((float) (18));
mostCurrent._lblsood.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblsood.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Only this last gravity call counts; it ORs CENTER with CENTER_HORIZONTAL.
mostCurrent._lblsood.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._data.Initialize();
// The animation helper raises its events on this class with the prefix "rots".
mostCurrent._rots._initialize(mostCurrent.activityBA,(Object)(foroosh.getObject()),"rots");
mostCurrent._label11.setText(BA.ObjectToCharSequence("فروش کالا "));
// This label shows the same sale marker that the update posts as option10 and that the invoice
// branch filters on.
mostCurrent._option10.setText(BA.ObjectToCharSequence("فروش"));
// The stock field cannot be edited; tapping it only shows a message.
mostCurrent._option1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._combobox0._itemfontsize((int) (10));
mostCurrent._combobox5._itemfontsize((int) (10));
mostCurrent._combobox8._itemfontsize((int) (10));
mostCurrent._label11.setTextSize((float) (20));
mostCurrent._option0.setTextSize((float) (10));
mostCurrent._option1.setTextSize((float) (10));
mostCurrent._option2.setTextSize((float) (10));
mostCurrent._option3.setTextSize((float) (10));
mostCurrent._option4.setTextSize((float) (10));
mostCurrent._option5.setTextSize((float) (10));
mostCurrent._option6.setTextSize((float) (10));
mostCurrent._option7.setTextSize((float) (10));
mostCurrent._option8.setTextSize((float) (10));
mostCurrent._option9.setTextSize((float) (10));
mostCurrent._option11transe.setTextSize((float) (10));
mostCurrent._spinner11.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
/**
 * Back hides all three comboboxes and returns true, so the activity glue treats the key as handled
 * and does not finish the screen; other keys return false and get default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._combobox5._visible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._combobox8._visible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._combobox0._visible(anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Back on release shrinks the image to 20% of the width square and clears the enlarged flag,
 * consuming the key.
 */
public static boolean  _activity_keyup(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._imageview1.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_a = anywheresoftware.b4a.keywords.Common.False;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Gives the fields white backgrounds with rounded 12 dip corners through a single shared drawable,
 * gives the profit label a red one, and gives the sale label a gray fill.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
mostCurrent._imageview1.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
mostCurrent._option0.setBackground(_cd.getObject());
mostCurrent._option1.setBackground(_cd.getObject());
mostCurrent._idnumber.setBackground(_cd.getObject());
mostCurrent._option3.setBackground(_cd.getObject());
mostCurrent._option4.setBackground(_cd.getObject());
mostCurrent._option5.setBackground(_cd.getObject());
mostCurrent._option6.setBackground(_cd.getObject());
mostCurrent._option7.setBackground(_cd.getObject());
mostCurrent._option8.setBackground(_cd.getObject());
mostCurrent._option9.setBackground(_cd.getObject());
mostCurrent._option10.setBackground(_cd.getObject());
mostCurrent._option11.setBackground(_cd.getObject());
mostCurrent._option11transe.setBackground(_cd.getObject());
// Setting up the drawable again changes its color to red; only the profit label is given the
// drawable after this point.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
mostCurrent._lblsood.setBackground(_cd.getObject());
mostCurrent._idnumber.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option0.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option3.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option4.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option5.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option6.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option7.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option8.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option9.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option11.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option10.setColor(((int)0xff6d6d6d));
return "";
}
public static String  _back_click() throws Exception{
// Opens the main screen before finishing this one.
anywheresoftware.b4a.keywords.Common.LogImpl("615990785","zadam",0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _btnclospnl_click() throws Exception{
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows the invoice panel and reloads the invoice rows with a counter starting at 0, so the table
 * renumbers from 1.
 */
public static String  _btnfactorshow_click() throws Exception{
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
_numberfactor = (int) (0);
mostCurrent._btnfactorshow.setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
_gereftanlist1();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("برای دیدن سود روی نوار قرمز بزنید "),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _change_image() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("615138817","change shode",0);
return "";
}
/**
 * Loads the chosen goods row by name through a separate "read" job; its reply fills the form in
 * _jobdone.
 */
public static String  _combobox0_itemclick(String _item) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _ht = null;
mostCurrent._combobox0._visible(anywheresoftware.b4a.keywords.Common.False);
_ht = new anywheresoftware.b4a.samples.httputils2.httpjob();
_ht._initialize(processBA,"read",(Object)(foroosh.getObject()));
// The item name is URL-encoded as UTF-8, but the table name is added to the form body as it is.
_ht._poststring("http://backend.example/selnelor/getdatabyname.php","mytable="+_tablename1+"&option0="+java.net.URLEncoder.encode(_item,"UTF-8"));
return "";
}
public static String  _combobox5_itemclick(String _item) throws Exception{
mostCurrent._option5.setText(BA.ObjectToCharSequence(_item));
return "";
}
public static String  _combobox8_itemclick(String _item) throws Exception{
mostCurrent._option8.setText(BA.ObjectToCharSequence(_item));
return "";
}
public static String  _complete(String _path) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_path+"cooomplllleteeeeeee"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs only when option2 holds text; it asks the image downloader to load that address into the
 * image view after clearing its cache.
 */
public static String  _downloadpic_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _im;
if ((mostCurrent._option2.getText()).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._imagedownloader.getObject()),"ClearCache");
_im = new anywheresoftware.b4a.objects.collections.Map();
_im.Initialize();
_im.Put(mostCurrent._imageview1.getObject(),(Object)(mostCurrent._option2.getText()));
// The download is queued with a map from the image view to its address, so the downloader knows
// which view to fill.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._imagedownloader.getObject()),"Download",(Object)(_im));
// A placeholder from the assets is shown until the downloaded bitmap arrives.
mostCurrent._imageview1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pictureicon.png",(int) (320),(int) (320)).getObject()));
// Turning by 270 and then by 90 degrees adds up to 360, so the bitmap ends in its starting
// orientation.
mostCurrent._imageview1.setBitmap(mostCurrent._bm2.rotateBitmap(mostCurrent._imageview1.getBitmap(),(float) (270)));
mostCurrent._imageview1.setBitmap(mostCurrent._bm2.rotateBitmap(mostCurrent._imageview1.getBitmap(),(float) (90)));
 };
return "";
}
/**
 * The three remote-query subs post the raw SQL text in the same way; they differ only in the job
 * name ("sql", "sqlfactor", "moteamel"), which chooses the branch in _jobdone.
 */
public static String  _executeremotequery(String _query,String _jobname) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _ht = null;
_ht = new anywheresoftware.b4a.samples.httputils2.httpjob();
_ht._initialize(processBA,"sql",(Object)(foroosh.getObject()));
_ht._poststring("http://backend.example/selnelor/selnelorSQLDB.php",_query);
return "";
}
public static String  _executeremotequery1(String _query,String _jobname) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _ht = null;
_ht = new anywheresoftware.b4a.samples.httputils2.httpjob();
_ht._initialize(processBA,"sqlfactor",(Object)(foroosh.getObject()));
_ht._poststring("http://backend.example/selnelor/selnelorSQLDB.php",_query);
return "";
}
public static String  _executeremotequerym(String _query,String _jobname) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _ht = null;
_ht = new anywheresoftware.b4a.samples.httputils2.httpjob();
_ht._initialize(processBA,"moteamel",(Object)(foroosh.getObject()));
_ht._poststring("http://backend.example/selnelor/selnelorSQLDB.php",_query);
return "";
}
/**
 * Goes through positions 0 to 9 of the digit string and replaces every occurrence of the character
 * at position i with the decimal digit i, so the character at position 3 becomes "3" wherever it
 * appears.
 */
public static String  _fa2en(String _str) throws Exception{
int _i = 0;
_i = 0;
{
final int step4 = 1;
final int limit4 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// substring(i, i+1) takes exactly one character, and the loop bound 9 is inclusive, so all ten
// characters are covered.
_str = _str.replace("۰۱۲۳۴۵۶۷۸۹".substring(_i,(int) (_i+1)),BA.NumberToString(_i));
 }
};
if (true) return _str;
return "";
}
public static String  _factorupdate_click() throws Exception{
// Opens the invoice screen and passes the current invoice number through that screen's public
// field.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._factor_show.getObject()));
mostCurrent._factor_show._factorno = mostCurrent._option8.getText();
return "";
}
/**
 * Queries id and option0 to option11 of the goods table named in the form, ordered by id.
 * Backticks in the name are doubled so the identifier stays quoted; for example a`b becomes
 * `a``b`.
 */
public static String  _gereftanlist() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال اخذ اطلاعات "));
_executeremotequery("SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10,option11 FROM `"+mostCurrent._tablename.getText().replace("`","``")+"` ORDER BY id","getlist");
return "";
}
public static String  _gereftanlist1() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال اخذ اطلاعات "));
// Same columns from the invoice table set by main; the reply is routed as "sqlfactor".
_executeremotequery1("SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10,option11 FROM `"+_tablename2.replace("`","``")+"` ORDER BY id","getlist");
return "";
}
public static String  _gereftanlistm() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال اخذ اطلاعات "));
// Same columns from main's fourth table; the reply is routed as "moteamel" and fills the
// counterparty combobox.
_executeremotequerym("SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10,option11 FROM `"+mostCurrent._main._tablename4.replace("`","``")+"` ORDER BY id","getlist");
anywheresoftware.b4a.keywords.Common.LogImpl("614745603","GereftanListm",0);
return "";
}
/**
 * Allocates a fresh wrapper or value for every per-instance field; it runs before activity_create,
 * where the layouts bind these wrappers to views.
 */
public static String  _globals() throws Exception{
mostCurrent._anm = new giuseppe.salvi.icos.library.ICOSFadeAnimation();
mostCurrent._ht = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._data = new anywheresoftware.b4a.objects.collections.List();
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
mostCurrent._ta13 = "";
mostCurrent._tablename = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._idnumber = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
mostCurrent._getpic = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._downloadpic = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._uploadffile = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dlgfileexpl = new flm.explorer.demo.clsexplorer();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._url_php_page = "";
mostCurrent._prograssvalue = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._option0 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option5 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option6 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option7 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option8 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._option9 = new anywheresoftware.b4a.objects.EditTextWrapper();
_event_count = (int) (0);
mostCurrent._match = "";
mostCurrent._option11 = new anywheresoftware.b4a.objects.EditTextWrapper();
_a = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._dt = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
mostCurrent._uri = "";
mostCurrent._bmp = new CanvasWrapper.BitmapWrapper();
_tend = (int) (0);
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._zx = new b4aZXingLib();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._valuescan = "";
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._back = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._table1 = new table();
_numberfactor = (int) (0);
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
// Both arrays are filled with empty strings so later equality checks never meet null.
mostCurrent._barcodmumber = new String[(int) (1000)];
java.util.Arrays.fill(mostCurrent._barcodmumber,"");
mostCurrent._namekala = new String[(int) (1000)];
java.util.Arrays.fill(mostCurrent._namekala,"");
_tend1 = (int) (0);
mostCurrent._lst = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lst2 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lst3 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lst4 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lst5 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._label12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._oldta3 = "";
mostCurrent._rots = new b4a.Animation.Multiple.animationmultiple();
mostCurrent._label5_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label12_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._update = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._chooedid = "";
mostCurrent._btnclospnl = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnfactorshow = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bm2 = new com.rootsoft.bitmaplibrary.BitmapLibrary();
mostCurrent._lblpanel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsood = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._option11 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option11transe = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._label11transe = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinner11 = new MultiSelectSpinnerWrapper();
mostCurrent._hesabdari = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lstname = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._label0 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._combobox5 = new b4a.exampjrrle.combobox();
mostCurrent._combobox8 = new b4a.exampjrrle.combobox();
mostCurrent._combobox0 = new b4a.exampjrrle.combobox();
mostCurrent._factorupdate = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Asks for confirmation and goes on unless the answer is POSITIVE, so the button placed in the
 * negative slot or a cancel lets it proceed. It then checks the deal type and the invoice number.
 */
public static String  _hesabdari_click() throws Exception{
int _ans = 0;
_ans = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(" فاکتور بسته میشود و در صورت واریز قادر به تغییر نیستید"),BA.ObjectToCharSequence("خطا"),"فعلا نه","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.LogImpl("617170434",BA.NumberToString(_ans),0);
if (_ans!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if ((mostCurrent._option11transe.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(" نوع معامله مشخص نیست"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
 }
else if((mostCurrent._option8.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(" شماره فاکتور مشخص نشده"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
 }
else if((mostCurrent._option11transe.getText()).equals("نقدی")) { 
// The invoice number is converted to ASCII digits by _fa2en before it is handed over.
mostCurrent._naghdi._fucnum = _fa2en(mostCurrent._option8.getText());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._naghdi.getObject()));
 };
 };
return "";
}
/**
 * Toggles the image between full screen at the left edge and a square of 20% of the width at 5%
 * from the left. The small size uses the width percentage for both sides so it stays square.
 */
public static String  _imageview1_click() throws Exception{
if (_a==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imageview1.setLeft((int) (0));
mostCurrent._imageview1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_a = anywheresoftware.b4a.keywords.Common.True;
 }else if(_a==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imageview1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._imageview1.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_a = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _imageview1_longclick() throws Exception{
return "";
}
/**
 * Handles every HTTP reply. It hides the progress dialog, picks a branch by job name, and then
 * always releases the job, reloads the image and rebuilds the two comboboxes.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _j = null;
anywheresoftware.b4a.objects.collections.Map _m;
anywheresoftware.b4a.objects.collections.Map _m1;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
boolean _scanned = false;
long _pm = 0L;
String _check = "";
int _i = 0;
int _row = 0;
int _t = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The "moteamel", "sql" and "sqlfactor" branches run only for successful jobs; "read" checks
// success itself, and "upgrade" does not check it.
if (_job._success) { 
// Rebuilds the counterparty list from option0 of every row, sorts it ascending, and then
// _option5_check removes duplicates into combobox5.
if ((_job._jobname).equals("moteamel")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال اخذ اطلاعات متعاملین"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._combobox5._baselist.Clear();
anywheresoftware.b4a.keywords.Common.LogImpl("615073286","Start",0);
mostCurrent._lstname.Initialize();
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
_j.Initialize(_job._getstring());
mostCurrent._data = _j.NextArray();
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._data.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._data.Get(_i))));
anywheresoftware.b4a.keywords.Common.LogImpl("615073299",BA.ObjectToString(_m.Get((Object)("option0"))),0);
mostCurrent._lstname.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.ObjectToString(_m.Get((Object)("option0")))}));
 }
};
mostCurrent._lstname.Sort(anywheresoftware.b4a.keywords.Common.True);
_option5_check();
 };
// Parses the goods rows; a parse failure shows a message, finishes the screen, opens main,
// releases the job and returns, which skips every later step.
if ((_job._jobname).equals("sql")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال اخذ اطلاعات کالاها"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._table1._clearall();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (109),(int) (109),(int) (109)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Black);
// The update button gets a gray rounded background with a black 2 dip border.
mostCurrent._update.setBackground(_cd.getObject());
try {
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
_j.Initialize(_job._getstring());
mostCurrent._data = _j.NextArray();
 } 
       catch (Exception e203) {
			processBA.setLastException(e203);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("اینترنت مشکل دارد دوباره امتحان کنید"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
_job._release();
if (true) return "";
 };
{
final int step35 = 1;
final int limit35 = (int) (mostCurrent._data.getSize()-1);
_row = (int) (0) ;
for (;_row <= limit35 ;_row = _row + step35 ) {
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._data.Get(_row))));
mostCurrent._ta1 = BA.ObjectToString(_m1.Get((Object)("id")));
// Each row overwrites the shared _ta fields, so after the loop they and _chooedid describe the row
// with the highest id, since the query is ordered by id.
mostCurrent._chooedid = mostCurrent._ta1;
mostCurrent._ta2 = BA.ObjectToString(_m1.Get((Object)("option0")));
mostCurrent._lst.Add((Object)(mostCurrent._ta2));
// A row's slot is its id plus one; for example id "41" gives 42. A non-numeric id throws here.
_tend = (int) (Double.parseDouble(mostCurrent._ta1)+1.0);
mostCurrent._ta3 = BA.ObjectToString(_m1.Get((Object)("option1")));
mostCurrent._ta4 = BA.ObjectToString(_m1.Get((Object)("option2")));
mostCurrent._ta5 = BA.ObjectToString(_m1.Get((Object)("option3")));
mostCurrent._ta6 = BA.ObjectToString(_m1.Get((Object)("option4")));
mostCurrent._ta7 = BA.ObjectToString(_m1.Get((Object)("option5")));
mostCurrent._ta8 = BA.ObjectToString(_m1.Get((Object)("option6")));
mostCurrent._ta9 = BA.ObjectToString(_m1.Get((Object)("option7")));
mostCurrent._ta10 = BA.ObjectToString(_m1.Get((Object)("option8")));
mostCurrent._ta11 = BA.ObjectToString(_m1.Get((Object)("option9")));
mostCurrent._ta12 = BA.ObjectToString(_m1.Get((Object)("option10")));
mostCurrent._ta13 = BA.ObjectToString(_m1.Get((Object)("option11")));
// When the slot reaches the array length, both arrays double in size; for example id 999 gives
// slot 1000, which is at least 1000, so they grow to 2000. This keeps index _tend valid for the
// scan loop.
if (_tend >= mostCurrent._barcodmumber.length) { mostCurrent._barcodmumber = java.util.Arrays.copyOf(mostCurrent._barcodmumber,_tend*2); mostCurrent._namekala = java.util.Arrays.copyOf(mostCurrent._namekala,_tend*2); };
mostCurrent._barcodmumber[_tend] = mostCurrent._ta9;
mostCurrent._namekala[_tend] = mostCurrent._ta2;
// _lst5 and _lst4 are not cleared between replies, so their values build up; _option8_check
// removes duplicates before use.
mostCurrent._lst5.Add((Object)(mostCurrent._ta7));
mostCurrent._lst4.Add((Object)(mostCurrent._ta10));
_scanned = anywheresoftware.b4a.keywords.Common.False;
// A scan match needs a non-empty barcode equal to the scanned value, so empty barcodes never count
// as scanned.
if ((mostCurrent._ta9).equals(mostCurrent._valuescan) && (mostCurrent._ta9).equals("") == false) { 
_scanned = anywheresoftware.b4a.keywords.Common.True;
 };
// A name match or a scan match copies the row into the form and clears both the match name and the
// scanned value, so later rows are not copied over it.
if ((mostCurrent._ta2).equals(mostCurrent._match) || _scanned) { 
mostCurrent._idnumber.setText(BA.ObjectToCharSequence(mostCurrent._ta1));
mostCurrent._option0.setText(BA.ObjectToCharSequence(mostCurrent._ta2));
mostCurrent._option1.setText(BA.ObjectToCharSequence(mostCurrent._ta3));
mostCurrent._option2.setText(BA.ObjectToCharSequence(mostCurrent._ta4));
mostCurrent._option3.setText(BA.ObjectToCharSequence(mostCurrent._ta5));
mostCurrent._option4.setText(BA.ObjectToCharSequence(mostCurrent._ta6));
mostCurrent._option5.setText(BA.ObjectToCharSequence(mostCurrent._ta7));
mostCurrent._option6.setText(BA.ObjectToCharSequence(mostCurrent._ta8));
mostCurrent._option7.setText(BA.ObjectToCharSequence(mostCurrent._ta9));
mostCurrent._option8.setText(BA.ObjectToCharSequence(mostCurrent._ta10));
mostCurrent._option9.setText(BA.ObjectToCharSequence(mostCurrent._ta11));
mostCurrent._oldta3 = mostCurrent._ta3;
mostCurrent._match = "";
mostCurrent._valuescan = "";
 };
 }
};
 };
// Goods names are sorted ascending, handed to the name combobox and cleared, so every reply
// rebuilds that combobox's input list.
mostCurrent._lst.Sort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._combobox0._addall(mostCurrent._lst);
mostCurrent._lst.Clear();
 };
// Runs after any successful job, not only goods replies; the image name comes from whatever id
// _ta1 holds, such as "41.jpg".
_tblnms = mostCurrent._tablename.getText();
_idnms = (mostCurrent._ta1)+".jpg";
// Builds the invoice table from rows whose invoice number equals the form's option8 and whose
// option10 is the sale marker.
if ((_job._jobname).equals("sqlfactor")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال اخذ اطلاعات فاکتورها"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._table1._clearall();
try {
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
_j.Initialize(_job._getstring());
mostCurrent._data = _j.NextArray();
 } 
       catch (Exception e221) {
			processBA.setLastException(e221);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("اینترنت مشکل دارد دوباره امتحان کنید"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
_job._release();
if (true) return "";
 };
{
final int step56 = 1;
final int limit56 = (int) (mostCurrent._data.getSize()-1);
_row = (int) (0) ;
for (;_row <= limit56 ;_row = _row + step56 ) {
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._data.Get(_row))));
mostCurrent._ta1 = BA.ObjectToString(_m1.Get((Object)("id")));
mostCurrent._ta2 = BA.ObjectToString(_m1.Get((Object)("option0")));
// After the loop this holds the index of the last row parsed, whether or not that row was added to
// the table.
_tend1 = _row;
mostCurrent._ta3 = BA.ObjectToString(_m1.Get((Object)("option1")));
mostCurrent._ta4 = BA.ObjectToString(_m1.Get((Object)("option2")));
mostCurrent._ta5 = BA.ObjectToString(_m1.Get((Object)("option3")));
mostCurrent._ta6 = BA.ObjectToString(_m1.Get((Object)("option4")));
mostCurrent._ta7 = BA.ObjectToString(_m1.Get((Object)("option5")));
mostCurrent._ta8 = BA.ObjectToString(_m1.Get((Object)("option6")));
mostCurrent._ta9 = BA.ObjectToString(_m1.Get((Object)("option7")));
mostCurrent._ta10 = BA.ObjectToString(_m1.Get((Object)("option8")));
mostCurrent._ta11 = BA.ObjectToString(_m1.Get((Object)("option9")));
mostCurrent._ta12 = BA.ObjectToString(_m1.Get((Object)("option10")));
mostCurrent._ta13 = BA.ObjectToString(_m1.Get((Object)("option11")));
mostCurrent._lst4.Add((Object)(mostCurrent._ta10));
mostCurrent._lst5.Add((Object)(mostCurrent._ta7));
// Line total is quantity (option9) times unit price (option4), each cut to a whole number first;
// for example "3" and "2500" give 7500.
_pm = ((long) Double.parseDouble(mostCurrent._ta11))*((long) Double.parseDouble(mostCurrent._ta6));
if ((mostCurrent._option8.getText()).equals(mostCurrent._ta10) && (mostCurrent._ta12).equals("فروش")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("615073447",mostCurrent._ta12,0);
_numberfactor = (int) (_numberfactor+1);
// Row layout follows the header: total, unit price, quantity, name, id, running number, and
// purchase price (option3) in the hidden last column.
mostCurrent._table1._addrow(new String[]{BA.NumberToString(_pm),mostCurrent._ta6,mostCurrent._ta11,mostCurrent._ta2,mostCurrent._ta1,BA.NumberToString(_numberfactor),mostCurrent._ta5});
 };
 }
};
 };
// Copies each returned row into the form, so if there are several the last one wins. The date
// field gets today's Persian short date instead of a column value, and the counterparty and
// invoice fields are left as they were.
if (_job._success && (_job._jobname).equals("read")) { 
mostCurrent._data = new anywheresoftware.b4a.objects.collections.List();
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
_j.Initialize(_job._getstring());
mostCurrent._data = _j.NextArray();
{
final int step67 = 1;
final int limit67 = (int) (mostCurrent._data.getSize()-1);
_t = (int) (0) ;
for (;_t <= limit67 ;_t = _t + step67 ) {
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._data.Get(_t))));
mostCurrent._idnumber.setText(BA.ObjectToCharSequence(_m1.Get((Object)("id"))));
mostCurrent._option0.setText(BA.ObjectToCharSequence(_m1.Get((Object)("option0"))));
mostCurrent._option1.setText(BA.ObjectToCharSequence(_m1.Get((Object)("option1"))));
mostCurrent._option2.setText(BA.ObjectToCharSequence(_m1.Get((Object)("option2"))));
mostCurrent._option3.setText(BA.ObjectToCharSequence(_m1.Get((Object)("option3"))));
mostCurrent._option4.setText(BA.ObjectToCharSequence(_m1.Get((Object)("option4"))));
mostCurrent._option6.setText(BA.ObjectToCharSequence(mostCurrent._dt.getPersianShortDate()));
mostCurrent._option7.setText(BA.ObjectToCharSequence(_m1.Get((Object)("option7"))));
mostCurrent._option9.setText(BA.ObjectToCharSequence(_m1.Get((Object)("option9"))));
mostCurrent._option10.setText(BA.ObjectToCharSequence(_m1.Get((Object)("option10"))));
 }
};
 };
// Confirms the saved change, naming the item, only when the server reply is exactly "Done"; a
// failure to read the reply is logged.
if ((_job._jobname).equals("upgrade")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال ثبت اطلاعات کالا"),anywheresoftware.b4a.keywords.Common.False);
try {
_check = _job._getstring();
if ((_check).equals("Done")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(" تغییرات برای "+mostCurrent._option0.getText()+" ثبت شد"),BA.ObjectToCharSequence("توجه"),mostCurrent.activityBA);
 };
 } 
       catch (Exception e284) {
			processBA.setLastException(e284);
anywheresoftware.b4a.keywords.Common.LogImpl("615073501",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
// Releasing the job first frees its resources; the steps after it run for every reply, including
// failed ones.
_job._release();
// The image is reloaded from option2, which a goods or read reply may have just filled.
_downloadpic_click();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (109),(int) (109),(int) (109)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._update.setBackground(_cd.getObject());
// Both comboboxes are rebuilt from the lists as they now stand.
_option5_check();
_option8_check();
return "";
}
public static String  _label0_click() throws Exception{
mostCurrent._combobox0._visible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _label12_click() throws Exception{
mostCurrent._combobox8._visible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _label5_click() throws Exception{
// Reloads the counterparties before showing the combobox, so the list updates when the "moteamel"
// reply arrives.
_gereftanlistm();
mostCurrent._combobox5._visible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _label5_lbl_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._moteamelin.getObject()));
return "";
}
public static String  _label6_click() throws Exception{
// Fills the date field with today's Persian short date.
mostCurrent._option6.setText(BA.ObjectToCharSequence(mostCurrent._dt.getPersianShortDate()));
return "";
}
public static String  _label8_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("615794177","zadam",0);
// Starts a barcode scan whose result goes to _myzx_result, which looks the code up among the
// goods.
mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myzx");
return "";
}
public static String  _label9_click() throws Exception{
// A scan that writes the barcode into option7 is allowed only after a goods name has been chosen;
// the result goes to _myx_result.
if ((mostCurrent._option0.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("نام کالا مشخص نشده !"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
 }else {
mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myx");
 };
return "";
}
public static String  _lblsood_click() throws Exception{
// i1 sums the sale totals, j1 sums purchase price times quantity
int _i1 = 0;
// Reads columns 6 (purchase price), 2 (quantity) and 0 (line total) of each table row. For example
// a row of total 7500, quantity 3 and purchase price 2000 gives 7500 − 6000 = 1500.
int _j1 = 0;
int _qty = 0;
int _buyprice = 0;
int _k = 0;
// This reload runs in the background, so the sums below use the rows that are already in the
// table.
_gereftanlist1();
{
final int step7 = 1;
// The loop goes from 0 to the row count minus one; with an empty table it does not run and the
// profit shown is 0.
final int limit7 = (int) (Double.parseDouble(mostCurrent._table1._rownumber())-1.0);
_k = (int) (0) ;
for (;_k <= limit7 ;_k = _k + step7 ) {
_buyprice = (int) (Double.parseDouble(mostCurrent._table1._getvalue((int) (6),_k)));
_qty = (int) (Double.parseDouble(mostCurrent._table1._getvalue((int) (2),_k)));
_j1 = _j1 + _buyprice*_qty;
_i1 = (int) (_i1 + Double.parseDouble(mostCurrent._table1._getvalue((int) (0),_k)));
anywheresoftware.b4a.keywords.Common.LogImpl("617039372",BA.NumberToString(_i1-_j1),0);
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("617039381",BA.NumberToString(_qty),0);
mostCurrent._lblsood.setText(BA.ObjectToCharSequence("سود فاکتور="+BA.NumberToString(_i1-_j1)));
// An empty tag turns the label red again; a "red" tag makes the background transparent so the red
// text becomes readable. The create step starts the tag at "red", so the first tap shows the
// profit.
if ((mostCurrent._lblsood.getTag()).equals((Object)(""))) { 
mostCurrent._lblsood.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblsood.setTag((Object)("red"));
 }else if(mostCurrent._lblsood.getTag().equals((Object)("red"))) { 
mostCurrent._lblsood.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblsood.setTag((Object)(""));
new dynamictoastWrapper().Initialize(processBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("برای عدم مشاهده سود روی مقدار سود بزنید "),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _myx_result(String _atype,String _values) throws Exception{
// Writes the scanned barcode text into option7.
mostCurrent._option7.setText(BA.ObjectToCharSequence(_values));
return "";
}
public static void  _myzx_result(final String _atype,final String _values) throws Exception{
 // Starts the lookup as a resumable sub; it has no parent instance and works through the static
 // fields.
 final ResumableSub_myzx_result rsub = new ResumableSub_myzx_result(null,_atype,_values);
 rsub.resume(processBA, null);
}
/**
 * Looks up a scanned barcode among the slots 0 to _tend. Each match sets the name to find, reloads
 * the goods and invoice data and waits 1.5 seconds before going on, so the reply can copy that row
 * into the form.
 */
public static class ResumableSub_myzx_result extends BA.ResumableSub {
public ResumableSub_myzx_result(foroosh parent,String _atype,String _values) {
this.parent = parent;
this._atype = _atype;
this._values = _values;
}
foroosh parent;
String _atype;
String _values;
/**
 * Loop index over the barcode slots; it is kept as a field so the loop can continue after the
 * wait.
 */
int _fg = 0;
int limit1;
int step1;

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
this.state = 8;
step1 = 1;
// The upper bound is read once when the loop starts, so a reply that changes _tend during a wait
// does not change how far this loop goes.
limit1 = foroosh._tend;
_fg = (int) (0) ;
this.state = 9;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// Compared with every slot, including the empty ones left for ids that did not appear.
if ((_values).equals(foroosh._barcodmumber[_fg])) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
foroosh._match = foroosh._namekala[_fg];
foroosh._refresh_click();
// Sleep schedules resume to run again after 1500 ms in state 11; the return gives the main thread
// back in the meantime.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1500));
this.state = 11;
return;
case 11:
this.state = 7;
 if (true) break;

case 7:
this.state = 10;
 if (true) break;

case 8:
this.state = -1;
 if (true) break;

case 9:
this.state = 8;
// The loop goes on while the index is within the bound for the direction of the step; otherwise
// state 8 ends the sub.
if ((step1 > 0 && _fg <= limit1) || (step1 < 0 && _fg >= limit1)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
// Moves to the next slot and goes back to the bound check.
_fg = ((int)(0 + _fg + step1));
if (true) break;
}
}
}
}
/**
 * Focus handler shared by several fields: the sender is wrapped as an EditText, which gets a
 * gray-violet fill while focused and goes back to white when focus leaves.
 */
public static String  _option0_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _et;
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (EditText) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
if (_hasfocus) { 
_et.setColor(-7039852);
 }else {
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
public static String  _option1_click() throws Exception{
// The stock field is read-only; tapping it only shows an error box.
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(" مجاز به تغییر موجودی نیستید!"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
return "";
}
public static String  _option1_textchanged(String _old,String _new) throws Exception{
// An emptied stock field is set back to "0", so the update's number parsing has a value. That
// write raises the change event again, but the text is no longer empty, so it stops there.
if ((mostCurrent._option1.getText()).equals("")) { 
mostCurrent._option1.setText(BA.ObjectToCharSequence(0));
 };
return "";
}
public static String  _option3_focuschanged(boolean _hasfocus) throws Exception{
return "";
}
public static String  _option3_textchanged(String _old,String _new) throws Exception{
return "";
}
public static String  _option4_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _et;
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (EditText) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
if (_hasfocus) { 
_et.setColor(-7039852);
 }else {
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
public static String  _option4_textchanged(String _old,String _new) throws Exception{
return "";
}
/**
 * Removes duplicate counterparty names by using each one as key and value in a map, drops empty
 * ones, sorts ascending and fills combobox5; for example b, a, b and an empty name give a then b.
 */
public static String  _option5_check() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m6;
String _c3 = "";
_i = 0;
_m6 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._combobox5._baselist.Clear();
_m6.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._lstname.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_m6.Put(mostCurrent._lstname.Get(_i),mostCurrent._lstname.Get(_i));
 }
};
final BA.IterableList group9 = _m6.Values();
final int groupLen9 = group9.getSize();
for (int index9 = 0;index9 < groupLen9 ;index9++){
_c3 = BA.ObjectToString(group9.Get(index9));
if ((_c3).equals("") == false) { 
mostCurrent._lst3.Add((Object)(_c3));
 };
 }
;
mostCurrent._lst3.Sort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._combobox5._addall(mostCurrent._lst3);
// The scratch list is cleared so _option8_check can reuse it.
mostCurrent._lst3.Clear();
return "";
}
public static String  _option5_focuschanged(boolean _hasfocus) throws Exception{
return "";
}
public static String  _option6_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _et;
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (EditText) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
if (_hasfocus) { 
_et.setColor(-7039852);
 }else {
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
public static String  _option7_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _et;
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (EditText) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
if (_hasfocus) { 
_et.setColor(-7039852);
 }else {
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
/**
 * Same removal of duplicates for the collected invoice numbers, which fill combobox8.
 */
public static String  _option8_check() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m7;
String _c4 = "";
_i = 0;
_m7 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._combobox8._baselist.Clear();
_m7.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._lst4.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_m7.Put(mostCurrent._lst4.Get(_i),mostCurrent._lst4.Get(_i));
 }
};
final BA.IterableList group9 = _m7.Values();
final int groupLen9 = group9.getSize();
for (int index9 = 0;index9 < groupLen9 ;index9++){
_c4 = BA.ObjectToString(group9.Get(index9));
if ((_c4).equals("") == false) { 
mostCurrent._lst3.Add((Object)(_c4));
 };
 }
;
mostCurrent._lst3.Sort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._combobox8._addall(mostCurrent._lst3);
mostCurrent._lst3.Clear();
return "";
}
public static String  _option8_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _et;
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (EditText) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
if (_hasfocus) { 
_et.setColor(-7039852);
 }else {
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
public static String  _option9_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _et;
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (EditText) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
if (_hasfocus) { 
_et.setColor(-7039852);
 }else {
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
public static String  _option9_hesab() throws Exception{
// A lone "." in the quantity field clears the invoice number.
if ((mostCurrent._option9.getText()).equals(".")) { 
mostCurrent._option8.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public static String  _option9_textchanged(String _old,String _new) throws Exception{
return "";
}
/**
 * Resets the process-wide fields: the intent holder, the upload helper and the shared table and
 * image names.
 */
public static String  _process_globals() throws Exception{
_oldintent = new anywheresoftware.b4a.objects.IntentWrapper();
_up = new com.spinter.uploadfilephp.UploadFilePhp();
_tblnms = "";
_idnms = "";
_path_phone_image = "";
_tablename1 = "";
_tablename2 = "";
return "";
}
/**
 * Reloads the goods rows and the invoice rows; the replies arrive separately in _jobdone.
 */
public static String  _refresh_click() throws Exception{
_gereftanlist();
_gereftanlist1();
return "";
}
/**
 * Gives every form field the white rounded background; a validation step calls it before outlining
 * the one field that failed in red.
 */
public static String  _resetcorners() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
mostCurrent._option0.setBackground(_cd.getObject());
mostCurrent._option1.setBackground(_cd.getObject());
mostCurrent._idnumber.setBackground(_cd.getObject());
mostCurrent._option3.setBackground(_cd.getObject());
mostCurrent._option4.setBackground(_cd.getObject());
mostCurrent._option5.setBackground(_cd.getObject());
mostCurrent._option6.setBackground(_cd.getObject());
mostCurrent._option7.setBackground(_cd.getObject());
mostCurrent._option8.setBackground(_cd.getObject());
mostCurrent._option9.setBackground(_cd.getObject());
mostCurrent._option11.setBackground(_cd.getObject());
mostCurrent._option11transe.setBackground(_cd.getObject());
return "";
}
public static String  _spinner11_onitemselected(int _position,boolean _isselected,String _selecteditem) throws Exception{
String[] _types = null;
int _i = 0;
// The deal-type field gets all selected items as one comma-joined string, which the checks
// elsewhere compare as a whole.
mostCurrent._option11transe.setText(BA.ObjectToCharSequence(mostCurrent._spinner11.getSelectedItemsString()));
mostCurrent._label11transe.setText(BA.ObjectToCharSequence(""));
_types = new String[(int) (0)];
java.util.Arrays.fill(_types,"");
// Splitting on commas gives one entry per selected type; the entries are only logged.
_types = Regex.Split(",",mostCurrent._option11transe.getText());
{
final int step6 = 1;
final int limit6 = (int) (_types.length-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
anywheresoftware.b4a.keywords.Common.LogImpl("617104903",_types[_i],0);
}
};
return "";
}
public static void  _update_click() throws Exception{
 final ResumableSub_update_Click rsub = new ResumableSub_update_Click(null);
 // Runs the sale as a resumable sub so the waits between the two posts do not block the main
 // thread.
 rsub.resume(processBA, null);
}
/**
 * Checks the form in a fixed order: stock, deal type, quantity, sale price, purchase price, date,
 * name, counterparty, invoice number, remaining stock. The first failure shows a message, outlines
 * that field and ends the sub. If all pass, it lowers the stock, posts an update and a register
 * row one second apart, clears the item fields and reloads the invoice.
 */
public static class ResumableSub_update_Click extends BA.ResumableSub {
public ResumableSub_update_Click(foroosh parent) {
this.parent = parent;
}
foroosh parent;
anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdw1 = null;
String _send = "";
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clicker.mp3");
// A click sound from the assets plays on every press, before any check.
_mp.Play();
_cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Red-bordered drawable (5 dip red stroke) used to mark the field that failed a check.
_cd1.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (109),(int) (109),(int) (109)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.Colors.Red);
// The shared job is set up again as "upgrade", so the server's reply goes to the confirmation
// branch in _jobdone.
mostCurrent._ht._initialize(processBA,"upgrade",(Object)(foroosh.getObject()));
_cdw1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdw1.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
mostCurrent._option0.setBackground(_cdw1.getObject());
mostCurrent._option1.setBackground(_cdw1.getObject());
mostCurrent._idnumber.setBackground(_cdw1.getObject());
mostCurrent._option3.setBackground(_cdw1.getObject());
mostCurrent._option4.setBackground(_cdw1.getObject());
mostCurrent._option5.setBackground(_cdw1.getObject());
mostCurrent._option6.setBackground(_cdw1.getObject());
mostCurrent._option7.setBackground(_cdw1.getObject());
mostCurrent._option8.setBackground(_cdw1.getObject());
mostCurrent._option9.setBackground(_cdw1.getObject());
if (true) break;

case 1:
this.state = 4;
if ((mostCurrent._option1.getText()).equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("محل موجودی کالا خالیست نام کالا را پیدا کنید تا موجودی قبلی مشخص شود"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
_resetcorners();
mostCurrent._option1.setBackground(_cd1.getObject());
// Returning without resuming ends the sub; the user has to press the button again after correcting
// the field.
return;

case 4:
this.state = 7;
if ((mostCurrent._option11transe.getText()).equals("")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("روش معامله مشخص نیست! آنرا با زدن دگمه نوع معامله مشخص کنید"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
_resetcorners();
mostCurrent._option11transe.setBackground(_cd1.getObject());
return;

case 7:
this.state = 10;
// The quantity must be present and numeric, because the stock check below parses it.
if ((mostCurrent._option9.getText()).equals("") || anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._option9.getText()) == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("تعداد کالای فروشی مشخص نشده! مشخص کنید"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
_resetcorners();
mostCurrent._option9.setBackground(_cd1.getObject());
return;

case 10:
this.state = 13;
if ((mostCurrent._option4.getText()).equals("")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("قیمت فروش کالا مشخص نشده !"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
_resetcorners();
mostCurrent._option4.setBackground(_cd1.getObject());
return;

case 13:
this.state = 16;
if ((mostCurrent._option3.getText()).equals("")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("قیمت خرید کالا مشخص نشده !"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
_resetcorners();
mostCurrent._option3.setBackground(_cd1.getObject());
return;

case 16:
this.state = 19;
if ((mostCurrent._option6.getText()).equals("")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("تاریخ خرید کالا مشخص نشده !"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
_resetcorners();
mostCurrent._option6.setBackground(_cd1.getObject());
return;

case 19:
this.state = 22;
if ((mostCurrent._option0.getText()).equals("")) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("نام کالا مشخص نشده !"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
_resetcorners();
mostCurrent._option0.setBackground(_cd1.getObject());
return;

case 22:
this.state = 25;
if ((mostCurrent._option5.getText()).equals("")) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("نام شخصی که با او معامله میکنید  مشخص نیست!"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
_resetcorners();
mostCurrent._option5.setBackground(_cd1.getObject());
return;

case 25:
this.state = 28;
if ((mostCurrent._option8.getText()).equals("")) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("شماره فاکتور مشخص نیست!"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
_resetcorners();
mostCurrent._option8.setBackground(_cd1.getObject());
return;

case 28:
this.state = 31;
// Remaining stock is current stock minus quantity; for example 2 − 3 = −1, so the sale is refused.
// This check outlines no field.
if (Double.parseDouble(mostCurrent._option1.getText())-Double.parseDouble(mostCurrent._option9.getText())<0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
anywheresoftware.b4a.keywords.Common.LogImpl("615269992",BA.NumberToString(Double.parseDouble(mostCurrent._option1.getText())-Double.parseDouble(mostCurrent._option9.getText())),0);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("از این کالا جیزی نمانده که بفروشید"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
return;

case 31:
this.state = -1;
// The new stock is written into the field before posting, so the update sends the reduced value;
// for example 5 − 2 gives 3.
mostCurrent._option1.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._option1.getText())-Double.parseDouble(mostCurrent._option9.getText())));
_send = "";
_id = foroosh._ta1;
// Waits one second before building the first post; the sub picks up again in state 32.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 32;
return;
case 32:
this.state = -1;
// The goods update sends every field URL-encoded, the fixed sale marker as option10, the id from
// the id field and main's first table name.
_send = "option0="+java.net.URLEncoder.encode(mostCurrent._option0.getText(),"UTF-8")+"&option1="+java.net.URLEncoder.encode(mostCurrent._option1.getText(),"UTF-8")+"&option2="+java.net.URLEncoder.encode(mostCurrent._option2.getText(),"UTF-8")+"&option3="+java.net.URLEncoder.encode(mostCurrent._option3.getText(),"UTF-8")+"&option4="+java.net.URLEncoder.encode(mostCurrent._option4.getText(),"UTF-8")+"&option5="+java.net.URLEncoder.encode(mostCurrent._option5.getText(),"UTF-8")+"&option6="+java.net.URLEncoder.encode(mostCurrent._option6.getText(),"UTF-8")+"&option7="+java.net.URLEncoder.encode(mostCurrent._option7.getText(),"UTF-8")+"&option8="+java.net.URLEncoder.encode(mostCurrent._option8.getText(),"UTF-8")+"&option9="+java.net.URLEncoder.encode(mostCurrent._option9.getText(),"UTF-8")+"&option10=فروش"+"&option11="+java.net.URLEncoder.encode(mostCurrent._option11transe.getText(),"UTF-8")+"&id="+java.net.URLEncoder.encode(mostCurrent._idnumber.getText(),"UTF-8")+"&mytable="+main._tablename1;
mostCurrent._ht._poststring("http://backend.example/selnelor/amlakupdate.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 33;
return;
case 33:
this.state = -1;
_send = "";
// The register row sends the same fields without an id, to main's second table, over the same
// shared job.
_send = "option0="+java.net.URLEncoder.encode(mostCurrent._option0.getText(),"UTF-8")+"&option1="+java.net.URLEncoder.encode(mostCurrent._option1.getText(),"UTF-8")+"&option2="+java.net.URLEncoder.encode(mostCurrent._option2.getText(),"UTF-8")+"&option3="+java.net.URLEncoder.encode(mostCurrent._option3.getText(),"UTF-8")+"&option4="+java.net.URLEncoder.encode(mostCurrent._option4.getText(),"UTF-8")+"&option5="+java.net.URLEncoder.encode(mostCurrent._option5.getText(),"UTF-8")+"&option6="+java.net.URLEncoder.encode(mostCurrent._option6.getText(),"UTF-8")+"&option7="+java.net.URLEncoder.encode(mostCurrent._option7.getText(),"UTF-8")+"&option8="+java.net.URLEncoder.encode(mostCurrent._option8.getText(),"UTF-8")+"&option9="+java.net.URLEncoder.encode(mostCurrent._option9.getText(),"UTF-8")+"&option10=فروش"+"&option11="+java.net.URLEncoder.encode(mostCurrent._option11transe.getText(),"UTF-8")+"&mytable="+main._tablename2;
mostCurrent._ht._poststring("http://backend.example/selnelor/amlakregister.php",_send);
// Clears the table and the item fields but keeps the counterparty, date, invoice number and deal
// type, so the next item goes onto the same invoice.
mostCurrent._table1._clearall();
mostCurrent._rots._stopall();
mostCurrent._option0.setText(BA.ObjectToCharSequence(""));
mostCurrent._option1.setText(BA.ObjectToCharSequence(""));
mostCurrent._option2.setText(BA.ObjectToCharSequence(""));
mostCurrent._option3.setText(BA.ObjectToCharSequence(""));
mostCurrent._option4.setText(BA.ObjectToCharSequence(""));
mostCurrent._option7.setText(BA.ObjectToCharSequence(""));
mostCurrent._option9.setText(BA.ObjectToCharSequence(""));
// After two more seconds the animations are stopped again and the invoice rows are reloaded, so
// the table shows the new line.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 34;
return;
case 34:
this.state = -1;
mostCurrent._rots._stopall();
_gereftanlist1();
if (true) break;
}
}
}
}
}
