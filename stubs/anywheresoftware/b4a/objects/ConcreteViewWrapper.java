// Stand-in for the B4A runtime's ConcreteViewWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

/** A wrapper for any kind of view. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
	@Override
	protected View createView(Context context) {
		return new View(context);
	}
}
