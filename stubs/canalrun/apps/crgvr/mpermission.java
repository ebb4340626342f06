// Stand-in for the canalrun.apps.crgvr library class mpermission, written from this app's callers.
package canalrun.apps.crgvr;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/**
 * Asks the user for runtime permissions (API 23 and later). The answers reach the activity's
 * onRequestPermissionsResult, which raises Activity_PermissionResult for each one.
 */
public class mpermission {
	/** Request code of the permission requests made by this class. */
	private static final int REQUEST_CODE = 0x6d70;
	private BA ba;

	public void _initialize(BA ba) {
		this.ba = ba;
	}

	/** Requests those of the given permissions that are not granted yet, in one request. */
	public void _requestmultiplepermissions(String[] permissions) {
		if (Build.VERSION.SDK_INT < 23)
			return; // granted at install time
		if (ba == null)
			throw new RuntimeException("mpermission: call _initialize first.");
		Activity a = ba.getActivity();
		if (a == null)
			throw new RuntimeException("mpermission: no activity is running to ask from.");
		ArrayList<String> missing = new ArrayList<String>();
		for (String p : permissions)
			if (p != null && a.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED && !missing.contains(p))
				missing.add(p);
		if (missing.isEmpty()) {
			Log.i("B4A", "mpermission: all " + permissions.length + " permissions are granted");
			return;
		}
		a.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
	}
}
