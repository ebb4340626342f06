/*
 * Runs an Android screen that edits remote records holding an id and fields option0 to option11.
 * The lifecycle methods at the top forward each Android callback to processBA, which raises named
 * events handled by the static underscore methods below. The remote queries and updates are HTTP
 * jobs whose replies return to _jobdone, which switches on the job name to fill combo boxes,
 * helper lists, lookup arrays or the form. The update button validates the form, posts it to two
 * remote scripts, appends a row to a table and saves that table as CSV. Handlers share state
 * through static fields and mostCurrent, so they need a created, current instance.
 */
package selnelor.seeb.ir;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.Animation.Multiple.animationmultiple;
import b4a.exampjrrle.combobox;
import b4a.exampjrrle.test;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;
import com.rootsoft.bitmaplibrary.BitmapLibrary;
import com.spinter.uploadfilephp.UploadFilePhp;

import de.donmanfred.MultiSelectSpinnerWrapper;

import flm.explorer.demo.clsexplorer;

import giuseppe.salvi.icos.library.ICOSFadeAnimation;

import ice.zxing.b4aZXingLib;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields outlive any one instance within the process, while the view wrappers are instance
 * fields that the static handlers reach through mostCurrent; each new creation rebuilds the
 * wrappers but keeps process values such as _tablename1, _up and _oldintent.
 */
public class kharid extends android.app.Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; WaitForLayout,
	 * ResumeMessage and the static handlers that touch views all dereference it, so they need an
	 * instance to be current.
	 */
	public static kharid mostCurrent;
	/**
	 * Reset to false by every onCreate and set by WaitForLayout once the layout has a size, so
	 * afterFirstLayout runs at most once per creation even though the poll reposts itself.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed through as
	 * _firsttime, and _activity_create initializes the process-wide uploader _up only on that
	 * first call.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances, so loaded event
	 * subs and process-level state carry across activity recreations.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one instance of this screen stays alive, and the weak reference does not keep a
     * discarded activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
        /**
         * Creates or reuses the runtime, configures the window and defers the rest of creation
         * until the layout has been measured; the B4A create and resume events fire later from
         * afterFirstLayout, not from here.
         */
        @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads this class's event subs
		// and records the display density used to scale dip values.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "selnelor.seeb.ir", "selnelor.seeb.ir.kharid");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later instance finds an older one that paused without finishing and closes it; the
			// p != this test keeps the current activity from finishing itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (kharid).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout unpauses it, so the runtime treats the activity as
        // not yet running while the layout is pending.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below, which is why the title
		// and full-screen flags are applied here.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the link to the previous activity BA, so the shared process BA holds none until
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled 5 ms later only when the starter helper returns true; the
        // same WaitForLayout object is handed to the helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the layout every 5 ms until it has a nonzero width, then completes creation once; it
	 * stops quietly if creation already finished or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured pixel size into the layout params so later layout passes keep
			// these dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and wrapper, runs process and instance globals, then raises
	 * activity_create and activity_resume in that order; this is the only place activity_create is
	 * raised.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced mostCurrent between the post and this run; only the
        // current one may build its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selnelor.seeb.ir", "selnelor.seeb.ir.kharid");
        
        // Publishes the new activity BA weakly to the process BA, replacing the null set in
        // onCreate.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter at zero so views created for this instance get ids from the
        // start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in the runtime's shell mode: the SHELL event is raised once per process and CREATE
        // each time, then the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "selnelor.seeb.ir.kharid", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create, because _activity_create dereferences wrappers
        // such as _ht, _table1 and _panel3 that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (kharid) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced or finished this instance, so a stale instance stops
		// here instead of raising resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (kharid) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated by reflection so items added during
        // activity_create appear; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	/**
	 * Collects menu items for onCreateOptionsMenu; the list is created lazily, so it stays null
	 * when nothing is added and the menu then returns false.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button only when an activity_actionbarhomeclick sub exists, lets
	 * a hook take over the menu, then adds each collected item with its icon and click listener.
	 */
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
		// Returning false with no collected items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is called by reflection on API 11 and later; the value 1 is
            // MenuItem.SHOW_AS_ACTION_IF_ROOM, so an addToBar item goes to the action bar when
            // space allows.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's culture so it matches the lowercase
			// event subs; a click raises the name with _click appended.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}	 
 /**
  * The home button raises activity_actionbarhomeclick and consumes the click; any other item goes
  * to Android's default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true so the menu is shown, after giving a hook a chance to adjust it.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only notify hooks; no B4A event is raised for them.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The event is raised only when the activity_windowfocuschanged sub exists; this class defines
     * none.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event name plus _click with the item title as sender and always reports
	 * the click as handled.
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
     * Passed as the event target when jobs are initialized and when subs are invoked, so HTTP job
     * replies resolve to the static handlers in this class.
     */
    public static Class<?> getObject() {
		return kharid.class;
	}
    /**
     * Cached results of subExists: null means not yet looked up, and the first key event fills
     * each in for the life of the instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook may consume the key first; otherwise, when activity_keypress exists, the Back key on
	 * API 18 and later is answered true at once and handled on a later message, while other keys
	 * run the sub synchronously.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				// Deferring the Back key lets onKeyDown return before the sub runs, since
				// runDirectly may finish the activity.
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
		/**
		 * A null or true result from activity_keypress consumes the key; false on Back finishes
		 * the activity; false on any other key returns false so onKeyDown hands it to Android.
		 * _activity_keypress below returns true for Back, so Back never finishes this screen
		 * through this path.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown without the deferred Back case; a null or true result from
     * activity_keyup consumes the key, and _activity_keyup returns true for Back.
     */
    @Override 
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	/**
	 * setIntent makes the new intent the one GetStartingIntent returns, which _activity_resume
	 * inspects for a shared stream.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skips everything when creation never finished (_activity null) or a newer instance is
     * current; otherwise dismisses open message boxes, raises activity_pause with isFinishing as
     * UserClosed, and unless dontPause pauses the runtime and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (kharid) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (kharid) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembers a non-finishing instance so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne so a later onCreate does not try to finish a destroyed instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * During the first creation activityBA is still null and afterFirstLayout raises the resume
     * event itself; on later resumes the event is posted so it runs after onResume returns.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that same activity is still
     * mostCurrent when the message runs; a pause in between drops the event.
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
            BA.LogInfo("** Activity (kharid) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The runtime receives the result with its data before any hook, which gets only the two
	 * codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals to create this instance's wrappers and reset
	 * its fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per requested permission, pairing its name with
     * whether the grant code equals 0, Android's PERMISSION_GRANTED.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Looks up the package's main class by name and runs its initializeProcessGlobals by
     * reflection; any failure, including a missing class, is rethrown unchecked and aborts
     * creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * recreate destroys this instance and builds a new one, which runs the whole onCreate and
     * afterFirstLayout sequence again.
     */
    public void NativeRecreateActivity() {
        recreate();
    }

/**
 * Last shared intent already handled; _isrelevantintent compares against it so a resume with the
 * same starting intent is not processed twice.
 */
public static IntentWrapper _oldintent = null;
/**
 * Process-wide upload helper, initialized with event prefix Up only on the first activity_create.
 */
public static UploadFilePhp _up = null;
/**
 * _tblnms and _idnms are refreshed after every job reply from the table name field and from the id
 * field with .jpg appended.
 */
public static String _tblnms = "";
public static String _idnms = "";
public static String _path_phone_image = "";
public static String _tablename1 = "";
/**
 * Copied from main on every activity_create; _tablename1 is shown in the table name field that
 * _gereftanlist queries and is sent with read requests, and _tablename2 is queried by
 * _gereftanlist1.
 */
