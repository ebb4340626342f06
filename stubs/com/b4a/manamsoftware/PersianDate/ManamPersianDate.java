// Stand-in for the com.b4a.manamsoftware.PersianDate library class ManamPersianDate, written from this app's callers.
package com.b4a.manamsoftware.PersianDate;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.util.Locale;

/** Dates in the Jalali (Persian solar) calendar, converted by Android's ICU calendars. */
public class ManamPersianDate {
	private static final ULocale PERSIAN = new ULocale("fa_IR@calendar=persian");

	/** Today's Jalali date as yyyy/MM/dd with Latin digits, e.g. 1403/01/01 for 20 March 2024. */
	public String getPersianShortDate() {
		Calendar c = Calendar.getInstance(PERSIAN);
		c.setTimeInMillis(System.currentTimeMillis());
		return String.format(Locale.US, "%04d/%02d/%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH));
	}
}
