// Stand-in for the B4A runtime's ServiceHelper class, written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** Services of the program. */
public class ServiceHelper {

	/** Makes sure the Starter service has run before the first activity goes on. */
	public static class StarterHelper {
		private static boolean starterCreated;

		/**
		 * Runs the Starter service's Service_Create once per process (when the program's starter module
		 * has one), so the activity can go on at once: returns true, and the activity then waits for
		 * its layout.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
				boolean isService) {
			if (!starterCreated) {
				starterCreated = true;
				Method create = findStarterCreate(activity.getApplicationContext().getPackageName());
				if (create != null) {
					BA.LogInfo("** Service (starter) Create **");
					BA.invokeSub(create, null, new Object[0]);
				}
			}
			return true;
		}

		private static Method findStarterCreate(String pkg) {
			Class<?> starter;
			try {
				starter = Class.forName(pkg + ".starter");
			} catch (ClassNotFoundException e) {
				return null;
			}
			for (Method m : starter.getDeclaredMethods())
				if (m.getName().equals("_service_create") && Modifier.isStatic(m.getModifiers())
						&& m.getParameterTypes().length == 0) {
					m.setAccessible(true);
					return m;
				}
			return null;
		}
	}
}
