/*
 * Drives the cash ledger screen naghdi under Robolectric, seeding each account's tables through
 * Shop helpers and reading results back from the screen's table, its fields, toasts and the
 * getendrecord reply. Each test uses its own account prefix and builds the same invoice lines with
 * invoices(). It then opens naghdi from main, either directly or through the sale screen, and
 * picks an invoice with picked(). Dialog answers are queued with Shop.answer or Shop.answers
 * before the click that raises the dialog. Shop.settle lets the screen's replies arrive before
 * anything is asserted.
 */
package selnelor.seeb.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The cash ledger over sale lines made with the fields foroosh's update writes. */
@RunWith(RobolectricTestRunner.class)
public class NaghdiTest {
	/** An invoice line as foroosh (فروش) or kharid (خرید) registers it: option0..option11. */
	static void line(String m, String name, String stock, String price, String customer, String invoice, String qty,
			String kind) throws Exception {
		// Fills option0 to option11 in order: name, stock, an empty field, 1000, price, customer,
		// date, an empty field, invoice number, quantity, kind, and the cash payment marker last.
		Shop.row(m + "_factor", name, stock, "", "1000", price, customer, "1402/01/05", "", invoice, qty, kind, "نقدی");
	}

	/** Gives the good's invoice line the id, as the ids of a long-used table run. */
	static void renumber(String m, String name, int id) throws Exception {
		// Every row whose option0 is the given name changes. The table name is spliced into the
		// SQL because JDBC cannot bind an identifier as a parameter.
		try (Connection c = Shop.db();
				PreparedStatement st = c.prepareStatement("UPDATE `" + m + "_factor` SET id = ? WHERE option0 = ?")) {
			st.setInt(1, id);
			st.setString(2, name);
			st.execute();
		}
	}

	/** Two sale lines of invoice 101 (Ali), a purchase line in it, and invoice 102 (Reza). */
	private static void invoices(String m) throws Exception {
		// Creates the account's goods, invoice-line, cash-ledger and counterpart tables.
		Shop.account(m, "_kala", "_factor", "_naghdi", "_moteamel");
		// Invoice 101 sells 2 at 1500 and 3 at 2000, so its sale total is 3000 + 6000 = 9000. The
		// purchase line added to the same invoice must not count.
		line(m, "apple", "8", "1500", "Ali", "101", "2", "فروش");
		line(m, "pear", "5", "2000", "Ali", "101", "3", "فروش");
		line(m, "kiwi", "14", "700", "Ali", "101", "4", "خرید");
		// Invoice 102 is a single sale of 1 at 4000.
		line(m, "plum", "9", "4000", "Reza", "102", "1", "فروش");
		// Clears naghdi's static _fucnum so no value set during an earlier test reaches this one's
		// screens.
		naghdi._fucnum = "";
	}

	/** A closed invoice in the ledger, as addtohesabnaghdi writes it. */
	private static void closed(String m, String invoice, String balance) throws Exception {
		// Posts a ledger row whose option7 is the running balance, which the screen later reads
		// back as the previous balance. option10 marks the invoice closed.
		assertEquals("Done", Shop.post("amlakregister.php", "option0", "Reza", "option1", "4000", "option2", invoice,
				"option5", "0", "option6", "4000", "option7", balance, "option10", "بسته", "mytable", m + "_naghdi"));
	}

	/** The rows of a screen's table1, cells joined by '|'. */
	static List<String> rows(table t) {
		List<String> rows = new ArrayList<>();
		// Builds one string per data row with the columns in the table's own order, so assertions
		// compare whole rows at once.
		for (int r = 0; r < t._data.getSize(); r++) {
			StringBuilder sb = new StringBuilder();
			for (int c = 0; c < t._numberofcolumns; c++)
				sb.append(c == 0 ? "" : "|").append(((String[]) t._data.Get(r))[c]);
			rows.add(sb.toString());
		}
		return rows;
	}

	/** The table cell that shows the text. */
	static View cell(Activity a, String text) {
		ArrayList<View> found = new ArrayList<>();
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Only views tagged as table._rowcol count, so an input field showing the same text is
		// skipped.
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
		Shop.settle();
		return n;
	}

