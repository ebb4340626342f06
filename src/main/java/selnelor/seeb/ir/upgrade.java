/*
 * Runs an Android screen for editing one row of a remote table and showing a temporary invoice
 * table. The lifecycle methods pass each Android callback to the BA runtime, which raises the
 * named event subs further down on the static mostCurrent instance. _activity_create sends three
 * HTTP queries. Their JSON replies all arrive in _jobdone, where the job name decides whether rows
 * fill the form, the combo lists, the barcode lookup arrays or the invoice table. Barcode scans
 * and the update button run as resumable subs that pause with Sleep and query the server again.
 * Most state sits in static fields shared by these subs, so the order of calls matters.
 */
package selnelor.seeb.ir;

import android.app.Activity;
import android.content.Intent;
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
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.Animation.Multiple.animationmultiple;
import b4a.exampjrrle.combobox;
import b4a.exampjrrle.test;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;
import com.rootsoft.bitmaplibrary.BitmapLibrary;
import com.spinter.uploadfilephp.UploadFilePhp;

import giuseppe.salvi.icos.library.ICOSFadeAnimation;

import ice.zxing.b4aZXingLib;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class upgrade extends Activity implements B4AActivity{
	/**
	 * The instance the BA runtime treats as live; every static event sub reaches its views through
	 * it. onCreate and onResume set it, and onPause clears it unless dontPause is set. Posted
	 * runnables compare against it so they drop work meant for a replaced instance.
	 */
	public static upgrade mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured layout. onCreate resets it, so each new instance
	 * waits for its own first layout before activity_create is raised.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed as the
	 * firsttime argument, so one-time setup such as initializing the uploader runs once per
	 * process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate and reused by later instances. Event subs and
	 * hooks are dispatched through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout, built in afterFirstLayout. It stays null until then,
	 * and onResume relies on that to tell a pending create from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate to set the fullscreen window flag and, with includeTitle, to drop the title
	 * bar. Both must be applied before setContentView.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that was paused without finishing. The next onCreate finishes it
     * so only one instance of this screen stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
public Common __c;
public ICOSFadeAnimation _anm;
public httpjob _ht;
public List _data;
public httputils2service _httputils2service;
public flm.explorer.demo.clsexplorer _dlgfileexpl;
public EditTextWrapper _tablename;
public AutoCompleteEditTextWrapper _idnumber;
public httpjob _getpic;
public ImageViewWrapper _imageview1;
public ButtonWrapper _downloadpic;
public ButtonWrapper _uploadffile;
public ProgressBarWrapper _progressbar1;
public AutoCompleteEditTextWrapper _prograssvalue;
public ScrollViewWrapper _scrollview1;
public PanelWrapper _panel1;
public EditTextWrapper _option0;
public EditTextWrapper _option1;
public LabelWrapper _option2;
public EditTextWrapper _option3;
public EditTextWrapper _option4;
public EditTextWrapper _option5;
public EditTextWrapper _option6;
public EditTextWrapper _option7;
public EditTextWrapper _option8;
public LabelWrapper _option10;
public EditTextWrapper _option9;
public ManamPersianDate _dt;
public CanvasWrapper.BitmapWrapper _bmp;
public LabelWrapper _label6;
public LabelWrapper _label1;
public LabelWrapper _label0;
public LabelWrapper _label5;
public LabelWrapper _label4;
public LabelWrapper _label3;
public LabelWrapper _label7;
public LabelWrapper _label2;
public b4aZXingLib _zx;
public LabelWrapper _label8;
public ButtonWrapper _button1;
public LabelWrapper _label9;
public ButtonWrapper _back;
public LabelWrapper _label11;
public List _lst;
public List _lst2;
public List _lst3;
public List _lst4;
public List _lst5;
public List _listfact;
public LabelWrapper _label12;
public animationmultiple _rots;
public LabelWrapper _label5_lbl;
public LabelWrapper _label2_lbl;
public LabelWrapper _label12_lbl;
public ButtonWrapper _update;
public table _table1;
public ButtonWrapper _btnclospnl;
public PanelWrapper _panel3;
public ButtonWrapper _btnfactorshow;
public BitmapLibrary _bm2;
public de.donmanfred.MultiSelectSpinnerWrapper _spinner11;
public EditTextWrapper _option11;
public EditTextWrapper _option11transe;
public LabelWrapper _label11transe;
public combobox _combobox5;
public combobox _combobox8;
public combobox _combobox0;
public List _lstname;
public ButtonWrapper _hazf;
public test _test;
public selnelor.seeb.ir.main _main;
public selnelor.seeb.ir.voroodekala _voroodekala;
public selnelor.seeb.ir.anbargardan _anbargardan;
public selnelor.seeb.ir.factor _factor;
public selnelor.seeb.ir.factor_show _factor_show;
public selnelor.seeb.ir.foroosh _foroosh;
public selnelor.seeb.ir.fortest _fortest;
public selnelor.seeb.ir.imagedownloader _imagedownloader;
public selnelor.seeb.ir.kharid _kharid;
public selnelor.seeb.ir.maini1 _maini1;
public selnelor.seeb.ir.moteamelin _moteamelin;
public selnelor.seeb.ir.naghdi _naghdi;
public selnelor.seeb.ir.picturecatcher _picturecatcher;
public selnelor.seeb.ir.setup _setup;
public selnelor.seeb.ir.starter _starter;
public selnelor.seeb.ir.testsearch _testsearch;
public selnelor.seeb.ir.uploader _uploader;

/**
 * Uploader created in _process_globals and initialized in _activity_create only when firsttime is
 * true.
 */
public static UploadFilePhp _up = null;
public static String _tblnms = "";
public static String _idnms = "";
public static String _path_phone_image = "";
public static String _tablename1 = "";
public static String _tablename2 = "";
/**
 * Scratch copies of the id and option0 to option11 columns of the row _jobdone is reading. After a
 * loop they hold the last row's values, and _update_click reads _ta1 from them.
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
 * Name text that makes the next sql reply copy a row with that option0 into the form. The barcode
 * lookup sets it, and a match clears it.
 */
public static String _match = "";
/**
 * True while imageview1 is enlarged to the full screen and false at thumbnail size.
 * _imageview1_click toggles it and the Back key release resets it.
 */
public static boolean _a = false;
public static String _uri = "";
/**
 * Last row id plus one from the latest sql reply. The barcode lookup scans indexes 0 through this
 * value.
 */
public static int _tend = 0;
/**
 * Compared with each row's option7 in the sql reply. A non-empty match fills the form, and it is
 * cleared after a match.
 */
public static String _valuescan = "";
/**
 * Lookup arrays filled from replies and grown on demand. _barcodmumber and _namekala are indexed
 * by row id plus one; _nammoshtari and _factornumber are indexed by row position in the sqlfactor
 * reply.
 */
public static String[] _nammoshtari = null;
public static String[] _factornumber = null;
public static String[] _barcodmumber = null;
public static String[] _namekala = null;
/**
 * Position of the sqlfactor row being stored, used as the index into _nammoshtari and
 * _factornumber.
 */
public static int _tend1 = 0;
public static String _oldta3 = "";
public static String _chooedid = "";
/**
 * Running row number for the invoice table. It goes up for each marked sqlfactor row, and
 * _update_click resets it to zero.
 */
public static int _numberfactor = 0;
public static IntentWrapper _oldintent = null;
	 /**
	  * Class handle passed to jobs, CallSub and StartActivity so their events come back to this
	  * screen's static subs.
	  */
	 public static Class<?> getObject() {
		return upgrade.class;
	}
    /**
     * Caches whether activity_keypress and activity_keyup exist. The lookup runs on the first key
     * event only, and later events skip the search.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "selnelor.seeb.ir", "selnelor.seeb.ir.upgrade");
			processBA.loadHtSubs(this.getClass());
	        // Density is stored once per process so BA layout code can turn dip sizes into pixels.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps an instance from finishing itself when it is the one
			// remembered.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (upgrade).");
				p.finish();
			}
		}
        // Keeps the process marked paused until afterFirstLayout clears the flag after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why these calls come
		// first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		// Drops the old instance's activity BA from the shared holder; afterFirstLayout installs
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first 5 ms layout poll is scheduled here only when startFromActivity returns true;
        // wl is also handed to that helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width. It then fixes the layout params to
	 * the measured size and runs afterFirstLayout, which the afterFirstLayout flag limits to once
	 * per instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A null mostCurrent means the instance was paused or destroyed before its layout, so
			// polling stops without a repost.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params so the layout keeps this
			// size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and ActivityWrapper, runs both global initializers, then raises
	 * activity_create followed by activity_resume. The second mostCurrent check skips the resume
	 * when activity_create has started another screen or closed this one.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selnelor.seeb.ir", "selnelor.seeb.ir.upgrade");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance's layouts create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL on the first run and CREATE on each run, then rebinds the
        // activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "selnelor.seeb.ir.upgrade", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first and then the per-activity _globals sub, so fresh view
        // wrappers exist before activity_create loads layouts into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (upgrade) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create returns, so that sub sees true on the first creation
		// in the process.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (upgrade) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called by reflection so items added during
        // activity_create appear; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items in a lazily created list for onCreateOptionsMenu to add in insertion
	 * order.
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
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
				        // flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the BA locale so clicks reach the lowercase sub;
			// an item with event name Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick and consumes the selection; any other
        // item goes to the default handling.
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
    /**
     * Raises activity_windowfocuschanged only when that sub exists, so there is no event overhead
     * otherwise.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Routes a menu click to eventName plus _click, passing the item title as the sender.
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
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null) 
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
		 * A null or true result from activity_keypress consumes the key. A false result with Back
		 * finishes the activity, and any other false result lets the caller fall through.
		 * _activity_keypress below returns true for Back, so Back never finishes this screen by
		 * this path.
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (upgrade) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (upgrade) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
		    processBA.setActivityPaused(true);
		    mostCurrent = null;
        }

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
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted so activity_resume runs after onResume returns. It does nothing when the instance has
     * since been paused or replaced.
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
            BA.LogInfo("** Activity (upgrade) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Forwards results to the process BA so wrappers that started other activities receive
		// them, then runs the hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising globals runs _globals, which resets every per-activity wrapper.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with true when its grant result is
        // 0 (PackageManager.PERMISSION_GRANTED); results {0, -1} give true and then false.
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
				// Process globals live in the package's main class, which is found by name and
				// called by reflection. Any failure, including a missing class, becomes an
				// unchecked RuntimeException that stops creation.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
    public void NativeRecreateActivity() {
        // Lets code recreate this activity through the platform's recreate call.
        recreate();
    }
/**
 * Loads the scroll layout, puts the upgrade layout inside its panel and sends the three server
 * queries. It then builds the hidden invoice overlay panel3 with a close button, a caption label
 * and a six-column table. The queries only send requests; their rows arrive later in _jobdone,
 * which uses the lists initialized further down.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblpanel = null;
mostCurrent._activity.LoadLayout("scroll",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("upgrade",mostCurrent.activityBA);
// The scroll panel takes panel1's height so the whole form can scroll.
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._panel1.getHeight());
mostCurrent._ht._initialize(processBA,"register",upgrade.getObject());
// Table names are copied from main. _tablename1 is also written into the tablename field, because
// _gereftanlist reads the field rather than the variable, so this must come before that call.
_tablename1 = mostCurrent._main._tablename1;
_tablename2 = mostCurrent._main._tablename2;
mostCurrent._tablename.setText(BA.ObjectToCharSequence(_tablename1));
// Three separate jobs: sql reads the table named in the tablename field, sqlfactor reads
// _tablename2, and moteamel reads main's _tablename4.
_gereftanlist();
_gereftanlist1();
_gereftanlistm();
// The uploader is set up only on the process's first creation, with logging on and events under
// the Up prefix.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_up.B4A_log = anywheresoftware.b4a.keywords.Common.True;
_up.Initialize(processBA,"Up");
 };
mostCurrent._lst.Initialize();
mostCurrent._lst2.Initialize();
mostCurrent._lst3.Initialize();
mostCurrent._lst4.Initialize();
mostCurrent._lst5.Initialize();
mostCurrent._lstname.Initialize();
mostCurrent._listfact.Initialize();
mostCurrent._panel3.Initialize(mostCurrent.activityBA,"panel3");
// The overlay is full width, starts at 70% of the screen height and is 29% tall. It stays hidden
// until btnfactorshow is clicked.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29),mostCurrent.activityBA));
// Nine fixed entries for the multi-select spinner; _spinner11_onitemselected copies the selection
// into option11transe.
mostCurrent._spinner11.setItems(new String[]{"نقدی","چک","دفتری","معاوضه","کارتخوان اول","کارتخوان دوم","کارتخوان سوم","کارتخوان چهارم","کارتخوان پنجم"});
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (179),(int) (179),(int) (179)));
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnclospnl.Initialize(mostCurrent.activityBA,"btnclospnl");
// The close button sits at 91% of the width and is 10% of the width on both sides, so it stays
// square.
mostCurrent._panel3.AddView((android.view.View)(mostCurrent._btnclospnl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (91),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnclospnl.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back.png",(int) (320),(int) (320)).getObject()));
_lblpanel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpanel.Initialize(mostCurrent.activityBA,"lblpanel");
mostCurrent._panel3.AddView((android.view.View)(_lblpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblpanel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblpanel.setTextSize((float) (18));
_lblpanel.setText(BA.ObjectToCharSequence(" نمایش موقت این فاکتور"));
_lblpanel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblpanel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// Only this last gravity call takes effect, centering the caption both ways.
_lblpanel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._table1._initialize(mostCurrent.activityBA,upgrade.getObject(),"Table1",(int) (6),(float) (8));
mostCurrent._table1._addtoactivity((ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(mostCurrent._panel3.getObject())),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._table1._fontsize = (float) (9);
mostCurrent._table1._headercolor = anywheresoftware.b4a.keywords.Common.Colors.Red;
// Header order matches the value order in every _addrow call: total, option4, option9, option0, id
// and running number.
mostCurrent._table1._setheader(new String[]{" قیمت کل","قیمت واحد","تعداد","نام کالا","کد کالا","شماره"});
// Column widths add up to the full width: 22 + 22 + 10 + 30 + 10 + 6 = 100 percent.
mostCurrent._table1._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)});
mostCurrent._data.Initialize();
mostCurrent._rots._initialize(mostCurrent.activityBA,upgrade.getObject(),"rots");
mostCurrent._option10.setText(BA.ObjectToCharSequence("تصحیح"));
// option1 is read-only and is filled only from server rows; _update_click refuses to send when it
// is empty.
mostCurrent._option1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._combobox0._itemfontsize((int) (10));
mostCurrent._combobox5._itemfontsize((int) (10));
mostCurrent._combobox8._itemfontsize((int) (10));
mostCurrent._label11.setTextSize((float) (15));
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
 * Back hides all three combo lists and returns true, which runDirectly treats as consumed, so Back
 * never leaves this screen; _back_click is the way out. Other keys return false and get the
 * default handling.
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
 * Releasing Back shrinks imageview1 to a thumbnail 20% of the width on both sides and resets _a,
 * so the next tap enlarges it again.
 */
public static boolean  _activity_keyup(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._imageview1.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_a = anywheresoftware.b4a.keywords.Common.False;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Resets the picture to thumbnail size and gives the form fields one shared white drawable with a
 * 12 dip corner radius. It then repaints each field white, except option10, which gets gray 109.
 */
public static String  _activity_resume() throws Exception{
ColorDrawable _cd1 = null;
mostCurrent._imageview1.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd1.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
mostCurrent._option0.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
mostCurrent._option1.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
mostCurrent._idnumber.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
mostCurrent._option3.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
mostCurrent._option4.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
mostCurrent._option5.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
mostCurrent._option6.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
mostCurrent._option7.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
mostCurrent._option8.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
mostCurrent._option9.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
mostCurrent._option10.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
mostCurrent._option11.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
mostCurrent._option11transe.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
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
mostCurrent._option10.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(((int)(255)),((int)(109)),((int)(109)),((int)(109))));
mostCurrent._option11.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * Starts main before finishing, so the user lands back on the main screen.
 */
public static String  _back_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61769473","zadam",0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Hides the invoice overlay; _btnfactorshow_click shows it again without rebuilding its rows.
 */
public static String  _btnclospnl_click() throws Exception{
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btnfactorshow_click() throws Exception{
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Sets picturecatcher's caller name to upgrade and turns off the front camera through its fields
 * before starting it.
 */
public static String  _button2_click() throws Exception{
mostCurrent._picturecatcher._choosactivity = "upgrade";
mostCurrent._picturecatcher._frontcamera = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._picturecatcher.getObject()));
return "";
}
/**
 * Only writes a log line.
 */
public static String  _change_image() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("6983041","change shode",0);
return "";
}
/**
 * Copies the chosen entry into option5 and posts a read job. Only the chosen text is URL-encoded;
 * the table name is sent as it is. The reply fills the form in the read branch of _jobdone.
 */
public static String  _combobox0_itemclick(Object _s) throws Exception{
httpjob _ht1 = null;
mostCurrent._option5.setText(BA.ObjectToCharSequence(_s));
_ht1 = new httpjob();
_ht1._initialize(processBA,"read",upgrade.getObject());
_ht1._poststring("http://server.example/selnelor/getdatabyname.php","mytable="+_tablename1+"&option0="+java.net.URLEncoder.encode(BA.ObjectToString(_s),"UTF-8"));
return "";
}
/**
 * combobox5 and combobox8 each write their choice straight into option5 and option8.
 */
public static String  _combobox5_itemclick(String _a1) throws Exception{
mostCurrent._option5.setText(BA.ObjectToCharSequence(_a1));
return "";
}
public static String  _combobox8_itemclick(String _a1) throws Exception{
mostCurrent._option8.setText(BA.ObjectToCharSequence(_a1));
return "";
}
public static String  _complete(String _path) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_path+"cooomplllleteeeeeee"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Does nothing when option2 is empty. Otherwise it clears the downloader cache, maps imageview1 to
 * the text in option2 and asks imagedownloader to download it after the current event ends,
 * showing a placeholder background meanwhile. The 270 and 90 degree turns add up to one full turn
 * of the current bitmap.
 */
public static String  _downloadpic_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
if ((mostCurrent._option2.getText().equals("")) == false) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(imagedownloader.getObject()),"ClearCache");
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)(mostCurrent._imageview1.getObject()),(Object)(mostCurrent._option2.getText()));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(imagedownloader.getObject()),"Download",(Object)(_map1));
mostCurrent._imageview1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pictureicon.png",(int) (320),(int) (320)).getObject()));
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(mostCurrent._bm2.rotateBitmap((android.graphics.Bitmap)(mostCurrent._imageview1.getBitmap()),(float) (270))));
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(mostCurrent._bm2.rotateBitmap((android.graphics.Bitmap)(mostCurrent._imageview1.getBitmap()),(float) (90))));
 };
