// Stand-in for the B4A runtime's ScrollViewWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

/**
 * A vertical ScrollView holding one inner panel (a BALayout). The panel is as wide as the ScrollView;
 * its height is the scrolled height (until set, that of its content).
 */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView createView(Context context) {
		ScrollView s = new ScrollView(context);
		addPanel(s);
		return s;
	}

	/** The inner panel; a ScrollView from a layout gets its panel on first use. */
	public PanelWrapper getPanel() {
		ScrollView s = getObject();
		View inner = s.getChildCount() > 0 ? s.getChildAt(0) : addPanel(s);
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) inner);
		return p;
	}

	private static BALayout addPanel(ScrollView s) {
		BALayout panel = new BALayout(s.getContext());
		s.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return panel;
	}
}
