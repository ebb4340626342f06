/*
 * Runs an item form screen that lists the rows of a remote table. From it the user can add, update
 * or delete a row, attach a picture, scan a barcode into a field, and create or drop a fixed set
 * of tables on the server. Android lifecycle callbacks forward to a shared BA runtime, which
 * raises named events such as activity_create, activity_resume and jobdone into the static
 * underscore methods. Requests go out as POST bodies through httpjob objects, and replies come
 * back in _jobdone, which parses a JSON array and fills the form, the name arrays and both
 * spinners. Most state sits in static fields reached through mostCurrent, so every handler needs a
 * current instance whose layout _activity_create has already loaded. Multi-step handlers run as
 * resumable state machines that pause with Sleep between requests.
 */
package selnelor.seeb.ir;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class maini1 extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set. Every static handler reaches its views through it, so handlers must
	 * only run while it is non-null.
	 */
	public static maini1 mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a nonzero width. Each onCreate resets it, so a new
	 * instance waits for its own layout instead of reusing an earlier one's result.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process. afterFirstLayout passes it to the
	 * event and then clears it, so later instances get false and skip one-time setup such as the
	 * uploader.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime built by the first onCreate and reused by later instances. It holds the
	 * loaded event subs and raises every event of this screen.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing, kept so the next onCreate can
     * finish it. Being weak, it does not keep a dead instance in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the runtime
     * marked as running.
     */
    public static boolean dontPause;
    
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Last share intent that was handled. _isrelevantintent compares against it so that each resume
 * does not save the same shared image again.
 */
public static anywheresoftware.b4a.objects.IntentWrapper _oldintent = null;
public static com.spinter.uploadfilephp.UploadFilePhp _up = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_register = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _ht = null;
public anywheresoftware.b4a.objects.collections.List _data = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _update = null;
public anywheresoftware.b4a.objects.ButtonWrapper _delete_item = null;
public anywheresoftware.b4a.objects.ButtonWrapper _addtable = null;
public anywheresoftware.b4a.objects.ButtonWrapper _deletetable = null;
/**
 * Copies of the table field and of the id field with .jpg appended, refreshed at the end of every
 * _jobdone.
 */
public static String _tblnms = "";
public static String _idnms = "";
public anywheresoftware.b4a.objects.EditTextWrapper _tablename = null;
/**
 * Full local path of the last picked file, built by the file-search sub and reused by
 * _uploadffile_click.
 */
public static String _path_phone_image = "";
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _idnumber = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _getpic = null;
/**
 * Table names copied from main in _activity_create. _tablename1 is shown in the table field and
 * drives every query; _tablename2 receives a second copy of each registered row.
 */
public static String _tablename1 = "";
public static String _tablename2 = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _downloadpic = null;
public anywheresoftware.b4a.objects.ButtonWrapper _uploadffile = null;
public flm.explorer.demo.clsexplorer _dlgfileexpl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsearchfile = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
/**
 * _ta1 to _ta12 hold the id and the eleven option columns of the row _jobdone read most recently.
 * After a full read they describe the last row, so _ta1 holds the highest id.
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
/**
 * Upload endpoint, set by the file-search sub just before it calls doFileUpload.
 */
public static String _url_php_page = "";
/**
 * Running count of download progress events shown in the log. Only _globals resets it.
 */
public static int  _event_count = 0;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _prograssvalue = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
/**
 * Name picked in spinner1. _jobdone fills the form from the row whose option0 equals it and then
 * clears it.
 */
public static String _match = "";
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option0 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option5 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option6 = null;
/**
 * Preview size flag: true while the web view and image view are full screen, false while both are
 * 30 percent of the screen width.
 */
public static boolean _a = false;
public com.b4a.manamsoftware.PersianDate.ManamPersianDate _dt = null;
public static String _uri = "";
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _wvs = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
/**
 * Next free id, which _jobdone sets to the last row's id plus one. It names new pictures and is
 * the upper bound of the loops over the name arrays.
 */
public static int _tend = 0;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option7 = null;
public ice.zxing.b4aZXingLib _zx = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
/**
 * Last barcode read by the myzx scan. _jobdone matches it against the option7 column and clears it
 * after a match.
 */
public static String _valuescan = "";
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.collections.List _lst = null;
public anywheresoftware.b4a.objects.collections.List _lst2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _back = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option8 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _option9 = null;
/**
 * Per-row option0 and option5 values, indexed by the row's position in the last result. _globals
 * sizes each at 10000.
 */