return "";
}
/**
 * The three remote query helpers post the same SQL text to the same script and differ only in the
 * job name: sql, sqlfactor or moteamel. That name picks the _jobdone branch that reads the reply.
 */
public static String  _executeremotequery(String _query,String _jobname) throws Exception{
httpjob _ht1 = null;
_ht1 = new httpjob();
_ht1._initialize(processBA,"sql",upgrade.getObject());
_ht1._poststring("http://server.example/selnelor/selnelorSQLDB.php",_query);
return "";
}
public static String  _executeremotequery1(String _query,String _jobname) throws Exception{
httpjob _ht4 = null;
_ht4 = new httpjob();
_ht4._initialize(processBA,"sqlfactor",upgrade.getObject());
_ht4._poststring("http://server.example/selnelor/selnelorSQLDB.php",_query);
return "";
}
public static String  _executeremotequerym(String _query,String _jobname) throws Exception{
httpjob _ht3 = null;
_ht3 = new httpjob();
_ht3._initialize(processBA,"moteamel",upgrade.getObject());
_ht3._poststring("http://server.example/selnelor/selnelorSQLDB.php",_query);
return "";
}
/**
 * Shows a progress dialog that the next _jobdone hides. It then selects id and option0 to option11
 * from the table named in the tablename field, ordered by id. Backticks in the name are doubled so
 * it stays a single quoted identifier; a`b becomes `a``b`.
 */
