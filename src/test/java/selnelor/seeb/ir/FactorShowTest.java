/*
 * Tests the invoice view factor_show against tables seeded through Shop and NaghdiTest on the test
 * back end, with one account number per test so no two tests share tables. invoices writes the
 * goods and the lines of invoices 101 and 102. shown drives main to the view and loads one
 * invoice. Each test then reads the view's table and, where lines are deleted, the back end's
 * tables through goods and lines. A shown line reads total|price|quantity|name|id|row, where total
 * is price times quantity, so apple's 1500 × 2 gives 3000.
 */
package selnelor.seeb.ir;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The invoice view over lines and goods written with the fields foroosh, kharid and upgrade write. */
@RunWith(RobolectricTestRunner.class)
public class FactorShowTest {
	/** A good as the sale or purchase screen leaves it: its last invoice number and kind ride on its row. */
	private static void good(String m, String name, String stock, String price, String invoice, String kind)
			throws Exception {
		// Fields go in column order: option1 is the stock, option3 a fixed 1000, option4 the
		// price, option8 the invoice number and option10 the kind; the deletion tests read option1
		// back as the stock.
		Shop.row(m + "_kala", name, stock, "", "1000", price, "Ali", "1402/01/05", "", invoice, "1", kind, "نقدی");
	}

	/** Invoice 101: a sale, a purchase, a correction and an already deleted line; invoice 102: a sale. */
	private static void invoices(String m) throws Exception {
		// The account's tables are made before anything is written, so goods take ids 1 to 3 and
		// lines ids 1 to 5 in the order written here.
		Shop.account(m, "_kala", "_factor", "_moteamel");
		good(m, "apple", "8", "1500", "101", "فروش");
		good(m, "kiwi", "14", "700", "101", "خرید");
		good(m, "plum", "9", "4000", "102", "فروش");
		NaghdiTest.line(m, "apple", "8", "1500", "Ali", "101", "2", "فروش");
		NaghdiTest.line(m, "kiwi", "14", "700", "Ali", "101", "4", "خرید");
		NaghdiTest.line(m, "pear", "5", "2000", "Ali", "101", "3", "تصحیح");
		NaghdiTest.line(m, "fig", "6", "900", "Ali", "101", "0", "حذف");
		NaghdiTest.line(m, "plum", "9", "4000", "Reza", "102", "1", "فروش");
		// The field is static and outlives each screen; clearing it keeps one test's invoice
		// number from reaching the next.
		factor_show._factorno = "";
	}

	/** main → hazf_factor → factor_show, the invoice picked in combobox1 and its lines shown (label5). */
	private static factor_show shown(String invoice) throws Exception {
		Activity main = Shop.launch();
		Shop.view(main, "hazf_factor").performClick();
		factor_show f = (factor_show) Shop.follow();
		// Settling lets the replies that fill combobox1, and later the invoice's lines, arrive
		// before the next step reads them.
		Shop.settle();
		Shop.pick(f, "label8", "combobox1", invoice);
		Shop.view(f, "label5").performClick();
		Shop.settle();
		return f;
	}

	private static String goods(String m) throws Exception {
		return Shop.send("selnelorSQLDB.php", "SELECT option0, option1 FROM " + m + "_kala ORDER BY id");
	}

	private static String lines(String m) throws Exception {
		return Shop.send("selnelorSQLDB.php", "SELECT option9, option10 FROM " + m + "_factor ORDER BY id");
	}

	/** Taps the line (if any), presses delete_item and answers its dialog with the negative button: the message. */
	private static String delete(Activity f, String line) {
		if (line != null)
			NaghdiTest.cell(f, line).performClick();
		// The answer is queued before the tap because the dialog opens while performClick runs;
		// the negative button leaves the tables as they were.
		List<String> asked = Shop.answers(AlertDialog.BUTTON_NEGATIVE);
		Shop.view(f, "delete_item").performClick();
		return asked.get(0);
	}

	@Test
	public void invoiceEditedFromSaleShowsItsLines() throws Exception {
		invoices("09127000011");
		Activity main = Shop.launch();
		Shop.view(main, "foroosh1").performClick();
		Activity sale = Shop.follow();
		Shop.settle();
		Shop.type(sale, "option8", "101");
		Shop.view(sale, "factorupdate").performClick();
		factor_show f = (factor_show) Shop.follow();
		Shop.settle();
		// Invoice 101 typed on the sale screen is carried into factor_show, which lists all four
		// of its lines, the deleted fig with total 0, and none of invoice 102's.
		assertEquals("101", Shop.text(f, "option8"));
		assertEquals(List.of("3000|1500|2|apple|1|1", "2800|700|4|kiwi|2|2", "6000|2000|3|pear|3|3", "0|900|0|fig|4|4"),
				NaghdiTest.rows(f._table1));
	}