public static String[] _namkalas = null;
public static String[] _nammoshtari = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner2 = null;
public kminputtemplate _it = null;
public anywheresoftware.b4a.objects.LabelWrapper _option10 = null;
public b4a.exampjrrle.test _test = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public main _main = null;
public upgrade _upgrade = null;
public voroodekala _voroodekala = null;
public anbargardan _anbargardan = null;
public factor _factor = null;
public factor_show _factor_show = null;
public foroosh _foroosh = null;
public fortest _fortest = null;
public imagedownloader _imagedownloader = null;
public kharid _kharid = null;
public moteamelin _moteamelin = null;
public naghdi _naghdi = null;
public picturecatcher _picturecatcher = null;
public setup _setup = null;
public starter _starter = null;
public testsearch _testsearch = null;
public uploader _uploader = null;

   @Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Becomes current before any other work, so static handlers and the layout poll see this
        // instance.
        mostCurrent = this;
		// The first instance in the process builds the shared runtime, loads the event subs
		// declared on this class and stores the screen density used for scaling. Later instances
		// reuse that runtime.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "selnelor.seeb.ir", "selnelor.seeb.ir.maini1");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
               BA.LogInfo("Killing previous instance (maini1).");
               p.finish();
			}
		}
        // The runtime stays marked paused until afterFirstLayout raises activity_resume, so events
        // meant for this screen are held back while its views do not exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android only accepts window features requested before content is set, so the title and
		// fullscreen settings must come before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen)
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
   
        // Drops the previous activity-level runtime. afterFirstLayout installs a new one once the
        // layout has a size.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
		afterFirstLayout = false;
        // The poll object is handed to the starter helper. Only when the helper returns true does
        // this method post the first poll itself, 5 ms later.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured, then runs afterFirstLayout once.
	 * It stops quietly when the layout was already handled or no instance is current, for example
	 * after a pause during the wait.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured size into the layout params, so the root keeps this size on
			// later layout passes and percent-based sizes stay consistent.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level runtime and wrapper, runs both globals and activity_create, then
	 * the first activity_resume. It returns early if another instance became current while the
	 * layout was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selnelor.seeb.ir", "selnelor.seeb.ir.maini1");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before the layout load creates new views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only for the first instance and CREATE for every instance,
        // and then the wrapper is rebuilt for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "selnelor.seeb.ir.maini1", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals of main run first, then this screen's globals. The view fields therefore
        // exist before activity_create loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (maini1) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst, so it initializes the uploader only once per process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another screen or finish this one, so the instance check is
		// repeated before resuming.
		if (this != mostCurrent)
			return;
        // The screen is marked running before activity_resume, so events raised inside resume are
        // delivered.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (maini1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11. It is called through reflection so that menu
        // items added during activity_create are picked up, and a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items are collected until Android builds the options menu. The list is created lazily on the
	 * first item, so a screen without items keeps it null.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists. The
            // call goes through reflection, and a failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true has already built the menu, so the default items are skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false tells Android not to show a menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item moves to the action
				        // bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Clicks raise the item's event name in lower case plus _click, with the item title as
			// sender. For example, an item named Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
	@Override 
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises its own event and is consumed. Every other item falls through to
        // Android's default handling.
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
		// The hook can change the menu before each display. Returning true keeps the menu visible.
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
       // The subExists check avoids raising the event when no handler is defined.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Forwards a menu item click to the runtime from the UI thread, under the event name fixed
	 * when the menu was built.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class object that the runtime and other screens use to start this activity and to deliver
     * events to it.
     */
    public static Class<?> getObject() {
		return maini1.class;
	}
    /**
     * Cached answers to whether the key handlers exist. Null means not checked yet, so each lookup
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true takes the key, and nothing else runs.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is handled on a later message and reported as consumed
			// right away. The deferred run then decides whether to finish.
			if (keyCode == KeyEvent.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler at once. If it does not take the key, the default
				// handling below runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either directly or later from the handler queue, using the key code
	 * kept in kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress takes the key. False on the back key
		 * finishes the screen, and false on any other key returns false so onKeyDown passes the
		 * key on.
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
		// A null or true result from activity_keyup takes the key. Combined with _activity_keyup,
		// home and back are taken and every other key goes to the default handling.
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
		// Stores the new intent so later GetStartingIntent calls, such as the share check in
		// _activity_resume, see it and not the intent that first started the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout has run there is no wrapper and no activity_pause to raise. A
        // pause of an instance that is no longer current is also ignored.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Message boxes that are still open are closed before the screen pauses.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (maini1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (maini1) Pause event (activity is not paused). **");
        // activity_pause receives whether the screen is finishing, which is the UserClosed value
        // in the log line.
        if (maini1.mostCurrent != null)
            processBA.raiseEvent2(maini1.mostCurrent._activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes any pending ResumeMessage or WaitForLayout run for this
        // instance do nothing.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause without finishing remembers this instance so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs to be finished by a new one.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Taking ownership again here lets static handlers reach this instance's views after a
        // pause.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised here, so it runs after this lifecycle call has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the instance it was created for is still current when it
     * runs. The weak reference does not keep a finished instance alive.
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
            BA.LogInfo("** Activity (maini1) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the runtime first, and only then to the hook, which receives the two codes
		// but not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so each permission is
            // reported with a boolean. One activity_permissionresult event is raised per
            // permission; two permissions give two events.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                // Looks up the main class of this package by name and runs its process globals.
                // Any failure is rethrown unchecked, which aborts afterFirstLayout.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
// The outer layout holds the scroll view. The form is loaded into its inner panel, and the panel
// is stretched to panel1's height so the whole form can scroll.
mostCurrent._activity.LoadLayout("scroll",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("maini1",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._panel1.getHeight());
// Form posts share this job named register. Their replies reach _jobdone but skip its JSON branch,
// which handles only jobs named sql.
mostCurrent._ht._initialize(processBA,"register",getObject());
// Table names are copied from main on each create. The first one becomes the visible table name
// that every query, post and picture name reads.
_tablename1 = main._tablename1;
_tablename2 = main._tablename2;
mostCurrent._tablename.setText(BA.ObjectToCharSequence(_tablename1));
// The list query is posted before _lst and _lst2 are initialized below, and _jobdone is what fills
// them.
_gereftanlist();
// The uploader is a process global, so it is set up with the Up event prefix only on the first
// create. Its events arrive in the _up_ handlers.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_up.B4A_log = anywheresoftware.b4a.keywords.Common.True;
_up.Initialize(processBA,"Up");
 };
mostCurrent._lst.Initialize();
mostCurrent._lst2.Initialize();
return "";
}
public static boolean  _activity_keyup(int _keycode) throws Exception{
// The home branch is empty but still reaches the final return of true, so home is taken just like
// back. Any other key returns false.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_HOME) { 
 }else 
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
 // Back shrinks the preview back to its small size
mostCurrent._webview1.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._webview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imageview1.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_a = anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Nothing is saved on pause. Form contents live in the views and are reloaded from the server on
 * the next create.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _dr = null;
anywheresoftware.b4j.object.JavaObject _inob = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// Each resume first shrinks the preview to 30 percent of the screen width on both sides, matching
// the small state that _a tracks.
mostCurrent._webview1.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._webview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imageview1.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
// One drawable, white with 12 dip rounded corners, serves as the background of the inputs and
// spinner1.
_dr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_dr.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
mostCurrent._option0.setBackground((android.graphics.drawable.Drawable)(_dr.getObject()));
mostCurrent._option1.setBackground((android.graphics.drawable.Drawable)(_dr.getObject()));
mostCurrent._idnumber.setBackground((android.graphics.drawable.Drawable)(_dr.getObject()));
mostCurrent._option3.setBackground((android.graphics.drawable.Drawable)(_dr.getObject()));
mostCurrent._option4.setBackground((android.graphics.drawable.Drawable)(_dr.getObject()));
mostCurrent._option5.setBackground((android.graphics.drawable.Drawable)(_dr.getObject()));
mostCurrent._option6.setBackground((android.graphics.drawable.Drawable)(_dr.getObject()));
mostCurrent._option7.setBackground((android.graphics.drawable.Drawable)(_dr.getObject()));
mostCurrent._option8.setBackground((android.graphics.drawable.Drawable)(_dr.getObject()));
mostCurrent._option9.setBackground((android.graphics.drawable.Drawable)(_dr.getObject()));
mostCurrent._spinner1.setBackground((android.graphics.drawable.Drawable)(_dr.getObject()));
// Both spinners' drop-down lists show black text on white.
mostCurrent._spinner1.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spinner1.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spinner2.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spinner2.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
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
// The web view fits wide pages to its width, may read local files and starts at the far zoom
// level, so a whole picture fits the small preview.
mostCurrent._wvs.setLoadWithOverviewMode((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvs.setUseWideViewPort((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvs.setAllowFileAccess((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvs.setDefaultZoom((android.webkit.WebView)(mostCurrent._webview1.getObject()),"FAR");
 // An image shared to this activity is saved as selnelor.png on external storage
if (_isrelevantintent(mostCurrent._activity.GetStartingIntent())) { 
// The intent is wrapped as a JavaObject so getParcelableExtra can read the URI of the shared
// stream.
_inob = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), mostCurrent._activity.GetStartingIntent().getObject());
_uri = BA.ObjectToString(_inob.RunMethod("getParcelableExtra",new Object[]{(Object)("android.intent.extra.STREAM")}));
try {
// The shared content is read through its URI and scaled down toward half the screen width and
// height, so a large photo is not loaded at full size.
mostCurrent._bmp = anywheresoftware.b4a.keywords.Common.LoadBitmapSample("ContentDir",_uri,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The file is opened without append, so each share replaces the previous file of that name. It is
// written as PNG at quality 100.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"selnelor.png",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("623658558",BA.ObjectToString(mostCurrent._bmp),0);
anywheresoftware.b4a.keywords.Common.LogImpl("623658559",_uri,0);
 } 
       catch (Exception e11) {
			// A failure while loading or saving is only logged. The sizing and styling above have
			// already been applied.
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("623658562",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
public static void  _addtable_click() throws Exception{
// A null parent works because every field the sub reads through parent is static.
ResumableSub_AddTable_Click rsub = new ResumableSub_AddTable_Click(null);
rsub.resume(processBA, null);
}
 // Creates the five tables named in main, pausing between requests
public static class ResumableSub_AddTable_Click extends BA.ResumableSub {
public ResumableSub_AddTable_Click(selnelor.seeb.ir.maini1 parent) {
this.parent = parent;
}
selnelor.seeb.ir.maini1 parent;
String _send = "";
String _id = "";

/**
 * Each call continues from state. State 0 posts the first name and sleeps 6 s, then the Sleep
 * callback calls resume again with state 1, and so on through five names; -1 ends the sub. The
 * posts go out at about 0, 6, 12, 18 and 24 seconds.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 11;
_send = "";
_id = "";
_id = parent.mostCurrent._main._tablename1;
// The body is id= plus the name, sent without URL encoding, exactly as main holds it.
_send = "id="+_id;
parent.mostCurrent._ht._poststring("http://backend.example/selnelor/addtable.php",_send);
// Sleep arranges a later call to resume. The state set right after it is where that call
// continues, and the return hands control back meanwhile.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (6000));
this.state = 1;
return;
case 1:
this.state = 2;
_id = parent.mostCurrent._main._tablename2;
_send = "id="+_id;
parent.mostCurrent._ht._poststring("http://backend.example/selnelor/addtable.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (6000));
this.state = 3;
return;
case 3:
this.state = 4;
_id = parent.mostCurrent._main._tablename3;
_send = "id="+_id;
parent.mostCurrent._ht._poststring("http://backend.example/selnelor/addtable.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (6000));
this.state = 5;
return;
case 5:
this.state = 6;
_id = parent.mostCurrent._main._tablename4;
_send = "id="+_id;
parent.mostCurrent._ht._poststring("http://backend.example/selnelor/addtable.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (6000));
this.state = 7;
return;
case 7:
this.state = 8;
_id = parent.mostCurrent._main._tablename5;
_send = "id="+_id;
parent.mostCurrent._ht._poststring("http://backend.example/selnelor/addtable.php",_send);
 // The last post has no pause; the loop moves to state 8, which ends the sub.
 if (true) break;

case 8:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _back_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("626148865","zadam",0);
// Main is started before this screen finishes, so the user goes back to main rather than leaving
// the app.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static void  _btn_register_click() throws Exception{
ResumableSub_btn_register_Click rsub = new ResumableSub_btn_register_Click(null);
rsub.resume(processBA, null);
}
 // Validates the form, then registers the item in the current table and in tablename2
public static class ResumableSub_btn_register_Click extends BA.ResumableSub {
public ResumableSub_btn_register_Click(selnelor.seeb.ir.maini1 parent) {
this.parent = parent;
}
selnelor.seeb.ir.maini1 parent;
String _send = "";

/**
 * States 1 to 6 check option1 and then option0. An empty field shows its error box and returns
 * without a Sleep, so nothing resumes the sub. State 7 posts the row to the current table, state 8
 * posts it to tablename2 2 s later, and state 9 reloads the list after 2 more seconds.
 */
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
if (parent.mostCurrent._option1.getText().equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0645\u062d\u0644 \u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u0627\u0644\u0627 \u062e\u0627\u0644\u06cc\u0633\u062a \u0646\u0627\u0645 \u06a9\u0627\u0644\u0627 \u0631\u0627 \u067e\u06cc\u062f\u0627 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0628\u0644\u06cc \u0645\u0634\u062e\u0635 \u0634\u0648\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
return;

case 4:
this.state = 7;
if (parent.mostCurrent._option0.getText().equals("")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
return;

case 7:
this.state = -1;
// The picture URL uses the table name and _tend, so it only matches the next row's id after a
// _jobdone has read the list. For example, table shop with last id 41 gives _tend 42 and
// shop42.jpg.
parent.mostCurrent._option2.setText(BA.ObjectToCharSequence("http://backend.example/selnelor/selnelor/"+parent.mostCurrent._tablename.getText()+BA.NumberToString(_tend)+".jpg"));
parent.mostCurrent._option6.setText(BA.ObjectToCharSequence(parent.mostCurrent._dt.getPersianShortDate()));
// Option6, option7 and option10 are overwritten before sending, so whatever the user typed there
// is replaced with the date, 0 and a fixed text.
parent.mostCurrent._option7.setText(BA.ObjectToCharSequence("0"));
_send = "";
parent.mostCurrent._option10.setText(BA.ObjectToCharSequence("teeeeeeeeeee"));
// Every value and the table name are URL-encoded as UTF-8, so spaces, ampersands and non-Latin
// text survive the form body.
_send = "option0="+java.net.URLEncoder.encode(parent.mostCurrent._option0.getText(),"UTF-8")+"&option1="+java.net.URLEncoder.encode(parent.mostCurrent._option1.getText(),"UTF-8")+"&option2="+java.net.URLEncoder.encode(parent.mostCurrent._option2.getText(),"UTF-8")+"&option3="+java.net.URLEncoder.encode(parent.mostCurrent._option3.getText(),"UTF-8")+"&option4="+java.net.URLEncoder.encode(parent.mostCurrent._option4.getText(),"UTF-8")+"&option5="+java.net.URLEncoder.encode(parent.mostCurrent._option5.getText(),"UTF-8")+"&option6="+java.net.URLEncoder.encode(parent.mostCurrent._option6.getText(),"UTF-8")+"&option7="+java.net.URLEncoder.encode(parent.mostCurrent._option7.getText(),"UTF-8")+"&option8="+java.net.URLEncoder.encode(parent.mostCurrent._option8.getText(),"UTF-8")+"&option9="+java.net.URLEncoder.encode(parent.mostCurrent._option9.getText(),"UTF-8")+"&option10="+java.net.URLEncoder.encode(parent.mostCurrent._option10.getText(),"UTF-8")+"&mytable="+java.net.URLEncoder.encode(parent.mostCurrent._tablename.getText(),"UTF-8");
parent.mostCurrent._ht._poststring("http://backend.example/selnelor/amlakregister.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 8;
return;
case 8:
this.state = -1;
_send = "";
// The second body repeats the same option values but names tablename2, unencoded, as the target
// table.
_send = "option0="+java.net.URLEncoder.encode(parent.mostCurrent._option0.getText(),"UTF-8")+"&option1="+java.net.URLEncoder.encode(parent.mostCurrent._option1.getText(),"UTF-8")+"&option2="+java.net.URLEncoder.encode(parent.mostCurrent._option2.getText(),"UTF-8")+"&option3="+java.net.URLEncoder.encode(parent.mostCurrent._option3.getText(),"UTF-8")+"&option4="+java.net.URLEncoder.encode(parent.mostCurrent._option4.getText(),"UTF-8")+"&option5="+java.net.URLEncoder.encode(parent.mostCurrent._option5.getText(),"UTF-8")+"&option6="+java.net.URLEncoder.encode(parent.mostCurrent._option6.getText(),"UTF-8")+"&option7="+java.net.URLEncoder.encode(parent.mostCurrent._option7.getText(),"UTF-8")+"&option8="+java.net.URLEncoder.encode(parent.mostCurrent._option8.getText(),"UTF-8")+"&option9="+java.net.URLEncoder.encode(parent.mostCurrent._option9.getText(),"UTF-8")+"&option10="+java.net.URLEncoder.encode(parent.mostCurrent._option10.getText(),"UTF-8")+"&mytable="+parent.mostCurrent._tablename2;
parent.mostCurrent._ht._poststring("http://backend.example/selnelor/amlakregister.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 9;
return;
case 9:
this.state = -1;
// The reload runs only after both posts and their pauses, so the list shows the new row once the
// server has it.
_refresh_click();
 if (true) break;

            }
        }
    }
}
/**
 * Callback of the input overlay opened by _option0_click. Writing option0 raises its TextChanged
 * handler, which runs the duplicate-name check.
 */
