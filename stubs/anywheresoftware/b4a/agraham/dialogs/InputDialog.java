// Stand-in for the B4A library InputDialog (dialogs) class, written from its callers in this project.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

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
		Activity a = ba.getActivity();
		if (a == null)
			throw new RuntimeException("A dialog needs a running activity.");
		final EditText field = new EditText(a);
		field.setSingleLine(true);
		field.setText(input);
		field.setHint(hint);
		if (hintColor != null)
			field.setHintTextColor(hintColor);
		final int[] result = { DialogResponse.CANCEL };
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(a);
		b.setTitle(title).setMessage(message).setView(field).setCancelable(true);
		if (icon != null)
			b.setIcon(new BitmapDrawable(a.getResources(), icon));
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		Msgbox.showModal(b.create());
		input = field.getText().toString();
		return result[0];
	}
}
