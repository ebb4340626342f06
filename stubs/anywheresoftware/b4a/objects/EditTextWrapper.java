// Stand-in for the B4A runtime's EditTextWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/**
 * An EditText. Events, besides ViewWrapper's: {@code <ev>_textchanged(old, new)} after each change of
 * the text and {@code <ev>_enterpressed} when the user presses Enter (or the keyboard's action key).
 */
public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText createView(Context context) {
		return new EditText(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		final EditText v = getObject();
		if (has(ba, eventName + "_textchanged")) {
			v.addTextChangedListener(new TextWatcher() {
				private String old = "";

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// reported once the change is complete, in afterTextChanged
				}

				@Override
				public void afterTextChanged(Editable s) {
					ba.raiseEvent(v, eventName + "_textchanged", old, s.toString());
				}
			});
		}
		if (has(ba, eventName + "_enterpressed")) {
			v.setOnEditorActionListener((view, actionId, event) -> {
				boolean enter = event == null ? actionId != EditorInfo.IME_NULL
						: event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
				if (!enter)
					return false;
				if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
					ba.raiseEvent(view, eventName + "_enterpressed");
				return true;
			});
		}
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}
}
