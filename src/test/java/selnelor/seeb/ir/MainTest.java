/*
 * Tests the launcher main. With a saved account, it names the account's five tables, as static
 * fields, from the account number plus a suffix, and its buttons start kharid and factor_show or
 * finish it. Without an account, launching goes straight to setup.
 */
package selnelor.seeb.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M1: the launcher names the account's tables, its buttons open the screens, and without an account it opens setup. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * The class name of the next intent started, or null when none was started.
	 */
	private static String next() {
		Intent intent = Shop.next();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void savedAccountNamesTablesAndButtonsOpenScreens() throws Exception {
		Shop.saveAccount("09121112233", "secret1");
		Activity shown = Shop.launch();
		assertEquals(main.class, shown.getClass());
		assertEquals("09121112233_kala", main._tablename1);
		assertEquals("09121112233_factor", main._tablename2);
		assertEquals("09121112233_naghdi", main._tablename3);
		assertEquals("09121112233_moteamel", main._tablename4);
		assertEquals("09121112233_password", main._tablename5);
		// A launch with an account opens no other screen by itself.
		assertEquals(null, next());
		Shop.view(shown, "kharidha").performClick();
		assertEquals(kharid.class.getName(), next());
		Shop.view(shown, "hazf_factor").performClick();
		assertEquals(factor_show.class.getName(), next());
		Shop.view(shown, "quit").performClick();
		assertTrue(shown.isFinishing());
	}

	@Test
	public void withoutAccountOpensSetup() throws Exception {
		Shop.launch();
		assertEquals(setup.class.getName(), next());
	}
}