public static String _tablename2 = "";
/**
 * _ta1 to _ta13 hold the id and option0 to option11 of the row most recently walked in _jobdone,
 * so after a list reply they describe its last row.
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
public static String _url_php_page = "";
public static int _event_count = 0;
/**
 * Name the next sql reply should select: set from a scanned barcode, compared with option0 of each
 * row and cleared after the first match.
 */
public static String _match = "";
/**
 * True while _imageview1 is enlarged to the full screen; flipped by _imageview1_click and reset by
 * the Back key-up.
 */
public static boolean _a = false;
public static String _uri = "";
/**
 * Set to the last row id plus one during the sql reply; the barcode search walks indices 0 through
 * this value.
 */
public static int _tend = 0;
public static String _valuescan = "";
/**
 * Counts rows appended by the update button; it numbers the last table column and restarts at 0
 * whenever _globals runs.
 */
public static int _numberfactor = 0;
/**
 * Lookup arrays indexed by row id plus one, so a barcode pairs with the name at the same index;
 * _globals allocates 1000 slots filled with empty strings, and the sql reply grows both together.
 */
public static String[] _barcodmumber = null;
public static String[] _namekala = null;
/**
 * Index of the last row in the most recent sqlfactor reply.
 */
public static int _tend1 = 0;
/**
 * Id of the last row walked in the sql reply.
 */
public static String _chooedid = "";
public Common __c = null;
public ICOSFadeAnimation _anm = null;
public httpjob _ht = null;
/**
 * Most recently parsed JSON array; each reply branch in _jobdone replaces it.
 */
public List _data = null;
public EditTextWrapper _tablename = null;
public AutoCompleteEditTextWrapper _idnumber = null;
public httpjob _getpic = null;
public ImageViewWrapper _imageview1 = null;
public ButtonWrapper _downloadpic = null;
public ButtonWrapper _uploadffile = null;
public clsexplorer _dlgfileexpl = null;
public ProgressBarWrapper _progressbar1 = null;
public AutoCompleteEditTextWrapper _prograssvalue = null;
public ScrollViewWrapper _scrollview1 = null;
public PanelWrapper _panel1 = null;
public EditTextWrapper _option0 = null;
public EditTextWrapper _option1 = null;
public EditTextWrapper _option2 = null;
public EditTextWrapper _option3 = null;
public EditTextWrapper _option4 = null;
public EditTextWrapper _option5 = null;
public EditTextWrapper _option6 = null;
public EditTextWrapper _option7 = null;
public EditTextWrapper _option8 = null;
public LabelWrapper _option10 = null;
public EditTextWrapper _option9 = null;
public ManamPersianDate _dt = null;
public CanvasWrapper.BitmapWrapper _bmp = null;
public LabelWrapper _label6 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label0 = null;
public LabelWrapper _label5 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label7 = null;
public LabelWrapper _label2 = null;
public b4aZXingLib _zx = null;
public LabelWrapper _label8 = null;
public ButtonWrapper _button1 = null;
public LabelWrapper _label9 = null;
public ButtonWrapper _back = null;
/**
 * Six-column table whose rows come from the update button or from the saved CSV file.
 */
public table _table1 = null;
public LabelWrapper _label11 = null;
public LabelWrapper _label12 = null;
public animationmultiple _rots = null;
public ButtonWrapper _update = null;
public LabelWrapper _label2_lbl = null;
public LabelWrapper _label12_lbl = null;
public LabelWrapper _label5_lbl = null;
public ButtonWrapper _btnclospnl = null;
public PanelWrapper _panel3 = null;
public ButtonWrapper _btnfactorshow = null;
public BitmapLibrary _bm2 = null;
/**
 * _lst collects names from a sql reply for combobox0 and is cleared after use, _lst3 is scratch
 * space for the de-duplicating helpers, _lst4 and _lst5 collect option8 and option5 values across
 * replies, and _lstname holds option0 names from the moteamel reply.
 */
public List _lst = null;
public List _lst2 = null;
public List _lst3 = null;
public List _lst4 = null;
public List _lst5 = null;
public List _lstname = null;
public EditTextWrapper _option11 = null;
public EditTextWrapper _option11transe = null;
public LabelWrapper _label11transe = null;
public MultiSelectSpinnerWrapper _spinner11 = null;
public combobox _combobox5 = null;
public combobox _combobox8 = null;
public combobox _combobox0 = null;
public test _test = null;
public httputils2service _httputils2service = null;
public main _main = null;
public upgrade _upgrade = null;
public voroodekala _voroodekala = null;
public anbargardan _anbargardan = null;
public factor _factor = null;
public factor_show _factor_show = null;
public foroosh _foroosh = null;
public fortest _fortest = null;
public imagedownloader _imagedownloader = null;
public maini1 _maini1 = null;
public moteamelin _moteamelin = null;
public naghdi _naghdi = null;
public picturecatcher _picturecatcher = null;
public setup _setup = null;
public starter _starter = null;
public testsearch _testsearch = null;
public uploader _uploader = null;
/**
 * Loads the screen, starts the three list queries and builds the hidden panel with the results
 * table; the queries are only posted here and their replies arrive later through _jobdone, after
 * this method has initialized the lists those replies fill.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblpanel = null;
// The scroll layout loads first so _scrollview1 exists; the form layout then goes inside its
// panel, whose height is set to that of _panel1 so the whole form can scroll.
mostCurrent._activity.LoadLayout("scroll",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("kharid",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._panel1.getHeight());
// _ht starts as a register job; the update button later reinitializes it with the name upgrade
// before posting.
mostCurrent._ht._initialize(processBA,"register",kharid.getObject());
_tablename1 = main._tablename1;
_tablename2 = main._tablename2;
mostCurrent._tablename.setText(BA.ObjectToCharSequence(_tablename1));
// Each call shows a progress dialog that any completing job hides, so with three queries
// outstanding it disappears on the first reply.
_gereftanlist();
_gereftanlist1();
_gereftanlistm();
// _up is process-wide, so it is set up only on the first creation and reused afterwards.
if (_firsttime) { 
_up.B4A_log /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
_up.Initialize(processBA,"Up");
 };
mostCurrent._lst.Initialize();
mostCurrent._lst2.Initialize();
mostCurrent._lst3.Initialize();
mostCurrent._lst4.Initialize();
mostCurrent._lst5.Initialize();
mostCurrent._lstname.Initialize();
mostCurrent._panel3.Initialize(mostCurrent.activityBA,"panel3");
// The panel sits 70% down the screen, full width and 29% high, ending at 99% of the height; it
// stays hidden until _btnfactorshow_click.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel3.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29),mostCurrent.activityBA));
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (179),(int) (179),(int) (179)));
mostCurrent._spinner11.setItems(new String[]{"\u0646\u0642\u062f\u06cc","\u0686\u06a9","\u062f\u0641\u062a\u0631\u06cc","\u0645\u0639\u0627\u0648\u0636\u0647","\u06a9\u0627\u0631\u062a\u062e\u0648\u0627\u0646 \u0627\u0648\u0644","\u06a9\u0627\u0631\u062a\u062e\u0648\u0627\u0646 \u062f\u0648\u0645","\u06a9\u0627\u0631\u062a\u062e\u0648\u0627\u0646 \u0633\u0648\u0645","\u06a9\u0627\u0631\u062a\u062e\u0648\u0627\u0646 \u0686\u0647\u0627\u0631\u0645","\u06a9\u0627\u0631\u062a\u062e\u0648\u0627\u0646 \u067e\u0646\u062c\u0645"});
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnclospnl.Initialize(mostCurrent.activityBA,"btnclospnl");
// The close button sits at 91% of the width and is a square whose sides are both 10% of the width.
mostCurrent._panel3.AddView((android.view.View)(mostCurrent._btnclospnl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (91),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnclospnl.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back.png",(int) (320),(int) (320)).getObject()));
_lblpanel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpanel.Initialize(mostCurrent.activityBA,"lblpanel");
mostCurrent._panel3.AddView((android.view.View)(_lblpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_lblpanel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblpanel.setTextSize((float) (18));
_lblpanel.setText(BA.ObjectToCharSequence(" \u0646\u0645\u0627\u06cc\u0634 \u0645\u0648\u0642\u062a \u0627\u06cc\u0646 \u0641\u0627\u06a9\u062a\u0648\u0631"));
_lblpanel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblpanel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lblpanel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
// The table is created with 6 columns; the header and the width array below each supply six
// entries in the same order.
mostCurrent._table1._initialize(mostCurrent.activityBA,kharid.getObject(),"Table1",(int) (6),(float) (8));
// The table is hosted inside panel3, wrapped as an activity
mostCurrent._table1._addtoactivity((ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._panel3.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._table1._fontsize /*float*/  = (float) (9);
mostCurrent._table1._headercolor /*int*/  = anywheresoftware.b4a.keywords.Common.Colors.Red;
mostCurrent._table1._setheader(new String[]{" \u0642\u06cc\u0645\u062a \u06a9\u0644","\u0642\u06cc\u0645\u062a \u0648\u0627\u062d\u062f","\u062a\u0639\u062f\u0627\u062f","\u0646\u0627\u0645 \u06a9\u0627\u0644\u0627","\u06a9\u062f \u06a9\u0627\u0644\u0627","\u0634\u0645\u0627\u0631\u0647"});
// Widths 22, 22, 10, 30, 10 and 6 add up to 100% of the screen width.
mostCurrent._table1._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)});
// Starts an endless fade with a 1000 ms cycle under the animation name anim.
mostCurrent._anm.InfinityFade(mostCurrent.activityBA,"anim",(long) (1000));
mostCurrent._option10.setText(BA.ObjectToCharSequence("\u062e\u0631\u06cc\u062f"));
mostCurrent._data.Initialize();
mostCurrent._label11.setText(BA.ObjectToCharSequence("\u062e\u0631\u06cc\u062f \u06a9\u0627\u0644\u0627 "));
mostCurrent._option10.setText(BA.ObjectToCharSequence("\u062e\u0631\u06cc\u062f"));
mostCurrent._rots._initialize(mostCurrent.activityBA,kharid.getObject(),"rots");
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
// ARGB with alpha 0 makes the spinner background fully transparent.
mostCurrent._spinner11.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
return "";
}
/**
 * The Back key hides the three combo lists and reports the key as handled, so onKeyDown neither
 * finishes the activity nor passes the key on; other keys return false for default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
mostCurrent._combobox5._visible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._combobox8._visible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._combobox0._visible(anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
};
return false;
}
/**
 * On Back key-up the image returns to its small square of 20% of the width and _a is cleared, so
 * the next tap enlarges it again.
 */
