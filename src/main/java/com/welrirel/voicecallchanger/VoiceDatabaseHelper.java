/*
 * Keeps two tables in voices.db: files holds one row per saved voice with its name and rate, both
 * as text, and settings holds name-value pairs for the four call settings. The public get, clear
 * and add methods for each setting pass a fixed key to three private helpers that query, delete or
 * insert in settings. addSetting only inserts, so replacing a value takes a clear followed by an
 * add. Every call opens the database through getReadableDatabase or getWritableDatabase.
 */
package com.welrirel.voicecallchanger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: the saved voices with their rates, and the stored call settings. The
 * constructor only keeps the context, so screens may create it in field initialisers.
 */
public class VoiceDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Keys of the rows in the settings table; they contain spaces, which works because they are
	 * passed only as query arguments.
	 */
	private static final String OUTGOING_VOICE_TYPE = "outgoing voice type", INCOMING_VOICE_TYPE = "incoming voice type",
			INCOMING_CALL_STATUS = "incoming call status", OUTGOING_CALL_STATUS = "outgoing call status";

	public VoiceDatabaseHelper(Context context) {
		// Version 1 of voices.db; SQLiteOpenHelper calls onCreate to make both tables the first
		// time the database is opened.
		super(context, "voices.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE files (name TEXT, rate TEXT)");
		db.execSQL("CREATE TABLE settings (name TEXT, value TEXT)");
	}

	/**
	 * Does nothing, so a version above 1 would leave the tables as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void addFile(String name, String rate) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("rate", rate);
		// The rate is stored as text and SavedVoiceList reads it back with Integer.parseInt, so it
		// must be a whole number written out, such as "7500".
		getWritableDatabase().insert("files", null, values);
	}

	/** Each saved voice as {name, rate}, in the order saved. */
	public List<String[]> getFiles() {
		List<String[]> files = new ArrayList<>();
		// Sorting by rowid puts rows in insertion order, so a position in the list screen matches
		// the order in which the voices were saved.
		Cursor cursor = getReadableDatabase().query("files", new String[] {"name", "rate"}, null, null, null, null, "rowid");
		while (cursor.moveToNext())
			files.add(new String[] {cursor.getString(0), cursor.getString(1)});
		cursor.close();
		return files;
	}

	// A fresh install has no type stored, and the screens open on the first tile's.
	public String getOutgoingVoiceType() {
		return getSetting(OUTGOING_VOICE_TYPE, "Young Girl Voice Type");
	}

	public void clearOutgoingVoiceTypes() {
		clearSetting(OUTGOING_VOICE_TYPE);
	}

	public void addOutgoingVoiceType(String type) {
		addSetting(OUTGOING_VOICE_TYPE, type);
	}

	public String getIncomingVoiceType() {
		return getSetting(INCOMING_VOICE_TYPE, "Young Girl Voice Type");
	}

	public void clearIncomingVoiceTypes() {
		clearSetting(INCOMING_VOICE_TYPE);
	}

	public void addIncomingVoiceType(String type) {
		addSetting(INCOMING_VOICE_TYPE, type);
	}

	// A status not yet stored reads as null.
	public String getIncomingCallStatus() {
		return getSetting(INCOMING_CALL_STATUS, null);
	}

	public void clearIncomingCalls() {
		clearSetting(INCOMING_CALL_STATUS);
	}

	public void addIncomingCallStatus(String status) {
		addSetting(INCOMING_CALL_STATUS, status);
	}

	public String getOutgoingCallStatus() {
		return getSetting(OUTGOING_CALL_STATUS, null);
	}

	public void clearOutgoingCalls() {
		clearSetting(OUTGOING_CALL_STATUS);
	}

	public void addOutgoingCallStatus(String status) {
		addSetting(OUTGOING_CALL_STATUS, status);
	}

	private String getSetting(String name, String notStored) {
		Cursor cursor = getReadableDatabase().query("settings", new String[] {"value"}, "name = ?", new String[] {name}, null, null, null);
		// With several rows under one name, the first one the cursor gives wins; the
		// clear-then-add pairs keep it to one row. With no row, the caller's default comes back,
		// such as null or "Young Girl Voice Type".
		String value = cursor.moveToFirst() ? cursor.getString(0) : notStored;
		cursor.close();
		return value;
	}

	private void clearSetting(String name) {
		getWritableDatabase().delete("settings", "name = ?", new String[] {name});
	}

	private void addSetting(String name, String value) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("value", value);
		// Inserts even when the name already exists; callers clear the key first to replace the
		// value.
		getWritableDatabase().insert("settings", null, values);
	}
}