public static String  _gereftanlist() throws Exception{
String _query = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال اخذ اطلاعات "));
_query = "";
_query = "SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10,option11 FROM `"+mostCurrent._tablename.getText().replace("`","``")+"` ORDER BY id";
_executeremotequery(_query,"getlist");
return "";
}
/**
 * Same query against _tablename2, sent as the sqlfactor job that fills the invoice table and
 * _listfact.
 */
public static String  _gereftanlist1() throws Exception{
String _query = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال اخذ اطلاعات "));
_query = "";
_query = "SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10,option11 FROM `"+_tablename2.replace("`","``")+"` ORDER BY id";
_executeremotequery1(_query,"getlist");
return "";
}
/**
 * Same query against main's _tablename4, sent as the moteamel job whose option0 values fill
 * combobox5.
 */
public static String  _gereftanlistm() throws Exception{
String _query = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال اخذ اطلاعات "));
_query = "";
_query = "SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10,option11 FROM `"+mostCurrent._main._tablename4.replace("`","``")+"` ORDER BY id";
_executeremotequerym(_query,"getlist");
anywheresoftware.b4a.keywords.Common.LogImpl("63276803","GereftanListm",0);
return "";
}
/**
 * Replaces every per-activity view and helper with a fresh wrapper and resets the row scratch
 * values before activity_create loads layouts. The lookup arrays start at 1000 entries, or 10000
 * for _factornumber, filled with empty strings so comparisons never meet null. _jobdone grows them
 * when an index reaches their length.
 */
