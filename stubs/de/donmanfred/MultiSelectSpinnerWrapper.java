// Stand-in for the de.donmanfred library class MultiSelectSpinnerWrapper, written from this app's callers.
package de.donmanfred;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * A spinner whose list lets the user tick several items. The view shows the ticked items; a tap opens a
 * dialog with a check box per item. Each tick or untick raises
 * {@code <eventName>_onitemselected(position As Int, selected As Boolean, item As String)}.
 * It is a designer custom view: the layout loader calls Initialize and then DesignerCreateView.
 */
public class MultiSelectSpinnerWrapper extends AbsObjectWrapper<TextView> {
	private BA ba;
	private String eventName = "";
	private String[] items = new String[0];
	private boolean[] selected = new boolean[0];

	/** Creates the view on the module's context; events go to ba's subs named eventName_... */
	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(Locale.US);
		if (getObjectOrNull() == null)
			setObject(createView(ba.context));
	}

	/**
	 * Puts the view into the designer's base panel, filling it (and following its size), with the text
	 * style of the designer's label lbl.
	 */
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lbl, Map props) {
		TextView v = getObject();
		if (lbl != null && lbl.getObjectOrNull() != null) {
			TextView l = lbl.getObject();
			v.setTextSize(TypedValue.COMPLEX_UNIT_PX, l.getTextSize());
			v.setTextColor(l.getTextColors());
			v.setTypeface(l.getTypeface());
			v.setGravity(l.getGravity());
		}
		base.AddView(v, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/** The items of the list; all start unticked. */
	public void setItems(String[] newItems) {
		items = newItems == null ? new String[0] : newItems.clone();
		selected = new boolean[items.length];
		showSelection();
	}

	/** Background colour of the view. */
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	/** The ticked items in list order, joined with ", " ("" when none). */
	public String getSelectedItemsString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (!selected[i])
				continue;
			if (sb.length() > 0)
				sb.append(", ");
			sb.append(items[i]);
		}
		return sb.toString();
	}

	private TextView createView(Context context) {
		TextView v = new TextView(context);
		v.setSingleLine(true);
		v.setGravity(Gravity.CENTER_VERTICAL);
		v.setClickable(true);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openList(view);
			}
		});
		return v;
	}

	/** Shows the list with a check box per item; each change is applied and raised at once. */
	private void openList(final View view) {
		new AlertDialog.Builder(view.getContext())
				.setMultiChoiceItems(items.clone(), selected.clone(), new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which, boolean isChecked) {
						if (which >= selected.length)
							return; // the items were replaced while the list was open
						selected[which] = isChecked;
						showSelection();
						if (ba != null)
							ba.raiseEvent(view, eventName + "_onitemselected", which, isChecked, items[which]);
					}
				})
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}

	private void showSelection() {
		TextView v = getObjectOrNull();
		if (v != null)
			v.setText(getSelectedItemsString());
	}
}
