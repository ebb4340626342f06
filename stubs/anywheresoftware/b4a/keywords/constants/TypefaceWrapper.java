// Stand-in for the B4A runtime's TypefaceWrapper class (keywords constants), written from its callers in this project.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

/** Typefaces and styles. */
public class TypefaceWrapper {
	public static final Typeface DEFAULT = Typeface.DEFAULT;
	public static final int STYLE_NORMAL = Typeface.NORMAL;
	public static final int STYLE_BOLD = Typeface.BOLD;
	public static final int STYLE_BOLD_ITALIC = Typeface.BOLD_ITALIC;
	/** The asset that holds the Material Icons font, when the program ships it. */
	private static final String MATERIAL_ICONS_ASSET = "materialicons.ttf";
	private static Typeface materialIcons;

	public Typeface CreateNew(Typeface typeface, int style) {
		return Typeface.create(typeface, style);
	}

	/** The Material Icons font from the app's assets; without that asset, the default font. */
	public Typeface getMATERIALICONS() {
		if (materialIcons == null) {
			try {
				materialIcons = Typeface.createFromAsset(BA.applicationContext.getAssets(), MATERIAL_ICONS_ASSET);
			} catch (RuntimeException e) {
				BA.LogInfo("No " + MATERIAL_ICONS_ASSET + " in the assets; the default font is used.");
				return Typeface.DEFAULT;
			}
		}
		return materialIcons;
	}
}