public static boolean  _activity_keyup(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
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
 * Restyles the form fields on every resume, then copies a shared image at most once per intent.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
mostCurrent._imageview1.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// One rounded white drawable with a 12 dip corner radius is built and set as the background of
// each field listed.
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
mostCurrent._option10.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option11.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Only a new SEND intent passes, so the image is copied once even though resume runs many times.
if (_isrelevantintent(mostCurrent._activity.GetStartingIntent())) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(mostCurrent._activity.GetStartingIntent().getObject()));
// The EXTRA_STREAM parcelable is read by reflection and turned into a string for the loader.
_uri = BA.ObjectToString(_jo.RunMethod("getParcelableExtra",new Object[]{(Object)("android.intent.extra.STREAM")}));
try { 
// The ContentDir folder makes LoadBitmapSample read _uri as a content URI, sampled to about half
// the screen width and height.
mostCurrent._bmp = anywheresoftware.b4a.keywords.Common.LoadBitmapSample("ContentDir",_uri,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The image is written as PNG at quality 100 to selnelor.png in the external storage root,
// replacing any earlier file since append is False.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"selnelor.png",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("619398714",BA.ObjectToString(mostCurrent._bmp),0);
anywheresoftware.b4a.keywords.Common.LogImpl("619398715",_uri,0);
 } 
       catch (Exception e21) {
			// Any load or write failure is recorded and logged, and resume carries on.
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("619398718",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
/**
 * Finishes this screen and opens main.
 */
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.getObject()));
return "";
}
public static String  _btnclospnl_click() throws Exception{
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows the results panel, then asks which of two choices to take; only the NEGATIVE answer
 * reloads the table from kharid.csv, the file the update button writes.
 */
public static String  _btnfactorshow_click() throws Exception{
int _yes = 0;
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Msgbox2 takes positive, cancel and negative button texts in that order; the positive text is
// empty, so only cancel and negative buttons are offered.
_yes = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u0632 \u0622\u062e\u0631\u06cc\u0646 \u0641\u0627\u06a9\u062a\u0648\u0631 \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc\u062f\u0647\u06cc\u062f \u06cc\u0627 \u0641\u0627\u06a9\u062a\u0648\u0631 \u062c\u062f\u06cc\u062f \u061f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","\u0627\u0632 \u0641\u0627\u06a9\u062a\u0648\u0631 \u062c\u062f\u06cc\u062f","\u0627\u062f\u0627\u0645\u0647 \u0645\u06cc\u062f\u0647\u0645",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
if (_yes==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
try { 
// A missing or unreadable file is caught and only logged.
mostCurrent._table1._loadtablefromcsv(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"kharid.csv",anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("622020103",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
public static String  _change_image() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("620119553","change shode",0);
return "";
}
/**
 * Asks the server for the record whose option0 equals the chosen name; the read reply then fills
 * the form in _jobdone.
 */
public static String  _combobox0_itemclick(Object _item) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"read",kharid.getObject());
// The item is URL-encoded as UTF-8 so non-ASCII names survive the form body.
_j._poststring("http://shop.example/selnelor/getdatabyname.php","mytable="+_tablename1+"&option0="+java.net.URLEncoder.encode(BA.ObjectToString(_item),"UTF-8"));
return "";
}
/**
 * Copies the chosen entry into option5; _combobox8_itemclick does the same for option8.
 */
public static String  _combobox5_itemclick(Object _item) throws Exception{
mostCurrent._option5.setText(BA.ObjectToCharSequence(_item));
return "";
}
public static String  _combobox8_itemclick(Object _item) throws Exception{
mostCurrent._option8.setText(BA.ObjectToCharSequence(_item));
return "";
}
public static String  _complete(String _path) throws Exception{
return "";
}
/**
 * Acts only when option2, which holds the image address, is non-empty: it clears the downloader
 * cache so a changed image is fetched again, queues the download of that address into _imageview1
 * and shows a placeholder meanwhile.
 */
public static String  _downloadpic_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _ma = null;
if ((mostCurrent._option2.getText()).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(imagedownloader.getObject()),"ClearCache");
_ma = new anywheresoftware.b4a.objects.collections.Map();
_ma.Initialize();
_ma.Put(mostCurrent._imageview1.getObject(),(Object)(mostCurrent._option2.getText()));
// CallSubDelayed2 runs Download after the current event ends, starting the imagedownloader
// component if needed.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(imagedownloader.getObject()),"Download",(Object)(_ma));
mostCurrent._imageview1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pictureicon.png",(int) (320),(int) (320)).getObject()));
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(mostCurrent._bm2.rotateBitmap(mostCurrent._imageview1.getBitmap(),(float) (270))));
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(mostCurrent._bm2.rotateBitmap(mostCurrent._imageview1.getBitmap(),(float) (90))));
 };
