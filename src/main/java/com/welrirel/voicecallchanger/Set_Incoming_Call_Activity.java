package com.welrirel.voicecallchanger;

/**
 * The incoming-call counterpart of Set_Outgoing_Call_Activity, on the same layout: the chosen voice
 * type is stored as the incoming voice type.
 */
public class Set_Incoming_Call_Activity extends Set_Outgoing_Call_Activity
{
	@Override
	public String getStoredVoiceType()
	{
		return prefs.getIncomingVoiceType();
	}

	@Override
	public void saveSelection(String selectedVoice)
	{
		prefs.clearIncomingVoiceTypes();
		prefs.addIncomingVoiceType(selectedVoice);

		selectedText.setText("• You have selected "+selectedVoice+" for Incoming Call");
	}
}
