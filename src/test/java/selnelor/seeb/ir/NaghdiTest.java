package selnelor.seeb.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** N1–N5: the cash ledger over sale lines made with the fields foroosh's update writes. */
@RunWith(RobolectricTestRunner.class)
public class NaghdiTest {
	/** Posts a form to a back-end page as the app does, values URL-encoded. */
	static String post(String page, String... kv) throws Exception {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < kv.length; i += 2)
			b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		return send(page, b.toString());
	}

	static String send(String page, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/selnelor/" + page).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		try (OutputStream o = c.getOutputStream()) {
			o.write(body.getBytes(StandardCharsets.UTF_8));
		}
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** Recreates the account's tables (addtable.php) and saves the account. */
	static void account(String m, String... tables) throws Exception {
		Shop.backend();
		for (String t : tables) {
			post("deletetable.php", "id", m + t);
			assertEquals("\ufeffDone", post("addtable.php", "id", m + t));
		}
		Shop.saveAccount(m, "secret1");
	}

	/** An invoice line as foroosh (فروش) or kharid (خرید) registers it: option0..option11. */
	static void line(String m, String name, String stock, String price, String customer, String invoice, String qty,
			String kind) throws Exception {
		assertEquals("Done", post("amlakregister.php", "option0", name, "option1", stock, "option2", "", "option3", "1000",
				"option4", price, "option5", customer, "option6", "1402/01/05", "option7", "", "option8", invoice,
				"option9", qty, "option10", kind, "option11", "نقدی", "mytable", m + "_factor"));
	}

	/** Two sale lines of invoice 101 (Ali), a purchase line in it, and invoice 102 (Reza). */
	private static void invoices(String m) throws Exception {
		account(m, "_kala", "_factor", "_naghdi", "_moteamel");
		line(m, "apple", "8", "1500", "Ali", "101", "2", "فروش");
		line(m, "pear", "5", "2000", "Ali", "101", "3", "فروش");
		line(m, "kiwi", "14", "700", "Ali", "101", "4", "خرید");
		line(m, "plum", "9", "4000", "Reza", "102", "1", "فروش");
		naghdi._fucnum = "";
	}

	/** A closed invoice in the ledger, as addtohesabnaghdi writes it. */
	private static void closed(String m, String invoice, String balance) throws Exception {
		assertEquals("Done", post("amlakregister.php", "option0", "Reza", "option1", "4000", "option2", invoice,
				"option5", "0", "option6", "4000", "option7", balance, "option10", "بسته", "mytable", m + "_naghdi"));
	}

	static String text(Activity a, String id) {
		return ((TextView) Shop.view(a, id)).getText().toString();
	}

	/** The rows of a screen's table1, cells joined by '|'. */
	static List<String> rows(table t) {
		List<String> rows = new ArrayList<>();
		for (int r = 0; r < t._data.getSize(); r++) {
			StringBuilder sb = new StringBuilder();
			for (int c = 0; c < t._numberofcolumns; c++)
				sb.append(c == 0 ? "" : "|").append(((String[]) t._data.Get(r))[c]);
			rows.add(sb.toString());
		}
		return rows;
	}

	/** Runs the main looper until no HTTP reply is under way (httpjob threads) for 4 s of the app's timers. */
	static void settle() throws InterruptedException {
		// the looper's clock stands still while a reply is on its way, as a device's Sleep outlasts a local reply
		for (int quiet = 0, i = 0; quiet < 10 && i < 400; i++) {
			quiet = Shop.awaitReplies() ? 0 : quiet + 1;
			Shop.idle(400);
		}
	}

	static ListView list(View v) {
		if (v instanceof ListView)
			return (ListView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView l = list(((ViewGroup) v).getChildAt(i));
				if (l != null)
					return l;
			}
		return null;
	}

	/** The items a combobox lists. */
	static List<String> items(Activity a, String combobox) {
		ListView lv = list(Shop.view(a, combobox));
		List<String> items = new ArrayList<>();
		for (int i = 0; i < lv.getCount(); i++)
			items.add(String.valueOf(lv.getItemAtPosition(i)));
		return items;
	}

	/** Opens the combobox with its label and taps the item. */
	static void pick(Activity a, String label, String combobox, String item) {
		Shop.view(a, label).performClick();
		ListView lv = list(Shop.view(a, combobox));
		int i = items(a, combobox).indexOf(item);
		lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
	}

	/** Presses the given buttons of the next modal dialogs in turn; the list gets each dialog's message. */
	static List<String> answers(int... which) {
		List<String> asked = new ArrayList<>();
		BA.handler.post(new Runnable() {
			int tries;
			Dialog last;

			@Override
			public void run() {
				Dialog d = ShadowDialog.getLatestDialog();
				if (d instanceof AlertDialog && d != last && d.isShowing() && !(d instanceof ProgressDialog)) {
					asked.add(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
					last = d;
					((AlertDialog) d).getButton(which[asked.size() - 1]).performClick();
				}
				if (asked.size() < which.length && ++tries < 200)
					BA.handler.post(this);
			}
		});
		return asked;
	}

	/** The table cell that shows the text. */
	static View cell(Activity a, String text) {
		ArrayList<View> found = new ArrayList<>();
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found)
			if (v.getTag() instanceof table._rowcol)
				return v;
		throw new AssertionError("no cell " + text);
	}

	/** main → hesabnaghdi → naghdi, with its first replies in. */
	private static naghdi fromMain() throws Exception {
		Activity main = Shop.launch();
		Shop.view(main, "hesabnaghdi").performClick();
		naghdi n = (naghdi) Shop.follow();
		settle();
		return n;
	}

	private static naghdi picked(String invoice) throws Exception {
		naghdi n = fromMain();
		pick(n, "label8", "combobox3", invoice);
		settle();
		return n;
	}

	@Test
	public void saleClosedToCashShowsItsSaleLinesTotalAndPreviousBalance() throws Exception {
		String m = "09127000001";
		invoices(m);
		closed(m, "90", "1000");
		Activity main = Shop.launch();
		Shop.view(main, "foroosh1").performClick();
		Activity sale = Shop.follow();
		settle();
		((EditText) Shop.view(sale, "option8")).setText("۱۰۱");
		((EditText) Shop.view(sale, "option11transe")).setText("نقدی");
		Shop.answer(AlertDialog.BUTTON_NEGATIVE);
		Shop.view(sale, "hesabdari").performClick();
		naghdi n = (naghdi) Shop.follow();
		settle();
		assertEquals(List.of("3000|1500|2|apple|1|1", "6000|2000|3|pear|2|2"), rows(n._table1));
		assertEquals("101", text(n, "option8"));
		assertEquals("Ali", text(n, "option5"));
		assertEquals("9000", text(n, "mablaghfactor"));
		assertEquals("9000", text(n, "totalfacto"));
		assertEquals("1000", text(n, "mojoodighabli"));
	}

	@Test
	public void pickedInvoiceIsShownAndAClosedOneIsReported() throws Exception {
		String m = "09127000002";
		invoices(m);
		closed(m, "102", "4000");
		// a good whose own invoice field names no invoice line: the goods query's reply goes to its Wait For only
		assertEquals("Done", post("amlakregister.php", "option0", "fig", "option8", "555", "mytable", m + "_kala"));
		naghdi n = fromMain();
		assertEquals(List.of("101", "102"), items(n, "combobox3"));
		pick(n, "label8", "combobox3", "101");
		settle();
		assertEquals(2, rows(n._table1).size());
		assertEquals("Ali", text(n, "option5"));
		assertEquals("1402/01/05", text(n, "kaladate"));
		assertEquals("9000", text(n, "totalfacto"));
		pick(n, "label8", "combobox3", "102");
		settle();
		assertEquals("این فاکتور محاسبه و به نقدی اضافه شده است", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(n, "option8"));
		assertEquals(List.of(), rows(n._table1));
		assertEquals("0", text(n, "totalfacto"));
	}

	@Test
	public void discountGivesTheNetTotal() throws Exception {
		invoices("09127000003");
		naghdi n = picked("101");
		((EditText) Shop.view(n, "thakhfif")).setText("1200");
		assertEquals("9000", text(n, "mablaghfactor"));
		assertEquals("7800", text(n, "totalfacto"));
	}

	@Test
	public void closingAddsTheDiscountedInvoiceToTheBalanceAndTheNextBuildsOnIt() throws Exception {
		String m = "09127000004";
		invoices(m);
		naghdi n = picked("101");
		((EditText) Shop.view(n, "thakhfif")).setText("500");
		Shop.answer(AlertDialog.BUTTON_NEGATIVE);
		Shop.view(n, "addtohesabnaghdi").performClick();
		settle();
		assertTrue(n.isFinishing());
		assertEquals("[{\"id\":\"1\",\"option0\":\"Ali\",\"option1\":\"8500\",\"option2\":\"101\",\"option3\":\"\","
				+ "\"option4\":\"\",\"option5\":\"500\",\"option6\":\"9000\",\"option7\":\"8500\",\"option8\":\"8\","
				+ "\"option9\":\"9\",\"option10\":\"بسته\",\"option11\":\"11\"}]",
				post("getendrecord.php", "mytable", m + "_naghdi"));
		naghdi again = (naghdi) Shop.follow();
		settle();
		assertEquals("8500", text(again, "mojoodighabli"));
		pick(again, "label8", "combobox3", "102");
		settle();
		Shop.answer(AlertDialog.BUTTON_NEGATIVE);
		Shop.view(again, "addtohesabnaghdi").performClick();
		settle();
		naghdi third = (naghdi) Shop.follow();
		settle();
		assertEquals("12500", text(third, "mojoodighabli"));
	}

	@Test
	public void closingIsRefusedWhenPutOffOrWithoutInvoiceNumber() throws Exception {
		String m = "09127000005";
		invoices(m);
		naghdi n = picked("101");
		Shop.answer(AlertDialog.BUTTON_NEUTRAL);
		Shop.view(n, "addtohesabnaghdi").performClick();
		settle();
		((EditText) Shop.view(n, "option8")).setText("");
		List<String> asked = answers(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEGATIVE);
		Shop.view(n, "addtohesabnaghdi").performClick();
		settle();
		assertEquals(List.of("فاکتور بسته خواهد شد .", "شماره فاکتور مشخص نیست!"), asked);
		assertEquals("[]", post("getendrecord.php", "mytable", m + "_naghdi"));
		assertFalse(n.isFinishing());
	}

	@Test
	public void tappingALineShowsItsDetails() throws Exception {
		invoices("09127000006");
		naghdi n = picked("101");
		cell(n, "pear").performClick();
		assertEquals("pear", text(n, "option0"));
		assertEquals("Ali", text(n, "option5"));
		assertEquals("2", text(n, "idnumber"));
		assertEquals("1402/01/05", text(n, "kaladate"));
		assertEquals(" تاریخ این قلم از این فاکتور 1402/01/05", ShadowToast.getTextOfLatestToast());
	}
}