return "";
}
/**
 * All three senders post the SQL text as the raw request body to the same remote script and differ
 * only in the job name that _jobdone switches on: sql here, sqlfactor and moteamel below.
 */
public static String  _executeremotequery(String _query,String _jobname) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"sql",kharid.getObject());
_j._poststring("http://shop.example/selnelor/selnelorSQLDB.php",_query);
return "";
}
public static String  _executeremotequery1(String _query,String _jobname) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"sqlfactor",kharid.getObject());
_j._poststring("http://shop.example/selnelor/selnelorSQLDB.php",_query);
return "";
}
public static String  _executeremotequerym(String _query,String _jobname) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"moteamel",kharid.getObject());
_j._poststring("http://shop.example/selnelor/selnelorSQLDB.php",_query);
return "";
}
/**
 * Loads the list named by the table name field; doubling each backtick keeps the name a single
 * quoted identifier, so a`b becomes `a``b`.
 */
public static String  _gereftanlist() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062e\u0630 \u0627\u0637\u0644\u0627\u0639\u0627\u062a "));
_executeremotequery("SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10,option11 FROM `"+mostCurrent._tablename.getText().replace("`","``")+"` ORDER BY id","getlist");
return "";
}
public static String  _gereftanlist1() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062e\u0630 \u0627\u0637\u0644\u0627\u0639\u0627\u062a "));
// Same query over _tablename2, answered as sqlfactor.
_executeremotequery1("SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10,option11 FROM `"+_tablename2.replace("`","``")+"` ORDER BY id","getlist");
return "";
}
public static String  _gereftanlistm() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062e\u0630 \u0627\u0637\u0644\u0627\u0639\u0627\u062a "));
// Same query over the fourth table name held by main, answered as moteamel.
_executeremotequerym("SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10,option11 FROM `"+main._tablename4 /*String*/ .replace("`","``")+"` ORDER BY id","getlist");
anywheresoftware.b4a.keywords.Common.LogImpl("619660803","GereftanListm",0);
return "";
}
/**
 * Creates this instance's wrappers and resets per-instance values; it runs through the globals
 * event before activity_create, so the wrappers that activity_create uses already exist.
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
_event_count = 0;
mostCurrent._match = "";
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
_a = false;
mostCurrent._dt = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
mostCurrent._uri = "";
mostCurrent._bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_tend = 0;
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label0 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._zx = new ice.zxing.b4aZXingLib();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._valuescan = "";
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._back = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._table1 = new table();
_numberfactor = 0;
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
// Filling with empty strings lets unused slots compare as empty instead of null in the barcode
// search.
mostCurrent._barcodmumber = new String[(int) (1000)];
java.util.Arrays.fill(mostCurrent._barcodmumber,"");
mostCurrent._namekala = new String[(int) (1000)];
java.util.Arrays.fill(mostCurrent._namekala,"");
_tend1 = 0;
mostCurrent._label12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._rots = new b4a.Animation.Multiple.animationmultiple();
mostCurrent._update = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label2_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label12_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._chooedid = "";
mostCurrent._btnclospnl = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnfactorshow = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bm2 = new com.rootsoft.bitmaplibrary.BitmapLibrary();
mostCurrent._lst = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lst2 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lst3 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lst4 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lst5 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstname = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._option11 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option11transe = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._label11transe = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinner11 = new de.donmanfred.MultiSelectSpinnerWrapper();
mostCurrent._combobox5 = new b4a.exampjrrle.combobox();
mostCurrent._combobox8 = new b4a.exampjrrle.combobox();
mostCurrent._combobox0 = new b4a.exampjrrle.combobox();
return "";
}
/**
 * Toggles the image between full screen at the left edge (100% of width by 100% of height) and a
 * square of 20% of the width placed 5% from the left, tracking the state in _a.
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
 * Rejects an uninitialized intent, the intent already handled, or any action other than SEND; the
 * uninitialized test comes first, so getAction is never called on an empty wrapper.
 */
public static boolean  _isrelevantintent(anywheresoftware.b4a.objects.IntentWrapper _in1) throws Exception{
if ((_in1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || ((_in1).equals(_oldintent))) || (_in1.getAction()).equals("android.intent.action.SEND") == false) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// Stores the accepted intent so the next resume with the same intent is rejected.
_oldintent = _in1;
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Handles each HTTP job reply. It hides the progress dialog and runs the branch for the job name;
 * then, unless a sql reply failed to parse, it refreshes _tblnms and _idnms, handles an upgrade
 * reply, releases the job, reloads the image and rebuilds the combobox5 and combobox8 lists,
 * whatever the job.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
String _njo = "";
int _scanned = 0;
int _s = 0;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _ma = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The moteamel and sql branches run only for successful jobs; sqlfactor and read test success
// themselves, and the upgrade branch does not.
if (_j._success /*boolean*/ ) { 
// moteamel reply: option0 of every row goes into _lstname, which is sorted and handed to
// _option5_check to fill combobox5.
if ((_j._jobname /*String*/ ).equals("moteamel")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062e\u0630 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0645\u062a\u0639\u0627\u0645\u0644\u06cc\u0646"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._combobox5._baselist /*anywheresoftware.b4a.objects.collections.List*/ .Clear();
mostCurrent._lstname.Initialize();
_njo = _j._getstring /*String*/ ();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_njo);
mostCurrent._data = _json.NextArray();
{
final int step48 = 1;
final int limit48 = (int) (mostCurrent._data.getSize()-1);
for (_s = (int) (0) ; (step48 > 0 && _s <= limit48) || (step48 < 0 && _s >= limit48); _s = ((int)(0 + _s + step48)) ) {
_ma = new anywheresoftware.b4a.objects.collections.Map();
_ma.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._data.Get(_s)));
// Each row's option0 is wrapped in a one-element list for AddAll, adding exactly one name per row.
mostCurrent._lstname.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.ObjectToString(_ma.Get((Object)("option0")))}));
 }
};
mostCurrent._lstname.Sort(anywheresoftware.b4a.keywords.Common.True);
_option5_check();
 };
// sql reply: walks every row, recording its barcode and name by id, collecting names and option5
// and option8 values, and filling the form from a row that matches _match or _valuescan.
if ((_j._jobname /*String*/ ).equals("sql")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062e\u0630 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0644\u0627"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._combobox0._baselist /*anywheresoftware.b4a.objects.collections.List*/ .Clear();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Gray fill, 10 dip corners and a 2 dip black border restore the normal look of the update button
// after its busy red border.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (109),(int) (109),(int) (109)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._update.setBackground(_cd.getObject());
_njo = _j._getstring /*String*/ ();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_njo);
// A reply that is not a JSON array shows an error box, leaves for main and releases the job; the
// return skips all shared steps after the branches.
try { 
mostCurrent._data = _json.NextArray();
 } 
       catch (Exception e82) {
			processBA.setLastException(e82);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u0634\u06a9\u0644 \u062f\u0627\u0631\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.getObject()));
