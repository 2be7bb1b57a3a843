/*
 * Robolectric tests of the lock screen. The default code 1234, or a stored code, must finish the
 * activity, start the unlock sound and unregister the time receiver. A wrong code must show a
 * toast and clear the four boxes, and delete must work. The time and date labels must show padded
 * values and follow a tick. Before each test the unlock sound is made known to the media shadow so
 * the player can be created, and the default time zone is restored after each test.
 */
package com.gardetix.photos.passcode.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gardetix.photos.passcode.lock.screen.constant.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final TimeZone zone = TimeZone.getDefault();
	private ShadowMediaPlayer sound;

	@Before
	public void knowSound() {
		Keys.knowSound(app);
		// Keeps the shadow of the most recently created player, so tests can check that the unlock
		// sound reached STARTED.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sound = shadow);
	}

	@After
	public void restoreZone() {
		// TimeZone.setDefault is process-wide, so without this a zone set by one test would leak
		// into the next.
		TimeZone.setDefault(zone);
	}

	private MainActivity lock() {
		// setup drives the activity through create, start and resume, so the keypad and receiver
		// exist before keys are typed.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void defaultPasscodeUnlocks() {
		MainActivity activity = lock();
		Keys.type(activity, "1234");
		assertTrue(activity.isFinishing());
		assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
		// After unlocking, the activity's time receiver must no longer be among the application's
		// registered receivers.
		for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
			assertNotSame(MainActivity.timeChangeReceiver, registered.broadcastReceiver);
		}
	}

	@Test
	public void keypadInflatedFromALayoutPlaysTheUnlockSound() {
		MainActivity activity = lock();
		// Replaces the screen with a keypad built through the two-argument constructor that layout
		// inflation uses, to check that this path also loads the sound.
		activity.setContentView(new NumberClass(activity, Robolectric.buildAttributeSet().build()));
		Keys.type(activity, "1234");
		assertTrue(activity.isFinishing());
		assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
	}

	@Test
	public void wrongCodeToastsAndClearsTheBoxes() {
		MainActivity activity = lock();
		Keys.type(activity, "1235");
		assertFalse(activity.isFinishing());
		assertEquals(app.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
		// All four boxes must be empty after the wrong code, and a following right code must still
		// unlock.
		for (int box : new int[] { R.id.password01, R.id.password02, R.id.password03, R.id.password04 }) {
			assertEquals("", ((EditText) activity.findViewById(box)).getText().toString());
		}
		Keys.type(activity, "1234");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deleteThenRetypeGivesTheRightCode() {
		MainActivity activity = lock();
		// x deletes the last digit: 12 becomes 1, and 234 then makes 1234.
		Keys.type(activity, "12x234");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void storedPasscodeReplacesTheDefault() {
		// A passcode stored under KEYPAD_PASSWORD must be used instead of 1234, which then fails.
		app.getSharedPreferences(Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE).edit()
				.putString(Constant.KEYPAD_PASSWORD, "2580").commit();
		MainActivity activity = lock();
		Keys.type(activity, "1234");
		assertFalse(activity.isFinishing());
		Keys.type(activity, "2580");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void showsPaddedTimeAndDateAndFollowsTheClock() {
		TimeZone.setDefault(zoneWhereItIs(7, 5));
		ViewGroup screen = (ViewGroup) ((ViewGroup) lock().findViewById(android.R.id.content)).getChildAt(0);
		TextView time = (TextView) screen.getChildAt(0), date = (TextView) screen.getChildAt(1);
		assertEquals("07:05", time.getText().toString());
		// Formatted here in the same default zone, as full weekday, unpadded day and full month
		// name in English.
		assertEquals(new SimpleDateFormat("EEEE, d MMMM", Locale.ENGLISH).format(new Date()),
				date.getText().toString());

		TimeZone.setDefault(zoneWhereItIs(10, 30));
		// Idling the main looper delivers the broadcast, so the tick reaches the receiver before
		// the label is read.
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("10:30", time.getText().toString());
	}

	/** A time zone whose clock now reads half a minute past hour:minute. */
	private static TimeZone zoneWhereItIs(int hour, int minute) {
		long day = 24 * 3600000L;
		// The offset is the target minus the current UTC time of day. For example, at 12:00:00 UTC
		// (43200000 ms) with a target of 07:05:30 (25530000 ms), the offset is -17670000 ms and
		// the local clock reads 07:05:30. The extra 30 s keeps the minute from rolling over before
		// the assertion.
		long target = hour * 3600000L + minute * 60000L + 30000L;
		return new SimpleTimeZone((int) (target - System.currentTimeMillis() % day), "test");
	}
}
