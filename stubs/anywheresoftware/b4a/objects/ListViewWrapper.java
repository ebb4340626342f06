// Stand-in for the B4A runtime's ListViewWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/**
 * A ListView of single-line items. Each row is drawn like SingleLineLayout.Label, SingleLineLayout's
 * item height tall. Event: {@code <ev>_itemclick(position, value)}.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	@Override
	protected ListView createView(Context context) {
		return new ListView(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		final ListView lv = getObject();
		final Items items = items();
		if (has(ba, eventName + "_itemclick"))
			lv.setOnItemClickListener((parent, view, position, id) -> ba.raiseEvent(lv, eventName + "_itemclick",
					position, items.getItem(position)));
	}

	/** Adds an item; its value is its text. */
	public void AddSingleLine(CharSequence text) {
		Items items = items();
		items.texts.add(text);
		items.notifyDataSetChanged();
	}

	public void Clear() {
		Items items = items();
		items.texts.clear();
		items.notifyDataSetChanged();
	}

	public int getSize() {
		return items().texts.size();
	}

	/** The look of the single-line items. */
	public SingleLineLayout getSingleLineLayout() {
		return items().layout;
	}

	/** The list's adapter, set on first use. */
	private Items items() {
		ListView lv = getObject();
		if (lv.getAdapter() instanceof Items)
			return (Items) lv.getAdapter();
		Items items = new Items(new SingleLineLayout(lv.getContext()));
		lv.setAdapter(items);
		return items;
	}

	/** The look of single-line items: a template Label and the row height. */
	public static class SingleLineLayout {
		public LabelWrapper Label;
		int itemHeight;

		SingleLineLayout(Context context) {
			TextView t = new TextView(context);
			t.setTextSize(16);
			t.setTextColor(Color.WHITE);
			t.setGravity(Gravity.CENTER_VERTICAL);
			Label = new LabelWrapper();
			Label.setObject(t);
			itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
					context.getResources().getDisplayMetrics());
		}

		/** The row height in pixels. */
		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	/** The rows: texts shown; each one's value, given to itemclick, is its text as a string. */
	private static class Items extends BaseAdapter {
		final SingleLineLayout layout;
		final ArrayList<CharSequence> texts = new ArrayList<CharSequence>();

		Items(SingleLineLayout layout) {
			this.layout = layout;
		}

		@Override
		public int getCount() {
			return texts.size();
		}

		@Override
		public Object getItem(int position) {
			return texts.get(position).toString();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
			TextView t = layout.Label.getObject();
			row.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
			row.setTextColor(t.getTextColors());
			row.setGravity(t.getGravity());
			row.setTypeface(t.getTypeface());
			row.setPadding(t.getPaddingLeft(), t.getPaddingTop(), t.getPaddingRight(), t.getPaddingBottom());
			row.setSingleLine(true);
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.itemHeight));
			row.setText(texts.get(position));
			return row;
		}
	}
}
