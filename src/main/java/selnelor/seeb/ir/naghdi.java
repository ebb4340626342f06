/*
 * Runs an invoice screen that loads invoice lines from a remote SQL endpoint, lets the user pick
 * an invoice number, shows that invoice's lines in a six-column table with totals, and posts a
 * closing record that adds the discounted amount to a running balance. The Android lifecycle, menu
 * and key methods pass events into the BA runtime, which calls the underscore-prefixed subs by
 * name. Remote work goes through httpjob instances whose replies reach _jobdone, which branches on
 * the job name and writes into static fields and the view wrappers held by mostCurrent. After
 * handling a reply, _jobdone rebuilds the invoice-number combobox and the customer spinner from
 * the lists gathered so far.
 */
package selnelor.seeb.ir;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4j.object.JavaObject;

import b4a.exampjrrle.combobox;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Keeps at most one live instance in mostCurrent. The sub methods are static and reach views and
 * lists through mostCurrent, so the static fields carry state across instances until _globals or
 * _process_globals resets them.
 */
public class naghdi extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. WaitForLayout,
	 * afterFirstLayout and ResumeMessage compare against it so that work for an instance that is
	 * no longer current is dropped.
	 */
	public static naghdi mostCurrent;
	/**
	 * False until WaitForLayout sees a non-zero layout width. Once set, later runs of
	 * WaitForLayout return at once, so the create sequence runs one time per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create and then cleared, so only the first creation in the process sees
	 * true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate. All events, hooks and sub lookups go through it, so it
	 * must exist before any other method here runs.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance, so only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and the paused flag as
     * they are.
     */
    public static boolean dontPause;
    /**
     * Cached result of subExists, so the lookup runs once per instance instead of on every key
     * press.
     */
    private Boolean onKeySubExist;
    private Boolean onKeyUpSubExist;
    public Common __c = null;
/**
 * Reset to empty in _process_globals and written into option8 as the last step of the create
 * sequence.
 */
public static String _fucnum = "";
/**
 * Scratch fields for the 'factor' branch of _jobdone: ta1 holds the row id and ta2 to ta12 hold
 * option0 to option10 of the current row, all as strings, overwritten row by row.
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
 * Filled by the 'sql' branch of _jobdone, where index i holds the fields of reply row i. _globals
 * sizes each array to 10000 entries and fills them with empty strings.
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
/**
 * Copied from main during the create sequence. tablename1 names the table read by the 'sql' query
 * and tablename2 the table read by the 'factor' query.
 */
public static String _tablename1 = "";
public static String _tablename2 = "";
public static String _tablename = "";
public static int _idnumbers = 0;
/**
 * Set from every 'factor' row in turn, so after the loop they hold the values of the last row in
 * the reply.
 */
public static String _option1 = "";
public static String _option2 = "";
public static String _option3 = "";
public static String _option4 = "";
public static String _option6 = "";
public static String _option7 = "";
public static String _option9 = "";
public static String[] _namkala = null;
public static float _newtedad = 0f;
/**
 * Quantity and line id of the table row that was last clicked, parsed from columns 2 and 4.
 */
public static int _factortedad = 0;
public static String[] _factornumber = null;
public static int _factoridnumber = 0;
/**
 * Indexed by line id rather than by row position. _jobdone grows these arrays when an id reaches
 * their length, so lookups by id stay in range for every id it has seen.
 */
public static String[] _nammoshtari = null;
/**
 * Counts every 'factor' row received. Only _globals resets it, so the count spans all replies for
 * the instance.
 */
public static int _tend1 = 0;
public static String[] _noemoamele = null;
public static String[] _tarikh = null;
/**
 * Six-column table added in the create sequence at 63% of the screen height, full width and 40%
 * high. Its columns run total, unit price, quantity, name, line id and running number.
 */
public table _table1 = null;
public httpjob _ht = null;
public List _data0 = null;
public List _data1 = null;
public List _data2 = null;
public LabelWrapper _delete_item = null;
public LabelWrapper _label2 = null;
public EditTextWrapper _option0 = null;
public EditTextWrapper _option5 = null;
public EditTextWrapper _option8 = null;
public EditTextWrapper _adrscstmr = null;
public EditTextWrapper _telcstmr = null;
public EditTextWrapper _thakhfif = null;
public EditTextWrapper _mablaghfactor = null;
/**
 * Fade animation started in the create sequence on label11 with a 1000 ms cycle and auto-repeat.
 */
public giuseppe.salvi.icos.library.ICOSFadeAnimation _anm = null;
public LabelWrapper _label11 = null;
public EditTextWrapper _idnumber = null;
/**
 * lst4 collects invoice numbers and lst5 customer names from replies. lst2 and lst3 are scratch
 * lists that the two check subs fill, hand to a picker and clear again.
 */
public List _lst2 = null;
public List _lst5 = null;
public List _lst3 = null;
public List _lst4 = null;
public LabelWrapper _addtohesabnaghdi = null;
public SpinnerWrapper _spinner5 = null;
public EditTextWrapper _totalfacto = null;
public EditTextWrapper _mojoodighabli = null;
public EditTextWrapper _kaladate = null;
public combobox _combobox3 = null;
public LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public b4a.exampjrrle.test _test = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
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
public selnelor.seeb.ir.picturecatcher _picturecatcher = null;
public selnelor.seeb.ir.setup _setup = null;
public selnelor.seeb.ir.starter _starter = null;
public selnelor.seeb.ir.testsearch _testsearch = null;
public selnelor.seeb.ir.uploader _uploader = null;

