// Stand-in for the B4A runtime's LabelWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

/** A Label: a TextView. */
public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected TextView createView(Context context) {
		return new TextView(context);
	}
}