public static String  _btngetname(Object _x) throws Exception{
mostCurrent._option0.setText(BA.ObjectToCharSequence(_x));
return "";
}
public static void  _btnsearchfile_click() throws Exception{
ResumableSub_btnsearchfile_Click rsub = new ResumableSub_btnsearchfile_Click(null);
rsub.resume(processBA, null);
}
 // Picks a file, copies it to external storage under the table and id name, then uploads it
public static class ResumableSub_btnsearchfile_Click extends BA.ResumableSub {
public ResumableSub_btnsearchfile_Click(selnelor.seeb.ir.maini1 parent) {
this.parent = parent;
}
selnelor.seeb.ir.maini1 parent;
String _kindfile = "";

/**
 * State 0 opens the file explorer at the camera folder, limited to five extensions. States 1 to 30
 * choose the suffix, state 31 stops if the pick was cancelled or empty, state 33 copies the file,
 * and states 34 and 35 wait 2 s and then start the upload.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("624576002","searcstart",0);
parent.mostCurrent._dlgfileexpl._initialize(mostCurrent.activityBA,parent.mostCurrent._activity,"/mnt/sdcard/dcim/camera/",".bmp,.gif,.jpg,.png,.mp4",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"OK");
// Fast scrolling helps in folders with many photos. The explorer is then shown, and its selection
// is read right after.
parent.mostCurrent._dlgfileexpl._fastscrollenabled = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._dlgfileexpl._explorermulti2(anywheresoftware.b4a.keywords.Common.True);
_kindfile = "";
if (true) break;

// The suffix tests run in the order jpg, png, gif, mp4, bmp, and each match overwrites the
// previous one. A name containing both jpg and png gets .png, and a name containing none of them
// gets no suffix.
case 1:
this.state = 6;
if (parent.mostCurrent._dlgfileexpl._selection.ChosenFile.contains("jpg")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_kindfile = ".jpg";
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (parent.mostCurrent._dlgfileexpl._selection.ChosenFile.contains("png")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_kindfile = ".png";
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (parent.mostCurrent._dlgfileexpl._selection.ChosenFile.contains("gif")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
_kindfile = ".gif";
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 24;
if (parent.mostCurrent._dlgfileexpl._selection.ChosenFile.contains("mp4")) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
_kindfile = ".mp4";
if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 30;
if (parent.mostCurrent._dlgfileexpl._selection.ChosenFile.contains("bmp")) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 30;
_kindfile = ".bmp";
if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = -1;
// The sub continues only when the pick was not cancelled and a file name came back. Otherwise
// state -1 ends it here.
if ((parent.mostCurrent._dlgfileexpl._selection.Canceled==anywheresoftware.b4a.keywords.Common.True || parent.mostCurrent._dlgfileexpl._selection.ChosenFile.equals(""))==false) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
// The copy goes to the external storage root, named table name plus id plus suffix. For example,
// shop and 7 with a jpg pick give shop7.jpg, and option2 gets the matching server URL.
anywheresoftware.b4a.keywords.Common.File.Copy(parent.mostCurrent._dlgfileexpl._selection.ChosenPath,parent.mostCurrent._dlgfileexpl._selection.ChosenFile,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),parent.mostCurrent._tablename.getText()+parent.mostCurrent._idnumber.getText()+_kindfile);
parent.mostCurrent._option2.setText(BA.ObjectToCharSequence("http://backend.example/selnelor/selnelor/"+parent.mostCurrent._tablename.getText()+parent.mostCurrent._idnumber.getText()+_kindfile));
 if (true) break;

case 34:
this.state = -1;
// The upload endpoint is set here; _uploadffile_click reuses it later.
parent.mostCurrent._url_php_page = "http://backend.example/selnelor/uploads.php";
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 35;
return;
case 35:
this.state = -1;
// The path joins the external root and the same name given to the copy above, so the upload sends
// that copy and not the original.
parent._path_phone_image = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+parent.mostCurrent._tablename.getText()+parent.mostCurrent._idnumber.getText()+_kindfile;
anywheresoftware.b4a.keywords.Common.LogImpl("624576025",parent._path_phone_image,0);
// prograssvalue first shows the source path. The uploader then overwrites it with progress and
// status text.
parent.mostCurrent._prograssvalue.setText(BA.ObjectToCharSequence(parent.mostCurrent._dlgfileexpl._selection.ChosenPath+parent.mostCurrent._dlgfileexpl._selection.ChosenFile));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0627 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc \u06a9\u0627\u0645\u0644 \u062a\u0635\u0648\u06cc\u0631 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("624576029",parent._path_phone_image,0);
// doFileUpload drives progressbar1 and writes status into prograssvalue. Completion comes back
// through _up_sendfile.
parent._up.doFileUpload(processBA,(android.widget.ProgressBar)(parent.mostCurrent._progressbar1.getObject()),(android.widget.TextView)(parent.mostCurrent._prograssvalue.getObject()),parent._path_phone_image,parent._url_php_page);
if (true) break;

            }
        }
    }
}
public static String  _button2_click() throws Exception{
// Both picturecatcher fields are set before it starts, so it knows which screen asked and that the
// rear camera is wanted.
mostCurrent._picturecatcher._choosactivity = "maini1";
mostCurrent._picturecatcher._frontcamera = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._picturecatcher.getObject()));
return "";
}
public static String  _change_image() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("624051713","change shode",0);
return "";
}
public static String  _complete(String _status) throws Exception{
// The toast shows the status passed in, followed by a fixed suffix.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_status+"cooomplllleteeeeeee"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _delete_item_click() throws Exception{
String _send = "";
// The id and the table come straight from the form fields, so the row deleted is whichever id the
// field holds at the moment of the click.
_send = "id="+mostCurrent._idnumber.getText()+"&mytable="+mostCurrent._tablename.getText();
mostCurrent._ht._poststring("http://backend.example/selnelor/amlakdelete.php",_send);
// The list is reloaded right after the delete request is posted.
_refresh_click();
return "";
}
public static void  _deletetable_click() throws Exception{
ResumableSub_Deletetable_Click rsub = new ResumableSub_Deletetable_Click(null);
rsub.resume(processBA, null);
}
 // Drops the five tables named in main, pausing between requests
public static class ResumableSub_Deletetable_Click extends BA.ResumableSub {
public ResumableSub_Deletetable_Click(selnelor.seeb.ir.maini1 parent) {
this.parent = parent;
}
selnelor.seeb.ir.maini1 parent;
String _send = "";
String _id = "";

/**
 * Same state machine as table creation, but it sends tablename2 first, then tablename1, 3, 4 and
 * 5, 6 s apart.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 11;
_send = "";
_id = "";
_id = parent.mostCurrent._main._tablename2;
_send = "id="+_id;
parent.mostCurrent._ht._poststring("http://backend.example/selnelor/deletetable.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (6000));
this.state = 1;
return;
case 1:
this.state = 2;
_id = parent.mostCurrent._main._tablename1;
_send = "id="+_id;
parent.mostCurrent._ht._poststring("http://backend.example/selnelor/deletetable.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (6000));
this.state = 3;
return;
case 3:
this.state = 4;
_id = parent.mostCurrent._main._tablename3;
_send = "id="+_id;
parent.mostCurrent._ht._poststring("http://backend.example/selnelor/deletetable.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (6000));
this.state = 5;
return;
case 5:
this.state = 6;
_id = parent.mostCurrent._main._tablename4;
_send = "id="+_id;
parent.mostCurrent._ht._poststring("http://backend.example/selnelor/deletetable.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (6000));
this.state = 7;
return;
case 7:
this.state = 8;
_id = parent.mostCurrent._main._tablename5;
_send = "id="+_id;
parent.mostCurrent._ht._poststring("http://backend.example/selnelor/deletetable.php",_send);
 if (true) break;

case 8:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _downloadpic_click() throws Exception{
// LOAD_NO_CACHE makes the web view fetch option2's picture again, so a newly uploaded file
// replaces an older copy with the same name.
mostCurrent._wvs.setCacheMode((android.webkit.WebView)(mostCurrent._webview1.getObject()),"LOAD_NO_CACHE");
mostCurrent._webview1.LoadUrl(mostCurrent._option2.getText());
return "";
}
public static String  _downloadprogress_downloadcancelled(String _dirname) throws Exception{
// The download handlers only log. The failure code and directory name are passed through
// unchanged.
anywheresoftware.b4a.keywords.Common.LogImpl("625100289","DLProgress_DownloadCancelled("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dirname))+")",0);
return "";
}
public static String  _downloadprogress_downloadfailed(String _dirname,int _failcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("625034753","DLProgress_DownloadFailed("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dirname))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_failcode))+")",0);
return "";
}
public static String  _downloadprogress_downloadprogress(String _dirname,long _bytesdone,long _bytestotal,long _bytesleft) throws Exception{
// Each progress event increments the counter before logging, so the log numbers events across
// downloads.
_event_count = (int) (_event_count+1);
anywheresoftware.b4a.keywords.Common.LogImpl("625165826","DLProgress_DownloadProgress("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_event_count))+": "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dirname))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_bytesdone))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_bytestotal))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_bytesleft))+")",0);
return "";
}
public static String  _downloadprogress_downloadsuccessful(String _dirname) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("624969217","DLProgress_DownloadSuccessful("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dirname))+")",0);
return "";
}
/**
 * Posts the query text as the raw body on a new job every time, so overlapping queries do not
 * share state. The reply arrives in _jobdone.
 */
public static String  _executeremotequery(String _query,String _jobname) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
 // The job is always named "sql"; JobDone only parses results of that name
_j._initialize(processBA,"sql",getObject());
_j._poststring("http://backend.example/selnelor/selnelorSQLDB.php",_query);
return "";
}
public static String  _gereftanlist() throws Exception{
// Shows a progress dialog that _jobdone hides, then asks for every row of the current table.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062e\u0630 \u0627\u0637\u0644\u0627\u0639\u0627\u062a "));
// Backticks in the table name are doubled so the name stays one quoted identifier; a`b becomes
// `a``b`. Rows come ordered by id, which _jobdone relies on for _tend.
_executeremotequery("SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10 FROM `"+mostCurrent._tablename.getText().replace("`","``")+"` ORDER BY id","getlist");
return "";
}
public static String  _globals() throws Exception{
// Runs from afterFirstLayout before activity_create and gives each view field a fresh wrapper for
// the layout loader to bind. Statics reset here also lose any value from an earlier instance.
mostCurrent._btn_register = new anywheresoftware.b4a.objects.ButtonWrapper();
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
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._update = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._delete_item = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._addtable = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._deletetable = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tablename = new anywheresoftware.b4a.objects.EditTextWrapper();
_tablename2 = "";
mostCurrent._idnumber = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
mostCurrent._getpic = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._downloadpic = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._uploadffile = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dlgfileexpl = new flm.explorer.demo.clsexplorer();
mostCurrent._btnsearchfile = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._uri = "";
mostCurrent._url_php_page = "";
_event_count = 0;
mostCurrent._prograssvalue = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._match = "";
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._option0 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option5 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option6 = new anywheresoftware.b4a.objects.EditTextWrapper();
// Resets the preview flag to match the small size that _activity_resume applies.
_a = false;
mostCurrent._dt = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
mostCurrent._bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._wvs = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
// _tend starts at 0 until a list arrives, so the name-array loops cover only slots 0 and 1 before
// then.
_tend = 0;
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label0 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._option7 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._zx = new ice.zxing.b4aZXingLib();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._valuescan = "";
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lst = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lst2 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._back = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._option8 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option9 = new anywheresoftware.b4a.objects.EditTextWrapper();
// The name arrays are filled with empty strings, so the equals checks in _option0_textchanged and
// the map keys in _option5_check never see null. 10000 is the most rows they can index.
mostCurrent._namkalas = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._namkalas,"");
mostCurrent._nammoshtari = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._nammoshtari,"");
mostCurrent._spinner2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._it = new kminputtemplate();
mostCurrent._option10 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _imageview1_click() throws Exception{
 // Toggles the preview between full screen and its small size
if (_a==anywheresoftware.b4a.keywords.Common.False) { 
// Full size uses 100 percent of the height and 100 percent of the width. Small size uses 30
// percent of the width on both sides, as in resume and on back.
mostCurrent._webview1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._webview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._imageview1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_a = anywheresoftware.b4a.keywords.Common.True;
 }else 
{
// The second test always holds when the first failed, since _a is a boolean, so each click toggles
// once.
if (_a==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._webview1.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._webview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imageview1.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_a = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
public static String  _imageview1_longclick() throws Exception{
return "";
}
public static boolean  _isrelevantintent(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
 // Only a new ACTION_SEND intent is handled, and only once
if (_intent.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || (_intent).equals(_oldintent) || _intent.getAction().equals(_intent.ACTION_SEND)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
// Remembering the intent sends the next resume with this same starting intent into the false
// branch above.
_oldintent = _intent;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Handles every finished job. Only successful jobs named sql are parsed: the array of row maps
 * fills _lst, the name arrays, the _ta fields and spinner1, and a matching row fills the form.
 * Then, for every job, it stores the table and picture names, reacts to marker text in the reply,
 * releases the job, reloads the preview and rebuilds spinner2.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
int _i = 0;
String _result = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _row;
int _max = 0;
// The dialog from _gereftanlist is hidden first, so it closes even when the query fails.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success && _job._jobname.equals("sql")) { 
mostCurrent._spinner1.Clear();
_result = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_result);
// The reply must be a JSON array. Each element becomes a map keyed by column name.
mostCurrent._data = _parser.NextArray();
mostCurrent._lst.Clear();
mostCurrent._spinner1.Clear();
mostCurrent._lst2.Clear();
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._data.getSize()-1);
for (_i = (int) (0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19)) ) {
_row = new anywheresoftware.b4a.objects.collections.Map();
_row = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._data.Get(_i)));
mostCurrent._ta1 = BA.ObjectToString(_row.Get((Object)("id")));
mostCurrent._ta2 = BA.ObjectToString(_row.Get((Object)("option0")));
// The arrays are indexed by position in the result, not by id. With ids 3, 5 and 9, the names sit
// in slots 0, 1 and 2.
mostCurrent._namkalas[_i] = BA.ObjectToString(_row.Get((Object)("option0")));
mostCurrent._nammoshtari[_i] = BA.ObjectToString(_row.Get((Object)("option5")));
mostCurrent._lst.Add((Object)(mostCurrent._ta2));
// Rows come ordered by id, so after the loop _tend is the last id plus one; ids 1 to 5 give 6. The
// id is parsed as a double, so a non-numeric id throws.
_tend = (int) (Double.parseDouble(mostCurrent._ta1)+1.0);
mostCurrent._ta3 = BA.ObjectToString(_row.Get((Object)("option1")));
mostCurrent._ta4 = BA.ObjectToString(_row.Get((Object)("option2")));
mostCurrent._ta5 = BA.ObjectToString(_row.Get((Object)("option3")));
mostCurrent._ta6 = BA.ObjectToString(_row.Get((Object)("option4")));
mostCurrent._ta7 = BA.ObjectToString(_row.Get((Object)("option5")));
mostCurrent._ta8 = BA.ObjectToString(_row.Get((Object)("option6")));
mostCurrent._ta9 = BA.ObjectToString(_row.Get((Object)("option7")));
mostCurrent._ta10 = BA.ObjectToString(_row.Get((Object)("option8")));
mostCurrent._ta11 = BA.ObjectToString(_row.Get((Object)("option9")));
mostCurrent._ta12 = BA.ObjectToString(_row.Get((Object)("option10")));
 // Fill the form from the row matching the scanned barcode or the chosen name
if ((mostCurrent._ta9.equals(mostCurrent._valuescan) && mostCurrent._ta9.equals("") == false) || mostCurrent._ta2.equals(mostCurrent._match)) { 
mostCurrent._idnumber.setText(BA.ObjectToCharSequence(mostCurrent._ta1));
anywheresoftware.b4a.keywords.Common.LogImpl("623986227",mostCurrent._match,0);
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
mostCurrent._option10.setText(BA.ObjectToCharSequence(mostCurrent._ta12));
// The spinner index is the id minus one; id 3 selects index 2.
mostCurrent._spinner1.setSelectedIndex((int) (Double.parseDouble(mostCurrent._idnumber.getText())-1.0));
// Both search keys are cleared after a match, so the next reload does not fill the form again.
mostCurrent._match = "";
mostCurrent._valuescan = "";
 };
// _lst ends up sorted ascending, so spinner1 lists names in sorted order rather than by id.
mostCurrent._lst.Sort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lst2.Sort(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._spinner1.Clear();
_max = 0;
// _max is the last index of _data, and each row added one name to _lst. Five rows give indexes 0
// to 4.
_max = (int) (mostCurrent._data.getSize()-1);
{
final int step36 = 1;
final int limit36 = _max;
for (_i = (int) (0) ; (step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36); _i = ((int)(0 + _i + step36)) ) {
mostCurrent._spinner1.Add(BA.ObjectToString(mostCurrent._lst.Get(_i)));
 }
};
 };
// These run for every job, including failed ones and those named register.
_tblnms = mostCurrent._tablename.getText();
_idnms = mostCurrent._idnumber.getText()+".jpg";
// A reply that cannot be read as text, for example after a failed request, is only logged.
try {
anywheresoftware.b4a.keywords.Common.LogImpl("623986264",_job._getstring(),0);
// Replies are checked as text for markers. The Done and DROP TABLE markers begin with U+FEFF, the
// byte order mark, so the reply must carry that character directly before the word. Done shows a
// toast, and NOT NULL and DROP TABLE show error boxes.
if (_job._getstring().contains("\ufeffDone")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
if (_job._getstring().contains("NOT NULL")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u062d\u0633\u0627\u0628 \u0642\u0628\u0644\u0627 \u0633\u0627\u062e\u062a\u0647 \u0634\u062f\u0647!"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
 };
if (_job._getstring().contains("\ufeffDROP TABLE")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u062d\u0633\u0627\u0628 \u0627\u0632 \u0642\u0628\u0644 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f \u06a9\u0647 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f!"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
 };
 } 
       catch (Exception e49) {
			processBA.setLastException(e49);
anywheresoftware.b4a.keywords.Common.LogImpl("623986273",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// The job is released before the follow-up work. _downloadpic_click then reloads the picture URL
// in option2, and _option5_check rebuilds spinner2 from the name array.
_job._release();
_downloadpic_click();
_option5_check();
return "";
}
public static String  _label1_click() throws Exception{
// Option1 and then option0 must be filled before the counter in option1 goes up by one. A
// non-numeric option1 throws NumberFormatException.
if (mostCurrent._option1.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0645\u062d\u0644 \u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u0627\u0644\u0627 \u062e\u0627\u0644\u06cc\u0633\u062a \u0646\u0627\u0645 \u06a9\u0627\u0644\u0627 \u0631\u0627 \u067e\u06cc\u062f\u0627 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0628\u0644\u06cc \u0645\u0634\u062e\u0635 \u0634\u0648\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
 }else 
{
if (mostCurrent._option0.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
 }else {
mostCurrent._option1.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._option1.getText())+1.0));
 };
 };
return "";
}
public static String  _label6_click() throws Exception{
// Fills option6 with today's date in short form, the same value register sends.
mostCurrent._option6.setText(BA.ObjectToCharSequence(mostCurrent._dt.getPersianShortDate()));
return "";
}
public static String  _label8_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("625886721","zadam",0);
// The scan's event prefix decides where the result goes: myzx here leads to _myzx_result, which
// searches the list, while label9 uses myx, whose result fills option7 and saves.
mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myzx");
return "";
}
public static String  _label9_click() throws Exception{
// A name in option0 is required first, because the scan result immediately runs an update of the
// current row.
if (mostCurrent._option0.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
 }else {
mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myx");
 };
return "";
}
public static String  _myx_result(String _format,String _barcode) throws Exception{
// The scanned code goes into option7, and the update sequence runs at once with its full
// validation.
mostCurrent._option7.setText(BA.ObjectToCharSequence(_barcode));
_update_click();
return "";
}
public static String  _myzx_result(String _format,String _barcode) throws Exception{
// Stores the code and reloads the list. _jobdone then fills the form from the row whose option7
// equals it.
mostCurrent._valuescan = _barcode;
anywheresoftware.b4a.keywords.Common.LogImpl("625624581",mostCurrent._valuescan,0);
_gereftanlist();
return "";
}
public static String  _option0_click() throws Exception{
// Opens an input overlay on the activity's root view with btnGetName as its callback, so the typed
// text arrives in _btngetname. Colors are passed as numbers turned into strings.
mostCurrent._it._initialize(mostCurrent.activityBA,maini1.getObject(),(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (160),(int) (4))),"btnGetName");
mostCurrent._it._setimage("back.png");
mostCurrent._it._setattention("\u0633\u0644\u0627\u0645",anywheresoftware.b4a.keywords.Common.Colors.Gray,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (0))),BA.NumberToString(30),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._it._setinputtext(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (250))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0))),"\u0627\u06cc\u0646\u062c\u0627 \u0628\u0646\u0648\u06cc\u0633",anywheresoftware.b4a.keywords.Common.True,"center");
mostCurrent._it._setbutton(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (226),(int) (0))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray),"\u0628\u0627\u0634\u0647");
// The box sits 10 percent of the width from the left and 10 percent of the height from the top.
mostCurrent._it._setleftbox(BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._it._settopbox(BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._it._show();
return "";
}
/**
 * Runs on every change of option0. For slots 0 to _tend it sets the id field to the last read id
 * plus one and compares the new text with namkalas. An exact match with non-empty text shows an
 * error and clears option0.
 */
public static String  _option0_textchanged(String _old,String _new) throws Exception{
int _k = 0;
{
final int step2 = 1;
final int limit2 = _tend;
for (_k = (int) (0) ; (step2 > 0 && _k <= limit2) || (step2 < 0 && _k >= limit2); _k = ((int)(0 + _k + step2)) ) {
// Before the first list arrives _ta1 is empty, so the parse fails and the error is only logged.
try {
mostCurrent._idnumber.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._ta1)+1.0));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("626279942",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 // Reject a name that is already registered
if ((mostCurrent._namkalas[_k]).equals(_new) && (_new).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u06a9\u0627\u0644\u0627 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0634\u062f\u0647 \u0646\u0627\u0645 \u062f\u06cc\u06af\u0631\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f!"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
// Clearing raises this handler again with empty text, which passes the check and ends the chain.
mostCurrent._option0.setText(BA.ObjectToCharSequence(""));
 };
 }
};
return "";
}
/**
 * Rebuilds spinner2 from nammoshtari slots 0 to _tend. Each value is its own key, so a name found
 * in three rows is added once, and empty slots add one empty entry.
 */
