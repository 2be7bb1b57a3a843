/*
 * Starts MainActivity whenever a screen-off broadcast arrives and ignores any other action.
 * FLAG_ACTIVITY_NEW_TASK is required because the start comes from a receiver's context, not from
 * an activity.
 */
package com.gardetix.photos.passcode.lock.screen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardetix.photos.passcode.lock.screen.MainActivity;

/**
 * Brings up the lock screen when the screen goes off.
 */
public class LockScreenReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			Intent lockScreen = new Intent(context, MainActivity.class);
			lockScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(lockScreen);
		}
	}
}
