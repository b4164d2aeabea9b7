/*
 * Tests small helpers: the first-launch flag, the rating dialog's store link, and the interstitial
 * chain's navigation when no ad loads. Each check builds new objects or screens, so what it sees
 * must come from stored state.
 */
package com.welrirel.voicecallchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welrirel.voicecallchanger.Ad.AllInterstitialAdPriority0;
import com.welrirel.voicecallchanger.Common.CommonUtilities;
import com.welrirel.voicecallchanger.Intro.IntroAppPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HelpersTest extends AppTestBase {

	@Test
	public void introAppPrefsKeepsTheFirstLaunchFlag() {
		// A fresh install reads as a first launch, and later instances read the flag that the
		// earlier one stored.
		assertTrue(new IntroAppPrefs(RuntimeEnvironment.getApplication()).isFirstTimeLaunch());
		new IntroAppPrefs(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
		assertFalse(new IntroAppPrefs(RuntimeEnvironment.getApplication()).isFirstTimeLaunch());
	}

	@Test
	public void ratingDialogOpensTheStoreListingWhereThereIsOne() {
		Activity menu = open(FirstScreenActivity_2.class);
		CommonUtilities.ratingDialog(menu);
		Intent listing = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, listing.getAction());
		assertEquals("market://details?id=com.welrirel.voicecallchanger", listing.getDataString());

		// With no app store to open the listing, nothing opens and the app goes on.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// checkActivities(true) makes the shadow throw for an intent that no activity handles, so
		// this call must handle the failure itself.
		CommonUtilities.ratingDialog(menu);
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	// Before the ad networks answer, and after they answered with no ad.
	@Test
	public void changeActivityAndBackPressWithAlternateNavigateAndFinishWithNoAd() {
		// Runs once before the ad networks could answer and once after idle lets them answer with
		// no ad.
		for (boolean answered : new boolean[] {false, true}) {
			// The first round's static ad flags would change how the second round behaves, so they
			// are reset.
			resetAds();
			Activity source = open(FirstScreenActivity_2.class);
			if (answered)
				idle();
			// With the flag "true" the source is expected to finish after it starts the target,
			// which the next assertion checks.
			AllInterstitialAdPriority0.ChangeActivity(source, SettingActivity.class, "true");
			assertEquals(SettingActivity.class.getName(), nextScreen(source));
			assertTrue(source.isFinishing());

			Activity back = open(SettingActivity.class);
			AllInterstitialAdPriority0.BackPressWithAlternate(back);
			assertTrue(back.isFinishing());
		}
	}
}
