/*
 * Drives the settings screen as a user would. The first tap on the switch must store true under
 * SERVICE and start LockScreenServices, and the second must store false and stop it. The passcode
 * and photo buttons must each start their own activity.
 */
package com.gardetix.photos.passcode.lock.screen.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.gardetix.photos.passcode.lock.screen.R;
import com.gardetix.photos.passcode.lock.screen.constant.Constant;
import com.gardetix.photos.passcode.lock.screen.service.LockScreenServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockSettingTest {
	@Test
	public void switchRunsTheLockAndButtonsOpenTheSettings() {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences preferences = app.getSharedPreferences(Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE);
		Lock_Setting activity = Robolectric.buildActivity(Lock_Setting.class).setup().get();

		// performClick on a Switch toggles it, which fires onCheckedChanged as a touch would.
		activity.findViewById(R.id.lock_switch).performClick();
		assertTrue(preferences.getBoolean(Constant.SERVICE, false));
		assertEquals(LockScreenServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		activity.findViewById(R.id.lock_switch).performClick();
		// The default here is true, so the check passes only if false was really stored.
		assertFalse(preferences.getBoolean(Constant.SERVICE, true));
		assertEquals(LockScreenServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

		activity.findViewById(R.id.set_passcode).performClick();
		// getNextStartedActivity takes each intent off the queue, so the next check sees only the
		// photo screen's intent.
		assertEquals(Input_Keyboard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.set_photos).performClick();
		assertEquals(Photo_Setting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
