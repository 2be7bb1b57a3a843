package com.gardetix.photos.passcode.lock.screen;

import android.graphics.Bitmap;
import android.view.View;

import com.gardetix.photos.passcode.lock.screen.setting.Lock_Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric, as the launcher does, and saves its screen to
 * target/lock_setting.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		// setup runs create, start, resume and visible, so the decor view has been laid out and
		// has a size to draw.
		View screen = Robolectric.buildActivity(Lock_Setting.class).setup().get().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// Real pixels are drawn only under the NATIVE graphics mode.
		screen.draw(new android.graphics.Canvas(bitmap));
		// The target folder must already exist; FileOutputStream does not create it.
		try (FileOutputStream out = new FileOutputStream("target/lock_setting.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