	private static naghdi picked(String invoice) throws Exception {
		naghdi n = fromMain();
		// Chooses the invoice in combobox3 through label8, then settles so its lines and totals
		// are loaded.
		Shop.pick(n, "label8", "combobox3", invoice);
		Shop.settle();
		return n;
	}

	@Test
	public void saleClosedToCashShowsItsSaleLinesTotalAndPreviousBalance() throws Exception {
		String m = "09127000001";
		invoices(m);
		// Invoice 90, closed with balance 1000, supplies the previous balance checked at the end.
		closed(m, "90", "1000");
		Activity main = Shop.launch();
		Shop.view(main, "foroosh1").performClick();
		Activity sale = Shop.follow();
		Shop.settle();
		// The invoice number is typed in Persian digits, and the ledger later shows it as 101.
		Shop.type(sale, "option8", "۱۰۱");
		Shop.pay(sale, 0); // cash
		// The answer is queued before the click that raises the dialog, and the returned list
		// collects the messages shown.
		List<String> asked = Shop.answers(AlertDialog.BUTTON_NEGATIVE);
		Shop.view(sale, "hesabdari").performClick();
		assertTrue(asked.get(0).startsWith(" فاکتور بسته میشود"));
		naghdi n = (naghdi) Shop.follow();
		Shop.settle();
		// Only the two sale lines appear, 1500 × 2 = 3000 and 2000 × 3 = 6000, because the
		// purchase line is left out.
		assertEquals(List.of("3000|1500|2|apple|1|1", "6000|2000|3|pear|2|2"), rows(n._table1));
		assertEquals("101", Shop.text(n, "option8"));
		assertEquals("Ali", Shop.text(n, "option5"));
		// The invoice sum and the total are both 9000 because no discount is entered.
		assertEquals("9000", Shop.text(n, "mablaghfactor"));
		assertEquals("9000", Shop.text(n, "totalfacto"));
		assertEquals("1000", Shop.text(n, "mojoodighabli"));
	}

	@Test
	public void pickedInvoiceIsShownAndAClosedOneIsReported() throws Exception {
		String m = "09127000002";
		invoices(m);
		closed(m, "102", "4000");
		// a good's own invoice field joins the invoices listed, from the goods query's reply
		assertEquals("Done",
				Shop.post("amlakregister.php", "option0", "fig", "option8", "555", "mytable", m + "_kala"));
		naghdi n = fromMain();
		// The list holds the invoice numbers of the line table (101, 102) plus the fig good's own
		// invoice field (555).
		assertEquals(List.of("101", "102", "555"), Shop.items(n, "combobox3"));
		Shop.pick(n, "label8", "combobox3", "101");
		Shop.settle();
		assertEquals(2, rows(n._table1).size());
		assertEquals("Ali", Shop.text(n, "option5"));
		assertEquals("1402/01/05", Shop.text(n, "kaladate"));
		assertEquals("9000", Shop.text(n, "totalfacto"));
		Shop.pick(n, "label8", "combobox3", "102");
		Shop.settle();
		// Invoice 102 already has a closed ledger row, so picking it raises a toast and clears the
		// number, the lines and the total.
		assertEquals("این فاکتور محاسبه و به نقدی اضافه شده است", ShadowToast.getTextOfLatestToast());
		assertEquals("", Shop.text(n, "option8"));
		assertEquals(List.of(), rows(n._table1));
		assertEquals("0", Shop.text(n, "totalfacto"));
	}