_j._release();
if (true) return "";
 };
{
final int step70 = 1;
final int limit70 = (int) (mostCurrent._data.getSize()-1);
for (_s = (int) (0) ; (step70 > 0 && _s <= limit70) || (step70 < 0 && _s >= limit70); _s = ((int)(0 + _s + step70)) ) {
_ma = new anywheresoftware.b4a.objects.collections.Map();
_ma.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._data.Get(_s)));
mostCurrent._ta1 = BA.ObjectToString(_ma.Get((Object)("id")));
mostCurrent._chooedid = mostCurrent._ta1;
mostCurrent._ta2 = BA.ObjectToString(_ma.Get((Object)("option0")));
// Barcode and product name are indexed by record id + 1
_tend = (int) (Double.parseDouble(mostCurrent._ta1)+1);
mostCurrent._ta3 = BA.ObjectToString(_ma.Get((Object)("option1")));
mostCurrent._ta4 = BA.ObjectToString(_ma.Get((Object)("option2")));
mostCurrent._ta5 = BA.ObjectToString(_ma.Get((Object)("option3")));
mostCurrent._ta6 = BA.ObjectToString(_ma.Get((Object)("option4")));
mostCurrent._ta7 = BA.ObjectToString(_ma.Get((Object)("option5")));
mostCurrent._ta8 = BA.ObjectToString(_ma.Get((Object)("option6")));
mostCurrent._ta9 = BA.ObjectToString(_ma.Get((Object)("option7")));
mostCurrent._ta10 = BA.ObjectToString(_ma.Get((Object)("option8")));
mostCurrent._ta11 = BA.ObjectToString(_ma.Get((Object)("option9")));
mostCurrent._ta12 = BA.ObjectToString(_ma.Get((Object)("option10")));
mostCurrent._ta13 = BA.ObjectToString(_ma.Get((Object)("option11")));
// An id of 12 gives index 13, and a non-numeric id makes parseDouble throw before this point. Both
// arrays grow together to twice the needed index, so barcode and name stay paired; with 1000
// slots, an id of 1500 gives index 1501 and both arrays grow to 3002.
if (_tend >= _barcodmumber.length) { _barcodmumber = java.util.Arrays.copyOf(_barcodmumber,_tend*2); _namekala = java.util.Arrays.copyOf(_namekala,_tend*2); };
_barcodmumber[_tend] = BA.ObjectToString(_ma.Get((Object)("option7")));
_namekala[_tend] = BA.ObjectToString(_ma.Get((Object)("option0")));
mostCurrent._lst.Add((Object)(mostCurrent._ta2));
mostCurrent._lst5.Add((Object)(mostCurrent._ta7));
mostCurrent._lst4.Add((Object)(mostCurrent._ta10));
_scanned = 0;
// A row counts as scanned only when its option7 equals _valuescan and is non-empty, so an empty
// scan value never matches here.
if ((mostCurrent._ta9).equals(mostCurrent._valuescan) && (mostCurrent._ta9).equals("") == false) { 
_scanned = (int) (1);};
// Fill the form with the record matching the chosen name or the scanned barcode
if ((mostCurrent._ta2).equals(mostCurrent._match) || _scanned==1) { 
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
// Clearing both keys after the first match stops later rows from overwriting the form in the same
// reply.
mostCurrent._match = "";
mostCurrent._valuescan = "";
 };
 }
};
 };
// Names are sorted ascending, added to combobox0 and then cleared from _lst so the next reply
// starts empty.
mostCurrent._lst.Sort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._combobox0._addall(mostCurrent._lst);
mostCurrent._lst.Clear();
 };
// sqlfactor reply: only adds each row's option8 and option5 values to _lst4 and _lst5, which are
// not cleared here, so repeated replies accumulate values that _option8_check de-duplicates.
if (_j._success && (_j._jobname /*String*/ ).equals("sqlfactor")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062e\u0630 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0641\u0627\u06a9\u062a\u0648\u0631\u0647\u0627"),anywheresoftware.b4a.keywords.Common.False);
_njo = _j._getstring /*String*/ ();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_njo);
mostCurrent._data = _json.NextArray();
{
final int step115 = 1;
final int limit115 = (int) (mostCurrent._data.getSize()-1);
for (_s = (int) (0) ; (step115 > 0 && _s <= limit115) || (step115 < 0 && _s >= limit115); _s = ((int)(0 + _s + step115)) ) {
_ma = new anywheresoftware.b4a.objects.collections.Map();
_ma.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._data.Get(_s)));
mostCurrent._ta1 = BA.ObjectToString(_ma.Get((Object)("id")));
mostCurrent._ta2 = BA.ObjectToString(_ma.Get((Object)("option0")));
// Ends at the row count minus one; an empty array leaves the earlier value.
_tend1 = _s;
mostCurrent._ta3 = BA.ObjectToString(_ma.Get((Object)("option1")));
mostCurrent._ta4 = BA.ObjectToString(_ma.Get((Object)("option2")));
mostCurrent._ta5 = BA.ObjectToString(_ma.Get((Object)("option3")));
mostCurrent._ta6 = BA.ObjectToString(_ma.Get((Object)("option4")));
mostCurrent._ta7 = BA.ObjectToString(_ma.Get((Object)("option5")));
mostCurrent._ta8 = BA.ObjectToString(_ma.Get((Object)("option6")));
mostCurrent._ta9 = BA.ObjectToString(_ma.Get((Object)("option7")));
mostCurrent._ta10 = BA.ObjectToString(_ma.Get((Object)("option8")));
mostCurrent._ta11 = BA.ObjectToString(_ma.Get((Object)("option9")));
mostCurrent._ta12 = BA.ObjectToString(_ma.Get((Object)("option10")));
mostCurrent._ta13 = BA.ObjectToString(_ma.Get((Object)("option11")));
mostCurrent._lst4.Add((Object)(mostCurrent._ta10));
mostCurrent._lst5.Add((Object)(mostCurrent._ta7));
 }
};
 };
// read reply: each row writes the form, so when several rows share the chosen name the last one
// stays shown; option8 keeps its previous text.
if (_j._success && (_j._jobname /*String*/ ).equals("read")) { 
mostCurrent._data = new anywheresoftware.b4a.objects.collections.List();
_njo = _j._getstring /*String*/ ();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_njo);
mostCurrent._data = _json.NextArray();
{
final int step129 = 1;
final int limit129 = (int) (mostCurrent._data.getSize()-1);
for (_s = (int) (0) ; (step129 > 0 && _s <= limit129) || (step129 < 0 && _s >= limit129); _s = ((int)(0 + _s + step129)) ) {
_ma = new anywheresoftware.b4a.objects.collections.Map();
_ma.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._data.Get(_s)));
mostCurrent._idnumber.setText(BA.ObjectToCharSequence(_ma.Get((Object)("id"))));
mostCurrent._option0.setText(BA.ObjectToCharSequence(_ma.Get((Object)("option0"))));
mostCurrent._option1.setText(BA.ObjectToCharSequence(_ma.Get((Object)("option1"))));
mostCurrent._option2.setText(BA.ObjectToCharSequence(_ma.Get((Object)("option2"))));
mostCurrent._option3.setText(BA.ObjectToCharSequence(_ma.Get((Object)("option3"))));
mostCurrent._option4.setText(BA.ObjectToCharSequence(_ma.Get((Object)("option4"))));
mostCurrent._option5.setText(BA.ObjectToCharSequence(_ma.Get((Object)("option5"))));
mostCurrent._option6.setText(BA.ObjectToCharSequence(_ma.Get((Object)("option6"))));
mostCurrent._option7.setText(BA.ObjectToCharSequence(_ma.Get((Object)("option7"))));
mostCurrent._option9.setText(BA.ObjectToCharSequence(_ma.Get((Object)("option9"))));
mostCurrent._option10.setText(BA.ObjectToCharSequence(_ma.Get((Object)("option10"))));
 }
};
 };
