// Stand-in for the B4A runtime's IME class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

/** The soft keyboard. */
public class IME {
	/** Hides the soft keyboard of the module's current activity. */
	public void HideKeyboard(BA ba) {
		Activity a = ba.getActivity();
		if (a == null && ba.context instanceof Activity)
			a = (Activity) ba.context;
		if (a == null)
			return; // no activity on screen, so no keyboard to hide
		View focus = a.getCurrentFocus();
		View v = focus != null ? focus : a.getWindow().getDecorView();
		InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
