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
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestBase {

	// Nothing stored reads as other than "show", so the first tap stores "show".
	@Test
	public void eachToggleFlipsItsStoredStatusWithIconAndToast() {
		SettingActivity settings = open(SettingActivity.class);
		ImageView incoming = (ImageView) settings.findViewById(R.id.ImageView03);
		ImageView outgoing = (ImageView) settings.findViewById(R.id.ImageView04);
		incoming.performClick();
		assertEquals("show", settings.prefs.getIncomingCallStatus());
		assertIcon(R.drawable.switch_off_icon, incoming);
		incoming.performClick();
		assertEquals("dont show", settings.prefs.getIncomingCallStatus());
		assertIcon(R.drawable.switch_on_icon, incoming);
		assertEquals("Setting changed successfully", ShadowToast.getTextOfLatestToast());
		assertIcon(R.drawable.switch_off_icon, outgoing);

		outgoing.performClick();
		assertEquals("show", settings.prefs.getOutgoingCallStatus());
		outgoing.performClick();
		assertEquals("dont show", settings.prefs.getOutgoingCallStatus());

		SettingActivity reopened = open(SettingActivity.class);
		assertIcon(R.drawable.switch_on_icon, (ImageView) reopened.findViewById(R.id.ImageView03));
		assertIcon(R.drawable.switch_on_icon, (ImageView) reopened.findViewById(R.id.ImageView04));
	}

	@Test
	public void backGoesThroughTheStartAppAdToTheHomeMenu() {
		SettingActivity settings = open(SettingActivity.class);
		settings.onBackPressed();
		assertEquals(FirstScreenActivity_2.class.getName(), nextScreen(settings));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void offHookWhileShowTurnsTheSpeakerOnAndOpensTheSavedVoices() {
		Intent opened = callGoesOffHook("show");
		assertEquals(SavedVoiceList.class.getName(), opened.getComponent().getClassName());
		assertEquals("PLEASE TURN ON SPEAKER", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offHookWithDontShowTurnsTheSpeakerOnAndOpensNothing() {
		assertNull(callGoesOffHook("dont show"));
	}

	// A phone-state broadcast, then the call goes off-hook; gives back what the receiver opened.
	private static Intent callGoesOffHook(String incomingStatus) {
		Application app = RuntimeEnvironment.getApplication();
		new VoiceDatabaseHelper(app).addIncomingCallStatus(incomingStatus);
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		idle();
		shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		idle();
		assertTrue(app.getSystemService(AudioManager.class).isSpeakerphoneOn());
		return shadowOf(app).getNextStartedActivity();
	}

	private static void assertIcon(int icon, ImageView toggle) {
		assertEquals(icon, shadowOf(toggle.getDrawable()).getCreatedFromResId());
	}
}