public static String  _globals() throws Exception{
mostCurrent._anm = new ICOSFadeAnimation();
mostCurrent._ht = new httpjob();
mostCurrent._data = new List();
_ta1 = "";
_ta2 = "";
_ta3 = "";
_ta4 = "";
_ta5 = "";
_ta6 = "";
_ta7 = "";
_ta8 = "";
_ta9 = "";
_ta10 = "";
_ta11 = "";
_ta12 = "";
_ta13 = "";
mostCurrent._tablename = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._idnumber = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
mostCurrent._getpic = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._downloadpic = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._uploadffile = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dlgfileexpl = new flm.explorer.demo.clsexplorer();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_url_php_page = "";
mostCurrent._prograssvalue = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_event_count = 0;
_match = "";
mostCurrent._option0 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option2 = new anywheresoftware.b4a.objects.LabelWrapper();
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
_uri = "";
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
_valuescan = "";
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._back = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
_nammoshtari = new String[(int) (1000)];
java.util.Arrays.fill(_nammoshtari,"");
_factornumber = new String[(int) (10000)];
java.util.Arrays.fill(_factornumber,"");
_barcodmumber = new String[(int) (1000)];
java.util.Arrays.fill(_barcodmumber,"");
_namekala = new String[(int) (1000)];
java.util.Arrays.fill(_namekala,"");
_tend1 = 0;
mostCurrent._lst = new List();
mostCurrent._lst2 = new List();
mostCurrent._lst3 = new List();
mostCurrent._lst4 = new List();
mostCurrent._lst5 = new List();
mostCurrent._listfact = new List();
mostCurrent._label12 = new anywheresoftware.b4a.objects.LabelWrapper();
_oldta3 = "";
mostCurrent._rots = new animationmultiple();
mostCurrent._label5_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label12_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._update = new anywheresoftware.b4a.objects.ButtonWrapper();
_chooedid = "";
mostCurrent._table1 = new table();
mostCurrent._btnclospnl = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnfactorshow = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bm2 = new BitmapLibrary();
_numberfactor = 0;
mostCurrent._spinner11 = new de.donmanfred.MultiSelectSpinnerWrapper();
mostCurrent._option11 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._option11transe = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._label11transe = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._combobox5 = new combobox();
mostCurrent._combobox8 = new combobox();
mostCurrent._combobox0 = new combobox();
mostCurrent._lstname = new List();
mostCurrent._hazf = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Plays a click, clears the invoice table and marks the button with a red border. A name in
 * option0 is required. The Msgbox2 call passes the delete label as its third button, so
 * DialogResponse.NEGATIVE means delete. On that answer the id and table name are posted to the
 * delete script and the screen restarts; any other answer restores the black border.
 */
public static String  _hazf_click() throws Exception{
MediaPlayerWrapper _mp = null;
ColorDrawable _cd1 = null;
int _n = 0;
String _send = "";
String _id = "";
_mp = new MediaPlayerWrapper();
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clicker.mp3");
_mp.Play();
mostCurrent._table1._clearall();
_cd1 = new ColorDrawable();
_cd1.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (109),(int) (109),(int) (109)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._hazf.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
if ((mostCurrent._option0.getText().equals(""))) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("نام کالا مشخص نشده !"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
 }else {
_n = 0;
_n = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._option0.getText()+" از کالا های موجود حذف میشود !"),BA.ObjectToCharSequence("از حذف این کالا اطمینان دارید ؟"),"","فعلا نمیخوام","حذف بشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.LogImpl("63735577",BA.NumberToString(_n),0);
if (_n==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
_send = "";
_id = mostCurrent._idnumber.getText();
_send = "id="+_id+"&mytable="+mostCurrent._main._tablename1;
mostCurrent._ht._poststring("http://server.example/selnelor/amlakdelete.php",_send);
mostCurrent._activity.Finish();
// Finishing and then starting this same screen gives a fresh instance, which reruns
// activity_create and its three queries.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(upgrade.getObject()));
 }else {
_cd1 = new ColorDrawable();
_cd1.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (109),(int) (109),(int) (109)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._hazf.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
 };
 };
return "";
}
public static String  _hazf_focuschanged(boolean _hasfocus) throws Exception{
return "";
}
/**
 * Toggles imageview1 between filling the screen at the left edge and a thumbnail 20% of the width
 * placed at 5% from the left, with _a recording which size is current.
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
 * Handles replies from every HttpJob this screen starts, choosing the branch by job name. moteamel
 * fills the names for combobox5, sql fills the lookup arrays and combobox0 and may copy a row into
 * the form, sqlfactor fills the invoice table, read fills the form, and upgrade shows a
 * confirmation. The shared tail then runs for every job.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _item1 = null;
String _str = "";
String _str2 = "";
anywheresoftware.b4a.objects.collections.Map _item3 = null;
ColorDrawable _cd1 = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.JSONParser _json1 = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _item2 = null;
boolean _b = false;
double _tedad = 0;
double _jamekol = 0;
ColorDrawable _cd2 = null;
// Each reply hides the progress dialog, even while other queries are still pending.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success) { 
// Collects option0 from every row into _lstname, sorts it, and then _option5_check copies the
// distinct non-empty names into combobox5.
if ((_job._jobname).equals("moteamel")) { 
mostCurrent._combobox5._baselist.Clear();
// Initializing again empties _lstname, so a reload doesn't keep names from the previous reply.
mostCurrent._lstname.Initialize();
_str = _job._getstring();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_str);
mostCurrent._data = _json.NextArray();
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._data.getSize()-1);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17))) {
_item2 = new anywheresoftware.b4a.objects.collections.Map();
_item2 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._data.Get(_i)));
mostCurrent._lstname.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.ObjectToString(_item2.Get((Object)("option0")))}));
 }
};
mostCurrent._lstname.Sort(anywheresoftware.b4a.keywords.Common.True);
_option5_check();
 };
// Clears combobox0 and resets the update button border before reading every row of the main table.
if ((_job._jobname).equals("sql")) { 
mostCurrent._combobox0._baselist.Clear();
_cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd1.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (109),(int) (109),(int) (109)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._update.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
_str = _job._getstring();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_str);
// A reply that isn't a JSON array shows an error dialog, closes this screen and returns to main.
try {
mostCurrent._data = _json.NextArray();
 } 
       catch (Exception e118) {
			processBA.setLastException(e118);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("اینترنت مشکل دارد دوباره امتحان کنید"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
// The job is released here because the early return skips the shared release at the end.
_job._release();
if (true) return "";
 };
{
final int step48 = 1;
final int limit48 = (int) (mostCurrent._data.getSize()-1);
for (_i = (int) (0) ; (step48 > 0 && _i <= limit48) || (step48 < 0 && _i >= limit48); _i = ((int)(0 + _i + step48))) {
_item3 = new anywheresoftware.b4a.objects.collections.Map();
_item3 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._data.Get(_i)));
_ta1 = BA.ObjectToString(_item3.Get((Object)("id")));
// After the loop _chooedid holds the id of the last row, the highest one given ORDER BY id.
_chooedid = _ta1;
_ta2 = BA.ObjectToString(_item3.Get((Object)("option0")));
mostCurrent._lst.Add((Object)(_ta2));
// The id is parsed as a double and truncated, so id 41 gives index 42. A non-numeric id makes
// parseDouble throw and ends _jobdone.
_tend = (int) (Double.parseDouble(_ta1)+1);
_ta3 = BA.ObjectToString(_item3.Get((Object)("option1")));
_ta4 = BA.ObjectToString(_item3.Get((Object)("option2")));
_ta5 = BA.ObjectToString(_item3.Get((Object)("option3")));
_ta6 = BA.ObjectToString(_item3.Get((Object)("option4")));
_ta7 = BA.ObjectToString(_item3.Get((Object)("option5")));
_ta8 = BA.ObjectToString(_item3.Get((Object)("option6")));
_ta9 = BA.ObjectToString(_item3.Get((Object)("option7")));
_ta10 = BA.ObjectToString(_item3.Get((Object)("option8")));
_ta11 = BA.ObjectToString(_item3.Get((Object)("option9")));
_ta12 = BA.ObjectToString(_item3.Get((Object)("option10")));
_ta13 = BA.ObjectToString(_item3.Get((Object)("option11")));
// Grows both arrays to twice the index once it reaches their length, so index 1000 on a 1000-entry
// array gives 2000 entries and the store below stays in range.
if (_tend >= _barcodmumber.length) { _barcodmumber = java.util.Arrays.copyOf(_barcodmumber,_tend*2); _namekala = java.util.Arrays.copyOf(_namekala,_tend*2); };
// Stores option7 and option0 at the same index so the barcode lookup can map a code found in
// _barcodmumber to the text in _namekala.
_barcodmumber[_tend] = _ta9;
_namekala[_tend] = _ta2;
mostCurrent._lst5.Add((Object)(_ta7));
mostCurrent._lst4.Add((Object)(_ta10));
_b = anywheresoftware.b4a.keywords.Common.False;
// An empty option7 never counts as a match, even when _valuescan is empty too.
if (_ta9.equals(_valuescan)==anywheresoftware.b4a.keywords.Common.True && (_ta9).equals("") == false) { 
_b = anywheresoftware.b4a.keywords.Common.True;
 };
// a row matches either the chosen product name or the scanned barcode
if (_ta2.equals(_match) || _b==anywheresoftware.b4a.keywords.Common.True) { 
// Copies the matching row into the form. option10 is left untouched because _activity_create gave
// it the marker text.
mostCurrent._idnumber.setText(BA.ObjectToCharSequence(_ta1));
mostCurrent._option0.setText(BA.ObjectToCharSequence(_ta2));
mostCurrent._option1.setText(BA.ObjectToCharSequence(_ta3));
mostCurrent._option2.setText(BA.ObjectToCharSequence(_ta4));
mostCurrent._option3.setText(BA.ObjectToCharSequence(_ta5));
mostCurrent._option4.setText(BA.ObjectToCharSequence(_ta6));
mostCurrent._option5.setText(BA.ObjectToCharSequence(_ta7));
mostCurrent._option6.setText(BA.ObjectToCharSequence(_ta8));
mostCurrent._option7.setText(BA.ObjectToCharSequence(_ta9));
mostCurrent._option8.setText(BA.ObjectToCharSequence(_ta10));
mostCurrent._option9.setText(BA.ObjectToCharSequence(_ta11));
mostCurrent._option11transe.setText(BA.ObjectToCharSequence(_ta13));
// Keeps the matched row's option1 value in _oldta3.
_oldta3 = _ta3;
// Clearing both keys means only the first matching row fills the form; later rows with the same
// name or code are skipped.
_match = "";
_valuescan = "";
 };
 }
};
 };
// Runs after every successful job, but only the sql branch adds to _lst, so for other jobs an
// empty list is added. Clearing _lst keeps the next reply from repeating names.
mostCurrent._lst.Sort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._combobox0._addall(mostCurrent._lst);
mostCurrent._lst.Clear();
_tblnms = mostCurrent._tablename.getText();
// Stores the table name and the current id plus .jpg; id 7 gives 7.jpg.
_idnms = mostCurrent._idnumber.getText()+".jpg";
 };
// Reads every row of _tablename2, storing option5 and option8 by row position and adding option8
// to _listfact for combobox8.
if (_job._success && (_job._jobname).equals("sqlfactor")) { 
_str2 = _job._getstring();
_json1 = new anywheresoftware.b4a.objects.collections.JSONParser();
_json1.Initialize(_str2);
mostCurrent._data = _json1.NextArray();
{
final int step61 = 1;
final int limit61 = (int) (mostCurrent._data.getSize()-1);
for (_i = (int) (0) ; (step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61); _i = ((int)(0 + _i + step61))) {
_item2 = new anywheresoftware.b4a.objects.collections.Map();
_item2 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._data.Get(_i)));
_ta1 = BA.ObjectToString(_item2.Get((Object)("id")));
_ta2 = BA.ObjectToString(_item2.Get((Object)("option0")));
// Position in the reply, not the row id, so the first row goes to index 0.
_tend1 = _i;
_ta3 = BA.ObjectToString(_item2.Get((Object)("option1")));
_ta4 = BA.ObjectToString(_item2.Get((Object)("option2")));
_ta5 = BA.ObjectToString(_item2.Get((Object)("option3")));
_ta6 = BA.ObjectToString(_item2.Get((Object)("option4")));
_ta7 = BA.ObjectToString(_item2.Get((Object)("option5")));
_ta8 = BA.ObjectToString(_item2.Get((Object)("option6")));
_ta9 = BA.ObjectToString(_item2.Get((Object)("option7")));
_ta10 = BA.ObjectToString(_item2.Get((Object)("option8")));
_ta11 = BA.ObjectToString(_item2.Get((Object)("option9")));
_ta12 = BA.ObjectToString(_item2.Get((Object)("option10")));
_ta13 = BA.ObjectToString(_item2.Get((Object)("option11")));
// Same doubling growth as the sql branch, applied to each array separately.
if (_tend1 >= _nammoshtari.length) { _nammoshtari = java.util.Arrays.copyOf(_nammoshtari,_tend1*2); };
if (_tend1 >= _factornumber.length) { _factornumber = java.util.Arrays.copyOf(_factornumber,_tend1*2); };
_nammoshtari[_tend1] = _ta7;
_factornumber[_tend1] = _ta10;
mostCurrent._listfact.Add((Object)(_ta10));
// Quantity from option9 times the price in option4; 3 and 2500 give 7500. Either value being
// non-numeric makes parseDouble throw and ends _jobdone.
_tedad = (double) (Double.parseDouble(_ta11));
_jamekol = _tedad*(double)(Double.parseDouble(_ta6));
// Only rows whose option10 holds the same marker text _update_click sends become invoice rows,
// numbered in reply order by _numberfactor.
if ((_ta12).equals("تصحیح")) { 
_numberfactor = (int) (_numberfactor+1);
mostCurrent._table1._addrow(new String[]{BA.NumberToString(_jamekol),_ta6,_ta11,_ta2,_ta1,BA.NumberToString(_numberfactor)});
 };
 }
};
 };
// Each row overwrites the form, so when several rows come back the last one stays shown.
if (_job._success && (_job._jobname).equals("read")) { 
mostCurrent._data = new List();
_str = _job._getstring();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_str);
mostCurrent._data = _json.NextArray();
{
final int step86 = 1;
final int limit86 = (int) (mostCurrent._data.getSize()-1);
for (_i = (int) (0) ; (step86 > 0 && _i <= limit86) || (step86 < 0 && _i >= limit86); _i = ((int)(0 + _i + step86))) {
_item1 = new anywheresoftware.b4a.objects.collections.Map();
_item1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._data.Get(_i)));
mostCurrent._idnumber.setText(BA.ObjectToCharSequence(_item1.Get((Object)("id"))));
mostCurrent._option0.setText(BA.ObjectToCharSequence(_item1.Get((Object)("option0"))));
mostCurrent._option1.setText(BA.ObjectToCharSequence(_item1.Get((Object)("option1"))));
mostCurrent._option2.setText(BA.ObjectToCharSequence(_item1.Get((Object)("option2"))));
mostCurrent._option3.setText(BA.ObjectToCharSequence(_item1.Get((Object)("option3"))));
mostCurrent._option4.setText(BA.ObjectToCharSequence(_item1.Get((Object)("option4"))));
mostCurrent._option5.setText(BA.ObjectToCharSequence(_item1.Get((Object)("option5"))));
mostCurrent._option6.setText(BA.ObjectToCharSequence(_item1.Get((Object)("option6"))));
mostCurrent._option7.setText(BA.ObjectToCharSequence(_item1.Get((Object)("option7"))));
mostCurrent._option8.setText(BA.ObjectToCharSequence(_item1.Get((Object)("option8"))));
mostCurrent._option9.setText(BA.ObjectToCharSequence(_item1.Get((Object)("option9"))));
mostCurrent._option10.setText(BA.ObjectToCharSequence(_item1.Get((Object)("option10"))));
mostCurrent._option11transe.setText(BA.ObjectToCharSequence(_item1.Get((Object)("option11"))));
 }
};
 };
// Not guarded by _success. A reply containing Done shows a confirmation toast, and an error while
// reading the reply is only logged.
if ((_job._jobname).equals("upgrade")) { 
try {
if (_job._getstring().contains("Done")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مشخصات جدید کالا ثبت شد"),anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e154) {
			processBA.setLastException(e154);
anywheresoftware.b4a.keywords.Common.LogImpl("6917710",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
// For every job, success or not: refreshes the picture, releases the job, restores the black
// borders on update and hazf, and rebuilds combobox8 from _listfact.
_downloadpic_click();
_job._release();
_cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd1.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (109),(int) (109),(int) (109)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._update.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd2.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (109),(int) (109),(int) (109)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._hazf.setBackground((android.graphics.drawable.Drawable)(_cd2.getObject()));
_option8_check();
return "";
}
/**
 * Shows the placeholder picture and opens the combobox0 list.
 */
