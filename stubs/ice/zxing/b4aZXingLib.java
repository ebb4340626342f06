// Stand-in for the ice.zxing library class b4aZXingLib, written from this app's callers.
package ice.zxing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

import anywheresoftware.b4a.BA;

/**
 * Barcode scanning through the device's scanner app: the platform's SCAN intent. The result arrives as
 * an activity result and is raised as {@code <eventName>_result(format, contents)}.
 */
public class b4aZXingLib {
	private static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

	public void BeginScan(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(Locale.US) + "_result";
		Intent intent = new Intent(ACTION_SCAN);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		final Object sender = this;
		try {
			ba.startActivityForResult(new BA.IOnActivityResult() {
				@Override
				public void ResultArrived(int resultCode, Intent data) {
					if (resultCode != Activity.RESULT_OK || data == null) {
						Log.i("B4A", "scan ended without a result (" + resultCode + ")");
						return;
					}
					String contents = data.getStringExtra("SCAN_RESULT");
					String format = data.getStringExtra("SCAN_RESULT_FORMAT");
					// raised once the activity runs again (results arrive before onResume)
					ba.raiseEventFromDifferentThread(sender, null, 0, event, false,
							new Object[] { format == null ? "" : format, contents == null ? "" : contents });
				}
			}, intent);
		} catch (ActivityNotFoundException e) {
			Log.w("B4A", "no barcode scanner app: " + e);
			Toast.makeText(ba.context, "No barcode scanner app is installed.", Toast.LENGTH_LONG).show();
		}
	}
}
