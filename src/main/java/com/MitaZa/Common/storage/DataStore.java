package com.MitaZa.Common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * What the device keeps: the backend's address (setting "server") and the device account that the
 * backend gave it.
 */
public final class DataStore {
	public static final String SERVER = "http://127.0.0.1:8480";
	final SharedPreferences settings;

	public DataStore(Context c) {
		settings = settings(c);
	}

	public static SharedPreferences settings(Context c) {
		return c.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public DataSource getSource() {
		return new DataSource(settings.getString("server", SERVER));
	}

	public int getDeviceAccountId() {
		return settings.getInt("idDeviceAccount", 0);
	}

	public String getToken() {
		return settings.getString("token", null);
	}

	/**
	 * Registers the device with the backend the first time; true once an account is kept.
	 */
	public boolean ensureAccount() {
		if (getDeviceAccountId() == 0) {
			JSONObject o = getSource().json("register", null);
			if (o != null) {
				settings.edit().putInt("idDeviceAccount", o.optInt("IDDeviceAccount")).putString("token", o.optString("Token")).commit();
			}
		}
		return getDeviceAccountId() != 0;
	}
}