public static String  _label0_click() throws Exception{
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pictureicon.png").getObject()));
mostCurrent._combobox0._visible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _label12_click() throws Exception{
mostCurrent._combobox8._visible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Sends the moteamel query again before opening combobox5, so its list is rebuilt when the reply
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
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._moteamelin.getObject()));
return "";
}
/**
 * Fills option6 with today's short Persian date.
 */
public static String  _label6_click() throws Exception{
mostCurrent._option6.setText(BA.ObjectToCharSequence(mostCurrent._dt.getPersianShortDate()));
return "";
}
/**
 * Starts a scan whose result goes to _myzx_result, which looks the code up among loaded rows.
 */
public static String  _label8_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61572865","zadam",0);
mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myzx");
return "";
}
/**
 * Starts a scan whose result goes to _myx_result, but only once option0 has a name.
 */
public static String  _label9_click() throws Exception{
if ((mostCurrent._option0.getText().equals(""))) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("نام کالا مشخص نشده !"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
 }else {
mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myx");
 };
return "";
}
/**
 * Writes the scanned value straight into option7.
 */
public static String  _myx_result(String _atype,String _values) throws Exception{
mostCurrent._option7.setText(BA.ObjectToCharSequence(_values));
return "";
}
/**
 * Runs the lookup as a resumable sub so it can Sleep between matches without blocking the UI
 * thread.
 */