public static String  _option5_check() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
String _s = "";
anywheresoftware.b4a.BA.IterableList group19;
int index19;
int groupLen19;
int _k = 0;
mostCurrent._spinner2.Clear();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
 // Map keys drop duplicate customer names
{
final int step4 = 1;
final int limit4 = _tend;
for (_k = (int) (0) ; (step4 > 0 && _k <= limit4) || (step4 < 0 && _k >= limit4); _k = ((int)(0 + _k + step4)) ) {
_m.Put((Object)(mostCurrent._nammoshtari[_k]),(Object)(mostCurrent._nammoshtari[_k]));
 }
};
_s = "";
// Values equal keys here, so iterating the values lists each distinct name once.
group19 = _m.Values();
index19 = 0;
groupLen19 = group19.getSize();
while (index19 < groupLen19) {
_s = BA.ObjectToString(group19.Get(index19));
index19++;
mostCurrent._spinner2.Add(_s);
 }
return "";
}
public static String  _option7_textchanged(String _old,String _new) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Process-level fields are set once per process. The uploader and the last handled intent live
// here, so they outlast single instances.
_oldintent = new anywheresoftware.b4a.objects.IntentWrapper();
_up = new com.spinter.uploadfilephp.UploadFilePhp();
_tblnms = "";
_idnms = "";
_path_phone_image = "";
_tablename1 = "";
_tablename2 = "";
return "";
}
public static String  _prograssvalue_textchanged(String _old,String _new) throws Exception{
// Only the exact text 100 % triggers the toast, so it depends on the uploader writing its progress
// in that form.
if (mostCurrent._prograssvalue.getText().equals("100 %")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0635\u0648\u06cc\u0631 \u0627\u0632 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _refresh_click() throws Exception{
_gereftanlist();
return "";
}
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
// Picking a name reloads the list so _jobdone can fill the form from the row whose option0 matches
// it.
mostCurrent._match = BA.ObjectToString(_value);
_gereftanlist();
return "";
}
public static String  _spinner2_itemclick(int _position,Object _value) throws Exception{
// The picked name goes into option5 as is.
mostCurrent._option5.setText(BA.ObjectToCharSequence(_value));
return "";
}
public static String  _up_sendfile(String _status) throws Exception{
// Upload status is shown in prograssvalue, and only one exact status string reloads the list.
mostCurrent._prograssvalue.setText(BA.ObjectToCharSequence(_status));
if (_status.equals("\u0627\u0646\u062c\u0627\u0645 \u0634\u062f!")) { 
_refresh_click();
 };
return "";
}
public static String  _up_statusupload(String _status) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("624641537",_status,0);
return "";
}
public static String  _up_statusvisible(boolean _visible,String _status) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("624772609",BA.ObjectToString(_visible)+" \\ "+_status,0);
return "";
}
public static void  _update_click() throws Exception{
ResumableSub_update_Click rsub = new ResumableSub_update_Click(null);
rsub.resume(processBA, null);
}
 // Validates the form, then updates the current row and reloads the list
