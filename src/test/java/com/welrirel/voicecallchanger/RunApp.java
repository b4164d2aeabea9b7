package com.welrirel.voicecallchanger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here: opens the launcher, SplashActivity, lets the
 * 500 ms wait and the ad answers pass, follows each screen that it opens, prints each one's name,
 * and saves a screenshot of the screen in front as target/screen.png. The README's start command
 * runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppTestBase {

	@Test
	public void start() throws Exception {
		Activity screen = open(SplashActivity.class);
		System.out.println(screen.getClass().getSimpleName());
		for (Intent next; (next = next(screen)) != null; ) {
			screen = open(next);
			System.out.println(screen.getClass().getSimpleName());
		}
		View root = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