/**
 * Builds the process BA on first use or finishes a leftover paused instance, hides the title, goes
 * full screen, and posts WaitForLayout so the create event runs only after the layout has a real
 * size.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// First creation in the process: load the subs by reflection and record the screen density
		// used for dip conversions.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "selnelor.seeb.ir", "selnelor.seeb.ir.naghdi");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps an instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (naghdi).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android accepts requestFeature only before content is set, so the window setup has
        	// to come before setContentView below.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Clearing the shared activity BA keeps events from reaching the old instance's views
        // until afterFirstLayout makes a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins its layout params to the measured
	 * size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
        @Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so it posts itself again
			// and waits.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params so they hold fixed pixel
			// values from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA and wrapper, runs the process globals and then the activity globals,
	 * raises activity_create and then activity_resume. The second mostCurrent check stops the
	 * resume step when, after the create event, this is no longer the current instance.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selnelor.seeb.ir", "selnelor.seeb.ir.naghdi");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the layout about to be loaded.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: raise SHELL on the first run and CREATE with the context objects,
        // then reattach the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "selnelor.seeb.ir.naghdi", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first so that main's values exist when _globals and the create
        // sequence read them, such as main's table names.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (naghdi) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (naghdi) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection and only on API 11 and above, so items
        // added during create are shown in the menu.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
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
		// With no collected items it returns false, so no menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, passed by reflection because
				        // the method only exists from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick. Every other item goes to the default
    // handler.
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
       // The sub lookup runs on every focus change, and nothing is raised when the sub is absent.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event with the menu item's title as the sender.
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
     * Class handle given to http jobs and to StartActivity so that their events come back to this
     * activity's subs.
     */
    public static Class<?> getObject() {
		return naghdi.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null) {
			onKeySubExist = processBA.subExists("activity_keypress");
		}
        if (onKeySubExist) {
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
    /**
     * Raises activity_keypress. A null or true result consumes the key. A false result finishes
     * the activity on Back and otherwise returns false so default handling runs.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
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
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null) {
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		}
		if (onKeyUpSubExist) {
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
		// Stores the new intent so that later getIntent calls return it instead of the one the
		// activity started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (naghdi) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (naghdi) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pausing instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference lets a later onCreate skip finishing this instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // During the first create, activityBA is still null and afterFirstLayout raises the resume
        // event itself. Otherwise ResumeMessage raises it on the next handler turn.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Drops the resume when another instance became current, or this one was collected, before the
     * post ran.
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
            BA.LogInfo("** Activity (naghdi) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the runtime first, and the hook then sees only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals to give this instance fresh wrappers, lists
	 * and arrays.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with true when its grant result is
        // 0, which is PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Delegates to main's initializeProcessGlobals by reflection. Any failure is rethrown unchecked
 * and stops the create sequence.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
/**
 * Starts the create state machine with a null parent. It reaches views through the static
 * mostCurrent, which the parent. prefix also resolves to.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State machine for the create sequence. State 0 loads the layout, prepares the lists and starts
 * the 'sql' query, then sleeps 1 s. State 5 starts the 'factor' query, builds the table, starts
 * the animation and asks for the balance record. States 1, 6, 3 and 7 loop over ten fields to set
 * their IME options. State 4 writes _fucnum into option8.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(selnelor.seeb.ir.naghdi parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
selnelor.seeb.ir.naghdi parent;
boolean _firsttime;
httpjob _job = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
EditTextWrapper _et = null;
Object[] controls;
int controlCount;
int controlIndex;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._activity.LoadLayout("naghd",mostCurrent.activityBA);
parent.mostCurrent._ht._initialize(processBA,"register",naghdi.getObject());
parent.mostCurrent._tablename1 = parent.mostCurrent._main._tablename1;
parent.mostCurrent._tablename2 = parent.mostCurrent._main._tablename2;
parent.mostCurrent._lst2.Initialize();
parent.mostCurrent._lst3.Initialize();
parent.mostCurrent._lst4.Initialize();
parent.mostCurrent._lst5.Initialize();
// _gereftanlist posts and waits inside its own resumable sub. The sleep below means state 5, and
// so the 'factor' query, starts one second later.
_gereftanlist();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 5;
return;
case 5:
this.state = 1;
_gereftanlist1();
parent.mostCurrent._table1._initialize(mostCurrent.activityBA,naghdi.getObject(),"Table1",(int) (6),(float) (8));
parent.mostCurrent._table1._addtoactivity(parent.mostCurrent._activity,(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (63),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
parent.mostCurrent._table1._fontsize = (float) (14.0);
parent.mostCurrent._table1._setheader(new String[]{" قیمت کل","قیمت واحد","تعداد","نام کالا","کد کالا","شماره"});
// The widths are 22 + 22 + 10 + 30 + 10 + 6 = 100% of the screen width, in the same order as the
// header.
parent.mostCurrent._table1._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)});
parent.mostCurrent._anm.FadeInOut(mostCurrent.activityBA,"anim",(int) (1000));
parent.mostCurrent._anm.AutoRepeat();
parent.mostCurrent._anm.StartAnim((android.widget.TextView)(parent.mostCurrent._label11.getObject()));
// Its 'endid' reply sets mojoodighabli, the previous balance that a closing record builds on.
_job = new httpjob();
_job._initialize(processBA,"endid",naghdi.getObject());
_job._poststring("http://server.example/selnelor/getendrecord.php","mytable="+parent.mostCurrent._main._tablename3);
// Reflection object used in state 3 to call setImeOptions on each field in turn.
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
break;

case 1:
// iterate over all input fields and set their IME options
this.state = 4;
_et = new EditTextWrapper();
// There are ten fields, so states 6, 3 and 7 run ten times before state 6 falls through to state
// 4.
controls = new Object[]{parent.mostCurrent._option8.getObject(),parent.mostCurrent._option5.getObject(),parent.mostCurrent._kaladate.getObject(),parent.mostCurrent._option0.getObject(),parent.mostCurrent._adrscstmr.getObject(),parent.mostCurrent._telcstmr.getObject(),parent.mostCurrent._thakhfif.getObject(),parent.mostCurrent._mablaghfactor.getObject(),parent.mostCurrent._totalfacto.getObject(),parent.mostCurrent._mojoodighabli.getObject()};
controlIndex = 0;
controlCount = controls.length;
this.state = 6;
break;

case 3:
this.state = 7;
_ref.Target = (Object)(_et.getObject());
// 0x10000000 = EditorInfo.IME_FLAG_NO_EXTRACT_UI
_ref.RunMethod2("setImeOptions",BA.NumberToString(0x10000000),"java.lang.int");
break;

case 6:
this.state = 4;
if (controlIndex < controlCount) {
this.state = 3;
// Wraps the raw EditText so that state 3 can use its view as the reflection target.
_et = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) controls[controlIndex]);
}
break;

case 7:
this.state = 6;
controlIndex++;
break;

case 4:
this.state = -1;
// Setting option8's text raises option8_textchanged, which loads that invoice when the text is not
// empty.
parent.mostCurrent._option8.setText(BA.ObjectToCharSequence(_fucnum));
break;

            }
        }
    }
}
/**
 * Starts a resumable sub that posts the query and hands the finished job to _jobdone.
 */
public static void  _executeremotequery(String _query,String _jobname) throws Exception{
ResumableSub_ExecuteRemoteQuery rsub = new ResumableSub_ExecuteRemoteQuery(null,_query,_jobname);
rsub.resume(processBA, null);
}
/**
 * State 0 posts the query as the request body and waits for that job's JobDone. State 1 takes the
 * finished job from the wait result.
 */
public static class ResumableSub_ExecuteRemoteQuery extends BA.ResumableSub {
public ResumableSub_ExecuteRemoteQuery(selnelor.seeb.ir.naghdi parent,String _query,String _jobname) {
this.parent = parent;
this._query = _query;
this._jobname = _jobname;
}
selnelor.seeb.ir.naghdi parent;
String _query;
String _jobname;
httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_job = new httpjob();
_job._initialize(processBA,"sql",naghdi.getObject());
_job._poststring("http://server.example/selnelor/selnelorSQLDB.php",_query);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 1;
return;
case 1:
this.state = -1;
_job = (httpjob) result[0];
// the wait takes the job's JobDone event, so the job goes on to the handler here
_jobdone(_job);
break;

            }
        }
    }
}
/**
 * Plays the click sound and asks for the invoice record matching option8 as a 'naghdi' job, then
 * after a 1 s sleep reloads the 'factor' lines.
 */