public static void  _myzx_result(String _atype,String _values) throws Exception{
ResumableSub_myzx_result rsub = new ResumableSub_myzx_result(null,_atype,_values);
rsub.resume(processBA, null);
}
/**
 * Walks _barcodmumber from index 0 through _tend, comparing each entry with the scanned text. On a
 * hit it sets _match to the _namekala entry at the same index, shows a toast, sends a fresh sql
 * query and sleeps 1500 ms before going on, so the reply can fill the form by that text. Each case
 * is one step of the loop.
 */
public static class ResumableSub_myzx_result extends BA.ResumableSub {
public ResumableSub_myzx_result(upgrade parent,String _atype,String _values) {
this.parent = parent;
this._atype = _atype;
this._values = _values;
}
upgrade parent;
String _atype;
String _values;
int _fg = 0;
int step1;
int limit1;

// looks up the scanned barcode among the loaded products, ids 0 to tend
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // State -1 means finished; resume returns at once.
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

// Reads the loop bound once, so a reply that changes _tend during a sleep leaves this scan's range
// unchanged.
case 1:
this.state = 8;
step1 = 1;
limit1 = upgrade._tend;
_fg = (int) (0) ;
this.state = 9;
if (true) break;

case 3:
this.state = 4;
if (true) break;

// Unfilled slots hold empty strings, so they match only an empty scan result.
case 4:
this.state = 7;
if ((_values).equals(upgrade._barcodmumber[_fg])) { 
this.state = 6;
}if (true) break;

// Match branch: records the text, notifies the user and requests the list again so _jobdone can
// fill the form.
case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("61507339",_values+"ooooooooooooooooo"+upgrade._barcodmumber[_fg],0);
upgrade._match = upgrade._namekala[_fg];
anywheresoftware.b4a.keywords.Common.LogImpl("61507342",upgrade._match+"ooooooooooooooooo"+upgrade._namekala[_fg],0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("اسکن بارکد با بارکد جنس مطابقت دارد"),anywheresoftware.b4a.keywords.Common.False);
_gereftanlist();
// Sleep saves state 11 and returns; the runtime calls resume again after 1500 ms and the scan
// continues.
anywheresoftware.b4a.keywords.Common.Sleep(upgrade.mostCurrent.activityBA,this,(int) (1500));
this.state = 11;
return;
case 11:
this.state = 7;
;
 if (true) break;

// Leaves the loop body and moves on to the increment step.
case 7:
this.state = 10;
;
 if (true) break;

// Loop finished; the next pass through the switch ends the sub.
case 8:
this.state = -1;
;
 if (true) break;

// Inclusive bound: with _tend at 42, indexes 0 to 42 are checked, 43 comparisons in all.
case 9:
this.state = 8;
if ((step1 > 0 && _fg <= limit1) || (step1 < 0 && _fg >= limit1)) this.state = 3;
if (true) break;

// Advances the index by one and goes back to the bound test.
case 10:
this.state = 9;
_fg = ((int)(0 + _fg + step1));
if (true) break;
}
}
}
}
/**
 * Sender gives the EditText that raised the event, so this code shades whichever field gained
 * focus gray 148 and turns it back to white when focus leaves.
 */
public static String  _option0_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus) { 
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(((int)(255)),((int)(148)),((int)(148)),((int)(148))));
 }else {
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
/**
 * Shows an error dialog whenever option1 is clicked; the field is disabled in activity_create.
 */
public static String  _option1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(" مجاز به تغییر موجودی نیستید!"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
return "";
}
/**
 * Same focus shading as _option0_focuschanged, bound to option3.
 */
public static String  _option3_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus) { 
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(((int)(255)),((int)(148)),((int)(148)),((int)(148))));
 }else {
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
/**
 * Same focus shading, bound to option4.
 */
public static String  _option4_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus) { 
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(((int)(255)),((int)(148)),((int)(148)),((int)(148))));
 }else {
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
/**
 * Clears combobox5, drops duplicate names from _lstname, skips empty ones, sorts the rest into
 * _lst3, passes them to combobox5 and empties _lst3. For A, B, A and an empty name the list shows
 * A and B.
 */
public static String  _option5_check() throws Exception{
anywheresoftware.b4a.objects.collections.Map _distinct = null;
int _i = 0;
String _minames1 = "";
mostCurrent._combobox5._baselist.Clear();
// a map keyed by name drops duplicate names
_distinct = new anywheresoftware.b4a.objects.collections.Map();
_distinct.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._lstname.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_distinct.Put(mostCurrent._lstname.Get(_i),mostCurrent._lstname.Get(_i));
 }
};
_minames1 = "";
{
final anywheresoftware.b4a.BA.IterableList group25 = _distinct.Values();
final int groupLen25 = group25.getSize()
;int index25 = 0;
;
for (; index25 < groupLen25;index25++){
_minames1 = BA.ObjectToString(group25.Get(index25));
if ((_minames1).equals("") == false) { 
mostCurrent._lst3.Add((Object)(_minames1));
 };
 }
};
// Sorted again because map order follows insertion, not the sorted order of _lstname.
mostCurrent._lst3.Sort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._combobox5._addall(mostCurrent._lst3);
// _lst3 is shared with _option8_check, so it is emptied after each use.
mostCurrent._lst3.Clear();
return "";
}
/**
 * Same focus shading, bound to option5.
 */
