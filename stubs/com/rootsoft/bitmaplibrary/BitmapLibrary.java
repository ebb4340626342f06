// Stand-in for the com.rootsoft.bitmaplibrary library class BitmapLibrary, written from this app's callers.
package com.rootsoft.bitmaplibrary;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Bitmap helpers. */
public class BitmapLibrary {
	/** A new bitmap: bmp rotated clockwise by degrees (the size grows to hold the rotated image). */
	public Bitmap rotateBitmap(Bitmap bmp, float degrees) {
		Matrix m = new Matrix();
		m.postRotate(degrees);
		return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
	}
}