public static class ResumableSub_Label5_Click extends BA.ResumableSub {
public ResumableSub_Label5_Click(selnelor.seeb.ir.naghdi parent) {
this.parent = parent;
}
selnelor.seeb.ir.naghdi parent;
MediaPlayerWrapper _mp = null;
httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_mp = new MediaPlayerWrapper();
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clicker.mp3");
_mp.Play();
_job = new httpjob();
_job._initialize(processBA,"naghdi",naghdi.getObject());
// The invoice number is URL-encoded as UTF-8 so that non-ASCII text survives the form body.
_job._poststring("http://server.example/selnelor/GetDataByFactor.php","mytable="+parent.mostCurrent._main._tablename3+"&option2="+URLEncoder.encode(parent.mostCurrent._option8.getText(),"UTF-8"));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 1;
return;
case 1:
this.state = -1;
_gereftanlist1();
break;

            }
        }
    }
}

/**
 * Gives this instance fresh view wrappers, lists and 10000-entry string arrays filled with empty
 * strings, so reading any unset slot below 10000 returns an empty string rather than null.
 */
public static String  _globals() throws Exception{
mostCurrent._table1 = new table();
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
mostCurrent._ht = new httpjob();
mostCurrent._data0 = new List();
mostCurrent._data1 = new List();
mostCurrent._data2 = new List();
mostCurrent._tablename1 = "";
mostCurrent._tablename2 = "";
mostCurrent._tablename = "";
mostCurrent._idnumbers = 0;
mostCurrent._option0 = new EditTextWrapper();
mostCurrent._option1 = "";
mostCurrent._option2 = "";
mostCurrent._option3 = "";
mostCurrent._option4 = "";
mostCurrent._option5 = new EditTextWrapper();
mostCurrent._option6 = "";
mostCurrent._option7 = "";
mostCurrent._option8 = new EditTextWrapper();
mostCurrent._option9 = "";
mostCurrent._adrscstmr = new EditTextWrapper();
mostCurrent._telcstmr = new EditTextWrapper();
mostCurrent._thakhfif = new EditTextWrapper();
mostCurrent._mablaghfactor = new EditTextWrapper();
mostCurrent._namkala = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._namkala,"");
mostCurrent._newtedad = 0f;
mostCurrent._factortedad = 0;
mostCurrent._factornumber = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._factornumber,"");
mostCurrent._factoridnumber = 0;
mostCurrent._nammoshtari = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._nammoshtari,"");
mostCurrent._tend1 = 0;
mostCurrent._anm = new giuseppe.salvi.icos.library.ICOSFadeAnimation();
mostCurrent._label11 = new LabelWrapper();
mostCurrent._delete_item = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._idnumber = new EditTextWrapper();
mostCurrent._noemoamele = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._noemoamele,"");
mostCurrent._lst2 = new List();
mostCurrent._lst5 = new List();
mostCurrent._lst3 = new List();
mostCurrent._lst4 = new List();
mostCurrent._addtohesabnaghdi = new LabelWrapper();
mostCurrent._tarikh = new String[(int) (10000)];
java.util.Arrays.fill(mostCurrent._tarikh,"");
mostCurrent._spinner5 = new SpinnerWrapper();
mostCurrent._totalfacto = new EditTextWrapper();
mostCurrent._mojoodighabli = new EditTextWrapper();
mostCurrent._kaladate = new EditTextWrapper();
mostCurrent._combobox3 = new combobox();
mostCurrent._label8 = new LabelWrapper();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * On every resume, turns off full-screen extract editing for four fields and resets the
 * backgrounds. totalfacto gets the pink RGB(255,187,187) while the other fields are white.
 */
