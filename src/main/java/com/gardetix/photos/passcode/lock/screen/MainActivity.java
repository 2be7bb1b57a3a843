/*
 * Builds the lock screen in code as a vertical, horizontally centred column: a large time label, a
 * date label, then the NumberClass keypad. It fills both labels once, then registers a receiver
 * for the system's per-minute time tick that refreshes them. The receiver and its registered flag
 * are kept in static fields so code outside this activity can reach and unregister them.
 */
package com.gardetix.photos.passcode.lock.screen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardetix.photos.passcode.lock.screen.service.TimeAndDateSetter;

/**
 * The lock screen: time and date above the photo keypad, which finishes this activity on the
 * right passcode.
 */
public class MainActivity extends Activity
{
	/**
	 * Keeps the time current; NumberClass unregisters it when it unlocks.
	 */
	public static BroadcastReceiver timeChangeReceiver;
	/**
	 * True once onCreate has registered timeChangeReceiver.
	 */
	public static boolean isTimeReceiverRegistered;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView tvTime = new TextView(this);
		// setTextSize(float) takes scaled pixels, so this is 48sp.
		tvTime.setTextSize(48);
		TextView tvDate = new TextView(this);
		layout.addView(tvTime);
		layout.addView(tvDate);
		// The order of addView is the order on screen: child 0 is the time and child 1 the date,
		// which LockScreenTest reads by index.
		layout.addView(new NumberClass(this));
		setContentView(layout);

		final TimeAndDateSetter timeAndDateSetter = new TimeAndDateSetter(tvTime, tvDate);
		// Filled at once, because the first tick can be up to a minute away.
		timeAndDateSetter.setTimeAndDate();
		timeChangeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				timeAndDateSetter.setTimeAndDate();
			}
		};
		// ACTION_TIME_TICK reaches only receivers registered in code, which is why this one is
		// made here.
		registerReceiver(timeChangeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
		isTimeReceiverRegistered = true;
	}
}
