/*
 * Tests the purchase screen kharid under Robolectric against the back end. Each test rebuilds the
 * account's tables with goods(), starts the program at main and follows its kharidha button. It
 * then drives the screen through the Shop helpers and checks the form fields, the rows the back
 * end holds, the invoice table table1 and the file kharid.csv. start() and listed() must finish
 * before any interaction, because the comboboxes fill only when the back end's replies arrive.
 * fill() and save() together make one complete purchase, and the share test opens kharid directly
 * with a send intent instead of going through main.
 */
package selnelor.seeb.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The purchase screen reached from main's kharidha, with the table, the combobox, the multi-select spinner,
 * imagedownloader and moteamelin it joins, against the back end's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class KharidTest {
	/**
	 * The account: every table name is N plus a suffix such as _kala or _factor, and the tea
	 * picture's file name starts with it too.
	 */
	private static final String N = "09124000001";
	/**
	 * The double quotes and the comma test escaping in two places: the SQL check expects the
	 * quotes as \" inside JSON, and the CSV check expects them doubled inside a quoted field.
	 */
	private static final String RICE = "برنج \"ممتاز\", دانه بلند";
	/**
	 * Stored as tea's option2; showsTheGoodsPicture uploads a file named N + "_kala2.jpg" so that
	 * this address has an image to fetch.
	 */
	private static final String PICTURE = "http://shop.example/selnelor/selnelor/" + N + "_kala2.jpg";

	// ---- the back end, as the program's other screens fill it ----

	/** A 40x30 JPEG. */
	private static byte[] jpeg() throws Exception {
		// A new TYPE_INT_RGB image, encoded with ImageIO; the picture tests only check the decoded
		// width 40 and height 30.
		java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(40, 30,
				java.awt.image.BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(img, "jpg", out);
		return out.toByteArray();
	}

	/**
	 * The account's five tables made anew with two goods, a counterparty and an earlier invoice line (invoice 5);
	 * then the program from its start: main, kharidha, until kharid lists goods and counterparties.
	 */
	private static kharid start() throws Exception {
		// The tables must be filled before main launches, since main and kharid read them when
		// they start.
		goods();
		Activity main = Shop.launch();
		Shop.view(main, "kharidha").performClick();
		// Shop.follow() yields the screen that the kharidha click started, which is cast to kharid
		// and then waited on until its lists are filled.
		return listed((kharid) Shop.follow());
	}

	/** The account's tables and rows that start() names. */
	private static void goods() throws Exception {
		Shop.account(N, "_kala", "_factor", "_naghdi", "_moteamel", "_password");
		// Posted first, so the rice row gets id 1: stock 10 in option1, 500 in option3, 700 in
		// option4 and barcode 1111 in option7. The invoice row later uses 700 as its unit price,
		// so 3 units give 2100.
		Shop.post("amlakregister.php", "mytable", N + "_kala", "option0", RICE, "option1", "10", "option3", "500",
				"option4", "700", "option7", "1111");
		// The tea row, id 2: stock 4, the PICTURE address in option2, 900 and 1200 in option3 and
		// option4, and barcode 2222.
		Shop.post("amlakregister.php", "mytable", N + "_kala", "option0", "چای", "option1", "4", "option2", PICTURE,
				"option3", "900", "option4", "1200", "option7", "2222");
		// The only counterparty, so combobox5 starts with one item.
		Shop.post("amlakregister.php", "mytable", N + "_moteamel", "option0", "علی");
		// An earlier invoice line with invoice number 5 in option8; it is the single entry
		// combobox8 lists, and the one factor row that refusesEachMissingField expects to remain.
		Shop.post("amlakregister.php", "mytable", N + "_factor", "option0", "چای", "option8", "5", "option10", "خرید");
		// kharid.csv keeps the invoice panel's rows between runs, so deleting it stops an earlier
		// test's lines from reaching this one.
		new File(Environment.getExternalStorageDirectory(), "kharid.csv").delete();
	}

	/** Waits until kharid lists the account's goods and counterparties. */
	private static kharid listed(kharid k) throws Exception {
		// The sizes 2, 1 and 1 match the two goods, the one counterparty and the one invoice
		// number posted by goods().
		Shop.until("lists", () -> k._combobox0._baselist.getSize() == 2 && k._combobox5._baselist.getSize() == 1
				&& k._combobox8._baselist.getSize() == 1);
		return k;
	}

	// ---- what the user does ----

	/** The barcode scanner's intent that the activity started for a result since the last call, or null. */
	private static Intent scan(Activity a) {
		// Returns the last scanner intent among all requests queued since the previous call, or
		// null if none was started, for example when the screen refused before scanning.
		Intent found = null;
		// Each getNextStartedActivityForResult call consumes one entry, so the loop empties the
		// queue and a later call sees only newer requests.
		for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null;)
			if ("com.google.zxing.client.android.SCAN".equals(r.intent.getAction()))
				found = r.intent;
		return found;
	}

	/** Fills the form for a purchase of the good: counterparty علی, today, invoice 7, cash. */
	private static void fill(kharid k, String good, String quantity) throws Exception {
		// label0 opens combobox0 and the good is picked from it; the other fields are filled only
		// after option0 shows the row that came back.
		Shop.pick(k, "label0", "combobox0", good);
		Shop.until("the good's row", () -> k._option0.getText().equals(good));
		Shop.view(k, "label5").performClick();
		Shop.until("counterparties", () -> Shop.items(k, "combobox5").contains("علی"));
		Shop.tap(k, "combobox5", "علی");
		// label6 writes today's date into option6, as the picks test checks.
		Shop.view(k, "label6").performClick();
		Shop.type(k, "option8", "7");
		Shop.type(k, "option9", quantity);
		// Choice 0 switches the first payment kind on. The saved factor row then has "نقدی" in
		// option11.
		Shop.pay(k, 0);
	}

	/** Saves the purchase (update) and waits for both replies' messages. */
	private static List<String> save(kharid k) throws Exception {
		// Registered before the click, so that the dialogs raised by both replies are answered
		// with their positive button and their messages are collected in seen.
		List<String> seen = Shop.press("ثبت شد", AlertDialog.BUTTON_POSITIVE, Integer.MAX_VALUE);
		Shop.view(k, "update").performClick();
		// Two messages arrive, one for each write checked in savesPurchase: the goods row updated
		// and the invoice line added.
		Shop.until("both replies", () -> seen.size() == 2);
		return seen;
	}

	// ---- the jobs ----

	@Test
	public void picksGoodByNameOrBarcodeCounterpartyInvoiceDateAndPayment() throws Exception {
		kharid k = start();
		Shop.view(k, "label0").performClick();
		// label0 shows the list, and tapping an item hides it again.
		assertEquals(View.VISIBLE, Shop.view(k, "combobox0").getVisibility());
		Shop.tap(k, "combobox0", "چای");
		assertEquals(View.GONE, Shop.view(k, "combobox0").getVisibility());
		Shop.until("the good's row", () -> k._option0.getText().equals("چای"));
		// Unlike maini1, kharid's code field shows the row id itself: tea was the second row
		// posted, so it shows 2.
		assertEquals("2", k._idnumber.getText());
		assertEquals("4", k._option1.getText());
		assertEquals("900", k._option3.getText());
		assertEquals("1200", k._option4.getText());
		// by barcode: the scanner's result names the other good
		Shop.scan(k, "label8", "1111");
		Shop.until("the good with barcode 1111", () -> k._option0.getText().equals(RICE));
		assertEquals("1", k._idnumber.getText());
		assertEquals("10", k._option1.getText());
		Shop.view(k, "label5").performClick();
		Shop.until("counterparties", () -> Shop.items(k, "combobox5").contains("علی"));
		Shop.tap(k, "combobox5", "علی");
		assertEquals("علی", k._option5.getText());
		Shop.view(k, "label12").performClick();
		// combobox8 lists the invoice numbers found in the factor table, and goods() wrote only
		// invoice 5.
		assertEquals(List.of("5"), Shop.items(k, "combobox8"));
		Shop.tap(k, "combobox8", "5");
		assertEquals("5", k._option8.getText());
		Shop.view(k, "label6").performClick();
		// The expected date comes from the same ManamPersianDate library, in its short form.
		assertEquals(new ManamPersianDate().getPersianShortDate(), k._option6.getText());
		Shop.pay(k, 0);
		// Choices toggle: after 0 and then 2, both names appear joined by ", "; pressing 0 again
		// removes the first and leaves only "دفتری".
		Shop.pay(k, 2);
		assertEquals("نقدی, دفتری", k._option11transe.getText());
		Shop.pay(k, 0);
		assertEquals("دفتری", k._option11transe.getText());
		// store a barcode for the good shown
		Shop.scan(k, "label9", "9999");
		// The pause lets the scan result reach option7, which shows the barcode scanned for the
		// good on screen.
		Shop.idle(200);
		assertEquals("9999", k._option7.getText());
	}

	@Test
	public void savesPurchaseRaisingStockAndRecordingTheLine() throws Exception {
		kharid k = start();
		fill(k, RICE, "3");
		List<String> seen = save(k);
		assertTrue(seen.get(0), seen.get(0).contains(RICE));
		String good = Shop.query(
				"SELECT option1, option9, option10, option5 FROM " + N + "_kala WHERE id = 1");
		// The new stock is 10 + 3 = 13. option9 holds the quantity, and option10 and option5
		// record the purchase kind and the counterparty.
		assertEquals("[{\"option1\":\"13\",\"option9\":\"3\",\"option10\":\"خرید\",\"option5\":\"علی\"}]", good);
		String line = Shop.query(
				"SELECT option0, option1, option8, option9, option10, option11 FROM " + N + "_factor WHERE option8 = '7'");
		assertEquals("[{\"option0\":\"" + RICE.replace("\"", "\\\"") + "\",\"option1\":\"13\",\"option8\":\"7\","
				+ "\"option9\":\"3\",\"option10\":\"خرید\",\"option11\":\"نقدی\"}]", line);
		// the invoice panel's row: total, unit price, quantity, name, code, number; kept in kharid.csv
		assertEquals("1", k._table1._rownumber());
		// 2100 = 700 × 3: the unit price is the rice row's option4.
		String[] row = { "2100", "700", "3", RICE, "1", "1" };
		for (int c = 0; c < 6; c++)
			assertEquals(row[c], k._table1._getvalue(c, 0));
		String csv = Files.readString(new File(Environment.getExternalStorageDirectory(), "kharid.csv").toPath());
		// Every field is quoted, RICE's inner quotes are doubled and the line ends with \n, so the
		// comma inside the name stays inside one field.
		assertTrue(csv, csv.endsWith("\"2100\",\"700\",\"3\",\"برنج \"\"ممتاز\"\", دانه بلند\",\"1\",\"1\"\n"));
		// A successful save clears the good and the quantity from the form.
		assertEquals("", k._option0.getText());
		assertEquals("", k._option9.getText());
	}

	@Test
	public void refusesEachMissingFieldInTurnAndWritesNothing() throws Exception {
		kharid k = start();
		assertEquals("نام کالا مشخص نشده !", Shop.refusal(k, "label9"));
		// label9 refused before any scanner intent was started.
		assertNull(scan(k));
		assertEquals("محل موجودی کالا خالیست نام کالا را پیدا کنید تا موجودی قبلی مشخص شود", Shop.refusal(k, "update"));
		Shop.pick(k, "label0", "combobox0", RICE);
		Shop.until("the good's row", () -> k._option0.getText().equals(RICE));
		// option1 refuses being edited by hand; the stock changes only through a saved purchase.
		assertEquals(" مجاز به تغییر موجودی نیستید!", Shop.refusal(k, "option1"));
		// From here update checks the fields in a fixed order: quantity, date, counterparty,
		// invoice number, payment. Each step fills the field that was just refused.
		assertEquals("تعداد کالای خریداری شده مشخص نشده! مشخص کنید", Shop.refusal(k, "update"));
		Shop.type(k, "option9", "3");
		assertEquals("تاریخ خرید کالا مشخص نشده !", Shop.refusal(k, "update"));
		Shop.view(k, "label6").performClick();
		assertEquals("نام شخصی که با او معامله میکنید  مشخص نیست!", Shop.refusal(k, "update"));
		Shop.type(k, "option5", "علی");
		assertEquals("شماره فاکتور مشخص نیست!", Shop.refusal(k, "update"));
		Shop.type(k, "option8", "7");
		assertEquals("نحوه معامله مشخص نشده !", Shop.refusal(k, "update"));
		Shop.pay(k, 0);
		// A lone "." counts as no quantity, even though every other field is now filled.
		Shop.type(k, "option9", ".");
		assertEquals("تعداد کالای خریداری شده مشخص نشده! مشخص کنید", Shop.refusal(k, "update"));
		// Waits long enough for any request to land, so the unchanged stock of 10, the single
		// factor row and the empty table1 show that nothing was sent.
		Shop.idle(3000);
		assertEquals("[{\"option1\":\"10\"}]",
				Shop.query("SELECT option1 FROM " + N + "_kala WHERE id = 1"));
		assertEquals("[{\"n\":\"1\"}]", Shop.query("SELECT COUNT(*) AS n FROM " + N + "_factor"));
		assertEquals("0", k._table1._rownumber());
	}

	@Test
	public void goodsWithRecordIdsFromAThousandAreFoundByBarcode() throws Exception {
		kharid k = start();
		// Shifts every id by 1000 directly in the table; the barcode search must still find tea
		// under its new id 1002.
		Shop.execute("UPDATE `" + N + "_kala` SET id = id + 1000");
		Shop.scan(k, "label8", "2222");
		Shop.until("the good with barcode 2222", () -> k._option0.getText().equals("چای"));
		assertEquals("1002", k._idnumber.getText());
	}

	@Test
	public void invoicePanelStartsNewOrContinuesFromCsvAndCloses() throws Exception {
		kharid k = start();
		fill(k, RICE, "2");
		// Quantity 2 is saved, so the row read back later from the CSV has the total 2 × 700 =
		// 1400.
		save(k);
		Shop.view(k, "back").performClick();
		assertTrue(k.isFinishing());
		// main comes back to the front when kharid finishes, and its button opens a new kharid
		// that reads kharid.csv.
		Activity main = Shop.follow();
		Shop.view(main, "kharidha").performClick();
		kharid k2 = (kharid) Shop.follow();
		View panel = k2._panel3.getObject();
		assertEquals(View.GONE, panel.getVisibility());
		// Queued before the click that raises the dialog; the neutral answer starts an empty
		// invoice, so table1 has no rows.
		Shop.answer(AlertDialog.BUTTON_NEUTRAL); // "از فاکتور جدید"
		Shop.view(k2, "btnfactorshow").performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("0", k2._table1._rownumber());
		k2._btnclospnl.getObject().performClick();
		assertEquals(View.GONE, panel.getVisibility());
		// The negative answer continues from kharid.csv, so the panel shows the one saved row
		// again.
		Shop.answer(AlertDialog.BUTTON_NEGATIVE); // "ادامه میدهم"
		Shop.view(k2, "btnfactorshow").performClick();
		assertEquals("1", k2._table1._rownumber());
		assertEquals(" قیمت کل", k2._table1._headertext[0]);
		assertEquals("1400", k2._table1._getvalue(0, 0));
		assertEquals(RICE, k2._table1._getvalue(3, 0));
		// kharid has no Table1_CellClick / HeaderClick: tapping the panel's cells and header does nothing else
		k2._table1._headerlabels[3].getObject().performClick();
		k2._table1._panel.getObject().getChildAt(3).performClick();
		assertEquals("1", k2._table1._rownumber());
	}

	@Test
	public void showsTheGoodsPictureAndEnlargesOrShrinksIt() throws Exception {
		// Puts the JPEG on the back end under the file name that PICTURE points to.
		Shop.upload(N + "_kala2.jpg", jpeg());
		kharid k = start();
		ImageView iv = Shop.view(k, "imageview1");
		Shop.pick(k, "label0", "combobox0", "چای");
		Shop.until("the good's row", () -> k._option2.getText().equals(PICTURE));
		Shop.view(k, "downloadpic").performClick();
		// The downloaded image becomes the ImageView's background; a width of 40 shows it is the
		// uploaded picture.
		Shop.until("the picture", () -> ((BitmapDrawable) iv.getBackground()).getBitmap().getWidth() == 40);
		assertEquals(30, ((BitmapDrawable) iv.getBackground()).getBitmap().getHeight());
		int small = iv.getLayoutParams().width;
		iv.performClick();
		// The first tap widens the image to the window's width, and the second tap restores the
		// width it had before.
		assertEquals(k.getWindow().getDecorView().getWidth(), iv.getLayoutParams().width);
		iv.performClick();
		assertEquals(small, iv.getLayoutParams().width);
	}

	@Test
	public void savesAnImageSharedToTheAppOnceInAFreshProcess() throws Exception {
		goods(); // main never runs: the share starts the process
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.jpg");
		Files.write(f.toPath(), jpeg());
		Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
				.setPackage(RuntimeEnvironment.getApplication().getPackageName())
				.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
		List<android.content.pm.ResolveInfo> targets = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(send, 0);
		// The package manager must list kharid as a screen that accepts this share.
		assertTrue(targets.stream().anyMatch(r -> r.activityInfo.name.equals(kharid.class.getName())));
		// Started straight from the share intent, then waited on until its lists are filled, as
		// start() does.
		kharid k = listed(Shop.open(kharid.class, send));
		File png = new File(Environment.getExternalStorageDirectory(), "selnelor.png");
		Bitmap saved = BitmapFactory.decodeFile(png.getPath());
		// The shared JPEG is written to external storage as selnelor.png and decodes to the same
		// 40 by 30 size.
		assertEquals(40, saved.getWidth());
		assertEquals(30, saved.getHeight());
		// back from moteamelin the same share is not saved again
		png.delete();
		Shop.view(k, "label5_lbl").performClick();
		// label5_lbl opens moteamelin, whose back button returns to kharid before it resumes with
		// the same intent.
		Shop.view(Shop.follow(), "back").performClick();
		Shop.resume(k);
		assertFalse(png.exists());
	}

	@Test
	public void registersNewCounterpartyThatComboboxThenLists() throws Exception {
		kharid k = start();
		Shop.view(k, "label5_lbl").performClick();
		moteamelin m = (moteamelin) Shop.follow();
		// Registering with an empty name is refused.
		assertEquals("نام متعامل مشخص نشده !", Shop.refusal(m, "register"));
		Shop.type(m, "option0", "رضا");
		Shop.type(m, "option1", "0912");
		Shop.view(m, "register").performClick();
		// The form clears its name field once the registration succeeds.
		Shop.until("registered", () -> ((EditText) Shop.view(m, "option0")).getText().length() == 0);
		assertEquals("متعامل ثبت شد", ShadowToast.getTextOfLatestToast());
		Shop.view(m, "back").performClick();
		assertTrue(m.isFinishing());
		Shop.view(k, "label5").performClick();
		Shop.until("the new counterparty", () -> Shop.items(k, "combobox5").contains("رضا"));
		// combobox5 is loaded again when opened, and now lists both names with the new one first.
		assertEquals(List.of("رضا", "علی"), Shop.items(k, "combobox5"));
	}

	// ---- the combobox's rules ----

	@Test
	public void comboboxSearchFiltersReportsNoMatchAndClosesByExitOrBackKey() throws Exception {
		kharid k = start();
		Shop.view(k, "label0").performClick();
		EditText searcher = k._combobox0._searcher.getObject();
		searcher.setText("چا");
		// The search keeps the items containing the typed text, here only tea.
		assertEquals(List.of("چای"), Shop.items(k, "combobox0"));
		searcher.setText("قهوه");
		assertEquals(List.of(), Shop.items(k, "combobox0"));
		// When nothing matches, the list is empty and a toast reports it.
		assertEquals("هیچ آیتمی یافت نشد", ShadowToast.getTextOfLatestToast());
		searcher.setText("");
		assertEquals(2, Shop.items(k, "combobox0").size());
		k._combobox0._searcherexit.getObject().performClick();
		assertEquals(View.GONE, Shop.view(k, "combobox0").getVisibility());
		// Closing the list without picking leaves option0 empty.
		assertEquals("", k._option0.getText());
		// the back key closes an open list and stays on the screen
		Shop.view(k, "label12").performClick();
		assertEquals(View.VISIBLE, Shop.view(k, "combobox8").getVisibility());
		// The key is sent directly to onKeyDown; the short idle lets the list hide before the
		// visibility check.
		k.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Shop.idle(100);
		assertEquals(View.GONE, Shop.view(k, "combobox8").getVisibility());
		assertFalse(k.isFinishing());
	}
}
