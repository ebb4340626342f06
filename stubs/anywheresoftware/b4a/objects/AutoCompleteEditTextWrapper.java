// Stand-in for the B4A runtime's AutoCompleteEditTextWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.widget.AutoCompleteTextView;

import anywheresoftware.b4a.BA;

/**
 * An EditText that can offer completions. Events, besides EditTextWrapper's: {@code <ev>_itemclick(value)}
 * when the user picks a completion.
 */
public class AutoCompleteEditTextWrapper extends EditTextWrapper {
	@Override
	protected AutoCompleteTextView createView(Context context) {
		return new AutoCompleteTextView(context);
	}

	@Override
	public AutoCompleteTextView getObject() {
		return (AutoCompleteTextView) super.getObject();
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		final AutoCompleteTextView v = getObject();
		if (has(ba, eventName + "_itemclick"))
			v.setOnItemClickListener((parent, view, position, id) -> ba.raiseEvent(v, eventName + "_itemclick",
					String.valueOf(parent.getItemAtPosition(position))));
	}

	/** One of the android.text.InputType values (B4A's INPUT_TYPE_...). */
	public void setInputType(int type) {
		getObject().setInputType(type);
	}

	/** Hides the typed characters (true) or shows them (false). */
	public void setPasswordMode(boolean password) {
		AutoCompleteTextView v = getObject();
		int selection = v.getSelectionEnd();
		v.setTransformationMethod(password ? PasswordTransformationMethod.getInstance() : null);
		if (selection >= 0 && selection <= v.length())
			v.setSelection(selection);
	}
}