public static String  _activity_resume() throws Exception{
JavaObject _jo = null;
// 0x10000000 = EditorInfo.IME_FLAG_NO_EXTRACT_UI
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._thakhfif.getObject());
_jo.RunMethod("setImeOptions",new Object[]{0x10000000});
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._mablaghfactor.getObject());
_jo.RunMethod("setImeOptions",new Object[]{0x10000000});
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._mojoodighabli.getObject());
_jo.RunMethod("setImeOptions",new Object[]{0x10000000});
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._option8.getObject());
_jo.RunMethod("setImeOptions",new Object[]{0x10000000});
mostCurrent._option8.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option0.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._option5.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._idnumber.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._mablaghfactor.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._adrscstmr.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._telcstmr.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._thakhfif.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._totalfacto.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0xff),(int) (0xbb),(int) (0xbb)));
mostCurrent._mojoodighabli.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._kaladate.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * After confirmation, requires an invoice number in option8 and sets an empty discount to 0. It
 * parses the balance, amount, discount and total as doubles truncated to long, then posts a
 * 'newregister' record whose option10 holds the status word that the 'naghdi' branch of _jobdone
 * treats as already closed.
 */
public static String  _addtohesabnaghdi_click() throws Exception{
MediaPlayerWrapper _mp = null;
int _result = 0;
long _mojoodi1 = 0L;
long _mablaghfact1 = 0L;
long _thakhfif1 = 0L;
long _total1 = 0L;
httpjob _job = null;
_mp = new MediaPlayerWrapper();
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clicker.mp3");
_mp.Play();
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("فاکتور بسته خواهد شد ."),BA.ObjectToCharSequence("خطا"),"","فعلا نه","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.LogImpl("628704774",BA.NumberToString(_result),0);
// A CANCEL response leaves everything as it is.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
 }else {
if ((mostCurrent._option8.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("شماره فاکتور مشخص نیست!"),BA.ObjectToCharSequence("خطا"),"","","باشه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()),mostCurrent.activityBA);
 }else {
if ((mostCurrent._thakhfif.getText()).equals("")) { 
mostCurrent._thakhfif.setText(BA.ObjectToCharSequence(0));
 };
// Empty or non-numeric text in any of these four fields makes parseDouble throw, and no record is
// posted.
_mojoodi1 = (long)(Double.parseDouble(mostCurrent._mojoodighabli.getText()));
_mablaghfact1 = (long)(Double.parseDouble(mostCurrent._mablaghfactor.getText()));
_thakhfif1 = (long)(Double.parseDouble(mostCurrent._thakhfif.getText()));
_total1 = (long)(Double.parseDouble(mostCurrent._totalfacto.getText()));
// Example: a balance of 500, an amount of 1200 and a discount of 200 give option7 = 500 + (1200 -
// 200) = 1500.
_job = new httpjob();
_job._initialize(processBA,"newregister",naghdi.getObject());
// option7 is the new balance: previous balance plus the discounted invoice amount
_job._poststring("http://server.example/selnelor/amlakregister.php","option0="+URLEncoder.encode(mostCurrent._option5.getText(),"UTF-8")+"&option1="+URLEncoder.encode(mostCurrent._totalfacto.getText(),"UTF-8")+"&option2="+URLEncoder.encode(mostCurrent._option8.getText(),"UTF-8")+"&option3="+URLEncoder.encode(mostCurrent._adrscstmr.getText(),"UTF-8")+"&option4="+URLEncoder.encode(mostCurrent._telcstmr.getText(),"UTF-8")+"&option5="+URLEncoder.encode(mostCurrent._thakhfif.getText(),"UTF-8")+"&option6="+URLEncoder.encode(mostCurrent._mablaghfactor.getText(),"UTF-8")+"&option7="+BA.NumberToString(_mojoodi1+(_mablaghfact1-_thakhfif1))+"&option8=8&option9=9&option10=بسته&option11=11&mytable="+mostCurrent._main._tablename3);
 }
 };
return "";
}
public static String  _combobox3_itemclick(String _value) throws Exception{
// Loads the chosen invoice right away. Setting option8's text also raises option8_textchanged,
// which calls _label5_click for any non-empty value.
mostCurrent._option8.setText(BA.ObjectToCharSequence(_value));
_label5_click();
return "";
}
/**
 * Posts the query as a 'factor' job without waiting. Its reply reaches _jobdone through the job's
 * JobDone event on this activity.
 */
