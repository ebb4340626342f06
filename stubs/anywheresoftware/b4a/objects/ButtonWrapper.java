// Stand-in for the B4A runtime's ButtonWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.Button;

import anywheresoftware.b4a.keywords.LayoutBuilder;

/** A Button. Events: click, longclick (see ViewWrapper). Text sizes are in sp. */
public class ButtonWrapper extends ViewWrapper<Button> implements LayoutBuilder.DesignerTextSizeMethod {
	@Override
	protected Button createView(Context context) {
		return new Button(context);
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	@Override
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	/** Makes the bitmap the button's background, stretched over the whole button. */
	public void SetBackgroundImageNew(Bitmap bitmap) {
		BitmapDrawable d = new BitmapDrawable(getObject().getResources(), bitmap);
		d.setGravity(Gravity.FILL);
		getObject().setBackground(d);
	}
}
