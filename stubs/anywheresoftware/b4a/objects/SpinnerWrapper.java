// Stand-in for the B4A runtime's SpinnerWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * A Spinner (drop-down list) of strings. Event: {@code <ev>_itemclick(position, value)} when the user
 * picks an item; changes made by the code (adding items, SelectedIndex) raise nothing.
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
	@Override
	protected Spinner createView(Context context) {
		return new Spinner(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		final Spinner sp = getObject();
		final Items items = items();
		if (has(ba, eventName + "_itemclick"))
			sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (position == items.known)
						return; // the selection the code made
					items.known = position;
					ba.raiseEvent(sp, eventName + "_itemclick", position, items.list.get(position));
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					items.known = -1;
				}
			});
	}

	public void Add(String item) {
		Items items = items();
		items.list.add(item);
		changed(items);
	}

	/** Adds every item of the list, as strings. */
	public void AddAll(List list) {
		Items items = items();
		for (int i = 0; i < list.getSize(); i++)
			items.list.add(String.valueOf(list.Get(i)));
		changed(items);
	}

	public void Clear() {
		Items items = items();
		items.list.clear();
		changed(items);
	}

	public void setSelectedIndex(int index) {
		Items items = items();
		items.known = index;
		getObject().setSelection(index);
	}

	public void setDropdownBackgroundColor(int color) {
		Items items = items();
		items.dropdownBackground = color;
		getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
		items.notifyDataSetChanged();
	}

	public void setDropdownTextColor(int color) {
		Items items = items();
		items.dropdownTextColor = color;
		items.notifyDataSetChanged();
	}

	/** After the code changed the items: the spinner keeps the selection, held within the items, or shows none. */
	private void changed(Items items) {
		items.notifyDataSetChanged();
		int selected = getObject().getSelectedItemPosition();
		items.known = items.list.isEmpty() ? -1 : Math.max(0, Math.min(selected, items.list.size() - 1));
	}

	/** The spinner's adapter, set on first use. */
	private Items items() {
		Spinner sp = getObject();
		if (sp.getAdapter() instanceof Items)
			return (Items) sp.getAdapter();
		Items items = new Items();
		sp.setAdapter(items);
		return items;
	}

	/** The items, their drop-down colours, and the selection the code knows of. */
	private static class Items extends BaseAdapter {
		final ArrayList<String> list = new ArrayList<String>();
		Integer dropdownBackground, dropdownTextColor;
		int known = -1;

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView t = row(convertView, parent);
			t.setText(list.get(position));
			return t;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			TextView t = row(convertView, parent);
			t.setText(list.get(position));
			if (dropdownBackground != null)
				t.setBackgroundColor(dropdownBackground);
			if (dropdownTextColor != null)
				t.setTextColor(dropdownTextColor);
			return t;
		}

		private static TextView row(View convertView, ViewGroup parent) {
			if (convertView instanceof TextView)
				return (TextView) convertView;
			TextView t = new TextView(parent.getContext());
			int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
			t.setPadding(pad, pad, pad, pad);
			t.setTextSize(16);
			t.setSingleLine(true);
			return t;
		}
	}
}
