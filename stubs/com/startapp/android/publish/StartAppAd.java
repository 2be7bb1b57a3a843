/*
 * Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it shows no ads and
 * holds only the members the app calls.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
	}

	public void onBackPressed() {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
