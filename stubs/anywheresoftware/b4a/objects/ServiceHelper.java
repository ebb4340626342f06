// Stand-in for the B4A runtime's ServiceHelper class, written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/** Services of the program. */
public class ServiceHelper {

	/** Makes sure the Starter service has run before the first activity goes on. */
	public static class StarterHelper {
		/**
		 * The program's starter module has no Service_Create, so the activity can go on at once: returns
		 * true, and the activity then waits for its layout.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
				boolean isService) {
			return true;
		}
	}
}
