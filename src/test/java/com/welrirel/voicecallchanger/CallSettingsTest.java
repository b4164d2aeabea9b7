/*
 * Tests the call-settings screen and the two voice-type screens under Robolectric. Each test opens
 * screens through AppTestBase, clicks views by id, and checks the next started intent, the tile
 * backgrounds, the MediaPlayer sample and the text of the stored choice.
 */
package com.welrirel.voicecallchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class CallSettingsTest extends AppTestBase {

	/**
	 * The voice-type tiles; assertChosen expects only the chosen one to be red and every other to
	 * be white.
	 */
	static final int[] TILES = {R.id.RelativeLayout04, R.id.RelativeLayout06, R.id.RelativeLayout02, R.id.RelativeLayout03};

	@Before
	public void knowTheSamples() {
		// Gives every sample source a 300 ms length and no preparation delay, so player.isPlaying
		// holds right after a tap.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	@Test
	public void bothOptionsOpenTheirScreensOnEveryTapAndBackCloses() {
		Call_Setting_Activity settings = open(Call_Setting_Activity.class);
		// Two rounds show that each option opens its screen again on a second tap, not only the
		// first time.
		for (int round = 0; round < 2; round++) {
			// Lets any delay or ad step left by the previous tap pass before the next click.
			idle();
			settings.findViewById(R.id.textView2).performClick();
			assertEquals(Set_Incoming_Call_Activity.class.getName(), nextScreen(settings));
			settings.findViewById(R.id.TextView02).performClick();
			assertEquals(Set_Outgoing_Call_Activity.class.getName(), nextScreen(settings));
		}
		View options = settings.findViewById(R.id.TextView02);
		ViewGroup column = (ViewGroup) options.getParent();
		// The view right after the outgoing option in the same column is the back control, and
		// tapping it must finish the screen.
		column.getChildAt(column.indexOfChild(options) + 1).performClick();
		assertTrue(settings.isFinishing());
	}

	// A fresh install opens on Young Girl; each screen keeps its own choice.
	@Test
	public void eachVoiceTypeScreenMarksPlaysAndKeepsItsChoice() {
		// Set_Incoming_Call_Activity extends the outgoing screen, so one loop with the same tile
		// ids and the same player field covers both.
		for (Class<? extends Set_Outgoing_Call_Activity> screen : List.of(Set_Outgoing_Call_Activity.class, Set_Incoming_Call_Activity.class)) {
			Set_Outgoing_Call_Activity types = open(screen);
			assertChosen(types, R.id.RelativeLayout04, R.raw.young_girl_voice_type, "Young Girl Voice Type");
			types.findViewById(R.id.RelativeLayout03).performClick();
			assertChosen(types, R.id.RelativeLayout03, R.raw.robot_voice_type, "Robot Girl Voice Type");
			// A new instance of the same screen must read the Robot choice back from the database
			// and mark it again.
			assertChosen(open(screen), R.id.RelativeLayout03, R.raw.robot_voice_type, "Robot Girl Voice Type");
		}
	}

	@Test
	public void dialOpensTheDialerAndBackReturnsToCallSettings() {
		Set_Outgoing_Call_Activity types = open(Set_Outgoing_Call_Activity.class);
		types.findViewById(R.id.textView2).performClick();
		Intent dial = shadowOf(types).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The dial intent carries an empty tel: number, so the dialer opens with nothing typed in.
		assertEquals("tel:", dial.getDataString());
		types.onBackPressed();
		assertEquals(Call_Setting_Activity.class.getName(), nextScreen(types));
		assertTrue(types.isFinishing());
	}

	private static void assertChosen(Set_Outgoing_Call_Activity types, int tile, int sample, String type) {
		for (int each : TILES)
			assertEquals(each == tile ? R.drawable.circle_shape_red_color : R.drawable.circle_shape_white_color,
					shadowOf(types.findViewById(each).getBackground()).getCreatedFromResId());
		// Each sample plays from a raw resource URI made of the package name and the resource id.
		assertEquals(DataSource.toDataSource("android.resource://com.welrirel.voicecallchanger/" + sample), shadowOf(types.player).getDataSource());
		assertTrue(types.player.isPlaying());
		assertTrue(((TextView) types.findViewById(R.id.TextView02)).getText().toString().contains(type));
	}
}