public static String  _executeremotequery1(String _query,String _jobname) throws Exception{
httpjob _job = null;
_job = new httpjob();
_job._initialize(processBA,"factor",naghdi.getObject());
_job._poststring("http://server.example/selnelor/selnelorSQLDB.php",_query);
return "";
}
/**
 * Shows a progress dialog, which _jobdone hides, and asks for all rows of tablename1 ordered by
 * id. Backticks in the name are doubled so it stays one quoted identifier: a`b becomes `a``b`.
 */
public static String  _gereftanlist() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال اخذ اطلاعات "));
_executeremotequery("SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10,option11 FROM `"+mostCurrent._tablename1.replace("`","``")+"` ORDER BY id","getlist");
return "";
}
/**
 * Same as _gereftanlist but for tablename2, sent as a 'factor' job.
 */
public static String  _gereftanlist1() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال اخذ اطلاعات "));
_executeremotequery1("SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10,option11 FROM `"+mostCurrent._tablename2.replace("`","``")+"` ORDER BY id","getlist");
return "";
}
/**
 * For any job, clears the table and hides the progress dialog. On success it resets the amount and
 * branches on the job name. A failed job skips every branch and goes straight to release and the
 * picker rebuild.
 */
public static String  _jobdone(httpjob _job) throws Exception{
String _s = "";
JSONParser _json = null;
Map _mp = null;
List _rows = null;
int _count = 0;
long _price = 0L;
try {
// Errors while clearing the table are stored as the last exception and passed over, so the reply
// is still handled.
mostCurrent._table1._clearall();
mostCurrent._table1._fontsize = (float) (14.0);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success) { 
// Starts at 0 because the 'factor' loop adds each line price onto the field's current value.
mostCurrent._mablaghfactor.setText(BA.ObjectToCharSequence(0));
if ((_job._jobname).equals("factor")) { 
_s = _job._getstring();
_json = new JSONParser();
_json.Initialize(_s);
mostCurrent._data1 = _json.NextArray();
// running number over the current invoice's lines (those not shown in the table count too)
_count = 0;
{
// The limit is size minus 1, so an empty array gives -1 and the loop body never runs.
final int limit = (int) (mostCurrent._data1.getSize()-1);
for (int _i = 0; _i <= limit; _i++) {
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(mostCurrent._data1.Get(_i)));
mostCurrent._ta1 = BA.ObjectToString(_mp.Get((Object)("id")));
mostCurrent._ta2 = BA.ObjectToString(_mp.Get((Object)("option0")));
mostCurrent._ta3 = BA.ObjectToString(_mp.Get((Object)("option1")));
mostCurrent._ta4 = BA.ObjectToString(_mp.Get((Object)("option2")));
mostCurrent._ta5 = BA.ObjectToString(_mp.Get((Object)("option3")));
mostCurrent._ta6 = BA.ObjectToString(_mp.Get((Object)("option4")));
mostCurrent._ta7 = BA.ObjectToString(_mp.Get((Object)("option5")));
mostCurrent._ta8 = BA.ObjectToString(_mp.Get((Object)("option6")));
mostCurrent._ta9 = BA.ObjectToString(_mp.Get((Object)("option7")));
mostCurrent._ta10 = BA.ObjectToString(_mp.Get((Object)("option8")));
mostCurrent._ta11 = BA.ObjectToString(_mp.Get((Object)("option9")));
mostCurrent._ta12 = BA.ObjectToString(_mp.Get((Object)("option10")));
// Every row adds its customer name and invoice number, whichever invoice it belongs to, so the
// pickers list all invoices.
mostCurrent._lst5.Add((Object)(mostCurrent._ta7));
mostCurrent._lst4.Add((Object)(mostCurrent._ta10));
mostCurrent._tend1 = (int) (mostCurrent._tend1+1);
// Example: id 15000 with arrays of length 10000 grows them to 30000. copyOf fills the new slots
// with null, not with empty strings.
if ((int)(Double.parseDouble(mostCurrent._ta1))>=mostCurrent._noemoamele.length) { 
// a line's id past the arrays' ends widens them to twice the id
mostCurrent._noemoamele = java.util.Arrays.copyOf(mostCurrent._noemoamele,(int)(Double.parseDouble(mostCurrent._ta1))*2);
mostCurrent._factornumber = java.util.Arrays.copyOf(mostCurrent._factornumber,(int)(Double.parseDouble(mostCurrent._ta1))*2);
mostCurrent._nammoshtari = java.util.Arrays.copyOf(mostCurrent._nammoshtari,(int)(Double.parseDouble(mostCurrent._ta1))*2);
mostCurrent._tarikh = java.util.Arrays.copyOf(mostCurrent._tarikh,(int)(Double.parseDouble(mostCurrent._ta1))*2);
 };
mostCurrent._noemoamele[(int)(Double.parseDouble(mostCurrent._ta1))] = mostCurrent._ta12;
// Unlike the id-indexed arrays around it, factornumber is indexed by row position in the reply.
mostCurrent._factornumber[_i] = BA.ObjectToString(_mp.Get((Object)("option8")));
mostCurrent._nammoshtari[(int)(Double.parseDouble(mostCurrent._ta1))] = BA.ObjectToString(_mp.Get((Object)("option5")));
mostCurrent._tarikh[(int)(Double.parseDouble(mostCurrent._ta1))] = mostCurrent._ta8;
mostCurrent._option1 = mostCurrent._ta3;
mostCurrent._option2 = mostCurrent._ta4;
mostCurrent._option3 = mostCurrent._ta5;
mostCurrent._option4 = mostCurrent._ta6;
mostCurrent._option6 = mostCurrent._ta8;
mostCurrent._option7 = mostCurrent._ta9;
mostCurrent._option9 = mostCurrent._ta11;
// Only rows of the invoice typed in option8 are numbered, and they may overwrite the customer
// name.
if ((mostCurrent._option8.getText()).equals(mostCurrent._ta10)) { 
_count = _count+1;
mostCurrent._option5.setText(BA.ObjectToCharSequence(mostCurrent._ta7));
// Line price is the unit price (option4) times the quantity (option9), truncated to long. For
// example, 2500 × 3 = 7500.
_price = (long)(Double.parseDouble(mostCurrent._ta6)*Double.parseDouble(mostCurrent._ta11));
// Only rows whose option10 equals this fixed word are shown in the table and added to the amount.
if ((mostCurrent._ta12).equals("فروش")) { 
// throws if the amount field is not numeric
Double.parseDouble(mostCurrent._mablaghfactor.getText());
mostCurrent._kaladate.setText(BA.ObjectToCharSequence(_mp.Get((Object)("option6"))));
mostCurrent._table1._addrow(new String[]{BA.NumberToString(_price),mostCurrent._ta6,mostCurrent._ta11,mostCurrent._ta2,mostCurrent._ta1,BA.NumberToString(_count)});
// Running total: 0, then 7500, then 7500 + 4000 = 11500. Each change raises
// mablaghfactor_textchanged, which copies the amount into totalfacto.
mostCurrent._mablaghfactor.setText(BA.ObjectToCharSequence(_price+(long)(Double.parseDouble(mostCurrent._mablaghfactor.getText()))));
 };
 };
 }
};
// _option5_check later dedupes and sorts its own copy again.
mostCurrent._lst5.Sort(anywheresoftware.b4a.keywords.Common.True);
 };
// Copies each tablename1 row into the fta arrays at its row index and adds its option8 value to
// lst4.
if ((_job._jobname).equals("sql")) { 
_s = _job._getstring();
_json = new JSONParser();
_json.Initialize(_s);
mostCurrent._data0 = _json.NextArray();
{
final int limit = (int) (mostCurrent._data0.getSize()-1);
for (int _i = 0; _i <= limit; _i++) {
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(mostCurrent._data0.Get(_i)));
mostCurrent._fta1[_i] = BA.ObjectToString(_mp.Get((Object)("id")));
mostCurrent._fta2[_i] = BA.ObjectToString(_mp.Get((Object)("option0")));
mostCurrent._fta3[_i] = BA.ObjectToString(_mp.Get((Object)("option1")));
mostCurrent._fta4[_i] = BA.ObjectToString(_mp.Get((Object)("option2")));
mostCurrent._fta5[_i] = BA.ObjectToString(_mp.Get((Object)("option3")));
mostCurrent._fta6[_i] = BA.ObjectToString(_mp.Get((Object)("option4")));
mostCurrent._fta7[_i] = BA.ObjectToString(_mp.Get((Object)("option5")));
mostCurrent._fta8[_i] = BA.ObjectToString(_mp.Get((Object)("option6")));
mostCurrent._fta9[_i] = BA.ObjectToString(_mp.Get((Object)("option7")));
mostCurrent._fta10[_i] = BA.ObjectToString(_mp.Get((Object)("option8")));
mostCurrent._fta11[_i] = BA.ObjectToString(_mp.Get((Object)("option9")));
mostCurrent._fta12[_i] = BA.ObjectToString(_mp.Get((Object)("option10")));
mostCurrent._lst4.Add(_mp.Get((Object)("option8")));
 }
};
 };
