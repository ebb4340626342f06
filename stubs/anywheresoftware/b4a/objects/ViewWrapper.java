// Stand-in for the B4A runtime's ViewWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Base of the view wrappers. Position and size are those of the view's BALayout.LayoutParams, in
 * pixels. Events go to the module's subs named {@code <eventName>_<event>}.
 */
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** Reset by every activity when it creates its layout. */
	public static int lastId;

	/** The module that gets this view's events, and the events' prefix (lower case). */
	protected BA ba;
	protected String eventName;

	/** Creates the view (unless the wrapper already holds one) and hooks its events. */
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** The wrapper's own kind of view, made for Initialize. */
	protected abstract T createView(Context context);

	/**
	 * Hooks the view's events to the subs ba has. keepOldObject: the view is given (e.g. by a layout);
	 * otherwise a view is created when the wrapper holds none.
	 */
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName;
		if (!keepOldObject && getObjectOrNull() == null)
			setObject(createView(ba.context));
		View v = getObject();
		if (!(v instanceof AdapterView) && has(ba, eventName + "_click"))
			v.setOnClickListener(view -> ba.raiseEvent(view, eventName + "_click"));
		if (has(ba, eventName + "_longclick"))
			v.setOnLongClickListener(view -> {
				ba.raiseEvent(view, eventName + "_longclick");
				return true;
			});
		if (has(ba, eventName + "_focuschanged"))
			v.setOnFocusChangeListener((view, hasFocus) -> ba.raiseEvent(view, eventName + "_focuschanged", hasFocus));
	}

	/** Makes the bitmap the view's background, stretched over the whole view. */
	public void SetBackgroundImageNew(Bitmap bitmap) {
		BitmapDrawable d = new BitmapDrawable(getObject().getResources(), bitmap);
		d.setGravity(Gravity.FILL);
		getObject().setBackground(d);
	}

	/** Whether the module has the sub. */
	protected static boolean has(BA ba, String sub) {
		return Boolean.TRUE.equals(ba.subExists(sub));
	}

	public int getLeft() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return ((BALayout.LayoutParams) lp).left;
		if (lp instanceof ViewGroup.MarginLayoutParams)
			return ((ViewGroup.MarginLayoutParams) lp).leftMargin;
		return getObject().getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return ((BALayout.LayoutParams) lp).top;
		if (lp instanceof ViewGroup.MarginLayoutParams)
			return ((ViewGroup.MarginLayoutParams) lp).topMargin;
		return getObject().getTop();
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp != null && lp.width >= 0)
			return lp.width;
		return getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp != null && lp.height >= 0)
			return lp.height;
		return getObject().getHeight();
	}

	public void setLeft(int left) {
		ViewGroup.LayoutParams lp = positionParams();
		if (lp instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp).left = left;
		else if (lp instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
		getObject().setLayoutParams(lp);
	}

	public void setTop(int top) {
		ViewGroup.LayoutParams lp = positionParams();
		if (lp instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp).top = top;
		else if (lp instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) lp).topMargin = top;
		getObject().setLayoutParams(lp);
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = positionParams();
		lp.width = width;
		getObject().setLayoutParams(lp);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = positionParams();
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	/** The view's layout params; a view outside any layout (or in a BALayout) gets BALayout params. */
	private ViewGroup.LayoutParams positionParams() {
		View v = getObject();
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp == null)
			return new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		if (!(lp instanceof BALayout.LayoutParams) && !(lp instanceof ViewGroup.MarginLayoutParams)
				&& (v.getParent() == null || v.getParent() instanceof BALayout))
			return new BALayout.LayoutParams(0, 0, lp.width, lp.height);
		return lp;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	/** Sets the background colour; a rounded background (ColorDrawable) keeps its corners. */
	public void setColor(int color) {
		View v = getObject();
		Drawable bg = v.getBackground();
		if (bg instanceof GradientDrawable) {
			GradientDrawable g = new GradientDrawable();
			g.setColor(color);
			g.setCornerRadius(((GradientDrawable) bg).getCornerRadius());
			v.setBackground(g);
		} else
			v.setBackgroundColor(color);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
