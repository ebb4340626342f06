// Stand-in for the B4A runtime's Gravity class (keywords constants), written from its callers in this project.
package anywheresoftware.b4a.keywords.constants;

/** Gravity values for text and views (Android's values). */
public class Gravity {
	public static final int TOP = android.view.Gravity.TOP;
	public static final int LEFT = android.view.Gravity.LEFT;
	public static final int RIGHT = android.view.Gravity.RIGHT;
	public static final int CENTER = android.view.Gravity.CENTER;
	public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
	public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
}
