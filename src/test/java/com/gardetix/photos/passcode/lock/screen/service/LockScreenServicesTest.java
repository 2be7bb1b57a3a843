/*
 * Checks what happens while LockScreenServices is created: a screen-off broadcast must start
 * MainActivity in a new task, and the keyguard must be disabled. After the service is destroyed, a
 * screen-off must start nothing and the keyguard must be enabled again.
 */
package com.gardetix.photos.passcode.lock.screen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;

import com.gardetix.photos.passcode.lock.screen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServicesTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private Intent screenOff() {
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Broadcasts are delivered on the main looper, so it must be idled before asking what was
		// started.
		shadowOf(Looper.getMainLooper()).idle();
		// Null when nothing was started, which the test expects once the service is gone.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void screenOffBringsTheLockScreenWhileTheServiceRuns() {
		ServiceController<LockScreenServices> service = Robolectric.buildService(LockScreenServices.class).create();
		KeyguardManager keyguardManager = app.getSystemService(KeyguardManager.class);
		assertFalse(shadowOf(keyguardManager.newKeyguardLock("test")).isEnabled());

		Intent started = screenOff();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		// Masks out the other flags, so the test only requires NEW_TASK to be set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		service.destroy();
		assertNull(screenOff());
		assertTrue(shadowOf(keyguardManager.newKeyguardLock("test")).isEnabled());
	}
}
