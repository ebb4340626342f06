// Stand-in for the B4A runtime's Common class (keywords), written from its callers in this project.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/** The language's keywords: constants, dialogs, sub calls, sizes. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final Bit Bit = new Bit();
	public static final Regex Regex = new Regex();
	public static final File File = new File();
	/** The screen's density scale (1 at 160 dpi). */
	public static float Density = Resources.getSystem().getDisplayMetrics().density;

	private static ProgressDialog progressDialog;

	// ---- simple keywords ----

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	/** True if the text reads as a number. */
	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static java.util.List<Object> ArrayToList(Object[] array) {
		return Arrays.asList(array);
	}

	/** Writes a log line (the id is B4A's log position marker; the colour is not used by the Android log). */
	public static void LogImpl(String logId, String message, int color) {
		Log.i("B4A", message);
	}

	/** The object that raised the current event. */
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	/** The last exception caught in a Try block of the module. */
	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	/**
	 * Formats a value inside a smart string. Format "" gives the value's text (whole numbers without a
	 * decimal part); "xml" escapes it for XML/HTML.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		String s = BA.ObjectToString(value);
		if (format.length() == 0)
			return s;
		if (format.equalsIgnoreCase("xml"))
			return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
					.replace("'", "&#39;");
		throw new RuntimeException("Unknown smart string formatter: " + format);
	}

	// ---- sizes ----

	private static DisplayMetrics metrics() {
		Context c = BA.applicationContext;
		return c != null ? c.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
	}

	/** A length in dip (1/160 inch) as pixels of this screen. */
	public static int DipToCurrent(int length) {
		return (int) (length * metrics().density);
	}

	/** A percentage of the current activity's width, in pixels. */
	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100f * activitySize(ba, true));
	}

	/** A percentage of the current activity's height, in pixels. */
	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100f * activitySize(ba, false));
	}

	/** The activity's width or height: its layout's size, else its layout params', else the screen's. */
	private static int activitySize(BA ba, boolean width) {
		BALayout vg = ba.getActivityLayout();
		int size = vg == null ? 0 : width ? vg.getWidth() : vg.getHeight();
		if (size <= 0 && vg != null && vg.getLayoutParams() != null)
			size = width ? vg.getLayoutParams().width : vg.getLayoutParams().height;
		if (size <= 0)
			size = width ? metrics().widthPixels : metrics().heightPixels;
		return size;
	}

	// ---- bitmaps ----

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		BitmapWrapper b = new BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight)
			throws IOException {
		BitmapWrapper b = new BitmapWrapper();
		b.InitializeSample(dir, fileName, maxWidth, maxHeight);
		return b;
	}

	// ---- dialogs and messages ----

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Shows a spinning progress dialog on the current activity (replacing one already shown). */
	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		Activity a = requireActivity(ba);
		ProgressDialog pd = new ProgressDialog(a);
		pd.setMessage(text);
		pd.setIndeterminate(true);
		pd.setCancelable(false);
		pd.show();
		progressDialog = pd;
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null) {
			ProgressDialog pd = progressDialog;
			progressDialog = null;
			if (pd.isShowing()) {
				try {
					pd.dismiss();
				} catch (IllegalArgumentException | IllegalStateException windowGone) {
					// the window of an activity that has ended went with it; the dialog is closed all the same
				}
			}
		}
	}

	/** A modal message box with an OK button. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/**
	 * A modal message box: returns the DialogResponse of the pressed button (CANCEL when it is closed
	 * otherwise). Buttons with empty text are not shown.
	 */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon, BA ba) {
		Activity a = requireActivity(ba);
		return Msgbox.ask(new AlertDialog.Builder(a).setMessage(message).setTitle(title).setCancelable(true), positive,
				cancel, negative, icon);
	}

	/** The running activity of ba, for a dialog. */
	public static Activity requireActivity(BA ba) {
		Activity a = ba.getActivity();
		if (a == null)
			throw new RuntimeException("A dialog needs a running activity.");
		return a;
	}

	// ---- activities ----

	/** Starts an activity: a module (its Class), an Intent, or a module name. */
	public static void StartActivity(BA ba, Object activity) {
		Activity current = ba.getActivity();
		Context c = current != null ? current : BA.applicationContext;
		Intent i;
		if (activity instanceof Intent)
			i = (Intent) activity;
		else if (activity instanceof Class)
			i = new Intent(c, (Class<?>) activity);
		else if (activity instanceof String) {
			String name = BA.applicationContext.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul);
			try {
				i = new Intent(c, Class.forName(name));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException("No activity module " + activity, e);
			}
		} else
			throw new RuntimeException("Cannot start activity: " + activity);
		if (current == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	/** Closes the program: every activity that is still running finishes. */
	public static void ExitApplication() {
		ProgressDialogHide();
		BA.finishAllActivities();
	}

	// ---- subs ----

	/** Resumes rs after the given time, on the main thread. */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				resume(rs, ba, null);
			}
		}, Math.max(0, milliseconds));
	}

	/** Makes the next event of that name in ba's module (from senderFilter, when not null) resume rs with its arguments. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.registerWaitFor(event, rs, senderFilter);
	}

	private static void resume(BA.ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		return component != null && findSub(component, sub, -1) != null;
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return callSub(ba, component, sub, new Object[0]);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
		return callSub(ba, component, sub, new Object[] { argument });
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) {
		return callSub(ba, component, sub, new Object[] { argument1, argument2 });
	}

	/**
	 * Calls the sub later, on the main thread. A sub of that module waiting (Wait For) for this event
	 * is resumed with the argument instead. For an activity module that is paused, the call waits
	 * until the activity is resumed.
	 */
	public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object argument) {
		final Runnable deliver = new Runnable() {
			@Override
			public void run() {
				Object[] args = new Object[] { argument };
				if (BA.resumeWaiter(BA.moduleKeyOf(component), sub, ba.eventsTarget, args))
					return;
				callSub(ba, component, sub, args);
			}
		};
		BA.handler.post(new Runnable() {
			@Override
			public void run() {
				BA target = activityProcessBA(component);
				if (target != null)
					target.runWhenResumed(deliver);
				else
					deliver.run();
			}
		});
	}

	/** The process BA of an activity module (its static field processBA), or null for other components. */
	private static BA activityProcessBA(Object component) {
		Class<?> cls = component instanceof Class ? (Class<?>) component
				: component instanceof B4AActivity ? component.getClass() : null;
		if (cls == null || !B4AActivity.class.isAssignableFrom(cls))
			return null;
		try {
			java.lang.reflect.Field f = cls.getDeclaredField("processBA");
			f.setAccessible(true);
			Object o = f.get(null);
			return o instanceof BA ? (BA) o : null;
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/** Calls the sub of a module (its Class, or an activity) or of a class instance; "" when it has no such sub. */
	private static Object callSub(BA ba, Object component, String sub, Object[] args) {
		Method m = findSub(component, sub, args.length);
		if (m == null)
			return "";
		Object prev = BA.senderHolder.get();
		BA.senderHolder.set(ba.eventsTarget);
		try {
			Object r = BA.invokeSub(m, component instanceof Class ? null : component, args);
			return r == null ? "" : r;
		} finally {
			BA.senderHolder.set(prev);
		}
	}

	/** The method "_sub" (any case) of the component with argCount parameters (-1: any). */
	private static Method findSub(Object component, String sub, int argCount) {
		Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		boolean isStatic = component instanceof Class || component instanceof B4AActivity;
		String name = "_" + sub.toLowerCase(BA.cul);
		for (Method m : cls.getDeclaredMethods()) {
			if (!m.getName().toLowerCase(BA.cul).equals(name))
				continue;
			if (argCount >= 0 && m.getParameterTypes().length != argCount)
				continue;
			if (isStatic && !Modifier.isStatic(m.getModifiers()))
				continue;
			m.setAccessible(true);
			return m;
		}
		return null;
	}
}
