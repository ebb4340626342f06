package selnelor.seeb.ir;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start (scripts/start), not a test: brings up the back end's replacement, saves the account given as
 * -Daccount=<mobile> if any, launches the launcher activity and prints the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Shop.backend();
		System.out.println("Back end's replacement at 127.0.0.1:" + System.getProperty("http.proxyPort"));
		String account = System.getProperty("account", "");
		if (!account.isEmpty())
			Shop.saveAccount(account, System.getProperty("password", "12345"));
		Activity screen = Shop.launch();
		Shop.idle(1500);
		// with no saved account, main opens setup
		if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null)
			screen = Shop.follow();
		Shop.idle(2500);
		System.out.println("== " + screen.getClass().getSimpleName() + " ==");
		System.out.print(Shop.screen(screen));
	}
}
