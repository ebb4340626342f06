// Stand-in for the B4A runtime's DialogResponse class (keywords constants), written from its callers in this project.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

/** What a modal dialog returns: the button that closed it. */
public class DialogResponse {
	public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
	public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
