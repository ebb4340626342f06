// Stand-in for the B4A runtime's CanvasWrapper class (drawable), written from its callers in this project.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Draws on a mutable bitmap: a view's own bitmap background (Initialize) or a given bitmap
 * (Initialize2). Text sizes are in the same unit as a label's text size (sp).
 */
public class CanvasWrapper extends AbsObjectWrapper<Canvas> {
	/** Draws on the view: its background becomes a bitmap of the view's size, holding the old background. */
	public void Initialize(View view) {
		int w = view.getWidth(), h = view.getHeight();
		if ((w <= 0 || h <= 0) && view.getLayoutParams() != null) {
			w = view.getLayoutParams().width;
			h = view.getLayoutParams().height;
		}
		if (w <= 0 || h <= 0)
			throw new RuntimeException("The view must have a size before a canvas can draw on it.");
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		Drawable old = view.getBackground();
		if (old != null) {
			old.setBounds(0, 0, w, h);
			old.draw(c);
		}
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
		setObject(c);
	}

	/** Draws on the bitmap, which must be mutable. */
	public void Initialize2(Bitmap bitmap) {
		if (!bitmap.isMutable())
			throw new RuntimeException("The bitmap must be mutable.");
		setObject(new Canvas(bitmap));
	}

	/** Draws the part src of the bitmap (all of it when src is null) into dest. */
	public void DrawBitmap(Bitmap bmp, Rect src, Rect dest) {
		getObject().drawBitmap(bmp, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		getObject().drawRect(rect, p);
	}

	/** Draws text with its baseline at y; align is a Paint.Align. */
	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color,
			Object align) {
		Paint p = textPaint(typeface, textSize);
		p.setColor(color);
		p.setTextAlign((Paint.Align) align);
		getObject().drawText(text, x, y, p);
	}

	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		return textPaint(typeface, textSize).measureText(text);
	}

	public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
		Rect r = new Rect();
		textPaint(typeface, textSize).getTextBounds(text, 0, text.length(), r);
		return r.height();
	}

	private static Paint textPaint(Typeface typeface, float textSize) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(typeface);
		p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
				BA.applicationContext.getResources().getDisplayMetrics()));
		return p;
	}

	/** A bitmap. */
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {

		/** Loads the image file. */
		public void Initialize(String dir, String fileName) throws IOException {
			InputStream in = File.openInputStream(dir, fileName);
			try {
				setObject(decode(in, null, fileName));
			} finally {
				in.close();
			}
		}

		/**
		 * Loads the image file scaled down by a power of two while it stays at least maxWidth x maxHeight,
		 * which saves memory for big images.
		 */
		public void InitializeSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			InputStream in = File.openInputStream(dir, fileName);
			try {
				BitmapFactory.decodeStream(in, null, o);
			} finally {
				in.close();
			}
			int sample = 1;
			if (o.outWidth > 0 && o.outHeight > 0 && maxWidth > 0 && maxHeight > 0) {
				while (o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight)
					sample *= 2;
			}
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = sample;
			in = File.openInputStream(dir, fileName);
			try {
				setObject(decode(in, o2, fileName));
			} finally {
				in.close();
			}
		}

		/** A new mutable (drawable on) bitmap of the given size. */
		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		/** Writes the bitmap compressed; format is a Bitmap.CompressFormat. */
		public void WriteToStream(OutputStream out, int quality, Object format) throws IOException {
			if (!getObject().compress((Bitmap.CompressFormat) format, quality, out))
				throw new IOException("The bitmap could not be written.");
			out.flush();
		}

		private static Bitmap decode(InputStream in, BitmapFactory.Options o, String fileName) {
			Bitmap b = BitmapFactory.decodeStream(in, null, o);
			if (b == null)
				throw new RuntimeException("Error loading bitmap: " + fileName);
			return b;
		}
	}

	/** A rectangle. */
	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}

		public int getLeft() {
			return getObject().left;
		}

		public void setLeft(int left) {
			getObject().left = left;
		}

		public int getRight() {
			return getObject().right;
		}

		public void setRight(int right) {
			getObject().right = right;
		}
	}
}