// For each returned record, shows its id and fills the invoice fields. A record whose option10
// equals the status word posted on close clears the form instead, shows a toast and stops the
// loop.
if ((_job._jobname).equals("naghdi")) { 
_rows = new List();
_s = _job._getstring();
_json = new JSONParser();
_json.Initialize(_s);
_rows = _json.NextArray();
{
final int limit = (int) (_rows.getSize()-1);
for (int _i = 0; _i <= limit; _i++) {
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_rows.Get(_i)));
mostCurrent._idnumber.setText(BA.ObjectToCharSequence(_mp.Get((Object)("id"))));
if ((_mp.Get((Object)("option10"))).equals((Object)("بسته"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این فاکتور محاسبه و به نقدی اضافه شده است"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._option8.setText(BA.ObjectToCharSequence(""));
mostCurrent._option5.setText(BA.ObjectToCharSequence(""));
mostCurrent._option0.setText(BA.ObjectToCharSequence(""));
mostCurrent._kaladate.setText(BA.ObjectToCharSequence(""));
mostCurrent._adrscstmr.setText(BA.ObjectToCharSequence(""));
mostCurrent._telcstmr.setText(BA.ObjectToCharSequence(""));
mostCurrent._thakhfif.setText(BA.ObjectToCharSequence(0));
mostCurrent._totalfacto.setText(BA.ObjectToCharSequence(0));
mostCurrent._mablaghfactor.setText(BA.ObjectToCharSequence(0));
// a closed invoice ends the rows; the job is still released and the lists refreshed
if (true) break;
 };
// An empty option0 is only logged. The fields below are still filled from the record.
if ((_mp.Get((Object)("option0"))).equals((Object)(""))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("628180623","nist",0);
 };
mostCurrent._option8.setText(BA.ObjectToCharSequence(_mp.Get((Object)("option2"))));
mostCurrent._adrscstmr.setText(BA.ObjectToCharSequence(_mp.Get((Object)("option3"))));
mostCurrent._telcstmr.setText(BA.ObjectToCharSequence(_mp.Get((Object)("option4"))));
mostCurrent._thakhfif.setText(BA.ObjectToCharSequence(_mp.Get((Object)("option5"))));
mostCurrent._totalfacto.setText(BA.ObjectToCharSequence(_mp.Get((Object)("option1"))));
mostCurrent._kaladate.setText(BA.ObjectToCharSequence(_mp.Get((Object)("option6"))));
 }
};
 };