	@Test
	public void deletingALineGivesSaleStockBackAndTakesPurchaseStockOut() throws Exception {
		String m = "09127000012";
		invoices(m);
		factor_show f = shown("101");
		NaghdiTest.cell(f, "apple").performClick();
		// foorkh shows the tapped line's kind, here a sale.
		assertEquals("فروش", Shop.text(f, "foorkh"));
		Shop.answer(AlertDialog.BUTTON_POSITIVE);
		Shop.view(f, "delete_item").performClick();
		// Waits until the list is rebuilt: apple's total falling from 3000 to 0 marks the reload.
		Shop.until("the lines again", () -> NaghdiTest.rows(f._table1).toString().startsWith("[0|"));
		NaghdiTest.cell(f, "kiwi").performClick();
		Shop.answer(AlertDialog.BUTTON_POSITIVE);
		Shop.view(f, "delete_item").performClick();
		Shop.until("the lines again", () -> NaghdiTest.rows(f._table1).toString().contains(", 0|700|0|kiwi"));
		// Stock is put back by kind: apple was sold, so 8 + 2 = 10; kiwi was bought, so 14 − 4 =
		// 10; plum is untouched. Both deleted lines are rewritten as quantity 0 of kind deleted.
		assertEquals("[{\"option0\":\"apple\",\"option1\":\"10\"},{\"option0\":\"kiwi\",\"option1\":\"10\"},"
				+ "{\"option0\":\"plum\",\"option1\":\"9\"}]", goods(m));
		assertEquals("[{\"option9\":\"0\",\"option10\":\"حذف\"},{\"option9\":\"0\",\"option10\":\"حذف\"},"
				+ "{\"option9\":\"3\",\"option10\":\"تصحیح\"},{\"option9\":\"0\",\"option10\":\"حذف\"},"
				+ "{\"option9\":\"1\",\"option10\":\"فروش\"}]", lines(m));
		assertEquals("0|1500|0|apple|1|1", NaghdiTest.rows(f._table1).get(0));
	}

	@Test
	public void deletingIsRefusedWithoutSelectionForCorrectedAndDeletedLinesAndWhenDeclined() throws Exception {
		String m = "09127000013";
		invoices(m);
		factor_show f = shown("101");
		// A snapshot of both tables, which none of the four refusals below may change.
		String before = goods(m) + lines(m);
		assertEquals("کالایی انتخاب نشده در لیست پایین آنرا انتخاب کنید !", delete(f, null));
		assertEquals("به کالاهایی که توسط مدیریت تصجیح شده اند نمیتوانید دست بزنید!", delete(f, "pear"));
		assertEquals(" قبلا حذف شده و دوباره نیازی به حذف ندارید این ردیف فقط برای اطلاع است!", delete(f, "fig"));
		// apple can be deleted, so this message is the confirmation, and the negative button
		// declines it.
		assertEquals(" از فاکتور حذف میشود !   apple", delete(f, "apple"));
		// Lets any reply of the declined delete arrive before the tables are compared.
		Shop.settle();
		assertEquals(before, goods(m) + lines(m));
	}

	@Test
	public void lineWithAnIdPastTenThousandIsShownAndTapped() throws Exception {
		String m = "09127000014";
		invoices(m);
		// Gives plum the id 10000; the row must still show it, and tapping must find the line by
		// it.
		NaghdiTest.renumber(m, "plum", 10000);
		factor_show f = shown("102");
		assertEquals(List.of("4000|4000|1|plum|10000|1"), NaghdiTest.rows(f._table1));
		NaghdiTest.cell(f, "plum").performClick();
		assertEquals("Reza", Shop.text(f, "option5"));
		assertEquals("فروش", Shop.text(f, "foorkh"));
	}

	@Test
	public void lineTotalPastTwoBillionIsShownWhole() throws Exception {
		String m = "09127000015";
		invoices(m);
		// 3000000 × 1000 = 3000000000, past the 2147483647 an int holds, and the total must come
		// out whole. gold is the sixth line written, hence id 6, and the second line of invoice
		// 102.
		NaghdiTest.line(m, "gold", "1", "3000000", "Reza", "102", "1000", "فروش");
		factor_show f = shown("102");
		assertEquals("3000000000|3000000|1000|gold|6|2", NaghdiTest.rows(f._table1).get(1));
	}
}
