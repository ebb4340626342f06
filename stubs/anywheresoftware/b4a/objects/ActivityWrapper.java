// Stand-in for the B4A runtime's ActivityWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** The Activity object of a module: wraps the activity's BALayout. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper() {
		// empty wrapper, filled by AbsObjectWrapper.ConvertToWrapper
	}

	/** The activity of ba (its layout ba.vg); events {@code <name>_click} etc. go to ba. */
	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	@Override
	protected BALayout createView(Context context) {
		return new BALayout(context);
	}

	/** Wraps ba's layout again and hooks its events. */
	public void reinitializeForShell(BA ba, String name) {
		setObject(ba.vg);
		innerInitialize(ba, name.toLowerCase(BA.cul), true);
	}

	/** Loads the layout file into the activity (see LayoutBuilder). */
	public void LoadLayout(String layoutFile, BA ba) {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject());
	}

	/** Adds the view at (left, top) with the given size, in pixels. */
	public void AddView(View view, int left, int top, int width, int height) {
		PanelWrapper.addView(getObject(), view, left, top, width, height);
	}

	/** Closes the activity. */
	public void Finish() {
		activity().finish();
	}

	/** The intent that started the activity. */
	public IntentWrapper GetStartingIntent() {
		IntentWrapper w = new IntentWrapper();
		w.setObject(activity().getIntent());
		return w;
	}

	private Activity activity() {
		if (ba != null && ba.activity != null)
			return ba.activity;
		Context c = getObject().getContext();
		if (c instanceof Activity)
			return (Activity) c;
		throw new RuntimeException("This Activity object is not attached to an activity.");
	}
}
