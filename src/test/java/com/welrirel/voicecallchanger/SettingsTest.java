/*
 * Tests the general settings screen and the phone-state receiver. The toggles store "show" or
 * "dont show" and swap their icons. The receiver tests store both statuses, send a phone-state
 * broadcast, drive the shadow TelephonyManager through an optional ring, off-hook and idle, then
 * check the speakerphone and the next started activity. Of these cases, only a ringing call with
 * the incoming status at "show" opens SavedVoiceList.
 */
package com.welrirel.voicecallchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestBase {

	// Nothing stored reads as other than "show", so the first tap stores "show".
	@Test
	public void eachToggleFlipsItsStoredStatusWithIconAndToast() {
		SettingActivity settings = open(SettingActivity.class);
		ImageView incoming = (ImageView) settings.findViewById(R.id.ImageView03);
		ImageView outgoing = (ImageView) settings.findViewById(R.id.ImageView04);
		incoming.performClick();
		// A stored "show" goes with the off icon and "dont show" with the on icon.
		assertEquals("show", settings.prefs.getIncomingCallStatus());
		assertIcon(R.drawable.switch_off_icon, incoming);
		incoming.performClick();
		assertEquals("dont show", settings.prefs.getIncomingCallStatus());
		assertIcon(R.drawable.switch_on_icon, incoming);
		assertEquals("Setting changed successfully", ShadowToast.getTextOfLatestToast());
		// The outgoing toggle has not been tapped, so its unstored status still shows the off
		// icon.
		assertIcon(R.drawable.switch_off_icon, outgoing);

		outgoing.performClick();
		assertEquals("show", settings.prefs.getOutgoingCallStatus());
		outgoing.performClick();
		assertEquals("dont show", settings.prefs.getOutgoingCallStatus());

		// A new screen reads both "dont show" statuses back and shows the on icon for each.
		SettingActivity reopened = open(SettingActivity.class);
		assertIcon(R.drawable.switch_on_icon, (ImageView) reopened.findViewById(R.id.ImageView03));
		assertIcon(R.drawable.switch_on_icon, (ImageView) reopened.findViewById(R.id.ImageView04));
	}

	@Test
	public void backGoesThroughTheStartAppAdToTheHomeMenu() {
		SettingActivity settings = open(SettingActivity.class);
		settings.onBackPressed();
		// nextScreen idles, so the ad step passes before the home menu opens.
		assertEquals(FirstScreenActivity_2.class.getName(), nextScreen(settings));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void incomingCallWhileShowTurnsTheSpeakerOnAndOpensTheSavedVoices() {
		Intent opened = callGoesOffHook(true, "show", "dont show");
		assertEquals(SavedVoiceList.class.getName(), opened.getComponent().getClassName());
		assertEquals("PLEASE TURN ON SPEAKER", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void incomingCallWithDontShowTurnsTheSpeakerOnAndOpensNothing() {
		// The speaker still turns on inside callGoesOffHook; only the saved-voices screen is
		// skipped.
		assertNull(callGoesOffHook(true, "dont show", "show"));
	}

	@Test
	public void outgoingCallFollowsTheOutgoingStatus() {
		// Without ringing the call counts as outgoing, and its "dont show" opens nothing even
		// though the incoming status is "show".
		assertNull(callGoesOffHook(false, "show", "dont show"));
	}

	// A phone-state broadcast, then the call rings or not, goes off-hook and ends; gives back what
	// the receiver opened.
	private static Intent callGoesOffHook(boolean rings, String incomingStatus, String outgoingStatus) {
		Application app = RuntimeEnvironment.getApplication();
		// Added without clearing; Robolectric gives each test fresh app data, so each key has one
		// row.
		new VoiceDatabaseHelper(app).addIncomingCallStatus(incomingStatus);
		new VoiceDatabaseHelper(app).addOutgoingCallStatus(outgoingStatus);
		// idle after the broadcast lets the receiver run before the call state changes.
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		idle();
		ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
		// Ringing before off-hook makes an incoming call, and going straight to off-hook makes an
		// outgoing one.
		if (rings)
			phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		idle();
		// Checked while off-hook, since the speaker must be on for either direction.
		assertTrue(app.getSystemService(AudioManager.class).isSpeakerphoneOn());
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		// Read after the call ends; null means the receiver opened nothing.
		return shadowOf(app).getNextStartedActivity();
	}

	private static void assertIcon(int icon, ImageView toggle) {
		assertEquals(icon, shadowOf(toggle.getDrawable()).getCreatedFromResId());
	}
}
