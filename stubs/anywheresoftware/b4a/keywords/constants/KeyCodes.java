// Stand-in for the B4A runtime's KeyCodes class (keywords constants), written from its callers in this project.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

/** Key codes passed to Activity_KeyPress (Android's values). */
public class KeyCodes {
	public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	public static final int KEYCODE_HOME = KeyEvent.KEYCODE_HOME;
}
