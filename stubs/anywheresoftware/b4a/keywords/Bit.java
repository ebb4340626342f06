// Stand-in for the B4A runtime's Bit class (keywords), written from its callers in this project.
package anywheresoftware.b4a.keywords;

/** Bitwise operations. */
public class Bit {
	public int Or(int a, int b) {
		return a | b;
	}
}
