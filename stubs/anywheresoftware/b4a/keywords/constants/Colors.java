// Stand-in for the B4A runtime's Colors class (keywords constants), written from its callers in this project.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

/** Colour values (ARGB ints) and builders. */
public class Colors {
	public static final int Black = Color.BLACK;
	public static final int White = Color.WHITE;
	public static final int Red = Color.RED;
	public static final int Gray = Color.GRAY;
	public static final int LightGray = Color.LTGRAY;
	public static final int Transparent = Color.TRANSPARENT;

	public int ARGB(int alpha, int red, int green, int blue) {
		return Color.argb(alpha, red, green, blue);
	}

	public int RGB(int red, int green, int blue) {
		return Color.rgb(red, green, blue);
	}
}
