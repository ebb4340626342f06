// Stand-in for the dynamictoastwrapper library class dynamictoastWrapper, written from this app's callers.
package dynamictoastwrapper;

import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Wraps a Toast of the app. */
public class dynamictoastWrapper extends AbsObjectWrapper<Toast> {
	/** Creates the toast on the module's context (call it on the main thread). */
	public void Initialize(BA ba) {
		setObject(new Toast(ba.context));
	}
}
