package com.welrirel.voicecallchanger;

/**
 * Keeps the voice chosen last, by name and rate, for the whole app.
 */
public class VoiceState {

	private static final VoiceState instance = new VoiceState();

	private String name;
	private int rate;

	public static VoiceState getInstance() {
		return instance;
	}

	public void setVoice(String name, int rate) {
		this.name = name;
		this.rate = rate;
	}
}
