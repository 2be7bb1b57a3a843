package com.gardetix.photos.passcode.lock.screen;

import android.app.Activity;
import android.content.Context;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Test helper for the two keypad screens, which share the key ids.
 */
public class Keys {
	private static final int[] DIGITS = { R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
			R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine };

	/** Presses each key in turn: a digit, 'x' for delete, 'k' for OK. */
	public static void type(Activity activity, String keys) {
		for (char key : keys.toCharArray()) {
			// Characters other than digits, 'x' and 'k' index outside DIGITS and throw.
			int id = key == 'x' ? R.id.cancel : key == 'k' ? R.id.ok : DIGITS[key - '0'];
			activity.findViewById(id).performClick();
		}
	}

	/** The device's part: makes the unlock sound known to the host, so MediaPlayer.create gives a player. */
	public static void knowSound(Context context) {
		// Duration 150 ms with no preparation delay; the source must match the one the shadow
		// builds for R.raw.sound.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ context.getPackageName() + "/" + R.raw.sound), new ShadowMediaPlayer.MediaInfo(150, 0));
	}
}
