package selnelor.seeb.ir;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the tests and the start share: the back end's replacement, a saved account, the main looper, dialogs. */
final class Shop {
	private Shop() {
	}

	/** Brings up the back end's replacement and points the app's HTTP at it. */
	static void backend() {
		int port = backend.BackendServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Saves an account as setup's accept does: mobile, password and its repeat in allpass2.txt. */
	static void saveAccount(String mobile, String password) throws Exception {
		Files.writeString(new File(Environment.getExternalStorageDirectory(), "allpass2.txt").toPath(),
				mobile + "\n" + password + "\n" + password);
	}

	private static android.app.Application started;

	/** Starts the activity that the manifest names for the launcher intent, and runs it until its layout is loaded. */
	static Activity launch() throws Exception {
		if (started != RuntimeEnvironment.getApplication()) { // a new test: what an earlier one left in flight
			started = RuntimeEnvironment.getApplication(); // reaches none of its screens
			awaitReplies();
			BA.handler.removeCallbacksAndMessages(null);
		}
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		return open(cls, intent);
	}

	/** Starts an activity with the given intent, as Android does, and lets its B4A create run. */
	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		idle(200);
		return activity;
	}

	/** Runs the next activity that the app started. */
	static Activity follow() throws Exception {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next == null)
			fail("no activity was started");
		return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	/** Lets the main looper run for the given time. */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Waits (in real time, up to 10 s) until no HTTP request is in flight; true if one was. */
	static boolean awaitReplies() throws InterruptedException {
		boolean busy = false;
		for (int i = 0; i < 500 && Thread.getAllStackTraces().keySet().stream()
				.anyMatch(t -> t.getName().startsWith("httpjob ") && t.isAlive()); i++, busy = true)
			Thread.sleep(20);
		return busy;
	}

	/** Runs the main looper until the condition holds, while HTTP replies come in from their threads. */
	static void until(String what, BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			if (!awaitReplies())
				Thread.sleep(20);
			idle(50);
			if (condition.getAsBoolean())
				return;
		}
		fail("timed out waiting for " + what);
	}

	/** Presses a button of the next modal dialog that opens (queued before the action that opens it). */
	static void answer(int which) {
		BA.handler.post(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick());
	}

	/**
	 * Plays the user at the message boxes, also at those that HTTP replies open later: presses button which of each box
	 * whose message contains text ("" for any), up to count boxes, while this test runs. Returns the messages pressed.
	 * A thread asks the main thread every 20 ms, since a modal box keeps the main looper running.
	 */
	static List<String> press(String text, int which, int count) {
		List<String> pressed = Collections.synchronizedList(new ArrayList<>());
		Set<Dialog> done = Collections.newSetFromMap(new IdentityHashMap<>());
		Runnable look = () -> {
			for (Dialog d : ShadowDialog.getShownDialogs())
				if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing() && !done.contains(d)
						&& pressed.size() < count && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains(text)) {
					done.add(d);
					pressed.add(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
					((AlertDialog) d).getButton(which).performClick();
				}
		};
		android.app.Application test = RuntimeEnvironment.getApplication();
		Thread user = new Thread(() -> {
			try {
				while (pressed.size() < count && RuntimeEnvironment.getApplication() == test) {
					BA.handler.post(look);
					Thread.sleep(20);
				}
			} catch (InterruptedException e) {
				// the run ends
			}
		});
		user.setDaemon(true);
		user.start();
		return pressed;
	}

	/** The texts that the screen shows, one view a line. */
	static String screen(Activity activity) {
		StringBuilder sb = new StringBuilder();
		texts(activity.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void texts(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), sb);
	}

	/** The view of the activity's layout with the given id name. */
	static <V extends View> V view(Activity activity, String id) {
		int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
		V v = activity.findViewById(res);
		if (v == null)
			fail("no view " + id);
		return v;
	}
}
