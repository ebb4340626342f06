/*
 * Tests the sale screen foroosh end to end against the test back end. start seeds the account's
 * tables and opens the screen from main; the helpers fill the form, answer its dialogs and read
 * the invoice panel. The tests then compare what the screen shows with the rows that rows reads
 * back. All tests share the one account ME, whose tables start makes anew each time. Replies
 * arrive asynchronously, so each step that depends on one waits with Shop.until before it reads
 * the screen.
 */
package selnelor.seeb.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sale screen, reached from main's foroosh1 button, on goods and counterparties of its own account. Closing a
 * cash invoice runs on into NaghdiTest's first test, editing an invoice into FactorShowTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class ForooshTest {
	private static final String ME = "09125000001";
	/**
	 * The URL form that option2 holds for a good's picture, under the folder where uploaded
	 * pictures are served.
	 */
	private static final String PIC = "http://backend.example/selnelor/selnelor/" + ME + "_cup.png";
	/**
	 * The positive and negative buttons of the screen's dialogs.
	 */
	private static final int OK = AlertDialog.BUTTON_POSITIVE, BASHE = AlertDialog.BUTTON_NEGATIVE;

	/**
	 * New tables for the account: good pen (stock 5, bought 100, sold 150, barcode 111), counterparty ali and the
	 * given rows ("table:option0,option1,..."); then main's foroosh1 opens the sale screen.
	 */
	private static Activity start(String... rows) throws Exception {
		Shop.account(ME, "_kala", "_factor", "_naghdi", "_moteamel", "_password");
		Shop.row(ME + "_kala", "pen", "5", "", "100", "150", "", "", "111");
		Shop.row(ME + "_moteamel", "ali");
		for (String r : rows)
			Shop.row(ME + "_" + r.substring(0, r.indexOf(':')), r.substring(r.indexOf(':') + 1).split(",", -1));
		Shop.view(Shop.launch(), "foroosh1").performClick();
		Activity f = Shop.follow();
		assertEquals(foroosh.class, f.getClass());
		// Both lists are filled by replies after the screen opens; waiting for both keeps later
		// picks from racing them.
		Shop.until("goods and counterparties", () -> Shop.items(f, "combobox0").contains("pen")
				&& Shop.items(f, "combobox5").contains("ali"));
		return f;
	}

	private static JSONArray rows(String table) throws Exception {
		// Every row of one of the account's tables, in id order, as a JSON array.
		return new JSONArray(Shop.query("SELECT * FROM `" + ME + "_" + table + "` ORDER BY id"));
	}

	/** Picks pen by name and ali, types the invoice number and quantity, ticks cash. */
	private static void form(Activity f, String invoice, String qty) throws Exception {
		Shop.pick(f, "label0", "combobox0", "pen");
		// Waits for pen's row to arrive: stock 5 in option1 shows the form was filled before the
		// next fields are set.
		Shop.until("pen's row", () -> Shop.text(f, "option1").equals("5"));
		Shop.pick(f, "label5", "combobox5", "ali");
		Shop.type(f, "option8", invoice);
		Shop.type(f, "option9", qty);
		Shop.pay(f, 0);
	}

	/** Taps the view; the modal messages that open one after the other are answered with the buttons and returned. */
	private static java.util.List<String> modal(Activity a, String id, int... buttons) {
		// The answers are queued before the tap because the dialogs open while performClick runs;
		// the size check fails the test if more or fewer dialogs appeared than buttons were given.
		java.util.List<String> seen = Shop.answers(buttons);
		Shop.view(a, id).performClick();
		assertEquals(buttons.length, seen.size());
		return seen;
	}

	/** The first cols cells of the invoice panel's row r, and its number of rows (-1 as the number asks for it). */
	private static String line(int r, int cols) {
		try {
			// Reads whichever sale screen is current through foroosh.mostCurrent rather than a
			// passed activity.
			table t = foroosh.mostCurrent._table1;
			if (r < 0)
				return t._rownumber();
			String[] c = new String[cols];
			for (int i = 0; i < cols; i++)
				c[i] = t._getvalue(i, r);
			return String.join(" ", c);
		} catch (Exception e) {
			// Turns the table's checked exceptions into an unchecked one, so callers need no
			// throws clause.
			throw new RuntimeException(e);
		}
	}

	@Test
	public void picksGoodByNameOrBarcodeAndTheInvoiceFields() throws Exception {
		// The seeded line of invoice 7 puts 7 among the used invoice numbers that combobox8 lists.
		Activity f = start("factor:pen,,,100,150,ali,,,7,1,فروش,نقدی");
		// barcode: the scanner's result finds pen among the goods
		Shop.scan(f, "label8", "111");
		Shop.until("pen by barcode", () -> Shop.text(f, "option0").equals("pen"));
		assertEquals("5", Shop.text(f, "option1"));
		// idnumber is pen's record id.
		assertEquals("1", Shop.text(f, "idnumber"));
		// a barcode into the form (to be saved with the line), only for a named good
		Shop.scan(f, "label9", "222");
		Shop.until("the scanned barcode", () -> Shop.text(f, "option7").equals("222"));
		// by name
		Shop.type(f, "option0", "");
		// Scanning a barcode into the form is refused while no good is named.
		assertEquals("نام کالا مشخص نشده !", Shop.refusal(f, "label9"));
		Shop.pick(f, "label0", "combobox0", "pen");
		Shop.until("pen by name", () -> Shop.text(f, "option0").equals("pen"));
		assertEquals(View.GONE, Shop.view(f, "combobox0").getVisibility());
		assertEquals("5 100 150 111", Shop.text(f, "option1") + " " + Shop.text(f, "option3") + " "
				+ Shop.text(f, "option4") + " " + Shop.text(f, "option7"));
		// The date field defaults to today's Persian short date, and label6 writes it again after
		// it is cleared.
		String today = new com.b4a.manamsoftware.PersianDate.ManamPersianDate().getPersianShortDate();
		assertEquals(today, Shop.text(f, "option6"));
		Shop.type(f, "option6", "");
		Shop.view(f, "label6").performClick();
		assertEquals(today, Shop.text(f, "option6"));
		// counterparty, invoice number among those used, payment methods
		Shop.pick(f, "label5", "combobox5", "ali");
		assertEquals("ali", Shop.text(f, "option5"));
		Shop.pick(f, "label12", "combobox8", "7");
		assertEquals("7", Shop.text(f, "option8"));
		Shop.pay(f, 0, 1);
		// Both ticked methods, cash and cheque, are listed, joined by a comma and a space.
		assertEquals("نقدی, چک", Shop.text(f, "option11transe"));
	}

	@Test
	public void goodsWithRecordIdsFromAThousandAreFoundByBarcode() throws Exception {
		Activity f = start();
		// Moves every good's id up by 1000, so pen becomes 1001; the barcode search must still
		// find it and show the four-digit id.
		Shop.execute("UPDATE `" + ME + "_kala` SET id = id + 1000");
		Shop.scan(f, "label8", "111");
		Shop.until("pen by barcode", () -> Shop.text(f, "option0").equals("pen"));
		assertEquals("1001", Shop.text(f, "idnumber"));
	}

	@Test
	public void aGoodThatCannotBeReadLeavesTheScreenAsItWas() throws Exception {
		Activity f = start();
		// Binds a free port and closes it again on leaving the block, then points the HTTP proxy
		// at it, so the request for pen's row has nowhere to connect.
		try (java.net.ServerSocket gone = new java.net.ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(gone.getLocalPort()));
		}
		try {
			Shop.pick(f, "label0", "combobox0", "pen");
			Shop.awaitReplies();
			Shop.idle(100);
		} finally {
			// Restores the back end's settings even if the pick throws, so later tests reach it
			// again.
			Shop.backend();
		}
		// The failed read leaves the name field empty and the screen open.
		assertEquals("", Shop.text(f, "option0"));
		assertFalse(f.isFinishing());
	}

	@Test
	public void saleOfTwoFromFiveLeavesThreeAndWritesASaleLine() throws Exception {
		Activity f = start();
		form(f, "12", "2");
		Shop.press("ثبت شد", OK, 2); // each reply of the two posts is reported
		Shop.view(f, "update").performClick();
		// the form is cleared for the next line of the same invoice, whose lines are listed again
		Shop.until("the invoice's lines", () -> Shop.text(f, "option0").isEmpty() && line(-1, 0).equals("1"));
		assertEquals("12", Shop.text(f, "option8"));
		// Line cells are total, price, quantity and name; 300 is 150 × 2.
		assertEquals("300 150 2 pen", line(0, 4));
		org.json.JSONObject line = rows("factor").getJSONObject(0);
		// The saved line records kind sale, invoice 12, ali, cash and pen's purchase price 100 in
		// option3.
		assertEquals("فروش 12 ali نقدی 100", String.join(" ", line.getString("option10"), line.getString("option8"),
				line.getString("option5"), line.getString("option11"), line.getString("option3")));
		Shop.pick(f, "label0", "combobox0", "pen");
		// Picking pen again reloads its row, with stock 5 − 2 = 3, the same value the goods table
		// holds.
		Shop.until("pen's new stock", () -> Shop.text(f, "option1").equals("3"));
		assertEquals("3", rows("kala").getJSONObject(0).getString("option1"));
	}

	@Test
	public void checksRefuseAnIncompleteSaleOrOneLargerThanTheStock() throws Exception {
		Activity f = start();
		// Each refusal names the first missing field, checked in this order: stock (no good picked
		// yet), payment method, quantity, counterparty, invoice number.
		assertTrue(Shop.refusal(f, "update").startsWith("محل موجودی کالا خالیست"));
		Shop.pick(f, "label0", "combobox0", "pen");
		Shop.until("pen's row", () -> Shop.text(f, "option1").equals("5"));
		assertTrue(Shop.refusal(f, "update").startsWith("روش معامله مشخص نیست"));
		Shop.pay(f, 0);
		assertTrue(Shop.refusal(f, "update").startsWith("تعداد کالای فروشی مشخص نشده"));
		Shop.type(f, "option9", "9");
		assertTrue(Shop.refusal(f, "update").startsWith("نام شخصی که با او معامله میکنید"));
		Shop.pick(f, "label5", "combobox5", "ali");
		assertEquals("شماره فاکتور مشخص نیست!", Shop.refusal(f, "update"));
		Shop.type(f, "option8", "12");
		// A quantity of 9 is more than the stock of 5.
		assertEquals("از این کالا جیزی نمانده که بفروشید", Shop.refusal(f, "update"));
		Shop.type(f, "option9", ".");
		// A lone "." is not taken as a quantity.
		assertTrue(Shop.refusal(f, "update").startsWith("تعداد کالای فروشی مشخص نشده"));
		// Gives any stray post time to arrive before checking that the stock and the lines are
		// untouched.
		Shop.idle(5000);
		assertEquals("5", Shop.text(f, "option1"));
		assertEquals("5", rows("kala").getJSONObject(0).getString("option1"));
		assertEquals(0, rows("factor").length());
	}

	@Test
	public void invoicePanelListsTheSaleLinesAndTheProfit() throws Exception {
		// Invoice 7 holds two sale lines and one purchase line; the panel lists only the sales,
		// and leaves out invoice 8's line.
		Activity f = start("factor:pen,,,100,150,ali,,,7,2,فروش,نقدی", "factor:cup,,,50,80,ali,,,7,1,فروش,نقدی",
				"factor:pen,,,100,150,ali,,,7,4,خرید,نقدی", "factor:pen,,,100,150,ali,,,8,1,فروش,نقدی");
		Shop.type(f, "option8", "7");
		Shop.view(f, "btnfactorshow").performClick();
		foroosh s = foroosh.mostCurrent;
		Shop.until("invoice 7's lines", () -> Shop.screen(f).contains("cup"));
		assertEquals(View.VISIBLE, ((View) s._panel3.getObject()).getVisibility());
		assertEquals("2", line(-1, 0));
		// Cells are total, price, quantity, name, id, row and purchase price; the purchase line
		// with id 3 is skipped, so cup keeps id 2 and takes row 2.
		assertEquals("300 150 2 pen 1 1 100", line(0, 7));
		assertEquals("80 80 1 cup 2 2 50", line(1, 7));
		((View) s._lblsood.getObject()).performClick();
		assertEquals("سود فاکتور=130", s._lblsood.getText()); // 300 + 80 − (2×100 + 1×50)
		((View) s._btnclospnl.getObject()).performClick();
		assertEquals(View.GONE, ((View) s._panel3.getObject()).getVisibility());
	}

	@Test
	public void onlyAConfirmedCashInvoiceWithANumberIsClosed() throws Exception {
		Activity f = start();
		Shop.type(f, "option8", "12");
		modal(f, "hesabdari", OK); // "not now"
		// Declining leads to a second message, since no payment kind is ticked yet.
		assertEquals(" نوع معامله مشخص نیست", modal(f, "hesabdari", BASHE, BASHE).get(1));
		Shop.pay(f, 1); // cheque
		// With only cheque ticked, a single message appears and nothing follows it.
		assertEquals(1, modal(f, "hesabdari", BASHE).size());
		Shop.type(f, "option8", "");
		Shop.pay(f, 1, 0); // cash alone
		// Cash alone but no invoice number: the second message says the number is missing.
		assertEquals(" شماره فاکتور مشخص نشده", modal(f, "hesabdari", BASHE, BASHE).get(1));
		// Shop.next finds nothing, so none of these taps moved on to another screen.
		assertNull(Shop.next());
	}

	@Test
	public void pictureOfTheGoodAndANewCounterparty() throws Exception {
		// Serves a 6×4 PNG under the name that PIC points to; cup's row stores PIC as its picture.
		Shop.upload(ME + "_cup.png", png(6, 4));
		Activity f = start("kala:cup,3," + PIC + ",50,80");
		Shop.pick(f, "label0", "combobox0", "cup");
		ImageView iv = Shop.view(f, "imageview1");
		// Waits for the downloaded bitmap; a width of 6 shows the uploaded picture has arrived.
		Shop.until("cup's picture", () -> iv.getBackground() instanceof BitmapDrawable
				&& ((BitmapDrawable) iv.getBackground()).getBitmap().getWidth() == 6);
		assertEquals(4, ((BitmapDrawable) iv.getBackground()).getBitmap().getHeight());
		int small = iv.getLayoutParams().width;
		// A tap widens the picture to the window's width, and a second tap restores its former
		// width.
		iv.performClick();
		assertEquals(f.getWindow().getDecorView().getWidth(), iv.getLayoutParams().width);
		iv.performClick();
		assertEquals(small, iv.getLayoutParams().width);
		// a new counterparty through moteamelin, then listed in combobox5
		Shop.view(f, "label5_lbl").performClick();
		Activity m = Shop.follow();
		assertEquals(moteamelin.class, m.getClass());
		Shop.type(m, "option0", "reza");
		Shop.view(m, "register").performClick();
		Shop.until("reza registered", () -> Shop.text(m, "option0").isEmpty());
		Shop.view(m, "back").performClick();
		// label5 reloads the counterparties, so reza appears without the sale screen being
		// restarted.
		Shop.view(f, "label5").performClick();
		Shop.until("reza listed", () -> Shop.items(f, "combobox5").contains("reza"));
		Shop.pick(f, "label5", "combobox5", "reza");
		assertEquals("reza", Shop.text(f, "option5"));
	}

	/** A w x h PNG. */
	private static byte[] png(int w, int h) throws Exception {
		// An all-black RGB image (a new BufferedImage's pixels are all zero) encoded as PNG by
		// ImageIO.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
		return png.toByteArray();
	}
}
