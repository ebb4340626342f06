// Stand-in for the B4A library Phone class, written from its callers in this project.
package anywheresoftware.b4a.phone;

import android.os.Build;
import android.telephony.SmsManager;

import anywheresoftware.b4a.BA;

/** The phone's features. */
public class Phone {

	/** The Android API level of the device. */
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** Sending SMS messages. */
	public static class PhoneSms {
		/** Sends the text as one SMS to the phone number. */
		public void Send(String phoneNumber, String text) {
			SmsManager sms = BA.applicationContext.getSystemService(SmsManager.class);
			if (sms == null)
				sms = SmsManager.getDefault();
			sms.sendTextMessage(phoneNumber, null, text, null, null);
		}
	}
}
