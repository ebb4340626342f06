// Stand-in for the B4A library InputDialog (dialogs) class, written from its callers in this project.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

/** A modal dialog that asks for one line of text. */
public class InputDialog {
	private String hint = "";
	private Integer hintColor;
	private String input = "";

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setHintColor(int color) {
		this.hintColor = color;
	}

	/** The text in the field when the dialog closed. */
	public String getInput() {
		return input;
	}

	/**
	 * Shows the dialog and waits until it closes; returns the DialogResponse of the pressed button
	 * (CANCEL when it is closed otherwise). Buttons with empty text are not shown; icon may be null.
	 */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba,
			Bitmap icon) {
		Activity a = Common.requireActivity(ba);
		final EditText field = new EditText(a);
		field.setSingleLine(true);
		field.setText(input);
		field.setHint(hint);
		if (hintColor != null)
			field.setHintTextColor(hintColor);
		int pressed = Msgbox.ask(new AlertDialog.Builder(a).setTitle(title).setMessage(message).setView(field)
				.setCancelable(true), positive, cancel, negative, icon);
		input = field.getText().toString();
		return pressed;
	}
}
