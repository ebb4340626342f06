// Stand-in for the B4A runtime's IntentWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

/** An Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_SEND = Intent.ACTION_SEND;

	/** The intent's action; "" when it has none. */
	public Object getAction() {
		String a = getObject().getAction();
		return a == null ? "" : a;
	}
}
