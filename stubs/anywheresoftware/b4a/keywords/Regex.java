// Stand-in for the B4A runtime's Regex class (keywords), written from its callers in this project.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

/** Regular expressions. */
public class Regex {
	/** Splits text around matches of the pattern (trailing empty strings are dropped). */
	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}
}
