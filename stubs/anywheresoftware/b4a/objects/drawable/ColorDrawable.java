// Stand-in for the B4A runtime's ColorDrawable class (drawable), written from the project's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/** A solid colour background with rounded corners (and an optional border), as a GradientDrawable. */
public class ColorDrawable extends AbsObjectWrapper<Drawable> {
	/** color, corner radius in pixels. */
	public void Initialize(int color, int cornerRadius) {
		GradientDrawable g = new GradientDrawable();
		g.setColor(color);
		g.setCornerRadius(cornerRadius);
		setObject(g);
	}

	/** color, corner radius, border width (pixels) and border colour. */
	public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
		Initialize(color, cornerRadius);
		((GradientDrawable) getObject()).setStroke(borderWidth, borderColor);
	}
}
