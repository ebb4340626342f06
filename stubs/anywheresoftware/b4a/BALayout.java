// Stand-in for the B4A runtime's BALayout class, written from the project's callers.
package anywheresoftware.b4a;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * The panel every activity and panel of the app is made of: each child sits at an absolute position
 * (left, top) with an absolute size, all in pixels.
 */
public class BALayout extends ViewGroup {
	private static float deviceScale;

	public BALayout(Context context) {
		super(context);
	}

	/** The device's density (pixels per dip), given by the activities at start. */
	public static void setDeviceScale(float scale) {
		deviceScale = scale;
	}

	/** The density set with setDeviceScale, else the system's. */
	public static float getDeviceScale() {
		return deviceScale > 0 ? deviceScale : Resources.getSystem().getDisplayMetrics().density;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		ViewGroup.LayoutParams own = getLayoutParams();
		// children with a fixed or wrapped size first: they give the content's extent
		int contentW = 0, contentH = 0;
		int availW = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? -1
				: MeasureSpec.getSize(widthMeasureSpec);
		int availH = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? -1
				: MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			if (lp.width == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_PARENT)
				continue;
			child.measure(childSpec(lp.width, availW, lp.left), childSpec(lp.height, availH, lp.top));
			contentW = Math.max(contentW, lp.left + child.getMeasuredWidth());
			contentH = Math.max(contentH, lp.top + child.getMeasuredHeight());
		}
		int w = ownSize(widthMeasureSpec, own == null ? -1 : own.width, contentW);
		int h = ownSize(heightMeasureSpec, own == null ? -1 : own.height, contentH);
		// children that fill the panel
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			if (lp.width != LayoutParams.MATCH_PARENT && lp.height != LayoutParams.MATCH_PARENT)
				continue;
			child.measure(childSpec(lp.width, w, lp.left), childSpec(lp.height, h, lp.top));
		}
		setMeasuredDimension(w, h);
	}

	private static int childSpec(int size, int avail, int offset) {
		if (size >= 0)
			return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		if (avail < 0)
			return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int rest = Math.max(0, avail - offset);
		if (size == LayoutParams.MATCH_PARENT)
			return MeasureSpec.makeMeasureSpec(rest, MeasureSpec.EXACTLY);
		return MeasureSpec.makeMeasureSpec(rest, MeasureSpec.AT_MOST);
	}

	private static int ownSize(int spec, int lpSize, int content) {
		int size = MeasureSpec.getSize(spec);
		switch (MeasureSpec.getMode(spec)) {
		case MeasureSpec.EXACTLY:
			return size;
		case MeasureSpec.AT_MOST:
			return lpSize >= 0 ? Math.min(lpSize, size) : (lpSize == LayoutParams.MATCH_PARENT ? size : Math.min(content, size));
		default:
			// inside a ScrollView: the panel's own height, else its content
			return lpSize >= 0 ? lpSize : content;
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		if (p instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) p;
			return new LayoutParams(m.leftMargin, m.topMargin, p.width, p.height);
		}
		return new LayoutParams(0, 0, p.width, p.height);
	}

	/** Position and size of a child of a BALayout, in pixels. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}
}
