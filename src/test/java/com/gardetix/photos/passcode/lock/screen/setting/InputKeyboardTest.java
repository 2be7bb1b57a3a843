/*
 * Tests the passcode-setting screen through its keypad, with x for delete and k for OK. A
 * four-digit code must be typed twice to be stored under KEYPAD_PASSWORD, and it then unlocks the
 * lock screen. A mismatched confirmation or an empty entry shows a toast, and an entry under four
 * digits is not taken until completed.
 */
package com.gardetix.photos.passcode.lock.screen.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.gardetix.photos.passcode.lock.screen.Keys;
import com.gardetix.photos.passcode.lock.screen.MainActivity;
import com.gardetix.photos.passcode.lock.screen.R;
import com.gardetix.photos.passcode.lock.screen.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InputKeyboardTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences preferences = app.getSharedPreferences(Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE);
	/**
	 * JUnit makes a new instance of the class for each test, so each test starts with a fresh
	 * activity.
	 */
	private final Input_Keyboard activity = Robolectric.buildActivity(Input_Keyboard.class).setup().get();

	private String title() {
		return ((TextView) activity.findViewById(R.id.password_title)).getText().toString();
	}

	@Test
	public void passcodeTypedTwiceIsStoredAndUnlocksTheLockScreen() {
		// Delete leaves 1, then 345 makes 1345, and OK moves to asking for it again.
		Keys.type(activity, "12x345k");
		assertEquals(app.getString(R.string.reenter_passcode), title());
		Keys.type(activity, "1345k");
		assertEquals(app.getString(R.string.set_sucessfully), ShadowToast.getTextOfLatestToast());
		assertEquals("1345", preferences.getString(Constant.KEYPAD_PASSWORD, null));

		Keys.knowSound(app);
		MainActivity lock = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Built after knowSound so the keypad's unlock sound can be created.
		Keys.type(lock, "1345");
		assertTrue(lock.isFinishing());
	}

	@Test
	public void differentConfirmationFailsAndStoresNothing() {
		Keys.type(activity, "1234k4321k");
		assertEquals(app.getString(R.string.match_fail), ShadowToast.getTextOfLatestToast());
		assertNull(preferences.getString(Constant.KEYPAD_PASSWORD, null));
	}

	@Test
	public void okWithEmptyBoxesAsksForDigits() {
		Keys.type(activity, "k");
		assertEquals(app.getString(R.string.empty_field), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shortEntryIsNotTakenUntilCompleted() {
		Keys.type(activity, "12k");
		assertEquals(app.getString(R.string.enter_passcode), title());
		// A short entry shows no toast, and the title still asks for the first entry.
		assertEquals(0, ShadowToast.shownToastCount());
		Keys.type(activity, "34k");
		assertEquals(app.getString(R.string.reenter_passcode), title());
	}

	@Test
	public void deleteAfterTooManyDigitsClearsTheFourthBox() {
		// After 12345, x clears the fourth box, whatever it then holds, so 9 gives 1239. Typing
		// 1239 again confirms it.
		Keys.type(activity, "12345x9k1239k");
		assertEquals("1239", preferences.getString(Constant.KEYPAD_PASSWORD, null));
	}
}
