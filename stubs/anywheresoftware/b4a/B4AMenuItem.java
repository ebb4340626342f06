// Stand-in for the B4A runtime's B4AMenuItem class, written from its callers in this project.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** One options-menu item of an activity: its title, icon and the event name of its click. */
public class B4AMenuItem {
	public final CharSequence title;
	public final Drawable drawable;
	public final String eventName;
	public final boolean addToBar;

	public B4AMenuItem(CharSequence title, Drawable drawable, String eventName, boolean addToBar) {
		this.title = title;
		this.drawable = drawable;
		this.eventName = eventName;
		this.addToBar = addToBar;
	}
}
