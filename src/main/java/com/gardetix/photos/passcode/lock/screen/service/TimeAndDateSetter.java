/*
 * Writes the current local time as zero-padded 24-hour "HH:MM" and the date as "Day, N Month" in
 * English into the two TextViews given at construction. It updates only when setTimeAndDate is
 * called, and only if both views are non-null.
 */
package com.gardetix.photos.passcode.lock.screen.service;

import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class TimeAndDateSetter {

	private TextView tvTime, tvDate;
	private String[] days = { "Sunday", "Monday", "Tuesday", "Wednesday",
			"Thursday", "Friday", "Saturday" };
	private String[] months = { "January", "February", "March", "April", "May",
			"June", "July", "August", "September", "October", "November",
			"December" };

	public TimeAndDateSetter(TextView t, TextView d) {
		tvTime = t;
		tvDate = d;
	}

	public void setTimeAndDate() {
		
		/**
		 * this is a simple method. setTimeAndDate() is quite clear, isn't it? :)
		 */

		// time
		if (tvTime != null && tvDate != null) {
			Calendar calendar = Calendar.getInstance(Locale.getDefault());
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			// getting date
    		 
			String dayStr = days[calendar.get(Calendar.DAY_OF_WEEK) - 1];
			int dateNr = calendar.get(Calendar.DAY_OF_MONTH);
			// Calendar.MONTH runs 0 to 11 and DAY_OF_WEEK runs 1 (Sunday) to 7, hence no shift
			// here and minus one above.
			String monthStr = months[calendar.get(Calendar.MONTH)];

			// now make the strings
			String t, d;
			t = "";

			// Appending the int 0 adds the character '0', so hour 7 and minute 5 give "07:05".
			if (hour < 10) {
				t += 0;
			}
			t += hour + ":";
			if (minute < 10) {
				t += 0;
			}
			t += minute;

			d = dayStr + ", " + dateNr + " " + monthStr;
			// setting Strings to the textviews
			tvTime.setText(t);
			tvDate.setText(d);
		}
	}
}
