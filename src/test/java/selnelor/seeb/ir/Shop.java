package selnelor.seeb.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests and the start share: the back end's replacement and its database, a saved account, the main looper,
 * dialogs, the screens' fields and comboboxes.
 */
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
		Files.writeString(new File(RuntimeEnvironment.getApplication().getFilesDir(), "allpass2.txt").toPath(),
				mobile + "\n" + password + "\n" + password);
	}

	/** A connection to the back end's database: -Dbackend.jdbc, with the default the back end's replacement takes. */
	static Connection db() throws SQLException {
		String url = System.getProperty("backend.jdbc", "jdbc:mariadb://127.0.0.1:3306/test?user=root&password=");
		return new org.mariadb.jdbc.Driver().connect(url, new Properties());
	}

	/** Posts a form to a back-end page as the app does, values URL-encoded; returns the reply. */
	static String post(String page, String... kv) throws Exception {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < kv.length; i += 2)
			b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		return send(page, b.toString());
	}

	/** Runs the query on the back end's database; the rows as its pages give them (JSON). */
	static String query(String sql) throws Exception {
		try (Connection c = db(); java.sql.Statement st = c.createStatement(); java.sql.ResultSet rs = st.executeQuery(sql)) {
			return backend.BackendServer.json(rs);
		}
	}

	/** Runs the statement on the back end's database. */
	static void execute(String sql) throws Exception {
		try (Connection c = db(); java.sql.Statement st = c.createStatement()) {
			st.execute(sql);
		}
	}

	/** Posts the body to a back-end page (selnelorSQLDB.php takes a table read as it); returns the reply. */
	static String send(String page, String body) throws Exception {
		return send(page, null, body.getBytes(StandardCharsets.UTF_8));
	}

	/** Posts the bytes to a back-end page with the content type (null: the default form type); returns the reply. */
	static String send(String page, String type, byte[] body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/selnelor/" + page).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		if (type != null)
			c.setRequestProperty("Content-Type", type);
		try (OutputStream o = c.getOutputStream()) {
			o.write(body);
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Recreates the account's tables (deletetable.php, addtable.php) and saves the account. */
	static void account(String m, String... tables) throws Exception {
		backend();
		for (String t : tables) {
			post("deletetable.php", "id", m + t);
			assertEquals("\ufeffDone", post("addtable.php", "id", m + t));
		}
		saveAccount(m, "secret1");
	}

	/** Registers a row in the table (amlakregister.php): the options as option0, option1, ... in order. */
	static void row(String table, String... options) throws Exception {
		String[] kv = new String[options.length * 2 + 2];
		for (int i = 0; i < options.length; i++) {
			kv[2 * i] = "option" + i;
			kv[2 * i + 1] = options[i];
		}
		kv[kv.length - 2] = "mytable";
		kv[kv.length - 1] = table;
		assertEquals("Done", post("amlakregister.php", kv));
	}

	/** Uploads a picture to uploads.php as the app's UploadFilePhp does (multipart, field uploadedfile). */
	static void upload(String name, byte[] data) throws Exception {
		backend();
		String b = "b" + System.nanoTime();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"uploadedfile\"; filename=\"" + name
				+ "\"\r\nContent-Type: " + URLConnection.guessContentTypeFromName(name) + "\r\n\r\n")
				.getBytes(StandardCharsets.UTF_8));
		body.write(data);
		body.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
		assertEquals("انجام شد!", send("uploads.php", "multipart/form-data; boundary=" + b, body.toByteArray()));
	}

	private static android.app.Application started;
	private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

	/** Starts the activity that the manifest names for the launcher intent, and runs it until its layout is loaded. */
	static Activity launch() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		return open(cls, intent);
	}

	/** Starts an activity with the given intent, as Android does, and lets its B4A create run. */
	static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
		if (started != RuntimeEnvironment.getApplication()) { // a new test is a new process: what an earlier one
			started = RuntimeEnvironment.getApplication(); // left in flight reaches none of its screens, and the
			awaitReplies(); // process globals start anew
			BA.handler.removeCallbacksAndMessages(null);
			java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
			run.setAccessible(true);
			run.setBoolean(null, false);
			for (ActivityInfo screen : started.getPackageManager().getPackageInfo(started.getPackageName(),
					PackageManager.GET_ACTIVITIES).activities) { // each screen's create is its first again
				java.lang.reflect.Field first = Class.forName(screen.name).getDeclaredField("isFirst");
				first.setAccessible(true);
				first.setBoolean(null, true);
			}
		}
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		CONTROLLERS.put(c.get(), c);
		idle(200);
		return c.get();
	}

	/** The lifecycle controller of an activity that open started (to pause and resume it as Android does). */
	static ActivityController<?> controller(Activity a) {
		return CONTROLLERS.get(a);
	}

	/** Brings the activity back to the front after another screen covered it, as Android does. */
	static void resume(Activity a) {
		controller(a).pause().resume();
		idle(200);
	}

	/** The intent of the next activity that the app started, or null. */
	static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Runs the next activity that the app started. */
	static Activity follow() throws Exception {
		Intent next = next();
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

	/** Runs the main looper until no HTTP reply is under way (httpjob threads) for 4 s of the app's timers. */
	static void settle() throws InterruptedException {
		// the looper's clock stands still while a reply is on its way, as a device's Sleep outlasts a local reply
		for (int quiet = 0, i = 0; quiet < 10 && i < 400; i++) {
			quiet = awaitReplies() ? 0 : quiet + 1;
			idle(400);
		}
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

	/**
	 * Presses the given buttons of the next modal dialogs in turn (queued before the action that opens them); the list
	 * gets each dialog's message.
	 */
	static List<String> answers(int... which) {
		List<String> asked = new ArrayList<>();
		Set<Dialog> done = Collections.newSetFromMap(new IdentityHashMap<>());
		BA.handler.post(new Runnable() {
			int tries;

			@Override
			public void run() {
				Dialog d = ShadowDialog.getLatestDialog();
				if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing() && done.add(d)) {
					asked.add(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
					((AlertDialog) d).getButton(which[asked.size() - 1]).performClick();
				}
				if (asked.size() < which.length && tries++ < 1000)
					BA.handler.post(this);
			}
		});
		return asked;
	}

	/** Taps the view and returns the message of the modal refusal it shows, closed with its negative button. */
	static String refusal(Activity a, String id) {
		List<String> m = press("", AlertDialog.BUTTON_NEGATIVE, 1);
		view(a, id).performClick();
		if (m.isEmpty())
			fail(id + " showed no modal dialog");
		return m.get(0);
	}

	/** Ticks (or unticks) the payment methods at the indexes in spinner11's list and confirms it. */
	static void pay(Activity a, int... methods) {
		((ViewGroup) view(a, "spinner11")).getChildAt(0).performClick();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(d.getListView()).populateItems();
		for (int m : methods)
			shadowOf(d.getListView()).performItemClick(m);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** Taps the label that starts the barcode scanner and gives the code back as the scanner's result. */
	static void scan(Activity a, String label, String code) {
		view(a, label).performClick();
		Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("com.google.zxing.client.android.SCAN", asked.getAction());
		shadowOf(a).receiveResult(asked, Activity.RESULT_OK,
				new Intent().putExtra("SCAN_RESULT", code).putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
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

	/** The first view of the class under the root (the root included) that the predicate takes, or null. */
	static <V extends View> V find(View root, Class<V> cls, Predicate<V> p) {
		if (cls.isInstance(root) && p.test(cls.cast(root)))
			return cls.cast(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				V found = find(((ViewGroup) root).getChildAt(i), cls, p);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The text of the activity's view with the given id name. */
	static String text(Activity a, String id) {
		return ((TextView) view(a, id)).getText().toString();
	}

	/** Types the text into the activity's field with the given id name. */
	static void type(Activity a, String id, String text) {
		((EditText) view(a, id)).setText(text);
	}

	/** The list of the combobox with the given id name. */
	static ListView list(Activity a, String combobox) {
		ListView lv = find(view(a, combobox), ListView.class, v -> true);
		if (lv == null)
			fail("no list in " + combobox);
		return lv;
	}

	/** The items a combobox lists. */
	static List<String> items(Activity a, String combobox) {
		ListView lv = list(a, combobox);
		List<String> items = new ArrayList<>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			items.add(String.valueOf(lv.getAdapter().getItem(i)));
		return items;
	}

	/** Taps the item in the combobox's list. */
	static void tap(Activity a, String combobox, String item) {
		ListView lv = list(a, combobox);
		int i = items(a, combobox).indexOf(item);
		assertTrue(item + " in " + combobox, i >= 0);
		lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
	}

	/** Opens the combobox with its label and taps the item. */
	static void pick(Activity a, String label, String combobox, String item) {
		view(a, label).performClick();
		assertEquals(View.VISIBLE, view(a, combobox).getVisibility());
		tap(a, combobox, item);
	}
}