// These run after every reply and read whatever the fields hold at that moment.
_tblnms = mostCurrent._tablename.getText();
_idnms = mostCurrent._idnumber.getText()+".jpg";
// upgrade reply: the body must equal Done exactly for the confirmation box, which includes the
// option0 text; any exception while reading the body is caught and logged.
if ((_j._jobname /*String*/ ).equals("upgrade")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0644\u0627"),anywheresoftware.b4a.keywords.Common.False);
try { 
if ((_j._getstring /*String*/ ()).equals("Done")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(" \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0628\u0631\u0627\u06cc "+mostCurrent._option0.getText()+" \u062b\u0628\u062a \u0634\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),mostCurrent.activityBA);
 };
 } 
       catch (Exception e258) {
			processBA.setLastException(e258);
anywheresoftware.b4a.keywords.Common.LogImpl("619988686",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
// The job is released before the shared follow-up steps, which do not read it again.
_j._release /*String*/ ();
// Reloads the image after every reply, so a form filled by sql or read also shows its picture when
// option2 holds an address.
_downloadpic_click();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (109),(int) (109),(int) (109)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._update.setBackground(_cd.getObject());
mostCurrent._lst2.Sort(anywheresoftware.b4a.keywords.Common.True);
// Both combo lists are rebuilt after every reply, whatever its name.
_option5_check();
_option8_check();
return "";
}
/**
 * label0 shows combobox0, and label12 below shows combobox8.
 */
public static String  _label0_click() throws Exception{
mostCurrent._combobox0._visible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _label12_click() throws Exception{
mostCurrent._combobox8._visible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Re-queries the moteamel list before showing combobox5; the entries are replaced when that reply
 * arrives.
 */
public static String  _label5_click() throws Exception{
_gereftanlistm();
mostCurrent._combobox5._visible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Opens the moteamelin screen.
 */
public static String  _label5_lbl_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(moteamelin.getObject()));
return "";
}
/**
 * Fills option6 with the short date string from the date library.
 */
public static String  _label6_click() throws Exception{
mostCurrent._option6.setText(BA.ObjectToCharSequence(mostCurrent._dt.getPersianShortDate()));
return "";
}
/**
 * Scans with event prefix myzx, so the result reaches _myzx_result and a lookup by barcode.
 */
public static String  _label8_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("620643841","zadam",0);
mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myzx");
return "";
}
/**
 * Scans with prefix myx only once option0 holds a name; the result goes to _myx_result.
 */
public static String  _label9_click() throws Exception{
if ((mostCurrent._option0.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
 }else {
mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myx");
 };
return "";
}
/**
 * Writes the scanned value into option7, the column the barcode lookup array is filled from.
 */
public static String  _myx_result(String _atype,String _values) throws Exception{
mostCurrent._option7.setText(BA.ObjectToCharSequence(_values));
return "";
}
/**
 * Starts the lookup as a resumable sub; it runs synchronously until its first Sleep and then
 * resumes from the message loop.
 */
public static void  _myzx_result(String _atype,String _values) throws Exception{
ResumableSub_myzx_result rsub = new ResumableSub_myzx_result(null,_atype,_values);
rsub.resume(processBA, null);
}
// Looks up the scanned barcode among loaded products and reloads the list with the matching name
public static class ResumableSub_myzx_result extends BA.ResumableSub {
/**
 * parent is null here; every member reached through it is static, so Java resolves each access by
 * type and no NullPointerException occurs.
 */
public ResumableSub_myzx_result(kharid parent,String _atype,String _values) {
this.parent = parent;
this._atype = _atype;
this._values = _values;
}
kharid parent;
String _atype;
String _values;
int _fg = 0;
int step4;
int limit4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The switch replays a loop over _fg from 0 to _tend: state 1 sets it up, 9 tests the bound, 4
    // compares, 6 handles a match and sleeps, 11 resumes after the sleep, 10 advances, and 8 ends.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
step4 = 1;
// The bound is read once, so a refresh that changes _tend during the sleep does not change the
// range; with _tend at 13, slots 0 through 13 are inspected.
limit4 = parent._tend;
_fg = (int) (0) ;
this.state = 9;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// An empty scan value matches any slot still holding the empty filler from _globals.
if ((_values).equals(parent._barcodmumber[_fg])) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("620578315",parent._namekala[_fg],0);
parent._match = parent._namekala[_fg];
// Each match posts both list queries; the sql reply then fills the form from the row whose option0
// equals _match.
_refresh_click();
// Waits 1500 ms and then keeps scanning, so every further slot with the same barcode triggers
// another refresh.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1500));
this.state = 11;
return;
case 11:
this.state = 7;
;
 if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

case 8:
this.state = -1;
;
if (true) break;

case 9:
this.state = 8;
if ((step4 > 0 && _fg <= limit4) || (step4 < 0 && _fg >= limit4)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_fg = ((int)(0 + _fg + step4));
if (true) break;
        }
    }
}
}
/**
 * Sender is the field that raised the event, so the same code colors whichever field uses it: gray
 * 148 while focused, white otherwise. The handlers for option3, option4, option6, option7, option8
 * and option9 repeat it.
 */
public static String  _option0_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus) { 
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
 }else {
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
/**
 * Every tap on option1 shows an error box; the update button computes this field instead.
 */
public static String  _option1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(" \u0645\u062c\u0627\u0632 \u0628\u0647 \u062a\u063a\u06cc\u06cc\u0631 \u0645\u0648\u062c\u0648\u062f\u06cc \u0646\u06cc\u0633\u062a\u06cc\u062f!"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
return "";
}
public static String  _option3_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus) { 
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
 }else {
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
public static String  _option4_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus) { 
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
 }else {
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
/**
 * Rebuilds combobox5 from _lstname: a Map keyed by each name keeps one copy, empty names are
 * skipped, and the rest are sorted, so b, a, b and an empty name give a then b.
 */
public static String  _option5_check() throws Exception{
anywheresoftware.b4a.objects.collections.Map _ss = null;
int _u = 0;
anywheresoftware.b4a.BA.IterableList group69;
int index69;
int groupLen69;
String _ok = "";
mostCurrent._combobox5._baselist /*anywheresoftware.b4a.objects.collections.List*/ .Clear();
// The map removes duplicate names
_ss = new anywheresoftware.b4a.objects.collections.Map();
_ss.Initialize();
{
final int step59 = 1;
final int limit59 = (int) (mostCurrent._lstname.getSize()-1);
for (_u = (int) (0) ; (step59 > 0 && _u <= limit59) || (step59 < 0 && _u >= limit59); _u = ((int)(0 + _u + step59)) ) {
// Key and value are the same name, so Values yields each distinct name once.
_ss.Put(mostCurrent._lstname.Get(_u),mostCurrent._lstname.Get(_u));
 }
};
_ok = "";
group69 = _ss.Values();
index69 = 0;
groupLen69 = group69.getSize();
for (; index69 < groupLen69;index69++){
_ok = BA.ObjectToString(group69.Get(index69));
if ((_ok).equals("")) { 
if (true) continue;};
mostCurrent._lst3.Add((Object)(_ok));
 }
;
mostCurrent._lst3.Sort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._combobox5._addall(mostCurrent._lst3);
// _lst3 is cleared after use because _option8_check reuses it for combobox8.
mostCurrent._lst3.Clear();
return "";
}
/**
 * Shows a hint toast each time option5 gains focus.
 */
public static String  _option5_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u062f\u06cc\u062f\u0646 \u0644\u06cc\u0633\u062a \u0627\u0641\u0631\u0627\u062f\u06cc\u06a9\u0647  \u0642\u0628\u0644\u0627 \u0645\u0639\u0627\u0645\u0644\u0647 \u062f\u0627\u0634\u0646\u0647 \u0627\u06cc\u062f \u0628\u0627\u0644\u0627 \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f \u0648 \u0628\u0631\u0627\u06cc \u0627\u0641\u0631\u0627\u062f \u062c\u062f\u0628\u062f \u0631\u0648\u06cc \u0641\u0644\u0634 \u0642\u0631\u0645\u0632 \u0628\u0632\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public static String  _option5_textchanged(String _old,String _new) throws Exception{
return "";
}
public static String  _option6_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus) { 
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
 }else {
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
public static String  _option7_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus) { 
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
 }else {
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
/**
 * Same de-duplication as _option5_check, applied to the option8 values in _lst4 and feeding
 * combobox8.
 */
public static String  _option8_check() throws Exception{
anywheresoftware.b4a.objects.collections.Map _ss = null;
int _u = 0;
anywheresoftware.b4a.BA.IterableList group89;
int index89;
int groupLen89;
String _ok = "";
mostCurrent._combobox8._baselist /*anywheresoftware.b4a.objects.collections.List*/ .Clear();
_ss = new anywheresoftware.b4a.objects.collections.Map();
_ss.Initialize();
{
final int step79 = 1;
final int limit79 = (int) (mostCurrent._lst4.getSize()-1);
for (_u = (int) (0) ; (step79 > 0 && _u <= limit79) || (step79 < 0 && _u >= limit79); _u = ((int)(0 + _u + step79)) ) {
_ss.Put(mostCurrent._lst4.Get(_u),mostCurrent._lst4.Get(_u));
 }
};
_ok = "";
group89 = _ss.Values();
index89 = 0;
groupLen89 = group89.getSize();
for (; index89 < groupLen89;index89++){
_ok = BA.ObjectToString(group89.Get(index89));
if ((_ok).equals("")) { 
if (true) continue;};
mostCurrent._lst3.Add((Object)(_ok));
 }
;
mostCurrent._lst3.Sort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._combobox8._addall(mostCurrent._lst3);
mostCurrent._lst3.Clear();
return "";
}
public static String  _option8_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus) { 
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
 }else {
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
public static String  _option9_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus) { 
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
 }else {
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
public static String  _option9_hesab() throws Exception{
if ((mostCurrent._option9.getText()).equals(".") || (mostCurrent._option9.getText()).equals("")) { 
 };
return "";
}
/**
 * Resets the process-wide fields; the two table names set here are overwritten from main on every
 * activity_create.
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
 * Re-runs the list and second-table queries; the sql reply refills combobox0 and the lookup
 * arrays, and the sqlfactor reply adds to _lst4 and _lst5.
 */
public static String  _refresh_click() throws Exception{
_gereftanlist();
_gereftanlist1();
return "";
}
/**
 * Copies the chosen entries, as the spinner's joined string, into option11transe, which the update
 * button requires and sends as option11; the string is then split on commas and logged one entry
 * per line, so a,b logs a and b.
 */
public static String  _spinner11_onitemselected(int _position,boolean _selected,String _item) throws Exception{
String[] _types = null;
int _u = 0;
mostCurrent._option11transe.setText(BA.ObjectToCharSequence(mostCurrent._spinner11.getSelectedItemsString()));
mostCurrent._label11transe.setText(BA.ObjectToCharSequence(""));
_types = new String[(int) (0)];
java.util.Arrays.fill(_types,"");
_types = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._option11transe.getText());
{
final int step136 = 1;
final int limit136 = (int) (_types.length-1);
for (_u = (int) (0) ; (step136 > 0 && _u <= limit136) || (step136 < 0 && _u >= limit136); _u = ((int)(0 + _u + step136)) ) {
anywheresoftware.b4a.keywords.Common.LogImpl("622085639",_types[_u],0);
 }
};
return "";
}
/**
 * Runs the update as a resumable sub; it stops at the first failed check, and after success
 * continues through three one-second sleeps.
 */
public static void  _update_click() throws Exception{
ResumableSub_update_Click rsub = new ResumableSub_update_Click(null);
rsub.resume(processBA, null);
}
// Validates the form, then updates the product record and registers the purchase
public static class ResumableSub_update_Click extends BA.ResumableSub {
/**
 * parent is null; the members used through it are static or reached through mostCurrent, which
 * must be current while the sub runs.
 */
public ResumableSub_update_Click(kharid parent) {
this.parent = parent;
}
kharid parent;
anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd1 = null;
String _send = "";
String _id = "";
long _jame = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Plays a click sound, renames _ht to upgrade so the server replies reach the upgrade branch of
// _jobdone, and marks the button busy with a 5 dip red border.
case 0:
this.state = 1;
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clicker.mp3");
_mp.Play();
parent.mostCurrent._ht._initialize(processBA,"upgrade",kharid.getObject());
_cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd1.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (109),(int) (109),(int) (109)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.Colors.Red);
parent.mostCurrent._update.setBackground(_cd1.getObject());
if (true) break;

// Checks run in a fixed order, and the first empty or invalid field shows its error and ends the
// sub: option1, option9 and option4 (both must be numbers), option3, option6, option0, option5,
// option8, then option11transe.
case 1:
this.state = 4;
if ((parent.mostCurrent._option1.getText()).equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0645\u062d\u0644 \u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u0627\u0644\u0627 \u062e\u0627\u0644\u06cc\u0633\u062a \u0646\u0627\u0645 \u06a9\u0627\u0644\u0627 \u0631\u0627 \u067e\u06cc\u062f\u0627 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0628\u0644\u06cc \u0645\u0634\u062e\u0635 \u0634\u0648\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),parent.mostCurrent.activityBA);
// Returning leaves the red border in place; only a later reply in _jobdone restores the normal
// look.
return;

