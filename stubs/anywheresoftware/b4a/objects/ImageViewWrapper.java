// Stand-in for the B4A runtime's ImageViewWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import anywheresoftware.b4a.ObjectWrapper;

/**
 * An ImageView. As in B4A, its bitmap is the view's background drawable, stretched over the view
 * (Gravity FILL); SetBackgroundImageNew and Bitmap both set it.
 */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView createView(Context context) {
		return new ImageView(context);
	}

	/** The bitmap shown: the background's, else the image drawable's; null when there is none. */
	public Bitmap getBitmap() {
		ImageView v = getObject();
		Drawable bg = v.getBackground();
		if (bg instanceof BitmapDrawable)
			return ((BitmapDrawable) bg).getBitmap();
		Drawable d = v.getDrawable();
		if (d instanceof BitmapDrawable)
			return ((BitmapDrawable) d).getBitmap();
		return null;
	}

	/** Shows the bitmap (a Bitmap, or a wrapper of one), stretched over the view. */
	public void setBitmap(Object bitmap) {
		if (bitmap instanceof ObjectWrapper)
			bitmap = ((ObjectWrapper<?>) bitmap).getObject();
		SetBackgroundImageNew((Bitmap) bitmap);
	}}
