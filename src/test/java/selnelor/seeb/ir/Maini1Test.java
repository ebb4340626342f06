/*
 * Tests the goods register maini1 against the account's tables in the database. sql() runs
 * statements over Shop.db(), and tables() drops and recreates the five tables and inserts the
 * given goods. open() launches main with a saved account, follows its voroodkala button and waits
 * for the goods spinner. Tests then pick, scan, type and click, and compare the form fields, the
 * dialog messages collected by Shop.press, and the rows read back. A pick puts the row's id + 1
 * into the code field, while update, delete and the barcode store act on the code that is typed.
 */
package selnelor.seeb.ir;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.IntSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The goods register (maini1), reached from main's voroodkala button, on the account's own tables. */
@RunWith(RobolectricTestRunner.class)
public class Maini1Test {
	/**
	 * The five table suffixes; every account table is the account number, "_" and one of these,
	 * and addtable and deletetable handle exactly five.
	 */
	private static final String[] TABLES = { "kala", "factor", "naghdi", "moteamel", "password" };
	/**
	 * The screen's messages, kept as escape sequences; tests compare dialog texts or the progress
	 * label against them.
	 */
	private static final String NO_NAME = "\u0646\u0627\u0645 \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !";
	private static final String NO_STOCK = "\u0645\u062d\u0644 \u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u0627\u0644\u0627 \u062e\u0627\u0644\u06cc\u0633\u062a \u0646\u0627\u0645 \u06a9\u0627\u0644\u0627 \u0631\u0627 \u067e\u06cc\u062f\u0627 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0628\u0644\u06cc \u0645\u0634\u062e\u0635 \u0634\u0648\u062f";
	private static final String DUPLICATE = "\u0627\u06cc\u0646 \u06a9\u0627\u0644\u0627 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0634\u062f\u0647 \u0646\u0627\u0645 \u062f\u06cc\u06af\u0631\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f!";
	private static final String UPLOADED = "\u0627\u0646\u062c\u0627\u0645 \u0634\u062f!";

	// ---- the account's tables (MariaDB) ----

	private static List<String> sql(String query) {
		List<String> rows = new ArrayList<>();
		try (Connection c = Shop.db(); Statement st = c.createStatement()) {
			if (st.execute(query))
				try (ResultSet rs = st.getResultSet()) {
					while (rs.next()) {
						StringBuilder row = new StringBuilder();
						for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
							row.append(i > 1 ? "|" : "").append(rs.getString(i));
						rows.add(row.toString());
					}
				}
		} catch (java.sql.SQLException e) {
			// Rethrown unchecked so the lambdas passed to Shop.until can call sql().
			throw new RuntimeException(e);
		}
		return rows;
	}

	/** The five tables anew, the goods given as "name|stock|buy|sell|counterparty|barcode|picture URL". */
	private static void tables(String mobile, String... goods) throws Exception {
		for (String t : TABLES) {
			sql("DROP TABLE IF EXISTS `" + mobile + "_" + t + "`");
			// The table is recreated with AUTO_INCREMENT, so the first good inserted gets id 1;
			// every option column is TEXT.
			sql("CREATE TABLE `" + mobile + "_" + t + "` (id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, option0 TEXT,"
					+ " option1 TEXT, option2 TEXT, option3 TEXT, option4 TEXT, option5 TEXT, option6 TEXT, option7 TEXT,"
					+ " option8 TEXT, option9 TEXT, option10 TEXT, option11 TEXT) DEFAULT CHARSET=utf8mb4");
		}
		for (String g : goods) {
			// The pattern is escaped because split takes a regex. The fields are pasted into the
			// SQL between quotes, so none may contain a quote.
			String[] f = g.split("\\|");
			// The seven fields fill option0, 1, 3, 4, 5, 7 and 2 in that order, and the rest are
			// fixed: option6 '1403/01/15', option8 '7', option9 '1' and option10 empty. For
			// example, "pear|3|20|25|reza|222|u2" gives a form showing
			// 3|u2|20|25|reza|1403/01/15|222|7|1.
			sql("INSERT INTO `" + mobile + "_kala` (option0, option1, option3, option4, option5, option7, option2, option6,"
					+ " option8, option9, option10) VALUES ('" + String.join("', '", f) + "', '1403/01/15', '7', '1', '')");
		}
	}

