/*
 * Tests picking a photo for the one key, with a gallery content provider registered under the
 * authority gallery. A tap must start ACTION_PICK for images, and a cancelled result must store
 * nothing. A picked image must have its file path stored under onePhotoUri and be shown on the
 * key, and a later pick the gallery cannot resolve must keep the earlier photo. Native graphics
 * mode encodes and decodes the 3 by 2 PNG for real, so its width can be checked.
 */
package com.gardetix.photos.passcode.lock.screen.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.gardetix.photos.passcode.lock.screen.MainActivity;
import com.gardetix.photos.passcode.lock.screen.R;
import com.gardetix.photos.passcode.lock.screen.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSettingTest {
	/**
	 * Static because Robolectric, not the test, creates the provider, which reads the file path
	 * from here.
	 */
	private static File picture;

	/** The gallery's part: answers image 1 with the picture's file path, and any other with no row. */
	public static class Gallery extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Each row holds one value, so only a one-column projection fits it.
			MatrixCursor cursor = new MatrixCursor(projection);
			// Only image 1 resolves; any other id gets an empty cursor, which the test uses as a
			// pick that cannot be read.
			if (uri.getLastPathSegment().equals("1")) {
				cursor.addRow(new Object[] { picture.getPath() });
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static int shownWidth(Activity activity) {
		// Reads the width of the bitmap shown on the one key; 3 is the width of the picture
		// written in the test.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.one_photo)).getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void pickedPhotoIsStoredAndShownOnItsKey() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences preferences = app.getSharedPreferences(Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE);
		picture = new File(app.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// 3 by 2 pixels, so a shown width of 3 identifies this picture.
			Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		Photo_Setting activity = Robolectric.buildActivity(Photo_Setting.class).setup().get();

		activity.findViewById(R.id.one_photo).performClick();
		// peek leaves the intent queued, and the same pick intent is reused for every result
		// below.
		Intent pick = shadowOf(activity).peekNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		// A cancelled pick with no data must leave onePhotoUri unset.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(preferences.getString("onePhotoUri", null));

		activity.findViewById(R.id.one_photo).performClick();
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
		assertEquals(picture.getPath(), preferences.getString("onePhotoUri", null));
		assertEquals(3, shownWidth(activity));
		activity.findViewById(R.id.one_photo).performClick();
		// Image 2 has no row in the gallery, so the stored path must stay the earlier one.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/2")));
		assertEquals(picture.getPath(), preferences.getString("onePhotoUri", null));
		// A lock screen created afterwards must show the stored photo on its one key too.
		assertEquals(3, shownWidth(Robolectric.buildActivity(MainActivity.class).setup().get()));
	}
}
