// Stand-in for the B4A runtime's B4AActivity interface, written from its callers in this project.
package anywheresoftware.b4a;

/** Implemented by every activity module. */
public interface B4AActivity {
	/** Adds an item to the activity's options menu. */
	void addMenuItem(B4AMenuItem item);
}