// After a closing record is saved, clears the form, finishes this instance and starts the activity
// again, so the next one begins with fresh globals.
if ((_job._jobname).equals("newregister")) { 
mostCurrent._option8.setText(BA.ObjectToCharSequence(""));
mostCurrent._option5.setText(BA.ObjectToCharSequence(""));
mostCurrent._option0.setText(BA.ObjectToCharSequence(""));
mostCurrent._kaladate.setText(BA.ObjectToCharSequence(""));
mostCurrent._adrscstmr.setText(BA.ObjectToCharSequence(""));
mostCurrent._telcstmr.setText(BA.ObjectToCharSequence(""));
mostCurrent._thakhfif.setText(BA.ObjectToCharSequence(0));
mostCurrent._totalfacto.setText(BA.ObjectToCharSequence(0));
mostCurrent._mablaghfactor.setText(BA.ObjectToCharSequence(0));
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,naghdi.getObject());
 };
// Each row overwrites mojoodighabli, so the option7 value of the last row stays.
if ((_job._jobname).equals("endid")) { 
_rows = new List();
_s = _job._getstring();
_json = new JSONParser();
_json.Initialize(_s);
_rows = _json.NextArray();
{
final int limit = (int) (_rows.getSize()-1);
for (int _i = 0; _i <= limit; _i++) {
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_rows.Get(_i)));
mostCurrent._mojoodighabli.setText(BA.ObjectToCharSequence(_mp.Get((Object)("option7"))));
 }
};
 };
 };
// Releases the job, then rebuilds both pickers from the lists gathered so far.
_job._release();
_option8_check();
_option5_check();
return "";
}
public static String  _label2_click() throws Exception{
return "";
}
public static void  _label5_click() throws Exception{
ResumableSub_Label5_Click rsub = new ResumableSub_Label5_Click(null);
rsub.resume(processBA, null);
}
public static String  _label8_click() throws Exception{
// Shows the invoice-number combobox, whose item click loads the chosen invoice.
mostCurrent._combobox3._visible(true);
return "";
}
public static String  _mablaghfactor_textchanged(String _old,String _new) throws Exception{
// Keeps the total equal to the amount. A later change to the discount recomputes it.
mostCurrent._totalfacto.setText(BA.ObjectToCharSequence(mostCurrent._mablaghfactor.getText()));
return "";
}
/**
 * Rebuilds combobox3 from lst4: dedupes the values through a map, drops empty strings, sorts
 * ascending, adds them all and clears lst3 for the next call. For example, "12", "", "12", "7"
 * leave the two entries "12" and "7". lst4 itself keeps growing across replies.
 */