	private static boolean exists(String table) throws Exception {
		return !sql("SHOW TABLES LIKE '" + table + "'").isEmpty();
	}

	// ---- the screen ----

	/** Starts the program with the account, opens maini1 with main's voroodkala and waits for its list. */
	private static maini1 open(String mobile, int goods) throws Exception {
		// The back end and the account must be ready before launch, since main names the tables
		// from the saved account.
		Shop.backend();
		Shop.saveAccount(mobile, "secret1");
		Activity main = Shop.launch();
		Shop.view(main, "voroodkala").performClick();
		maini1 a = (maini1) Shop.follow();
		// goods must equal the number of rows in the goods table, or the wait never sees the count
		// it expects.
		Shop.until("the goods list", () -> spinner(a, "spinner1").getCount() == goods);
		return a;
	}

	private static Spinner spinner(Activity a, String id) {
		return Shop.view(a, id);
	}

	private static List<String> items(Activity a, String id) {
		Spinner s = spinner(a, id);
		List<String> items = new ArrayList<>();
		for (int i = 0; i < s.getCount(); i++)
			items.add(String.valueOf(s.getItemAtPosition(i)));
		return items;
	}

	/** Picks the good in the list as a user does, and waits for the form to show its purchase price. */
	private static void pick(maini1 a, String name, String price) throws Exception {
		// indexOf gives -1 for an absent name, so the name must be in the list.
		spinner(a, "spinner1").setSelection(items(a, "spinner1").indexOf(name));
		// option3, the purchase price, serves as the sign that the picked row has reached the
		// form.
		Shop.until("the form for " + name, () -> Shop.text(a, "option3").equals(price));
	}

	private static void click(Activity a, String id) {
		Shop.view(a, id).performClick();
	}

