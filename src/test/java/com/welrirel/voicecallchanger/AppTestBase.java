package com.welrirel.voicecallchanger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.welrirel.voicecallchanger.Ad.AllInterstitialAdPriority0;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the tests share: opening and following screens as the app starts them, the app's external
 * storage, and what was written to an AudioTrack.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	record Played(int rate, byte[] data) {
	}

	final List<Played> played = new CopyOnWriteArrayList<>();

	@Before
	public void startClean() {
		resetAds();
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(new Played(format.getSampleRate(), data)));
	}

	// The interstitial chain keeps its state in statics, which outlive a test: each test starts
	// with no chain pending and no house ad.
	static void resetAds() {
		for (String flag : new String[] {"LoadedFlag", "RequestFlag", "BackPressedLoadedFlag", "BackPressedRequestFlag"})
			ReflectionHelpers.setStaticField(AllInterstitialAdPriority0.class, flag, false);
		OurAppDatabaseAdapter.records = 0;
	}

	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	static Activity open(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	// Lets the delays and the ad networks' answers pass.
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	// The next screen of the app's that the activity started, passing over the permission request.
	static Intent next(Activity from) {
		idle();
		Intent next;
		do
			next = shadowOf(from).getNextStartedActivity();
		while (next != null && next.getComponent() == null);
		return next;
	}

	static String nextScreen(Activity from) {
		Intent next = next(from);
		return next == null ? null : next.getComponent().getClassName();
	}

	static File storage(String path) {
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	// Taps a control in the row of the given label: 1 plays, 2 saves.
	static void tap(Activity screen, int label, int control) {
		((ViewGroup) screen.findViewById(label).getParent()).getChildAt(control).performClick();
	}

	// Waits for work on other threads, such as the writes to an AudioTrack.
	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}
}