case 4:
this.state = 7;
if ((parent.mostCurrent._option9.getText()).equals("") || anywheresoftware.b4a.keywords.Common.IsNumber(parent.mostCurrent._option9.getText()) == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u06a9\u0627\u0644\u0627\u06cc \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0634\u062f\u0647 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647! \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),parent.mostCurrent.activityBA);
return;

case 7:
this.state = 10;
if ((parent.mostCurrent._option4.getText()).equals("") || anywheresoftware.b4a.keywords.Common.IsNumber(parent.mostCurrent._option4.getText()) == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0642\u06cc\u0645\u062a \u0641\u0631\u0648\u0634 \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),parent.mostCurrent.activityBA);
return;

case 10:
this.state = 13;
if ((parent.mostCurrent._option3.getText()).equals("")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0642\u06cc\u0645\u062a \u062e\u0631\u06cc\u062f \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),parent.mostCurrent.activityBA);
return;

case 13:
this.state = 16;
if ((parent.mostCurrent._option6.getText()).equals("")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e \u062e\u0631\u06cc\u062f \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),parent.mostCurrent.activityBA);
return;

case 16:
this.state = 19;
if ((parent.mostCurrent._option0.getText()).equals("")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),parent.mostCurrent.activityBA);
// A missing option0 also rotates its label through the animation helper; stopall first ends any
// animation still running.
parent.mostCurrent._rots._stopall();
parent.mostCurrent._rots._addrotatecenter((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._label2_lbl.getObject()))),(float) (-20),(float) (+20),(long) (200),(int) (1000),(int) (2),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._label2_lbl.getObject()))));
parent.mostCurrent._rots._startat((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._label2_lbl.getObject()))));
return;

