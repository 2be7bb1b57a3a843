package com.gardetix.photos.passcode.lock.screen.service;

import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class LockScreenServices extends Service
{
	LockScreenReceiver receiver;
	KeyguardLock mKeyguardLock;
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		/**
		 * In this part of the Service the standard Android Keyguard is turned off.
		 */

		KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		mKeyguardLock = mKeyguardManager.newKeyguardLock("IN");
		// The standard keyguard stays disabled while this service lives; onDestroy re-enables it.
		mKeyguardLock.disableKeyguard();
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		// High priority so this receiver hears the screen-off broadcast ahead of lower-priority
		// receivers.
		filter.setPriority(999);  
		receiver = new LockScreenReceiver();
				// Screen-off can only be received by a receiver registered at runtime, so it is
				// tied to this service's lifetime.
				registerReceiver(receiver, filter);
		super.onCreate();
	}
	@Override
	public void onDestroy() {
		// Must pair with the registration in onCreate, or the receiver leaks when the service
		// stops.
		unregisterReceiver(receiver);
		mKeyguardLock.reenableKeyguard();
		super.onDestroy();
	}
 
}
