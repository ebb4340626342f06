/*
 * Drives the correction screen through Robolectric with the Shop helpers, against the back end's
 * replacement and its database. Each test first rebuilds the account's goods, invoice and
 * counterparty tables with tables, then opens main and follows its upgrades button with start, so
 * the screen's lists load by HTTP. It then taps, types and scans on the screen. It checks the
 * fields, dialogs and toasts on screen, and reads the stored rows back as JSON with rows.
 */
package selnelor.seeb.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The correction screen, reached from main's upgrades button, against the back end's replacement. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
	/**
	 * Account mobile number, and the prefix of every table name (M + "_kala" and so on).
	 */
	private static final String M = "09126000001";
	/**
	 * The two goods' names; combobox0 lists them as SUGAR, TEA.
	 */
	private static final String TEA = "چای", SUGAR = "قند";

	// ---- the back end, as the test setup reaches it ----

	/** The account's goods, invoice and counterparty tables, new: two goods, a purchase line, two counterparties. */
	private static void tables(String mobile, String picture) throws Exception {
		// Deletes and re-adds the three tables, so each test starts from empty ones and the first
		// good gets id 1. In the rows below, option0 is the name, option1 stock, option2 picture,
		// option3 buy price, option4 sale price, option5 counterparty, option6 date, option7
		// barcode, option8 invoice number, option9 quantity, option10 kind and option11 payment.
		Shop.account(mobile, "_kala", "_factor", "_moteamel");
		// the goods as maini1 registers them
		Shop.row(mobile + "_kala", TEA, "5", picture, "100", "150", "علی", "1403/01/01", "6261111", "7", "5", "خرید",
				"نقدی");
		// Barcode 6262222 is the one barcodeFindsTheGoodAndIsStored scans.
		Shop.row(mobile + "_kala", SUGAR, "2", "", "80", "90", "رضا", "1403/01/02", "6262222", "7", "2", "خرید",
				"نقدی");
		// The one purchase line carries invoice number 7, so combobox8 lists a single entry.
		Shop.post("amlakregister.php", "option0", TEA, "option4", "150", "option8", "7", "option9", "5", "option10",
				"خرید", "mytable", mobile + "_factor");
		// Two counterparties, matching the two entries start waits for in combobox5.
		for (String name : new String[] {"علی", "رضا"})
			Shop.post("amlakregister.php", "option0", name, "mytable", mobile + "_moteamel");
	}

	/**
	 * The back end's own row serializer gives the JSON, so tests can match exact substrings such
	 * as {"id":"1",...}.
	 */
	private static String rows(String table) throws Exception {
		return Shop.query("SELECT * FROM `" + table + "` ORDER BY id");
	}

	// ---- the screen ----

	/** From the program's start: main, its upgrades button, the correction screen with its lists loaded. */
	private static Activity start(String mobile) throws Exception {
		Shop.saveAccount(mobile, "secret1");
		// The account is saved, so main stays open and its upgrades button starts the screen that
		// follow runs.
		Shop.view(Shop.launch(), "upgrades").performClick();
		Activity up = Shop.follow();
		// The lists arrive by HTTP; waits for 2 goods, 2 counterparties and 1 invoice number.
		Shop.until("lists", () -> Shop.items(up, "combobox0").size() == 2
				&& Shop.items(up, "combobox5").size() == 2 && Shop.items(up, "combobox8").size() == 1);
		return up;
	}

	/** Taps the label that opens the combobox, then the item; the combobox closes. */
	private static void pick(Activity a, String label, String combo, String item) {
		Shop.pick(a, label, combo, item);
		// A pick must also hide its combobox again.
		assertEquals(View.GONE, Shop.view(a, combo).getVisibility());
	}

	private static void pickGood(Activity a, String name, String stock) throws InterruptedException {
		pick(a, "label0", "combobox0", name);
		// Picking fills the fields from the good's row only after a reply, so this waits for the
		// stock field.
		Shop.until("the good", () -> Shop.text(a, "option1").equals(stock));
	}

	// ---- loading and picking ----

	@Test
	public void loadsGoodsAndPicksGoodCounterpartyInvoiceDateAndPayment() throws Exception {
		tables(M, "");
		Activity up = start(M);
		assertEquals(M + "_kala", Shop.text(up, "tablename"));
		assertEquals(List.of(SUGAR, TEA), Shop.items(up, "combobox0"));
		// The kind is preset and is later stored in both tables by a save.
		assertEquals("تصحیح", Shop.text(up, "option10"));
		pickGood(up, TEA, "5");
		// idnumber shows the row id; TEA was registered first.
		assertEquals("1", Shop.text(up, "idnumber"));
		assertEquals("100", Shop.text(up, "option3"));
		assertEquals("150", Shop.text(up, "option4"));
		assertEquals("علی", Shop.text(up, "option5"));
		assertEquals("6261111", Shop.text(up, "option7"));
		assertEquals("نقدی", Shop.text(up, "option11transe"));
		pick(up, "label5", "combobox5", "رضا");
		assertEquals("رضا", Shop.text(up, "option5"));
		pick(up, "label12", "combobox8", "7");
		assertEquals("7", Shop.text(up, "option8"));
		Shop.view(up, "label6").performClick();
		// label6 fills in today's date in the yyyy/mm/dd form starting with 14.
		assertTrue(Shop.text(up, "option6").matches("14\\d\\d/\\d\\d/\\d\\d"));
		((ViewGroup) Shop.view(up, "spinner11")).getChildAt(0).performClick();
		// spinner11 opens a multi-choice dialog; the label shows the ticked methods joined by ",
		// ".
		ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		choices.performItemClick(null, 0, 0);
		choices.performItemClick(null, 2, 2);
		assertEquals("نقدی, دفتری", Shop.text(up, "option11transe"));
	}

	@Test
	public void barcodeFindsTheGoodAndIsStored() throws Exception {
		tables(M, "");
		Activity up = start(M);
		// label9 needs a picked name; without one it only refuses.
		assertEquals("نام کالا مشخص نشده !", Shop.refusal(up, "label9"));
		// Scanning through label8 looks the good up by barcode and loads SUGAR's row (id 2, stock
		// 2).
		Shop.scan(up, "label8", "6262222");
		Shop.idle(100);
		Shop.until("the scanned good", () -> Shop.text(up, "option0").equals(SUGAR));
		assertEquals("2", Shop.text(up, "idnumber"));
		assertEquals("2", Shop.text(up, "option1"));
		// A scan through label9 only writes the code into option7, with no lookup, so idle
		// suffices.
		Shop.scan(up, "label9", "6269999");
		Shop.idle(100);
		assertEquals("6269999", Shop.text(up, "option7"));
	}

	@Test
	public void goodsFromRecordIdAThousandAndOverAThousandInvoiceLinesAreListed() throws Exception {
		tables(M, "");
		// Moves TEA to id 1001 and SUGAR to id 1002.
		Shop.execute("UPDATE `" + M + "_kala` SET id = id + 1000");
		// Adds invoice lines numbered 8 to 1008 (1001 rows); with the existing 7, combobox8 must
		// show 1002 entries.
		Shop.execute("INSERT INTO `" + M + "_factor` (option4, option8, option9) SELECT 1, seq, 1 FROM seq_8_to_1008");
		Shop.saveAccount(M, "secret1");
		Shop.view(Shop.launch(), "upgrades").performClick();
		Activity up = Shop.follow();
		Shop.until("lists", () -> Shop.items(up, "combobox8").size() == 1002);
		Shop.scan(up, "label8", "6262222");
		Shop.until("the scanned good", () -> Shop.text(up, "option0").equals(SUGAR));
		assertEquals("1002", Shop.text(up, "idnumber"));
	}

	// ---- saving a correction ----

	@Test
	public void savesCorrectionOnTheGoodAndAsInvoiceLine() throws Exception {
		tables(M, "");
		Activity up = start(M);
		pickGood(up, TEA, "5");
		// With sale price 170 and quantity 3, the listed total is 3 × 170 = 510.
		Shop.type(up, "option4", "170");
		Shop.type(up, "option9", "3");
		Shop.type(up, "option8", "12");
		Shop.view(up, "update").performClick();
		Shop.view(up, "btnfactorshow").performClick();
		// the panel: the row just saved, then the reply's correction lines (quantity x sale price)
		Shop.until("the correction listed", () -> Shop.screen(up).contains("510\n170\n3\n" + TEA + "\n2\n1\n"));
		// After a save, the name field is cleared.
		assertEquals("مشخصات جدید کالا ثبت شد", ShadowToast.getTextOfLatestToast());
		assertEquals("", Shop.text(up, "option0"));
		assertTrue(Shop.screen(up).contains("\n510\n170\n3\n" + TEA + "\n1\n0\n"));
		String goods = rows(M + "_kala");
		// The good keeps id 1 and its other columns; only sale price, invoice number, quantity and
		// kind change.
		assertTrue(goods, goods.contains("{\"id\":\"1\",\"option0\":\"" + TEA + "\",\"option1\":\"5\",\"option2\":\"\","
				+ "\"option3\":\"100\",\"option4\":\"170\",\"option5\":\"علی\",\"option6\":\"1403/01/01\",\"option7\":\"6261111\","
				+ "\"option8\":\"12\",\"option9\":\"3\",\"option10\":\"تصحیح\",\"option11\":\"نقدی\"}"));
		String lines = rows(M + "_factor");
		// The correction is a new invoice line with id 2, after the purchase line, and carries
		// every column of the good.
		assertTrue(lines, lines.contains("{\"id\":\"2\",\"option0\":\"" + TEA + "\",\"option1\":\"5\",\"option2\":\"\","
				+ "\"option3\":\"100\",\"option4\":\"170\",\"option5\":\"علی\",\"option6\":\"1403/01/01\",\"option7\":\"6261111\","
				+ "\"option8\":\"12\",\"option9\":\"3\",\"option10\":\"تصحیح\",\"option11\":\"نقدی\"}"));
	}

	@Test
	public void correctionRefusesEveryMissingField() throws Exception {
		tables(M, "");
		Activity up = start(M);
		// Before any good is picked, the empty stock field is what update refuses first.
		assertEquals("محل موجودی کالا خالیست نام کالا را پیدا کنید تا موجودی قبلی مشخص شود",
				Shop.refusal(up, "update"));
		pickGood(up, TEA, "5");
		String[][] checks = {{"option9", "تعداد کالای فروشی مشخص نشده! مشخص کنید"}, {"option4", "قیمت فروش کالا مشخص نشده !"},
				{"option3", "قیمت خرید کالا مشخص نشده !"}, {"option6", "تاریخ خرید کالا مشخص نشده !"},
				{"option0", "نام کالا مشخص نشده !"}, {"option5", "نام شخصی که با او معامله میکنید  مشخص نیست!"},
				{"option8", "شماره فاکتور مشخص نیست!"}};
		// Each field is blanked alone and then restored, so each refusal names only that field.
		for (String[] check : checks) {
			String kept = Shop.text(up, check[0]);
			Shop.type(up, check[0], "");
			assertEquals(check[1], Shop.refusal(up, "update"));
			Shop.type(up, check[0], kept);
		}
		// Gives any stray request time to land before the tables are checked for an unwanted save.
		Shop.idle(5000);
		assertFalse(rows(M + "_kala").contains("تصحیح"));
		assertFalse(rows(M + "_factor").contains("تصحیح"));
	}

	// ---- deleting ----

	@Test
	public void deletesGoodOnlyAfterConfirmation() throws Exception {
		tables(M, "");
		Activity up = start(M);
		assertEquals("نام کالا مشخص نشده !", Shop.refusal(up, "hazf"));
		pickGood(up, TEA, "5");
		// Dialogs are modal, so the press is queued before the tap; the neutral button leaves the
		// good and the screen alone.
		List<String> asked = Shop.press("", AlertDialog.BUTTON_NEUTRAL, 1);
		Shop.view(up, "hazf").performClick();
		assertEquals(TEA + " از کالا های موجود حذف میشود !", asked.get(0));
		assertFalse(up.isFinishing());
		// The negative button confirms: the screen finishes and starts itself again with the
		// reduced list.
		Shop.press("", AlertDialog.BUTTON_NEGATIVE, 1);
		Shop.view(up, "hazf").performClick();
		assertTrue(up.isFinishing());
		Activity again = Shop.follow();
		assertEquals(upgrade.class, again.getClass());
		Shop.until("the good gone", () -> Shop.items(again, "combobox0").equals(List.of(SUGAR)));
		assertFalse(rows(M + "_kala").contains(TEA));
	}

	// ---- picture and counterparty ----

	@Test
	public void showsPictureAndEnlargesIt() throws Exception {
		// A unique name per run, so each upload is a new file.
		String name = "upgrade" + System.nanoTime() + ".png";
		Shop.upload(name, Files.readAllBytes(Paths.get("src/main/assets/error.png")));
		// Shop.backend's proxy settings route this picture URL to the back end's replacement.
		tables(M, "http://server.example/selnelor/selnelor/" + name);
		Activity up = start(M);
		pickGood(up, TEA, "5");
		View iv = Shop.view(up, "imageview1");
		// The picture downloads on another thread; a width of 48 shows that the uploaded image has
		// been set as the background.
		Shop.until("the picture", () -> iv.getBackground() instanceof BitmapDrawable
				&& ((BitmapDrawable) iv.getBackground()).getBitmap().getWidth() == 48);
		// Each tap toggles between the enlarged and the original width.
		int small = iv.getLayoutParams().width;
		iv.performClick();
		assertTrue(iv.getLayoutParams().width > small);
		iv.performClick();
		assertEquals(small, iv.getLayoutParams().width);
	}

	@Test
	public void cameraHandsItsPictureBack() throws Exception {
		tables(M, "");
		Activity up = start(M);
		Shop.view(up, "button2").performClick();
		// Pauses the screen as Android does when another activity covers it.
		Shop.controller(up).pause();
		Activity cam = Shop.follow();
		assertEquals(picturecatcher.class, cam.getClass());
		Intent asked = shadowOf(cam).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
		Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		// Plays the camera: picturecatcher gets a 40×30 bitmap in the "data" extra.
		shadowOf(cam).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("data", shot));
		Shop.idle(100);
		assertTrue(cam.isFinishing());
		Shop.controller(up).resume();
		Shop.idle(100);
		// The toast is the saved file's path followed by a fixed suffix; removing the suffix must
		// leave a non-empty file.
		String toast = ShadowToast.getTextOfLatestToast().toString();
		assertTrue(toast, toast.endsWith(".jpgcooomplllleteeeeeee"));
		assertTrue(new File(toast.replace("cooomplllleteeeeeee", "")).length() > 0);
	}

	@Test
	public void newCounterpartyIsOffered() throws Exception {
		tables(M, "");
		Activity up = start(M);
		// label5_lbl opens moteamelin to add a counterparty.
		Shop.view(up, "label5_lbl").performClick();
		Shop.controller(up).pause();
		Activity add = Shop.follow();
		assertEquals(moteamelin.class, add.getClass());
		Shop.type(add, "option0", "مریم");
		Shop.type(add, "option1", "0912");
		Shop.view(add, "register").performClick();
		Shop.until("registered", () -> "متعامل ثبت شد".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		Shop.view(add, "back").performClick();
		assertTrue(add.isFinishing());
		Shop.controller(up).resume();
		Shop.idle(100);
		// Opening combobox5 again reloads it, so the new name is listed.
		Shop.view(up, "label5").performClick();
		Shop.until("the new name", () -> Shop.items(up, "combobox5").equals(List.of("رضا", "علی", "مریم")));
	}

	// ---- the screen's lists fail ----

	@Test
	public void withoutGoodsTableTheFailedQueryLeavesTheScreenOpen() throws Exception {
		// A separate account, so dropping its goods table affects no other test.
		String mobile = "09126000002";
		tables(mobile, "");
		// Drops the goods table so that the goods query fails.
		Shop.post("deletetable.php", "id", mobile + "_kala");
		Shop.saveAccount(mobile, "secret1");
		Shop.view(Shop.launch(), "upgrades").performClick();
		Activity up = Shop.follow();
		Shop.until("the counterparties", () -> Shop.items(up, "combobox5").size() == 2);
		// Lets every reply and timer run out before checking that the screen stayed open with an
		// empty goods list.
		Shop.settle();
		assertEquals(List.of(), Shop.items(up, "combobox0"));
		assertFalse(up.isFinishing());
	}
}
