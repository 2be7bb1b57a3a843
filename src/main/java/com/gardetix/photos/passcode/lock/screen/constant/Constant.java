package com.gardetix.photos.passcode.lock.screen.constant;

/**
 * Holds the shared preference file name and the keys stored in it; the settings screens and the
 * service must use the same strings to see each other's data.
 */
public class Constant {
	public static String SHARE_PREFERENCE = "sharePreference";
	public static String SERVICE = "service"; // keyword to check is service
												// started or not
	public static String ENABLE_KEYPAD = "keyPad";

	public static String KEYPAD_PASSWORD = "password";
}
