// Stand-in for the B4A runtime's BA class, written from its callers in this project.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * One BA per module context: the process BA of an activity module, its activity BA (sharing the
 * process BA's subs), or the BA of a class-module instance. It finds a module's subs by name and
 * raises events on them.
 */
public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Application applicationContext;
	public static Locale cul = Locale.US;
	public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	private static final String TAG = "B4A";

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final Object eventsTarget;
	public final String className;
	public HashMap<String, Method> htSubs;
	public SharedProcessBA sharedProcessBA;

	/** Activity module BA: a process BA when processBA is null, else the activity BA of that process BA. */
	public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
		this.context = context;
		rememberApplication(context);
		this.vg = vg;
		this.eventsTarget = null;
		this.className = className;
		if (processBA != null) {
			this.activity = context instanceof Activity ? (Activity) context : null;
			if (activity != null)
				activities.add(new WeakReference<Activity>(activity));
			this.htSubs = processBA.htSubs;
			this.sharedProcessBA = processBA.sharedProcessBA;
		} else {
			this.activity = null;
			this.htSubs = new HashMap<String, Method>();
			this.sharedProcessBA = new SharedProcessBA();
		}
	}

	/** Class module BA: events go to the instance eventsTarget. htSubs may be null (loadHtSubs fills it). */
	public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parentBA.context;
		this.activity = null;
		this.vg = null;
		this.eventsTarget = eventsTarget;
		this.className = className;
		this.htSubs = htSubs != null ? htSubs : new HashMap<String, Method>();
		this.sharedProcessBA = parentBA.sharedProcessBA;
	}

	private static void rememberApplication(Context context) {
		if (context == null)
			return;
		Context app = context.getApplicationContext();
		if (app instanceof Application)
			applicationContext = (Application) app;
		else if (context instanceof Application)
			applicationContext = (Application) context;
	}

	/** Maps every method "_name" of the module class to the key "name" (lower case). */
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			String name = m.getName();
			if (name.length() > 1 && name.charAt(0) == '_') {
				m.setAccessible(true);
				htSubs.put(name.substring(1).toLowerCase(cul), m);
			}
		}
	}

	public Boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Calls the module's sub for the event, with Sender set. A sub waiting for this event (Wait For) is
	 * resumed instead. Returns the sub's result, or null when the module has no such sub. Events that
	 * may not run while the activity is paused are dropped then.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		String key = event.toLowerCase(cul);
		if (params == null)
			params = new Object[0];
		if (resumeWaiter(moduleKey(), key, sender, params))
			return null;
		if (!allowDuringPause && sharedProcessBA.isActivityPaused && eventsTarget == null) {
			LogInfo("ignoring event: " + key + " (activity is paused)");
			return null;
		}
		Object prev = senderHolder.get();
		senderHolder.set(sender);
		try {
			if (eventsTarget instanceof SubDelegator) {
				Object r;
				try {
					r = ((SubDelegator) eventsTarget).callSub(key, sender, params);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs.get(key);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + key + " was not found.");
				return null;
			}
			return invokeSub(m, eventsTarget, params);
		} finally {
			senderHolder.set(prev);
		}
	}

	/** Raises the event later, on the main thread. */
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	/** Raises the event later, on the main thread (the event is kept even if the activity is paused until then). */
	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
			}
		});
	}

	/**
	 * Invokes a sub with the given arguments, converting numbers and strings to the parameter types.
	 * Exceptions thrown by the sub come out as RuntimeException.
	 */
	public static Object invokeSub(Method m, Object target, Object[] args) {
		Class<?>[] types = m.getParameterTypes();
		if (args == null)
			args = new Object[0];
		if (types.length != args.length)
			throw new RuntimeException("Sub " + m.getName().substring(1) + " expects " + types.length
					+ " argument(s), got " + args.length + ".");
		Object[] a = new Object[args.length];
		for (int i = 0; i < args.length; i++)
			a[i] = coerce(args[i], types[i]);
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, a);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException)
				throw (RuntimeException) c;
			if (c instanceof Error)
				throw (Error) c;
			throw new RuntimeException(c);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static Object coerce(Object o, Class<?> type) {
		if (o == null || type.isInstance(o))
			return o;
		if (type == String.class)
			return ObjectToString(o);
		if (type == CharSequence.class)
			return ObjectToCharSequence(o);
		if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
			if (type == boolean.class || type == Boolean.class)
				return o instanceof Boolean ? o : Boolean.parseBoolean(String.valueOf(o));
			double d = o instanceof Character ? (Character) o : ObjectToNumber(o);
			if (type == int.class || type == Integer.class)
				return (int) d;
			if (type == long.class || type == Long.class)
				return (long) d;
			if (type == float.class || type == Float.class)
				return (float) d;
			if (type == double.class || type == Double.class)
				return d;
			if (type == short.class || type == Short.class)
				return (short) d;
			if (type == byte.class || type == Byte.class)
				return (byte) d;
			if (type == char.class || type == Character.class)
				return (char) d;
		}
		return o;
	}

	// ---- Wait For ----

	private static final class Waiter {
		final BA ba;
		final Object module;
		final String event;
		final ResumableSub rs;
		final Object senderFilter;

		Waiter(BA ba, String event, ResumableSub rs, Object senderFilter) {
			this.ba = ba;
			this.module = ba.moduleKey();
			this.event = event;
			this.rs = rs;
			this.senderFilter = senderFilter;
		}
	}

	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

	/** Identifies the module of this BA: the class instance for a class module, else the module's class name. */
	private Object moduleKey() {
		return eventsTarget != null ? eventsTarget : className;
	}

	/** The module key of a CallSub target: a module Class or an activity object stand for the module's class name. */
	public static Object moduleKeyOf(Object component) {
		if (component instanceof Class)
			return ((Class<?>) component).getName();
		if (component instanceof B4AActivity)
			return component.getClass().getName();
		return component;
	}

	/** Registers rs to be resumed by the next event of that name raised in this module (Wait For). */
	public void registerWaitFor(String event, ResumableSub rs, Object senderFilter) {
		String key = event.toLowerCase(cul);
		// a resumable sub waits for one thing at a time
		for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();)
			if (it.next().rs == rs)
				it.remove();
		waiters.add(new Waiter(this, key, rs, senderFilter));
	}

	/**
	 * Resumes the sub that waits in the given module for the event, if any, with the event's arguments.
	 * The sender filter matches the sender or, as CallSubDelayed2 passes it, the first argument.
	 */
	public static boolean resumeWaiter(Object moduleKey, String event, Object sender, Object[] params) {
		String key = event.toLowerCase(cul);
		for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
			Waiter w = it.next();
			if (!w.event.equals(key) || !w.module.equals(moduleKey))
				continue;
			if (w.senderFilter != null && w.senderFilter != sender
					&& !(params != null && params.length > 0 && params[0] == w.senderFilter))
				continue;
			it.remove();
			Object prev = senderHolder.get();
			senderHolder.set(sender);
			try {
				w.rs.resume(w.ba, params);
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			} finally {
				senderHolder.set(prev);
			}
			return true;
		}
		return false;
	}

	// ---- activity ----

	/** The current activity of this module: its own, else the one of the shared process's activity BA. */
	public Activity getActivity() {
		if (activity != null)
			return activity;
		if (sharedProcessBA != null && sharedProcessBA.activityBA != null) {
			BA a = sharedProcessBA.activityBA.get();
			if (a != null)
				return a.activity;
		}
		return null;
	}

	/** The layout of the current activity, or null. */
	public BALayout getActivityLayout() {
		if (vg != null)
			return vg;
		if (sharedProcessBA != null && sharedProcessBA.activityBA != null) {
			BA a = sharedProcessBA.activityBA.get();
			if (a != null)
				return a.vg;
		}
		return null;
	}

	/** Activities that got an activity BA (for ExitApplication). */
	private static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	/** Finishes every activity that has an activity BA and is still running. */
	public static void finishAllActivities() {
		for (WeakReference<Activity> r : new ArrayList<WeakReference<Activity>>(activities)) {
			Activity a = r.get();
			if (a != null && !a.isFinishing())
				a.finish();
		}
		activities.clear();
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.isActivityPaused = value;
		if (!value && !sharedProcessBA.whenResumed.isEmpty()) {
			ArrayList<Runnable> pending = new ArrayList<Runnable>(sharedProcessBA.whenResumed);
			sharedProcessBA.whenResumed.clear();
			for (Runnable r : pending)
				handler.post(r);
		}
	}

	/** Runs r on the main thread once the activity is resumed (at once when it is not paused). */
	public void runWhenResumed(Runnable r) {
		if (sharedProcessBA.isActivityPaused)
			sharedProcessBA.whenResumed.add(r);
		else
			handler.post(r);
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}

	/** Starts intent for a result; the callback gets it when the activity passes it to onActivityResult. */
	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		Activity a = getActivity();
		if (a == null)
			throw new RuntimeException("No activity is running to start the intent from.");
		int code = sharedProcessBA.nextRequestCode++ & 0xffff;
		sharedProcessBA.onActivityResultMap.put(code, callback);
		a.startActivityForResult(intent, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult callback = sharedProcessBA.onActivityResultMap.remove(requestCode);
		if (callback != null)
			callback.ResultArrived(resultCode, data);
	}

	/** Library hooks into the activity's life cycle: no library of this program registers one, so none runs. */
	public boolean runHook(String hookName, Activity activity, Object[] args) {
		return false;
	}

	/** The program runs compiled, never in the designer's shell mode. */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String msg) {
		Log.i(TAG, msg);
	}

	// ---- conversions ----

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object getEnumFromString(Class<?> cls, String value) {
		return Enum.valueOf((Class<? extends Enum>) cls, value);
	}

	/** Index of the first value equal to test (as B4A's Select Case compares), or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test == null ? v == null : (test instanceof Number && v instanceof Number
					? ((Number) test).doubleValue() == ((Number) v).doubleValue() : test.equals(v)))
				return i;
		}
		return -1;
	}

	/** Numbers as B4A prints them: whole numbers without a decimal part. */
	public static String NumberToString(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value))
			return Double.toString(value);
		if (value == Math.rint(value) && Math.abs(value) < 1e18)
			return Long.toString((long) value);
		return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(float value) {
		if (Float.isNaN(value) || Float.isInfinite(value))
			return Float.toString(value);
		if (value == Math.rint(value) && Math.abs(value) < 1e18)
			return Long.toString((long) value);
		return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String ObjectToString(Object o) {
		if (o == null)
			return "null";
		if (o instanceof String)
			return (String) o;
		if (o instanceof Float)
			return NumberToString(((Float) o).floatValue());
		if (o instanceof Double)
			return NumberToString(((Double) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return Double.parseDouble(String.valueOf(o));
		if (o == null)
			throw new NumberFormatException("Object is null, not a number.");
		return Double.parseDouble(o.toString().trim());
	}

	/** The text of a B4A type: its public fields as [name=value, ...]. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		boolean first = true;
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			if (!first)
				sb.append(", ");
			first = false;
			Object v;
			try {
				v = f.get(o);
			} catch (IllegalAccessException e) {
				v = "?";
			}
			sb.append(f.getName()).append('=').append(v == o ? "(this)" : ObjectToString(v));
		}
		return sb.append(']').toString();
	}

	// ---- nested types ----

	/** What a B4A list exposes to For Each / Values. */
	public interface IterableList {
		Object Get(int index);

		int getSize();
	}

	/** A sub that can pause (Sleep, Wait For) and continue later: a state machine driven by resume. */
	public static abstract class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	/** State that the process BA shares with its activity BAs (and their class BAs). */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean isActivityPaused;
		Exception lastException;
		int nextRequestCode = 1;
		final HashMap<Integer, IOnActivityResult> onActivityResultMap = new HashMap<Integer, IOnActivityResult>();
		final ArrayList<Runnable> whenResumed = new ArrayList<Runnable>();
	}

	/** A class module that handles some subs itself before the name table is used. */
	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent intent);
	}
}
