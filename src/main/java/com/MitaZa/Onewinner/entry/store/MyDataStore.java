/*
 * Client for the account's profile. load copies the name and last name from the backend's reply
 * into this object, the getters expose them, and send writes new values. A null reply counts as
 * failure in both calls.
 */
package com.MitaZa.Onewinner.entry.store;

import com.MitaZa.Common.storage.DataSource;

import org.json.JSONObject;

import java.io.File;

/**
 * The account's profile on the backend: name and last name.
 */
public final class MyDataStore {
	final DataSource source;
	/**
	 * Start as "", so getters show empty text until a load succeeds.
	 */
	String name = "", lastName = "";

	public MyDataStore(DataSource source) {
		this.source = source;
	}

	public Boolean load(File cacheDir, String authHeader, int userId) {
		JSONObject o = source.json("profile/get", authHeader, "idDeviceAccount", userId);
		// On failure the earlier name values stay in place.
		if (o == null) {
			return false;
		}
		name = o.optString("Name");
		lastName = o.optString("LastName");
		return true;
	}

	public Boolean send(File cacheDir, String authHeader, int userId, String name, String lastName) {
		// Does not update the cached fields; a later load is needed to read them back.
		return source.json("profile/set", authHeader, "idDeviceAccount", userId, "name", name, "lastName", lastName) != null;
	}

	public String getName() { return name; }
	public String getLastName() { return lastName; }
}
