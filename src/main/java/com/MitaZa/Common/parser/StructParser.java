package com.MitaZa.Common.parser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the fields of one JSON object. Text that does not parse leaves the struct empty.
 */
public final class StructParser {
	JSONObject struct = new JSONObject();

	public void parse(String json) {
		try {
			struct = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Throws when the key is missing or its value is not a number.
	 */
	public int getInt(String key) throws JSONException {
		return struct.getInt(key);
	}

	public String getString(String key, String defaultValue) {
		return struct.optString(key, defaultValue);
	}
}