public static class ResumableSub_update_Click extends BA.ResumableSub {
public ResumableSub_update_Click(selnelor.seeb.ir.maini1 parent) {
this.parent = parent;
}
selnelor.seeb.ir.maini1 parent;
String _send = "";
String _id = "";

/**
 * States 1 to 18 check option1, option0, option4, option3, option6 and option8 in that order. The
 * first empty field shows its error box, and the sub ends because no Sleep was scheduled. State 19
 * posts the row keyed by the id field, and state 20, 2 s later, clears spinner1 and reloads the
 * list.
 */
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
if (parent.mostCurrent._option1.getText().equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0645\u062d\u0644 \u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u0627\u0644\u0627 \u062e\u0627\u0644\u06cc\u0633\u062a \u0646\u0627\u0645 \u06a9\u0627\u0644\u0627 \u0631\u0627 \u067e\u06cc\u062f\u0627 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0628\u0644\u06cc \u0645\u0634\u062e\u0635 \u0634\u0648\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
return;

case 4:
this.state = 7;
if (parent.mostCurrent._option0.getText().equals("")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
return;

case 7:
this.state = 10;
if (parent.mostCurrent._option4.getText().equals("")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0642\u06cc\u0645\u062a \u0641\u0631\u0648\u0634 \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
return;

case 10:
this.state = 13;
if (parent.mostCurrent._option3.getText().equals("")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0642\u06cc\u0645\u062a \u062e\u0631\u06cc\u062f \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
return;

case 13:
this.state = 16;
if (parent.mostCurrent._option6.getText().equals("")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e \u062e\u0631\u06cc\u062f \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
return;

case 16:
this.state = 19;
if (parent.mostCurrent._option8.getText().equals("")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0641\u0627\u06a9\u062a\u0648\u0631 \u0645\u0634\u062e\u0635 \u0646\u06cc\u0633\u062a!"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"","","\u0628\u0627\u0634\u0647",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
return;

case 19:
this.state = -1;
// Unlike register, the picture name uses the id field. Table shop with id 7 gives shop7.jpg, the
// same name the file-search sub gives an upload.
parent.mostCurrent._option2.setText(BA.ObjectToCharSequence("http://backend.example/selnelor/selnelor/"+parent.mostCurrent._tablename.getText()+parent.mostCurrent._idnumber.getText()+".jpg"));
_send = "";
_id = parent.mostCurrent._ta1;
anywheresoftware.b4a.keywords.Common.LogImpl("624182819",parent.mostCurrent._option9.getText(),0);
// Every value, the id and the table name are URL-encoded as UTF-8. The id sent is the one in the
// id field.
_send = "option0="+java.net.URLEncoder.encode(parent.mostCurrent._option0.getText(),"UTF-8")+"&option1="+java.net.URLEncoder.encode(parent.mostCurrent._option1.getText(),"UTF-8")+"&option2="+java.net.URLEncoder.encode(parent.mostCurrent._option2.getText(),"UTF-8")+"&option3="+java.net.URLEncoder.encode(parent.mostCurrent._option3.getText(),"UTF-8")+"&option4="+java.net.URLEncoder.encode(parent.mostCurrent._option4.getText(),"UTF-8")+"&option5="+java.net.URLEncoder.encode(parent.mostCurrent._option5.getText(),"UTF-8")+"&option6="+java.net.URLEncoder.encode(parent.mostCurrent._option6.getText(),"UTF-8")+"&option7="+java.net.URLEncoder.encode(parent.mostCurrent._option7.getText(),"UTF-8")+"&option8="+java.net.URLEncoder.encode(parent.mostCurrent._option8.getText(),"UTF-8")+"&option9="+java.net.URLEncoder.encode(parent.mostCurrent._option9.getText(),"UTF-8")+"&option10="+java.net.URLEncoder.encode(parent.mostCurrent._option10.getText(),"UTF-8")+"&id="+java.net.URLEncoder.encode(parent.mostCurrent._idnumber.getText(),"UTF-8")+"&mytable="+java.net.URLEncoder.encode(parent.mostCurrent._tablename.getText(),"UTF-8");
parent.mostCurrent._ht._poststring("http://backend.example/selnelor/amlakupdate.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 20;
return;
case 20:
this.state = -1;
// spinner1 is cleared before the reload, so it shows no stale names while the new list is on its
// way.
parent.mostCurrent._spinner1.Clear();
_refresh_click();
 if (true) break;

            }
        }
    }
}
public static String  _uploadffile_click() throws Exception{
// Repeats the upload with the path and endpoint saved by the last file pick. Before any pick, both
// are empty strings set by the globals.
_up.doFileUpload(processBA,(android.widget.ProgressBar)(mostCurrent._progressbar1.getObject()),(android.widget.TextView)(mostCurrent._prograssvalue.getObject()),_path_phone_image,_url_php_page);
return "";
}
public static String  _webview1_pagefinished(String _url) throws Exception{
 // Zoom out as far as the page allows
while (mostCurrent._webview1.Zoom(anywheresoftware.b4a.keywords.Common.False)) {
 }
;
return "";
}
public static String  _webview1_pageloaded() throws Exception{
return "";
}

public void NativeRecreateActivity() {
    // Android's recreate destroys this instance and builds a new one, which goes through onCreate
    // and the layout wait again.
    recreate();
}
}