public static String  _option5_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus) { 
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(((int)(255)),((int)(148)),((int)(148)),((int)(148))));
 }else {
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
/**
 * Same focus shading, bound to option6.
 */
public static String  _option6_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus) { 
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(((int)(255)),((int)(148)),((int)(148)),((int)(148))));
 }else {
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
/**
 * Same focus shading, bound to option7.
 */
public static String  _option7_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus) { 
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(((int)(255)),((int)(148)),((int)(148)),((int)(148))));
 }else {
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
/**
 * Same distinct, skip-empty and sort steps over _listfact into combobox8. _listfact is initialized
 * only in activity_create, so later sqlfactor replies append again and the map drops those
 * repeats.
 */
public static String  _option8_check() throws Exception{
anywheresoftware.b4a.objects.collections.Map _distinct = null;
int _i = 0;
String _value = "";
mostCurrent._combobox8._baselist.Clear();
_distinct = new anywheresoftware.b4a.objects.collections.Map();
_distinct.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._listfact.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_distinct.Put(mostCurrent._listfact.Get(_i),mostCurrent._listfact.Get(_i));
 }
};
_value = "";
{
final anywheresoftware.b4a.BA.IterableList group17 = _distinct.Values();
final int groupLen17 = group17.getSize()
;int index17 = 0;
;
for (; index17 < groupLen17;index17++){
_value = BA.ObjectToString(group17.Get(index17));
if ((_value).equals("") == false) { 
mostCurrent._lst3.Add((Object)(_value));
 };
 }
};
mostCurrent._lst3.Sort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._combobox8._addall(mostCurrent._lst3);
mostCurrent._lst3.Clear();
return "";
}
/**
 * Same focus shading, bound to option8.
 */
public static String  _option8_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus) { 
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(((int)(255)),((int)(148)),((int)(148)),((int)(148))));
 }else {
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
/**
 * Same focus shading, bound to option9.
 */
public static String  _option9_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus) { 
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(((int)(255)),((int)(148)),((int)(148)),((int)(148))));
 }else {
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
/**
 * Clears option8 when option9 holds only a single dot.
 */
public static String  _option9_hesab() throws Exception{
if ((mostCurrent._option9.getText().equals("."))) { 
mostCurrent._option8.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Resets the process-wide fields once per process; the uploader object is created here and
 * initialized in _activity_create.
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
 * Reloads the main and invoice tables only; the moteamel name list is left as it is.
 */
public static String  _refresh_click() throws Exception{
_gereftanlist();
_gereftanlist1();
return "";
}
/**
 * Each spinner click writes its value into the matching text field.
 */
public static String  _spinner11_itemclick(int _position,Object _value) throws Exception{
mostCurrent._option11transe.setText(BA.ObjectToCharSequence(_value));
return "";
}
/**
 * Copies the comma-joined selection into option11transe, clears label11transe, then splits the
 * text on commas and logs each part; A,B gives A and B.
 */
public static String  _spinner11_onitemselected(int _position,boolean _isselected,String _oldvalues) throws Exception{
String[] _types = null;
mostCurrent._option11transe.setText(BA.ObjectToCharSequence(mostCurrent._spinner11.getSelectedItemsString()));
mostCurrent._label11transe.setText(BA.ObjectToCharSequence(""));
// This empty array is replaced at once by the split result.
_types = new String[(int) (0)];
java.util.Arrays.fill(_types,"");
_types = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._option11transe.getText());
{
final int step6 = 1;
final int limit6 = (int) (_types.length-1);
for (int _k = (int) (0) ; (step6 > 0 && _k <= limit6) || (step6 < 0 && _k >= limit6); _k = ((int)(0 + _k + step6))) {
anywheresoftware.b4a.keywords.Common.LogImpl("63014663",_types[_k],0);
 }
};
return "";
}
public static String  _spinner5_itemclick(int _position,Object _value) throws Exception{
mostCurrent._option5.setText(BA.ObjectToCharSequence(_value));
return "";
}
public static String  _spinner8_itemclick(int _position,Object _value) throws Exception{
mostCurrent._option8.setText(BA.ObjectToCharSequence(_value));
return "";
}
/**
 * Starts the update as a resumable sub so it can wait between the posts without blocking the UI
 * thread.
 */
public static void  _update_click() throws Exception{
ResumableSub_update_Click rsub = new ResumableSub_update_Click(null);
rsub.resume(processBA, null);
}
/**
 * Checks the form fields in a fixed order and stops at the first failure. When all pass it waits 1
 * s, updates the row given by idnumber in _tablename1, waits 1 s and registers a copy without id
 * in _tablename2. It then adds a line to the invoice table, clears most fields, waits 2 s and
 * reloads both lists.
 */
public static class ResumableSub_update_Click extends BA.ResumableSub {
public ResumableSub_update_Click(upgrade parent) {
this.parent = parent;
}
upgrade parent;
MediaPlayerWrapper _mp = null;
ColorDrawable _cd1 = null;
String _send = "";
String _id = "";
long _jame = 0L;

// each failed field check shows its message and ends the sub
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Initializing _ht again under the job name upgrade sends both posts' replies to the upgrade
// branch of _jobdone. The table is cleared and the counter reset, so the invoice shows only this
// entry.
case 0:
this.state = 1;
_mp = new MediaPlayerWrapper();
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clicker.mp3");
_mp.Play();
upgrade.mostCurrent._table1._clearall();
upgrade._numberfactor = (int) (0);
_cd1 = new ColorDrawable();
_cd1.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (109),(int) (109),(int) (109)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.Colors.Red);
upgrade.mostCurrent._update.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
upgrade.mostCurrent._ht._initialize(processBA,"upgrade",upgrade.getObject());
if (true) break;

// option1 must hold a value, which only a row loaded from the server provides.
case 1:
this.state = 4;
if ((upgrade.mostCurrent._option1.getText().equals(""))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("محل موجودی کالا خالیست نام کالا را پیدا کنید تا موجودی قبلی مشخص شود"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),upgrade.mostCurrent.activityBA);
// Returning without a pending Sleep ends the sub; the next click starts a new one from state 0.
return;

// option9 must be numeric because state 27 parses it with parseDouble.
case 4:
this.state = 7;
if ((upgrade.mostCurrent._option9.getText().equals("")) || anywheresoftware.b4a.keywords.Common.IsNumber(upgrade.mostCurrent._option9.getText()) == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("تعداد کالای فروشی مشخص نشده! مشخص کنید"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),upgrade.mostCurrent.activityBA);
return;

// option4 must be numeric for the same multiplication.
case 7:
this.state = 10;
if ((upgrade.mostCurrent._option4.getText().equals("")) || anywheresoftware.b4a.keywords.Common.IsNumber(upgrade.mostCurrent._option4.getText()) == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("قیمت فروش کالا مشخص نشده !"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),upgrade.mostCurrent.activityBA);
return;

// option3 only has to be non-empty; it isn't parsed.
case 10:
this.state = 13;
if ((upgrade.mostCurrent._option3.getText().equals(""))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("قیمت خرید کالا مشخص نشده !"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),upgrade.mostCurrent.activityBA);
return;

// option6 must be set; _label6_click fills it with today's date.
case 13:
this.state = 16;
if ((upgrade.mostCurrent._option6.getText().equals(""))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("تاریخ خرید کالا مشخص نشده !"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),upgrade.mostCurrent.activityBA);
return;

// option0 must be set. Running animations stop first, then label2_lbl shakes to point at the
// missing field.
case 16:
this.state = 19;
if ((upgrade.mostCurrent._option0.getText().equals(""))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("نام کالا مشخص نشده !"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),upgrade.mostCurrent.activityBA);
upgrade.mostCurrent._rots._stopall();
upgrade.mostCurrent._rots._addrotatecenter((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(upgrade.mostCurrent._label2_lbl.getObject())),(float) (-20),(float) (20),(long) (200),(int) (1000),(int) (2),(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(upgrade.mostCurrent._label2_lbl.getObject())));
upgrade.mostCurrent._rots._startat((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(upgrade.mostCurrent._label2_lbl.getObject())));
return;

// option5 must be set; label5_lbl is animated as the pointer.
case 19:
this.state = 22;
if ((upgrade.mostCurrent._option5.getText().equals(""))) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("نام شخصی که با او معامله میکنید  مشخص نیست!"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),upgrade.mostCurrent.activityBA);
upgrade.mostCurrent._rots._addrotatecenter((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(upgrade.mostCurrent._label5_lbl.getObject())),(float) (20),(float) (-20),(long) (400),(int) (1000),(int) (2),(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(upgrade.mostCurrent._label5_lbl.getObject())));
upgrade.mostCurrent._rots._startat((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(upgrade.mostCurrent._label5_lbl.getObject())));
return;

// option8 must be set; animations stop and label12_lbl is animated.
case 22:
this.state = 25;
if ((upgrade.mostCurrent._option8.getText().equals(""))) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("شماره فاکتور مشخص نیست!"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),upgrade.mostCurrent.activityBA);
upgrade.mostCurrent._rots._stopall();
upgrade.mostCurrent._rots._addrotatecenter((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(upgrade.mostCurrent._label12_lbl.getObject())),(float) (20),(float) (-20),(long) (400),(int) (1000),(int) (2),(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(upgrade.mostCurrent._label12_lbl.getObject())));
upgrade.mostCurrent._rots._startat((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(upgrade.mostCurrent._label12_lbl.getObject())));
return;