case 19:
this.state = 22;
// A missing option5 animates label5_lbl without first stopping earlier animations.
if ((parent.mostCurrent._option5.getText()).equals("")) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u0634\u062e\u0635\u06cc \u06a9\u0647 \u0628\u0627 \u0627\u0648 \u0645\u0639\u0627\u0645\u0644\u0647 \u0645\u06cc\u06a9\u0646\u06cc\u062f  \u0645\u0634\u062e\u0635 \u0646\u06cc\u0633\u062a!"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),parent.mostCurrent.activityBA);
parent.mostCurrent._rots._addrotatecenter((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._label5_lbl.getObject()))),(float) (+20),(float) (-20),(long) (400),(int) (1000),(int) (2),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._label5_lbl.getObject()))));
parent.mostCurrent._rots._startat((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._label5_lbl.getObject()))));
return;

case 22:
this.state = 25;
// A missing option8 stops running animations and animates label12_lbl.
if ((parent.mostCurrent._option8.getText()).equals("")) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0641\u0627\u06a9\u062a\u0648\u0631 \u0645\u0634\u062e\u0635 \u0646\u06cc\u0633\u062a!"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),parent.mostCurrent.activityBA);
parent.mostCurrent._rots._stopall();
parent.mostCurrent._rots._addrotatecenter((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._label12_lbl.getObject()))),(float) (+20),(float) (-20),(long) (400),(int) (1000),(int) (2),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._label12_lbl.getObject()))));
parent.mostCurrent._rots._startat((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._label12_lbl.getObject()))));
return;

case 25:
this.state = 28;
if ((parent.mostCurrent._option11transe.getText()).equals("")) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0646\u062d\u0648\u0647 \u0645\u0639\u0627\u0645\u0644\u0647 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),parent.mostCurrent.activityBA);
return;

case 28:
this.state = -1;
;
// All checks passed. option2 becomes the image address built from the table name text, the id text
// and .jpg; option1 then becomes option1 plus option9 as a double written back as text, so 10 and
// 5 give 15.0. option1 is only checked for emptiness, so non-numeric text there makes parseDouble
// throw.
parent.mostCurrent._option2.setText(BA.ObjectToCharSequence("http://shop.example/selnelor/selnelor/"+parent.mostCurrent._tablename.getText()+parent.mostCurrent._idnumber.getText()+".jpg"));
// New stock = previous stock + purchased count
parent.mostCurrent._option1.setText(BA.ObjectToCharSequence(Double.parseDouble(parent.mostCurrent._option1.getText())+Double.parseDouble(parent.mostCurrent._option9.getText())));
_send = "";
_id = parent.mostCurrent._ta1;
// Each Sleep returns from resume and continues at the next state about a second later.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 29;
return;
case 29:
this.state = -1;
;
// Form body for the first post: every field URL-encoded as UTF-8, option10 as fixed text, the id,
// and the first table name from main unencoded, sent to the record-update script.
_send = "option0="+java.net.URLEncoder.encode(parent.mostCurrent._option0.getText(),"UTF-8")+"&option1="+java.net.URLEncoder.encode(parent.mostCurrent._option1.getText(),"UTF-8")+"&option2="+java.net.URLEncoder.encode(parent.mostCurrent._option2.getText(),"UTF-8")+"&option3="+java.net.URLEncoder.encode(parent.mostCurrent._option3.getText(),"UTF-8")+"&option4="+java.net.URLEncoder.encode(parent.mostCurrent._option4.getText(),"UTF-8")+"&option5="+java.net.URLEncoder.encode(parent.mostCurrent._option5.getText(),"UTF-8")+"&option6="+java.net.URLEncoder.encode(parent.mostCurrent._option6.getText(),"UTF-8")+"&option7="+java.net.URLEncoder.encode(parent.mostCurrent._option7.getText(),"UTF-8")+"&option8="+java.net.URLEncoder.encode(parent.mostCurrent._option8.getText(),"UTF-8")+"&option9="+java.net.URLEncoder.encode(parent.mostCurrent._option9.getText(),"UTF-8")+"&option10=\u062e\u0631\u06cc\u062f&option11="+java.net.URLEncoder.encode(parent.mostCurrent._option11transe.getText(),"UTF-8")+"&id="+java.net.URLEncoder.encode(parent.mostCurrent._idnumber.getText(),"UTF-8")+"&mytable="+parent.mostCurrent._main._tablename1 /*String*/ ;
parent.mostCurrent._ht._poststring("http://shop.example/selnelor/amlakupdate.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 30;
return;
case 30:
this.state = -1;
;
_send = "";
// The second body has the same fields without the id, targets the second table from main and goes
// to the register script through the same _ht job.
_send = "option0="+java.net.URLEncoder.encode(parent.mostCurrent._option0.getText(),"UTF-8")+"&option1="+java.net.URLEncoder.encode(parent.mostCurrent._option1.getText(),"UTF-8")+"&option2="+java.net.URLEncoder.encode(parent.mostCurrent._option2.getText(),"UTF-8")+"&option3="+java.net.URLEncoder.encode(parent.mostCurrent._option3.getText(),"UTF-8")+"&option4="+java.net.URLEncoder.encode(parent.mostCurrent._option4.getText(),"UTF-8")+"&option5="+java.net.URLEncoder.encode(parent.mostCurrent._option5.getText(),"UTF-8")+"&option6="+java.net.URLEncoder.encode(parent.mostCurrent._option6.getText(),"UTF-8")+"&option7="+java.net.URLEncoder.encode(parent.mostCurrent._option7.getText(),"UTF-8")+"&option8="+java.net.URLEncoder.encode(parent.mostCurrent._option8.getText(),"UTF-8")+"&option9="+java.net.URLEncoder.encode(parent.mostCurrent._option9.getText(),"UTF-8")+"&option10=\u062e\u0631\u06cc\u062f&option11="+java.net.URLEncoder.encode(parent.mostCurrent._option11transe.getText(),"UTF-8")+"&mytable="+parent.mostCurrent._main._tablename2 /*String*/ ;
parent.mostCurrent._ht._poststring("http://shop.example/selnelor/amlakregister.php",_send);
parent.mostCurrent._numberfactor += 1;
// The line total is option4 times option9 truncated to a whole number: 2.5 times 3 gives 7.
_jame = (long) ((Double.parseDouble(parent.mostCurrent._option4.getText())*Double.parseDouble(parent.mostCurrent._option9.getText())));
// Column order matches the header: total, option4, option9, option0, the id, then the running row
// number.
parent.mostCurrent._table1._addrow(new String[]{BA.NumberToString(_jame),parent.mostCurrent._option4.getText(),parent.mostCurrent._option9.getText(),parent.mostCurrent._option0.getText(),parent.mostCurrent._idnumber.getText(),BA.NumberToString(parent.mostCurrent._numberfactor)});
// The whole table is written to kharid.csv in the external root, the file _btnfactorshow_click can
// reload.
parent.mostCurrent._table1._savetabletocsv(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"kharid.csv");
parent.mostCurrent._rots._stopall();
parent.mostCurrent._rots._stopall();
// Clears the per-entry fields; option5, option6, option8, option11transe and the id stay filled
// for the next entry.
parent.mostCurrent._option0.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._option1.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._option2.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._option3.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._option4.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._option7.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._option9.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 31;
return;
case 31:
this.state = -1;
;
// After a one-second pause, reloads the second table's list.
_gereftanlist1();
 if (true) break;
            }
        }
    }
}
}