public static String  _option8_check() throws Exception{
Map _mp1 = null;
int _i = 0;
String _value1 = "";
mostCurrent._combobox3._baselist.Clear();
// the map removes duplicate invoice numbers
_mp1 = new Map();
_mp1.Initialize();
{
final int limit = (int) (mostCurrent._lst4.getSize()-1);
for (_i = 0; _i <= limit; _i++) {
_mp1.Put(mostCurrent._lst4.Get(_i),mostCurrent._lst4.Get(_i));
 }
};
{
final BA.IterableList values = _mp1.Values();
final int valueCount = values.getSize();
for (int valueIndex = 0; valueIndex < valueCount; valueIndex++){
_value1 = BA.ObjectToString(values.Get(valueIndex));
if ((_value1).equals("") == false) { 
mostCurrent._lst3.Add((Object)(_value1));
 };
 }
};
mostCurrent._lst3.Sort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._combobox3._addall(mostCurrent._lst3);
mostCurrent._lst3.Clear();
return "";
}
/**
 * Same steps as _option8_check, but builds spinner5 from the customer names in lst5, using lst2 as
 * its scratch list.
 */
public static String  _option5_check() throws Exception{
Map _mp1 = null;
int _i = 0;
String _value2 = "";
mostCurrent._spinner5.Clear();
// the map removes duplicate customer names
_mp1 = new Map();
_mp1.Initialize();
{
final int limit = (int) (mostCurrent._lst5.getSize()-1);
for (_i = 0; _i <= limit; _i++) {
_mp1.Put(mostCurrent._lst5.Get(_i),mostCurrent._lst5.Get(_i));
 }
};
{
final BA.IterableList values = _mp1.Values();
final int valueCount = values.getSize();
for (int valueIndex = 0; valueIndex < valueCount; valueIndex++){
_value2 = BA.ObjectToString(values.Get(valueIndex));
if ((_value2).equals("") == false) { 
mostCurrent._lst2.Add((Object)(_value2));
 };
 }
};
mostCurrent._lst2.Sort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner5.AddAll(mostCurrent._lst2);
mostCurrent._lst2.Clear();
return "";
}
public static String  _option8_textchanged(String _old,String _new) throws Exception{
// Each non-empty edit starts a new load. Typing 123 sends requests for 1, 12 and 123 in turn.
if ((mostCurrent._option8.getText()).equals("") == false) { 
_label5_click();
 };
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so _fucnum starts empty until something assigns it.
_fucnum = "";
return "";
}
public static String  _spinner5_itemclick(int _position,Object _value) throws Exception{
// The picked customer name goes into option5 as text.
mostCurrent._option5.setText(BA.ObjectToCharSequence(_value));
return "";
}
/**
 * Reads the clicked row by column: 3 holds the name, 2 the quantity and 4 the line id. The id then
 * picks entries from nammoshtari and tarikh, which _jobdone filled by id. For example, id 42 reads
 * nammoshtari[42] and tarikh[42].
 */
public static String  _table1_cellclick(int _column,int _row) throws Exception{
mostCurrent._option0.setText(BA.ObjectToCharSequence(mostCurrent._table1._getvalue((int) (3),_row)));
_factortedad = (int) (Double.parseDouble(mostCurrent._table1._getvalue((int) (2),_row)));
_factoridnumber = (int) (Double.parseDouble(mostCurrent._table1._getvalue((int) (4),_row)));
mostCurrent._option5.setText(BA.ObjectToCharSequence(mostCurrent._nammoshtari[(int) (Double.parseDouble(mostCurrent._table1._getvalue((int) (4),_row)))]));
mostCurrent._idnumber.setText(BA.ObjectToCharSequence(mostCurrent._table1._getvalue((int) (4),_row)));
mostCurrent._kaladate.setText(BA.ObjectToCharSequence(mostCurrent._tarikh[(int) (Double.parseDouble(mostCurrent._table1._getvalue((int) (4),_row)))]));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(" تاریخ این قلم از این فاکتور "+mostCurrent._tarikh[(int) (Double.parseDouble(mostCurrent._table1._getvalue((int) (4),_row)))]),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._option8.setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
return "";
}
public static String  _table1_headerclick(int _column) throws Exception{
// Only logs the clicked column, so header clicks change nothing on screen.
anywheresoftware.b4a.keywords.Common.LogImpl("628311553","HeaderClick: "+BA.NumberToString(_column),0);
return "";
}
/**
 * Sets total = amount − discount, both truncated to long. For example, an amount of 11500 and a
 * discount of 1500 show 10000. An empty discount leaves the total unchanged, and non-numeric text
 * makes parseDouble throw.
 */
public static String  _thakhfif_textchanged(String _old,String _new) throws Exception{
long _thakhfi = 0L;
long _mablagh0 = 0L;
if ((mostCurrent._thakhfif.getText()).equals("") == false) { 
_thakhfi = 0L;
_mablagh0 = 0L;
_thakhfi = (long)(Double.parseDouble(mostCurrent._thakhfif.getText()));
_mablagh0 = (long)(Double.parseDouble(mostCurrent._mablaghfactor.getText()));
mostCurrent._totalfacto.setText(BA.ObjectToCharSequence((_mablagh0-_thakhfi)));
 };
return "";
}
public static String  _totalfacto_textchanged(String _old,String _new) throws Exception{
return "";
}
}
