/*
 * Exercises the setup screen, reached from main, for registering, logging in, showing the password
 * and deleting an account. It checks the outcome in the database through JDBC, in the saved
 * account file, and in toasts, dialogs and sent SMS. Blocking dialogs are answered by a background
 * thread started by user(), which waits for each new dialog and posts its answer to the main
 * handler. The list that user() returns fills as dialogs are answered, and tests wait on it with
 * Shop.until. account() builds a registered account directly, and stopUser interrupts the helper
 * thread after each test.
 */
package selnelor.seeb.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.telephony.SmsManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** The account screen setup, reached from main, against the back end's replacement. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {
	/**
	 * Holds one account's table suffixes in sorted order, so the list compares directly with what
	 * tables() returns.
	 */
	private static final String[] TABLES = { "_factor", "_kala", "_moteamel", "_naghdi", "_password" };
	private static final String ROW_READ = "\u062f\u0631 \u062d\u0627\u0644 \u0627\u062e\u0630 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u06cc";
	private static final String OK = "\u0648\u0627\u0631\u062f \u0634\u062f\u06cc\u062f";
	private static volatile Thread user;

	@After
	public void stopUser() {
		// Interrupting ends the helper's sleep and so its loop, so a thread still waiting for
		// dialogs cannot answer one in the next test.
		if (user != null)
			user.interrupt();
	}

	/** The account's tables that exist, sorted. */
	private static List<String> tables(String mobile) throws Exception {
		List<String> found = new ArrayList<>();
		try (Connection c = Shop.db(); PreparedStatement st = c.prepareStatement("SHOW TABLES LIKE ?")) {
			// The escaped underscore matches a literal '_', so the query lists only tables named
			// with exactly this mobile followed by an underscore.
			st.setString(1, mobile + "\\_%");
			try (ResultSet rs = st.executeQuery()) {
				while (rs.next())
					found.add(rs.getString(1).substring(mobile.length()));
			}
		}
		Collections.sort(found);
		return found;
	}

	private static void drop(String mobile) throws Exception {
		try (Connection c = Shop.db(); Statement st = c.createStatement()) {
			for (String t : TABLES)
				st.execute("DROP TABLE IF EXISTS `" + mobile + t + "`");
		}
	}

	/** A registered account: its five tables, its row (option2: the password the fields take) and the saved file. */
	private static void account(String mobile, String password) throws Exception {
		// Dropping first lets the test rerun on a database left over from an earlier run.
		drop(mobile);
		try (Connection c = Shop.db(); Statement st = c.createStatement()) {
			for (String t : TABLES) {
				// Each table gets an auto-increment id and twelve TEXT columns, option0 to
				// option11.
				StringBuilder sql = new StringBuilder("CREATE TABLE `" + mobile + t + "` (id INT NOT NULL AUTO_INCREMENT PRIMARY KEY");
				for (int i = 0; i <= 11; i++)
					sql.append(", option").append(i).append(" TEXT");
				st.execute(sql.append(")").toString());
			}
			try (PreparedStatement ins = c.prepareStatement(
					"INSERT INTO `" + mobile + "_password` (option0, option1, option2) VALUES (?, '1', ?)")) {
				ins.setString(1, mobile);
				ins.setString(2, password);
				ins.execute();
			}
		}
		// Writes the saved account file that the login path starts from.
		Shop.saveAccount(mobile, password);
	}

	private static File saved() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "allpass2.txt");
	}

	/**
	 * A user at the next dialogs, from another thread: for each step waits for a new dialog, then (on the main thread,
	 * once ready holds) types a String step and presses OK, or presses an Integer step's button. Returns the dialogs'
	 * messages.
	 */
	private static List<String> user(BooleanSupplier ready, Object... steps) {
		List<String> seen = Collections.synchronizedList(new ArrayList<>());
		Dialog before = ShadowDialog.getLatestDialog(); // taken here: the action may show a dialog before the thread runs
		Thread t = new Thread(() -> {
			try {
				Dialog last = before;
				for (Object step : steps) {
					Dialog d;
					// Polls every 10 ms until the latest dialog is a different one from the last
					// answered and is showing.
					while ((d = ShadowDialog.getLatestDialog()) == last || !d.isShowing())
						Thread.sleep(10);
					last = d;
					AlertDialog a = (AlertDialog) d;
					AtomicBoolean done = new AtomicBoolean();
					// Posts the answer again every 50 ms until a post finds ready true. The done
					// flag stops a late-running post from answering the same dialog twice.
					while (!done.get()) {
						BA.handler.post(() -> {
							if (done.get() || !ready.getAsBoolean())
								return;
							done.set(true);
							// The message is recorded just before the click, so the list grows
							// only with dialogs that were answered.
							seen.add(String.valueOf(shadowOf(a).getMessage()));
							if (step instanceof String)
								Shop.find(a.getWindow().getDecorView(), EditText.class, e -> true)
										.setText((String) step);
							// A String step is typed and then confirmed with the positive button,
							// while an Integer step is itself the button constant to press.
							a.getButton(step instanceof String ? AlertDialog.BUTTON_POSITIVE : (Integer) step).performClick();
						});
						Thread.sleep(50);
					}
				}
			} catch (InterruptedException e) {
				// the test ended
			}
		});
		// Marking the thread as a daemon means a helper still waiting when the run ends cannot
		// keep the JVM alive.
		t.setDaemon(true);
		user = t;
		t.start();
		return seen;
	}

	private static List<String> user(Object... steps) {
		// Without a gate, every step is answered as soon as its dialog shows.
		return user(() -> true, steps);
	}

	private static void fill(Activity s, String mobile, String remobile, String password, String repassword) {
		((TextView) Shop.view(s, "name")).setText(mobile);
		((TextView) Shop.view(s, "rename")).setText(remobile);
		((TextView) Shop.view(s, "password")).setText(password);
		((TextView) Shop.view(s, "repassword")).setText(repassword);
	}

	/** main (with the saved account) -> setuppassword -> setup, answering its password prompt as the user. */
	private static Activity login(List<String> seen, int dialogs) throws Exception {
		Activity m = Shop.launch();
		Shop.view(m, "setuppassword").performClick();
		Activity s = Shop.follow();
		// Waits until the helper has answered the given number of dialogs, then idles 100 ms so
		// the screen can act on the last answer.
		Shop.until("the password prompt", () -> seen.size() >= dialogs);
		Shop.idle(100);
		return s;
	}

	private static SmsManager sms() {
		return RuntimeEnvironment.getApplication().getSystemService(SmsManager.class);
	}

	@Test
	public void registerFromStartCreatesTablesRowAndSavedFile() throws Exception {
		String mobile = "09121000001";
		drop(mobile);
		Shop.backend();
		Shop.launch(); // no saved account: main opens setup
		Activity s = Shop.follow();
		assertEquals(setup.class, s.getClass());
		// Gives setup 2500 ms to start before the fields are filled.
		Shop.idle(2500);
		fill(s, mobile, mobile, "secret&9", "secret&9");
		// the account row ends the register; the tables made report no "made before"
		List<String> seen = user(AlertDialog.BUTTON_NEGATIVE);
		Shop.view(s, "accept").performClick();
		// Only one dialog is expected, at the register's end, because each table's creation is
		// reported by a toast instead.
		Shop.until("the register's end", () -> seen.size() == 1);
		assertEquals(List.of("\u0627\u0646\u062c\u0627\u0645 \u0634\u062f!"), seen);
		for (String made : new String[] { "\u0645\u062d\u06cc\u0637 \u062b\u0628\u062a \u06a9\u0627\u0644\u0627 \u0627\u06cc\u062c\u0627\u062f \u0634\u062f",
				"\u0645\u062d\u06cc\u0637 \u062b\u0628\u062a \u0641\u0627\u06a9\u062a\u0648\u0631\u0647\u0627 \u0627\u06cc\u062c\u0627\u062f \u0634\u062f",
				"\u0645\u062d\u06cc\u0637 \u062b\u0628\u062a \u0645\u0648\u062c\u0648\u062f\u06cc \u0627\u06cc\u062c\u0627\u062f \u0634\u062f",
				"\u0645\u062d\u0644 \u062b\u0628\u062a \u0645\u062a\u0639\u0627\u0645\u0644\u06cc\u0646 \u0627\u06cc\u062c\u0627\u062f \u0634\u062f",
				"\u0645\u062d\u0644 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u06cc \u0627\u06cc\u062c\u0627\u062f \u0634\u062f" })
			assertTrue(made, ShadowToast.showedToast(made));
		assertTrue(s.isFinishing());
		// All five tables exist afterwards.
		assertEquals(List.of(TABLES), tables(mobile));
		assertEquals(mobile + "_kala", main._tablename1);
		assertEquals(mobile + "_password", main._tablename5);
		// The saved file holds the mobile, then the password twice, one per line.
		assertEquals(mobile + "\nsecret&9\nsecret&9", Files.readString(saved().toPath()));
		try (Connection c = Shop.db(); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("SELECT option0, option1, option2 FROM `" + mobile + "_password`")) {
			assertTrue(rs.next());
			// the login reads the password back from option2, whole
			assertEquals(mobile + " 1 secret&9", rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3));
			assertFalse(rs.next());
		}
	}

	@Test
	public void registerRefusesShortPasswordMismatchedRepeatsAndEmptyMobile() throws Exception {
		String mobile = "09121000003";
		drop(mobile);
		Shop.backend();
		Shop.launch();
		Activity s = Shop.follow();
		Shop.idle(2500);
		int no = AlertDialog.BUTTON_NEGATIVE;
		// Four refusals are each answered with the negative button, and their messages come back
		// in the order of the four attempts below.
		List<String> seen = user(no, no, no, no);
		// A four-character password is refused first.
		fill(s, mobile, mobile, "abcd", "abcd");
		Shop.view(s, "accept").performClick();
		// Next, the repeated mobile differs from the first one.
		fill(s, mobile, "09121000030", "secret9", "secret9");
		Shop.view(s, "accept").performClick();
		// Next, the two passwords differ.
		fill(s, mobile, mobile, "secret9", "secret8");
		Shop.view(s, "accept").performClick();
		// Last, the mobile is empty.
		fill(s, "", "", "secret9", "secret9");
		Shop.view(s, "accept").performClick();
		// 6000 ms lets all four dialogs be shown and answered.
		Shop.idle(6000);
		// a refused account is not saved
		assertFalse(saved().exists());
		assertEquals(List.of("\u0631\u0645\u0632 \u0628\u0627\u06cc\u062f \u0627\u0632 5 \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631 \u0628\u06cc\u0634\u062a\u0631 \u0628\u0627\u0634\u062f",
				"\u0634\u0645\u0627\u0631\u0647 \u0647\u0645\u0631\u0627\u0647 \u0648\u062a\u06a9\u0631\u0627\u0631 \u06cc\u06a9\u06cc \u0646\u06cc\u0633\u062a\u0646\u062f",
				"\u0631\u0645\u0632\u0647\u0627 \u06cc\u06a9\u06cc \u0646\u06cc\u0633\u062a\u0646\u062f",
				"\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc  \u0645\u0634\u062e\u0635 \u0646\u06cc\u0633\u062a"), seen);
		// None of the attempts created a table.
		assertEquals(List.of(), tables(mobile));
		assertFalse(s.isFinishing());
	}

	@Test
	public void loginWithRightPasswordFillsFieldsFromAccountRow() throws Exception {
		String mobile = "09121000002";
		account(mobile, "secret9");
		Shop.backend();
		// The password is typed only after the ROW_READ toast has shown, so the prompt is answered
		// after the account row has been read.
		List<String> seen = user(() -> ShadowToast.showedToast(ROW_READ), "secret9");
		Activity s = login(seen, 1);
		assertEquals(List.of("\u0631\u0645\u0632 \u0648\u0631\u0648\u062f \u062e\u0648\u062f \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f"), seen);
		assertTrue(ShadowToast.showedToast(OK));
		assertFalse(s.isFinishing());
		assertEquals(mobile, Shop.text(s, "rename"));
		assertEquals("secret9", Shop.text(s, "repassword"));
	}

	@Test
	public void loginWrongPasswordClosesAndForgotSendsSms() throws Exception {
		String mobile = "09121000004";
		account(mobile, "secret9");
		Shop.backend();
		ShadowSmsManager shadowSms = shadowOf(sms());
		shadowSms.clearLastSentTextMessageParams();
		// A wrong password closes setup with no OK toast and sends no SMS.
		Activity s = login(user(() -> ShadowToast.showedToast(ROW_READ), "secret8"), 1);
		assertTrue(s.isFinishing());
		assertFalse(ShadowToast.showedToast(OK));
		assertNull(shadowSms.getLastSentTextMessageParams());

		s = login(user(AlertDialog.BUTTON_NEUTRAL), 1); // "forgot the password"
		assertTrue(s.isFinishing());
		assertTrue(ShadowToast.showedToast("\u067e\u06cc\u0627\u0645\u06a9 \u0631\u0645\u0632 \u0628\u0647 \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f"));
		// The SMS goes to the account's mobile, and its text ends with the stored password after a
		// newline.
		assertEquals(mobile, shadowSms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062d\u0633\u0627\u0628\u062f\u0627\u0631\u06cc\nsecret9",
				shadowSms.getLastSentTextMessageParams().getText());
		assertFalse(ShadowToast.showedToast(OK));
	}

	@Test
	public void showAndHideThePassword() throws Exception {
		Shop.backend();
		Shop.launch();
		Activity s = Shop.follow();
		Shop.idle(2500);
		fill(s, "", "", "secret9", "secret9");
		Shop.view(s, "show").performClick();
		// Show hides itself and reveals reshow, and both fields drop their transformation so the
		// text is visible.
		assertNotEquals(View.VISIBLE, Shop.view(s, "show").getVisibility());
		assertEquals(View.VISIBLE, Shop.view(s, "reshow").getVisibility());
		assertNull(((TextView) Shop.view(s, "password")).getTransformationMethod());
		assertNull(((TextView) Shop.view(s, "repassword")).getTransformationMethod());
		Shop.view(s, "reshow").performClick();
		// Reshow reverses this and puts the password transformation back on both fields.
		assertEquals(View.VISIBLE, Shop.view(s, "show").getVisibility());
		assertNotEquals(View.VISIBLE, Shop.view(s, "reshow").getVisibility());
		assertTrue(((TextView) Shop.view(s, "password")).getTransformationMethod() instanceof PasswordTransformationMethod);
		assertTrue(((TextView) Shop.view(s, "repassword")).getTransformationMethod() instanceof PasswordTransformationMethod);
	}

	@Test
	public void deleteAccountAfterConfirmationDropsTablesAndSavedFile() throws Exception {
		String mobile = "09121000005";
		account(mobile, "secret9");
		Shop.backend();
		// log in, then: "not now", then "I accept" and the closing message
		List<String> seen = user(() -> ShadowToast.showedToast(ROW_READ), "secret9", AlertDialog.BUTTON_POSITIVE,
				AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEGATIVE);
		Activity s = login(seen, 1);
		// The first delete is answered with the positive button, which puts it off: a toast is
		// shown, and the tables and the file remain.
		Shop.view(s, "delete").performClick();
		Shop.idle(6000);
		assertTrue(ShadowToast.showedToast(" \u0634\u0645\u0627 \u0645\u0646\u0635\u0631\u0641 \u0634\u062f\u06cc\u062f"));
		assertEquals(List.of(TABLES), tables(mobile));
		assertTrue(saved().exists());

		// The second delete is accepted with the negative button and its closing message answered,
		// which brings the answered dialogs to four.
		Shop.view(s, "delete").performClick();
		Shop.until("the delete's end", () -> seen.size() == 4);
		// The fourth message is the closing one.
		assertEquals("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u06cc \u0648 \u06a9\u0644\u06cc\u0647 \u062f\u0627\u062f\u0647 \u0647\u0627 \u062d\u0630\u0641 \u0634\u062f\u0646\u062f!", seen.get(3));
		assertTrue(ShadowToast.showedToast("\u0645\u062d\u06cc\u0637 \u062b\u0628\u062a \u06a9\u0627\u0644\u0627 \u062d\u0630\u0641 \u0634\u062f"));
		// The account's tables and its saved file are both gone, and setup is finishing.
		assertEquals(List.of(), tables(mobile));
		assertFalse(saved().exists());
		assertTrue(s.isFinishing());
	}
}
