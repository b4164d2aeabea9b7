/*
 * Tests the launch path and the home menu: splash to SkipActivity to FirstScreenActivity_2 with
 * and without a network, the permissions SkipActivity requests, the house-ad pause on the skip
 * screen, and each menu button. Screens are followed through their started intents with next and
 * nextScreen.
 */
package com.welrirel.voicecallchanger;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.adsmanager.prelaxadsp.SelectDesignActivity;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.adsmanager.prelaxadsp.utils.CommonArray;
import com.welrirel.voicecallchanger.Common.ConnectionDetector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTestBase {

	@Test
	public void launchReachesTheHomeMenuWithAndWithoutAConnection() throws Exception {
		for (boolean connected : new boolean[] {true, false}) {
			// Resets the static ad state left by the first round; in the second round a null
			// active network makes the detector report no connection.
			resetAds();
			if (!connected)
				shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
			Activity splash = open(SplashActivity.class);
			// Confirms the detector sees the state this round set up before the path is checked.
			assertEquals(connected, new ConnectionDetector(splash).isConnectingToInternet());
			// next idles past the splash wait and gives the intent for the skip screen, which is
			// then opened as the app would open it.
			Activity skip = open(next(splash));
			assertTrue(splash.isFinishing());
			assertEquals(SkipActivity.class, skip.getClass());
			assertEquals(FirstScreenActivity_2.class.getName(), nextScreen(skip));
		}
	}

	@Test
	public void skipAsksForTheCameraStorageAndMicrophone() {
		SkipActivity skip = open(SkipActivity.class);
		assertArrayEquals(new String[] {CAMERA, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO},
				shadowOf(skip).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void withAHouseAdRecordSkipWaitsForItsSkipButtonAndBackOpensTheExitDesign() {
		// One house-ad record makes SkipActivity wait for a tap on the first child of skip1
		// instead of moving on by itself.
		OurAppDatabaseAdapter.records = 1;
		SkipActivity skip = open(SkipActivity.class);
		// nextScreen idles first, so a null here shows that no timed move to the menu happened.
		assertNull(nextScreen(skip));
		((ViewGroup) skip.findViewById(R.id.skip1)).getChildAt(0).performClick();
		assertEquals(FirstScreenActivity_2.class.getName(), nextScreen(skip));
		skip.onBackPressed();
		assertEquals(SelectDesignActivity.class.getName(), nextScreen(skip));
		// The back press sets the shared design type to the exit design before it opens
		// SelectDesignActivity.
		assertEquals("ExitApp", CommonArray.DesignType);
	}

	@Test
	public void eachHomeMenuButtonOpensItsScreenOnEveryTap() {
		FirstScreenActivity_2 menu = open(FirstScreenActivity_2.class);
		// buttons and screens pair up by index, from recording through to general settings.
		int[] buttons = {R.id.recording, R.id.voice_history, R.id.call_setting, R.id.general_setting};
		Class<?>[] screens = {StartRecordingActivity.class, SavedVoiceList.class, Call_Setting_Activity.class, SettingActivity.class};
		for (int round = 0; round < 2; round++)
			for (int i = 0; i < buttons.length; i++) {
				idle();
				menu.findViewById(buttons[i]).performClick();
				assertEquals(screens[i].getName(), nextScreen(menu));
			}
	}
}