// All checks passed; waits 1 s before the first post.
case 25:
this.state = -1;
_send = "";
_id = upgrade._ta1;
anywheresoftware.b4a.keywords.Common.Sleep(upgrade.mostCurrent.activityBA,this,(int) (1000));
this.state = 26;
return;
// Builds a URL-encoded body with option0 to option9, the fixed marker in option10, option11 taken
// from option11transe and the id from idnumber. The table name is added without encoding.
case 26:
this.state = -1;
_send = "option0="+java.net.URLEncoder.encode(upgrade.mostCurrent._option0.getText(),"UTF-8")+"&option1="+java.net.URLEncoder.encode(upgrade.mostCurrent._option1.getText(),"UTF-8")+"&option2="+java.net.URLEncoder.encode(upgrade.mostCurrent._option2.getText(),"UTF-8")+"&option3="+java.net.URLEncoder.encode(upgrade.mostCurrent._option3.getText(),"UTF-8")+"&option4="+java.net.URLEncoder.encode(upgrade.mostCurrent._option4.getText(),"UTF-8")+"&option5="+java.net.URLEncoder.encode(upgrade.mostCurrent._option5.getText(),"UTF-8")+"&option6="+java.net.URLEncoder.encode(upgrade.mostCurrent._option6.getText(),"UTF-8")+"&option7="+java.net.URLEncoder.encode(upgrade.mostCurrent._option7.getText(),"UTF-8")+"&option8="+java.net.URLEncoder.encode(upgrade.mostCurrent._option8.getText(),"UTF-8")+"&option9="+java.net.URLEncoder.encode(upgrade.mostCurrent._option9.getText(),"UTF-8")+"&option10=تصحیح&option11="+java.net.URLEncoder.encode(upgrade.mostCurrent._option11transe.getText(),"UTF-8")+"&id="+java.net.URLEncoder.encode(upgrade.mostCurrent._idnumber.getText(),"UTF-8")+"&mytable="+upgrade.mostCurrent._main._tablename1;
upgrade.mostCurrent._ht._poststring("http://server.example/selnelor/amlakupdate.php",_send);
anywheresoftware.b4a.keywords.Common.Sleep(upgrade.mostCurrent.activityBA,this,(int) (1000));
this.state = 27;
return;
// Sends the same fields without id to _tablename2. That table is the one the sqlfactor query
// reads, and the marker is what makes the row show in the invoice table.
case 27:
this.state = -1;
_send = "";
_send = "option0="+java.net.URLEncoder.encode(upgrade.mostCurrent._option0.getText(),"UTF-8")+"&option1="+java.net.URLEncoder.encode(upgrade.mostCurrent._option1.getText(),"UTF-8")+"&option2="+java.net.URLEncoder.encode(upgrade.mostCurrent._option2.getText(),"UTF-8")+"&option3="+java.net.URLEncoder.encode(upgrade.mostCurrent._option3.getText(),"UTF-8")+"&option4="+java.net.URLEncoder.encode(upgrade.mostCurrent._option4.getText(),"UTF-8")+"&option5="+java.net.URLEncoder.encode(upgrade.mostCurrent._option5.getText(),"UTF-8")+"&option6="+java.net.URLEncoder.encode(upgrade.mostCurrent._option6.getText(),"UTF-8")+"&option7="+java.net.URLEncoder.encode(upgrade.mostCurrent._option7.getText(),"UTF-8")+"&option8="+java.net.URLEncoder.encode(upgrade.mostCurrent._option8.getText(),"UTF-8")+"&option9="+java.net.URLEncoder.encode(upgrade.mostCurrent._option9.getText(),"UTF-8")+"&option10=تصحیح&option11="+java.net.URLEncoder.encode(upgrade.mostCurrent._option11transe.getText(),"UTF-8")+"&mytable="+upgrade.mostCurrent._main._tablename2;
upgrade.mostCurrent._ht._poststring("http://server.example/selnelor/amlakregister.php",_send);
// Price times quantity, truncated to a whole number: 2500 and 3 give 7500, while 2.5 and 3 give 7.
_jame = (long) ((Double.parseDouble(upgrade.mostCurrent._option4.getText())*Double.parseDouble(upgrade.mostCurrent._option9.getText())));
// Numbered with _numberfactor, which is still 0 after the reset in state 0.
upgrade.mostCurrent._table1._addrow(new String[]{BA.NumberToString(_jame),upgrade.mostCurrent._option4.getText(),upgrade.mostCurrent._option9.getText(),upgrade.mostCurrent._option0.getText(),upgrade.mostCurrent._idnumber.getText(),BA.NumberToString(upgrade._numberfactor)});
upgrade.mostCurrent._rots._stopall();
// Clears option0 to option5 and option7 to option9; option6 (the date) and option11transe stay for
// the next entry.
upgrade.mostCurrent._option0.setText(BA.ObjectToCharSequence(""));
upgrade.mostCurrent._option1.setText(BA.ObjectToCharSequence(""));
upgrade.mostCurrent._option2.setText(BA.ObjectToCharSequence(""));
upgrade.mostCurrent._option3.setText(BA.ObjectToCharSequence(""));
upgrade.mostCurrent._option4.setText(BA.ObjectToCharSequence(""));
upgrade.mostCurrent._option5.setText(BA.ObjectToCharSequence(""));
upgrade.mostCurrent._option7.setText(BA.ObjectToCharSequence(""));
upgrade.mostCurrent._option8.setText(BA.ObjectToCharSequence(""));
upgrade.mostCurrent._option9.setText(BA.ObjectToCharSequence(""));
// Waits 2 s before reloading so both posts can complete first.
anywheresoftware.b4a.keywords.Common.Sleep(upgrade.mostCurrent.activityBA,this,(int) (2000));
this.state = 28;
return;
// Stops any shake animation and reloads the main and invoice tables, which rebuilds combobox0 and
// the invoice rows.
case 28:
this.state = -1;
upgrade.mostCurrent._rots._stopall();
_refresh_click();
if (true) break;

            }
        }
    }
}
}
