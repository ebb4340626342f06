// Stand-in for the B4A runtime's ProgressBarWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

/** A horizontal ProgressBar (0 to 100). */
public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	@Override
	protected ProgressBar createView(Context context) {
		ProgressBar p = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		p.setMax(100);
		return p;
	}
}
