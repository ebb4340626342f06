// Stand-in for the B4A runtime's ButtonWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

/** A Button. Events: click, longclick (see ViewWrapper). */
public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	protected Button createView(Context context) {
		return new Button(context);
	}
}