	private static String toast() {
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	/**
	 * An 8 by 6 bitmap in one colour, compressed to JPEG at quality 90; tests compare the bytes or
	 * the decoded size.
	 */
	private static byte[] jpeg(int color) {
		Bitmap b = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	// ---- the jobs ----

	@Test
	public void listsGoodsAndPickingOneFillsTheForm() throws Exception {
		tables("09123000001", "pear|3|20|25|reza|222|u2", "apple|5|10|12|ali|111|u1");
		maini1 a = open("09123000001", 2);
		// Registered first, so that every dialog is answered with its negative button and its
		// message is recorded in boxes.
		List<String> boxes = Shop.press("", AlertDialog.BUTTON_NEGATIVE, Integer.MAX_VALUE);
		assertEquals("09123000001_kala", Shop.text(a, "tablename"));
		// The spinner lists the names sorted, even though pear was inserted before apple.
		assertEquals(List.of("apple", "pear"), items(a, "spinner1"));
		pick(a, "pear", "20");
		assertEquals("3|u2|20|25|reza|1403/01/15|222|7|1", String.join("|", Shop.text(a, "option1"),
				Shop.text(a, "option2"), Shop.text(a, "option3"), Shop.text(a, "option4"), Shop.text(a, "option5"),
				Shop.text(a, "option6"), Shop.text(a, "option7"), Shop.text(a, "option8"), Shop.text(a, "option9")));
		// option0_textchanged takes the name set from the row for a duplicate: refused and cleared, code = id + 1
		assertEquals(List.of(DUPLICATE), boxes);
		assertEquals("", Shop.text(a, "option0"));
		// pear has id 1, and the pick shows it as code 2.
		assertEquals("2", Shop.text(a, "idnumber"));
		// spinner2 takes its counterparties from the goods rows.
		assertTrue(items(a, "spinner2").containsAll(List.of("ali", "reza")));
		spinner(a, "spinner2").setSelection(items(a, "spinner2").indexOf("ali"));
		Shop.until("the counterparty", () -> Shop.text(a, "option5").equals("ali"));
	}

	@Test
	public void registersAGoodInTheGoodsAndInvoiceTables() throws Exception {
		tables("09123000002", "apple|5|10|12|ali|111|u1");
		maini1 a = open("09123000002", 1);
		Shop.type(a, "option0", "plum");
		Shop.type(a, "option1", "4");
		Shop.type(a, "option3", "30");
		Shop.type(a, "option4", "35");
		Shop.type(a, "option5", "sara");
		click(a, "btn_register");
		Shop.until("the new good in the list", () -> items(a, "spinner1").equals(List.of("apple", "plum")));
		String date = Shop.text(a, "option6");
		// The date the register writes, a Persian date in the 1400s, is checked only by its shape.
		assertTrue(date, date.matches("14\\d\\d/\\d\\d/\\d\\d"));
		// The new row gets id 2, so its picture address ends in _kala2.jpg. option7 is "0",
		// option8 and option9 are empty, and option10 carries a fixed marker. The same row is
		// written to the invoice table.
		String row = "plum|4|http://backend.example/selnelor/selnelor/09123000002_kala2.jpg|30|35|sara|" + date + "|0|||teeeeeeeeeee";
		assertEquals(List.of("2|" + row), sql("SELECT id, option0, option1, option2, option3, option4, option5, option6,"
				+ " option7, option8, option9, option10 FROM `09123000002_kala` WHERE id = 2"));
		assertEquals(List.of(row), sql("SELECT option0, option1, option2, option3, option4, option5, option6, option7,"
				+ " option8, option9, option10 FROM `09123000002_factor`"));
	}

	@Test
	public void updatesThePickedGood() throws Exception {
		tables("09123000003", "pear|3|20|25|reza|222|u2", "apple|5|10|12|ali|111|u1");
		maini1 a = open("09123000003", 2);
		Shop.press("", AlertDialog.BUTTON_NEGATIVE, Integer.MAX_VALUE);
		pick(a, "pear", "20");
		// the name taken from the row is refused as a duplicate: the user names it anew and gives its code
		Shop.type(a, "option0", "green pear");
		// The typed code 1 names the row that update writes, here pear's row.
		Shop.type(a, "idnumber", "1");
		Shop.type(a, "option4", "27");
		click(a, "update");
		Shop.until("the new name in the list", () -> items(a, "spinner1").equals(List.of("apple", "green pear")));
		// The picture address is rebuilt from the code 1, and option8 keeps its 7.
		assertEquals(List.of("green pear|3|http://backend.example/selnelor/selnelor/09123000003_kala1.jpg|20|27|7"),
				sql("SELECT option0, option1, option2, option3, option4, option8 FROM `09123000003_kala` WHERE id = 1"));
	}

	@Test
	public void deletesTheGoodOfTheCode() throws Exception {
		tables("09123000004", "pear|3|20|25|reza|222|u2", "apple|5|10|12|ali|111|u1");
		maini1 a = open("09123000004", 2);
		// the code field names the row (a pick leaves it at id + 1)
		Shop.type(a, "idnumber", "2");
		click(a, "delete_item");
		Shop.until("the row deleted", () -> sql("SELECT id FROM `09123000004_kala`").equals(List.of("1")));
		// refresh reloads the list from the table.
		click(a, "refresh");
		Shop.until("the list without it", () -> items(a, "spinner1").equals(List.of("pear")));
	}

	/** Waits until the form shows the good (code = its id + 1) and stays so once the replies settle. */
	private static void shows(maini1 a, String id, String price, String barcode) throws Exception {
		Shop.until("the good " + id, () -> Shop.text(a, "option3").equals(price));
		// Waits for later replies too, so a late reply that overwrote the form would still be
		// caught.
		Shop.settle();
		assertEquals(id + "|" + price + "|" + barcode,
				Shop.text(a, "idnumber") + "|" + Shop.text(a, "option3") + "|" + Shop.text(a, "option7"));
	}

	@Test
	public void pickingOrScanningLoadsThatGoodAndNoneLoadsItself() throws Exception {
		tables("09123000013", "pear|3|20|25|reza|222|u2", "apple|5|10|12|ali|111|u1", "fig|2|30|35|sara|333|u3");
		maini1 a = open("09123000013", 3);
		Shop.press("", AlertDialog.BUTTON_NEGATIVE, Integer.MAX_VALUE);
		assertEquals(List.of("apple", "fig", "pear"), items(a, "spinner1"));
		// The sorted list is apple, fig, pear, so index 2 is pear (id 1 → code 2). Then apple (id
		// 2) gives code 3 and fig (id 3) gives code 4.
		spinner(a, "spinner1").setSelection(2);
		shows(a, "2", "20", "222");
		spinner(a, "spinner1").setSelection(0);
		shows(a, "3", "10", "111");
		spinner(a, "spinner1").setSelection(1);
		shows(a, "4", "30", "333");
		// Scanning the barcode 222 loads pear, just as picking it does.
		Shop.scan(a, "label8", "222");
		shows(a, "2", "20", "222");
		// the code deletes the row it names; the list and the form change only as the user asks
		Shop.type(a, "idnumber", "2");
		// Blanking option3 lets the final check show that refresh leaves the form alone.
		Shop.type(a, "option3", "");
		click(a, "delete_item");
		// Deleting apple drops it from the list even without refresh.
		Shop.until("the list without apple", () -> items(a, "spinner1").equals(List.of("fig", "pear")));
		click(a, "refresh");
		Shop.settle();
		assertEquals("", Shop.text(a, "option3"));
	}

	/** Clicks addtable or deletetable and runs its five requests, 6 s apart, until the count of replies handled. */
	private static void fiveTables(Activity a, String button, IntSupplier handled) throws Exception {
		// The count before the click. For example, with 3 replies already handled, the loop waits
		// for 4, 5, 6, 7 and 8 in turn, idling 6 s after each.
		int before = handled.getAsInt();
		click(a, button);
		for (int i = 1; i <= 5; i++) {
			int n = before + i;
			Shop.until("reply " + i, () -> handled.getAsInt() >= n);
			Shop.idle(6000);
		}
	}

	@Test
	public void dropsAndCreatesTheFiveTablesAndReportsTheReplies() throws Exception {
		String m = "09123000005";
		tables(m, "apple|5|10|12|ali|111|u1");
		maini1 a = open(m, 1);
		List<String> boxes = Shop.press("", AlertDialog.BUTTON_NEGATIVE, Integer.MAX_VALUE);
		// When tables are dropped, each reply raises a toast, so the toast count tracks the
		// replies.
		fiveTables(a, "deletetable", ShadowToast::shownToastCount);
		assertEquals("\u0627\u0646\u062c\u0627\u0645 \u0634\u062f", toast());
		for (String t : TABLES)
			assertFalse(t, exists(m + "_" + t));
		click(a, "refresh"); // the query fails: the screen stays as it is
		Shop.settle();
		assertEquals(List.of("apple"), items(a, "spinner1"));
		// Deleting again finds no tables; each reply now raises a dialog, so the count of messages
		// in boxes tracks them.
		fiveTables(a, "deletetable", boxes::size);
		assertEquals(Collections.nCopies(5, "\u0627\u06cc\u0646 \u062d\u0633\u0627\u0628 \u0627\u0632 \u0642\u0628\u0644 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f \u06a9\u0647 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f!"), boxes);
		fiveTables(a, "addtable", ShadowToast::shownToastCount);
		for (String t : TABLES)
			assertTrue(t, exists(m + "_" + t));
		click(a, "refresh");
		// After addtable, refresh loads an empty goods table.
		Shop.until("the empty goods table", () -> items(a, "spinner1").isEmpty());
		fiveTables(a, "addtable", boxes::size);
		// The second addtable gives five more messages, at positions 5 to 9 of boxes.
		assertEquals(Collections.nCopies(5, "\u0627\u06cc\u0646 \u062d\u0633\u0627\u0628 \u0642\u0628\u0644\u0627 \u0633\u0627\u062e\u062a\u0647 \u0634\u062f\u0647!"), boxes.subList(5, 10));
	}

	@Test
	public void scanFindsTheGoodAndStoresAScannedBarcode() throws Exception {
		tables("09123000006", "pear|3|20|25|reza|222|u2", "apple|5|10|12|ali|111|u1");
		maini1 a = open("09123000006", 2);
		Shop.press("", AlertDialog.BUTTON_NEGATIVE, Integer.MAX_VALUE);
		Shop.scan(a, "label8", "222");
		Shop.until("the scanned good", () -> Shop.text(a, "option3").equals("20"));
		assertEquals("222", Shop.text(a, "option7"));
		// Renaming the row and typing code 1 makes the label9 scan store 333 as that row's
		// barcode.
		Shop.type(a, "option0", "pearl");
		Shop.type(a, "idnumber", "1");
		Shop.scan(a, "label9", "333");
		Shop.until("the barcode saved", () -> items(a, "spinner1").contains("pearl"));
		// Blanked so that the wait below sees the row reloaded by the new barcode.
		Shop.type(a, "option3", "");
		Shop.scan(a, "label8", "333");
		Shop.until("the good of the new barcode", () -> Shop.text(a, "option3").equals("20"));
		assertEquals("333", Shop.text(a, "option7"));
		assertEquals("25", Shop.text(a, "option4"));
	}

	/** Taps the file in the chooser that opens next (queued before the click that opens it). */
	private static void choose(String file) {
		// Posted to the handler, so that it runs after the click has opened the chooser dialog. It
		// then taps the visible list entry whose text equals the file name.
		BA.handler.post(() -> {
			ListView list = Shop.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class,
					v -> v.isShown());
			for (int i = 0; i < list.getCount(); i++)
				if (file.equals(list.getItemAtPosition(i)))
					list.performItemClick(list.getChildAt(i), i, i);
		});
	}

	@Test
	public void picksAnImageFileAndUploadsIt() throws Exception {
		tables("09123000007", "apple|5|10|12|ali|111|u1");
		maini1 a = open("09123000007", 1);
		File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
		camera.mkdirs();
		byte[] photo = jpeg(0xff2266aa);
		Files.write(new File(camera, "photo.jpg").toPath(), photo);
		// Code 1 makes the picture address end in _kala1.jpg, and option2 shows that address as
		// soon as the file is chosen.
		Shop.type(a, "idnumber", "1");
		choose("photo.jpg");
		click(a, "btnsearchfile");
		String url = "http://backend.example/selnelor/selnelor/09123000007_kala1.jpg";
		assertEquals(url, Shop.text(a, "option2"));
		Shop.until("the upload", () -> Shop.text(a, "prograssvalue").equals(UPLOADED));
		assertTrue(ShadowToast.showedToast("\u062a\u0635\u0648\u06cc\u0631 \u0627\u0632 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f"));
		// The progress bar reaches 100 once the upload is done.
		assertEquals(100, ((ProgressBar) Shop.view(a, "progressbar1")).getProgress());
		try (InputStream in = new URL(url).openStream()) {
			assertArrayEquals(photo, in.readAllBytes());
		}
		// uploadffile sends the same file again
		Files.write(new File(Environment.getExternalStorageDirectory(), "09123000007_kala1.jpg").toPath(), jpeg(0xff00ff00));
		click(a, "uploadffile");
		Shop.until("the second upload", () -> Shop.text(a, "prograssvalue").equals(UPLOADED));
		try (InputStream in = new URL(url).openStream()) {
			assertArrayEquals(jpeg(0xff00ff00), in.readAllBytes());
		}
	}

	@Test
	public void showsThePictureAndTapEnlargesOrShrinksIt() throws Exception {
		tables("09123000008", "pear|3|20|25|reza|222|http://backend.example/selnelor/selnelor/09123000008_kala1.jpg",
				"apple|5|10|12|ali|111|u1");
		maini1 a = open("09123000008", 2);
		Shop.press("", AlertDialog.BUTTON_NEGATIVE, Integer.MAX_VALUE);
		WebView web = Shop.view(a, "webview1");
		pick(a, "pear", "20");
		// Picking pear loads its option2 address into the web view.
		assertEquals("http://backend.example/selnelor/selnelor/09123000008_kala1.jpg", shadowOf(web).getLastLoadedUrl());
		Shop.type(a, "option2", "http://backend.example/selnelor/selnelor/other.jpg");
		click(a, "downloadpic");
		// downloadpic loads whatever address is typed into option2.
		assertEquals("http://backend.example/selnelor/selnelor/other.jpg", shadowOf(web).getLastLoadedUrl());
		View image = Shop.view(a, "imageview1");
		int small = image.getLayoutParams().width;
		click(a, "imageview1");
		// A tap widens the image to the window's width and gives the web view the same width; a
		// second tap restores both.
		assertEquals(a.getWindow().getDecorView().getWidth(), image.getLayoutParams().width);
		assertEquals(image.getLayoutParams().width, web.getLayoutParams().width);
		click(a, "imageview1");
		assertEquals(small, image.getLayoutParams().width);
		click(a, "imageview1");
		// With the image enlarged, the back key restores the web view's width and keeps the screen
		// open.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(small, web.getLayoutParams().width);
		assertFalse(a.isFinishing());
	}

	/** Opens the input panel by tapping the name, types the text and presses the panel's button. */
	private static void enterName(Activity a, String name) {
		click(a, "option0");
		View root = a.getWindow().getDecorView();
		// The panel is found by its visible texts, and the entry field by its hint.
		assertNotNull(Shop.find(root, TextView.class,
				v -> v.isShown() && v.getText().toString().equals("\u0633\u0644\u0627\u0645")));
		Shop.find(root, EditText.class, v -> v.isShown()
				&& "\u0627\u06cc\u0646\u062c\u0627 \u0628\u0646\u0648\u06cc\u0633".equals(String.valueOf(v.getHint())))
				.setText(name);
		Shop.find(root, TextView.class, v -> v.isShown() && v.getText().toString().equals("\u0628\u0627\u0634\u0647"))
				.performClick();
		Shop.idle(100);
		// Pressing the panel's button closes it, so its title is no longer shown.
		assertEquals(null, Shop.find(root, TextView.class,
				v -> v.isShown() && v.getText().toString().equals("\u0633\u0644\u0627\u0645")));
	}

	@Test
	public void nameEntryRefusesADuplicateAndSetsStockAndDate() throws Exception {
		tables("09123000009", "apple|5|10|12|ali|111|u1");
		maini1 a = open("09123000009", 1);
		List<String> boxes = Shop.press("", AlertDialog.BUTTON_NEGATIVE, Integer.MAX_VALUE);
		enterName(a, "plum");
		assertEquals("plum", Shop.text(a, "option0"));
		// With only apple (id 1) in the table, a new name gets code 2.
		assertEquals("2", Shop.text(a, "idnumber"));
		Shop.type(a, "option1", "5");
		click(a, "label1");
		click(a, "label1");
		// Each tap on label1 adds one to the stock while a name is present: 5 becomes 7.
		assertEquals("7", Shop.text(a, "option1"));
		click(a, "label6");
		assertTrue(Shop.text(a, "option6").matches("14\\d\\d/\\d\\d/\\d\\d"));
		// Entering the name of an existing row is refused with DUPLICATE, and the name field is
		// cleared.
		enterName(a, "apple");
		Shop.until("the refusal", () -> boxes.size() == 1);
		assertEquals(List.of(DUPLICATE), boxes);
		assertEquals("", Shop.text(a, "option0"));
	}

	@Test
	public void savesAnImageSharedToTheAppOnceInAFreshProcess() throws Exception {
		tables("09123000010", "apple|5|10|12|ali|111|u1");
		Shop.backend(); // main never runs: the share starts the process
		Shop.saveAccount("09123000010", "secret1");
		File saved = new File(Environment.getExternalStorageDirectory(), "selnelor.png");
		saved.delete();
		// A content URI whose stream the content resolver serves from photo's bytes.
		Uri uri = Uri.parse("content://media/external/images/media/42");
		byte[] photo = jpeg(0xffcc3300);
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri,
				() -> new ByteArrayInputStream(photo));
		Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// the screens that take a shared image are offered; the user picks this one
		assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(share, 0).stream()
				.anyMatch(r -> r.activityInfo.name.equals(maini1.class.getName())));
		maini1 a = Shop.open(maini1.class, share);
		Shop.until("the list", () -> spinner(a, "spinner1").getCount() == 1);
		byte[] png = Files.readAllBytes(saved.toPath());
		// Bytes 1 to 3 of a PNG file spell "PNG", so the shared JPEG was saved converted to PNG.
		assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
		Bitmap b = BitmapFactory.decodeByteArray(png, 0, png.length);
		assertEquals(8, b.getWidth());
		assertEquals(6, b.getHeight());
		saved.delete(); // back in front, the same share is not saved again
		Shop.resume(a);
		assertFalse(saved.exists());
	}

	@Test
	public void takesAPictureWithTheCamera() throws Exception {
		tables("09123000011", "apple|5|10|12|ali|111|u1");
		maini1 a = open("09123000011", 1);
		// button2 opens picturecatcher, which asks the camera for a picture.
		click(a, "button2");
		Activity camera = Shop.follow();
		assertEquals(picturecatcher.class, camera.getClass());
		Intent asked = shadowOf(camera).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
		Bitmap picture = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xff3366ff);
		// The camera's result carries the bitmap in the "data" extra.
		shadowOf(camera).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("data", picture));
		Shop.until("the picture handed back", () -> toast().endsWith("cooomplllleteeeeeee"));
		assertTrue(camera.isFinishing());
		// The toast is the saved file's path followed by a fixed suffix; removing the suffix gives
		// the path.
		File saved = new File(toast().replace("cooomplllleteeeeeee", ""));
		assertEquals(Environment.getExternalStorageDirectory(), saved.getParentFile());
		byte[] jpeg = Files.readAllBytes(saved.toPath());
		// 0xd8 is the second byte of the JPEG start marker, so the file is a JPEG.
		assertEquals(0xd8, jpeg[1] & 0xff);
		assertEquals(16, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
	}

	@Test
	public void missingFieldsAreRefusedAndNothingIsSent() throws Exception {
		tables("09123000012", "apple|5|10|12|ali|111|u1");
		maini1 a = open("09123000012", 1);
		List<String> boxes = Shop.press("", AlertDialog.BUTTON_NEGATIVE, Integer.MAX_VALUE);
		// With no stock, register is refused with NO_STOCK, and so is label1. Once the stock is 2,
		// register, label1 and label9 are each refused with NO_NAME, and label9 starts no scanner.
		click(a, "btn_register"); // no stock
		click(a, "label1");
		Shop.type(a, "option1", "2");
		click(a, "btn_register"); // no name
		click(a, "label1");
		click(a, "label9");
		assertEquals(null, Shop.next());
		Shop.type(a, "option0", "plum");
		// With a name, update checks the sale price, then the purchase price, then the date, then
		// the invoice number.
		click(a, "update"); // no sale price
		Shop.type(a, "option4", "9");
		click(a, "update"); // no purchase price
		Shop.type(a, "option3", "8");
		click(a, "update"); // no date
		Shop.type(a, "option6", "1403/02/02");
		click(a, "update"); // no invoice number
		// Waits so that any request sent would have landed before the tables are read.
		Shop.idle(5000);
		assertEquals(List.of(NO_STOCK, NO_STOCK, NO_NAME, NO_NAME, NO_NAME,
				"\u0642\u06cc\u0645\u062a \u0641\u0631\u0648\u0634 \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !",
				"\u0642\u06cc\u0645\u062a \u062e\u0631\u06cc\u062f \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !",
				"\u062a\u0627\u0631\u06cc\u062e \u062e\u0631\u06cc\u062f \u06a9\u0627\u0644\u0627 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 !",
				"\u0634\u0645\u0627\u0631\u0647 \u0641\u0627\u06a9\u062a\u0648\u0631 \u0645\u0634\u062e\u0635 \u0646\u06cc\u0633\u062a!"), boxes);
		// label1 refused without a name, so the stock stays at the typed 2, and neither table
		// changed.
		assertEquals("2", Shop.text(a, "option1"));
		assertEquals(List.of("1|apple|5|10|12"), sql("SELECT id, option0, option1, option3, option4 FROM `09123000012_kala`"));
		assertEquals(List.of(), sql("SELECT id FROM `09123000012_factor`"));
	}
}