	@Test
	public void closingAddsTheDiscountedInvoiceToTheBalanceAndTheNextBuildsOnIt() throws Exception {
		String m = "09127000004";
		invoices(m);
		naghdi n = picked("101");
		// A 500 discount leaves the invoice sum at 9000 and lowers the total to 9000 − 500 = 8500.
		Shop.type(n, "thakhfif", "500");
		assertEquals("9000", Shop.text(n, "mablaghfactor"));
		assertEquals("8500", Shop.text(n, "totalfacto"));
		Shop.answer(AlertDialog.BUTTON_NEGATIVE);
		Shop.view(n, "addtohesabnaghdi").performClick();
		Shop.settle();
		assertTrue(n.isFinishing());
		// The ledger's last row records the discount (option5 500), the invoice sum (option6 9000)
		// and the new balance (option7 8500, starting from a previous balance of 0).
		assertEquals("[{\"id\":\"1\",\"option0\":\"Ali\",\"option1\":\"8500\",\"option2\":\"101\",\"option3\":\"\","
				+ "\"option4\":\"\",\"option5\":\"500\",\"option6\":\"9000\",\"option7\":\"8500\",\"option8\":\"8\","
				+ "\"option9\":\"9\",\"option10\":\"بسته\",\"option11\":\"11\"}]",
				Shop.post("getendrecord.php", "mytable", m + "_naghdi"));
		// Closing finishes this screen and opens naghdi again, which starts from the balance just
		// written.
		naghdi again = (naghdi) Shop.follow();
		Shop.settle();
		assertEquals("8500", Shop.text(again, "mojoodighabli"));
		Shop.pick(again, "label8", "combobox3", "102");
		Shop.settle();
		Shop.answer(AlertDialog.BUTTON_NEGATIVE);
		Shop.view(again, "addtohesabnaghdi").performClick();
		Shop.settle();
		naghdi third = (naghdi) Shop.follow();
		Shop.settle();
		// Invoice 102 adds 4000 with no discount, so the balance becomes 8500 + 4000 = 12500.
		assertEquals("12500", Shop.text(third, "mojoodighabli"));
	}

	@Test
	public void closingIsRefusedWhenPutOffOrWithoutInvoiceNumber() throws Exception {
		String m = "09127000005";
		invoices(m);
		naghdi n = picked("101");
		// The neutral answer puts the close off, so nothing is written and the screen stays open.
		Shop.answer(AlertDialog.BUTTON_NEUTRAL);
		Shop.view(n, "addtohesabnaghdi").performClick();
		Shop.settle();
		Shop.type(n, "option8", "");
		// With the number cleared, the confirmation is still shown, and a second dialog then
		// refuses the close.
		List<String> asked = Shop.answers(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEGATIVE);
		Shop.view(n, "addtohesabnaghdi").performClick();
		Shop.settle();
		assertEquals(List.of("فاکتور بسته خواهد شد .", "شماره فاکتور مشخص نیست!"), asked);
		// The empty reply shows that neither attempt wrote a ledger row.
		assertEquals("[]", Shop.post("getendrecord.php", "mytable", m + "_naghdi"));
		assertFalse(n.isFinishing());
	}

	@Test
	public void linesWithIdsFromAThousandUpAreShownAndTapped() throws Exception {
		String m = "09127000007";
		invoices(m);
		// Ids of 1000 and 10000 check that lines with long ids are still listed and that a tap on
		// them still finds the line.
		renumber(m, "apple", 1000);
		renumber(m, "pear", 10000);
		naghdi n = picked("101");
		// The ids show in the fifth column while the sums stay the same.
		assertEquals(List.of("3000|1500|2|apple|1000|2", "6000|2000|3|pear|10000|3"), rows(n._table1));
		cell(n, "pear").performClick();
		assertEquals("Ali", Shop.text(n, "option5"));
		assertEquals("1402/01/05", Shop.text(n, "kaladate"));
	}

	@Test
	public void tappingALineShowsItsDetails() throws Exception {
		invoices("09127000006");
		naghdi n = picked("101");
		// Tapping the pear row fills the detail fields from that line, including its id 2, and
		// raises a toast with the line's date.
		cell(n, "pear").performClick();
		assertEquals("pear", Shop.text(n, "option0"));
		assertEquals("Ali", Shop.text(n, "option5"));
		assertEquals("2", Shop.text(n, "idnumber"));
		assertEquals("1402/01/05", Shop.text(n, "kaladate"));
		assertEquals(" تاریخ این قلم از این فاکتور 1402/01/05", ShadowToast.getTextOfLatestToast());
	}
}
