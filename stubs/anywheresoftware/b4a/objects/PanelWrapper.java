// Stand-in for the B4A runtime's PanelWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** A Panel: a BALayout whose children sit at absolute positions. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup createView(Context context) {
		return new BALayout(context);
	}

	/** Adds the view at (left, top) with the given size, in pixels (taking it out of its old parent). */
	public void AddView(View view, int left, int top, int width, int height) {
		addView(getObject(), view, left, top, width, height);
	}

	static void addView(ViewGroup parent, View view, int left, int top, int width, int height) {
		if (view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
		parent.addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	/** The view that holds this panel (null when none). */
	public Object getParent() {
		return getObject().getParent();
	}

	/** Loads the layout file into this panel (see LayoutBuilder). */
	public void LoadLayout(String layoutFile, BA ba) {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject());
	}
}
