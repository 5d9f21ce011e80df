/*
 * Client for one competition on the backend. Every call goes through DataSource.json, and a null
 * reply counts as failure. load and generateNumbers copy reply fields into this object, and the
 * getters then expose them. create, update, updatePhoto and remove only report whether the backend
 * answered.
 */
package com.MitaZa.Onewinner.entry.store;

import android.graphics.Bitmap;

import com.MitaZa.Common.storage.DataSource;

import org.json.JSONObject;

import java.io.File;
import java.util.Arrays;

/**
 * A competition on the backend: its fields, and the numbers of its last draw.
 */
public final class CompetitionStore {
	final DataSource source;
	/**
	 * Start as "", so getters return empty text until load succeeds.
	 */
	String title = "", body = "", countryCode = "", valueFrom = "", valueTo = "", numberOfValues = "", photoUrl = "";
	/**
	 * Left false until a load sees Enabled equal to "1".
	 */
	boolean enabled;
	/**
	 * Twenty slots each, indexed 0 to 19 for draws numbered 01 to 20.
	 */
	final String[] values = new String[20], captions = new String[20];

	public CompetitionStore(DataSource source) {
		this.source = source;
		// Filled with "" so the number getters never return null before a draw.
		Arrays.fill(values, "");
		Arrays.fill(captions, "");
	}

	public Boolean load(File cacheDir, String authHeader, int userId, int competitionId) {
		// The reply's fields are read from the top level of the returned object.
		JSONObject o = source.json("competition/get", authHeader, "idDeviceAccount", userId, "id", competitionId);
		// On failure the earlier values stay in place.
		if (o == null) {
			return false;
		}
		title = o.optString("Title");
		body = o.optString("Body");
		countryCode = o.optString("CountryCode");
		valueFrom = o.optString("ValueFrom");
		valueTo = o.optString("ValueTo");
		numberOfValues = o.optString("NumberOfValues");
		// Only the exact string "1" means enabled; "0", "true" or a missing key all give false.
		enabled = "1".equals(o.optString("Enabled"));
		photoUrl = o.optString("Photo");
		return true;
	}

	public Boolean create(File cacheDir, String authHeader, int userId, String title, String body, String countryCode, String valueFrom, String valueTo, String numberOfValues, Boolean enabled, Bitmap photo) {
		// enabled goes out as 1 or 0. The photo bitmap is passed straight to DataSource along with
		// the fields.
		return source.json("competition/create", authHeader, "idDeviceAccount", userId, "title", title, "body", body, "countryCode", countryCode,
				"valueFrom", valueFrom, "valueTo", valueTo, "numberOfValues", numberOfValues, "enabled", enabled ? 1 : 0, "photo", photo) != null;
	}

	public Boolean update(File cacheDir, String authHeader, int userId, int competitionId, String title, String body, String countryCode, String valueFrom, String valueTo, String numberOfValues, Boolean enabled) {
		// Sends no photo; photos change only through updatePhoto.
		return source.json("competition/update", authHeader, "idDeviceAccount", userId, "id", competitionId, "title", title, "body", body, "countryCode", countryCode,
				"valueFrom", valueFrom, "valueTo", valueTo, "numberOfValues", numberOfValues, "enabled", enabled ? 1 : 0) != null;
	}

	public Boolean updatePhoto(File cacheDir, String authHeader, int competitionId, Bitmap photo) {
		// Unlike the other calls, this one sends no device account id.
		return source.json("competition/photo", authHeader, "id", competitionId, "photo", photo) != null;
	}

	public Boolean remove(File cacheDir, String authHeader, int userId, int competitionId) {
		// True means the backend answered, not that anything was removed.
		return source.json("competition/remove", authHeader, "idDeviceAccount", userId, "id", competitionId) != null;
	}

	/**
	 * Draws the competition's numbers; on true the value and caption getters hold them.
	 */
	public boolean generateNumbers(File cacheDir, String authHeader, int userId, int competitionId) {
		// Returns a primitive boolean, unlike the other calls here, which return Boolean.
		JSONObject o = source.json("competition/generate", authHeader, "idDeviceAccount", userId, "id", competitionId);
		// A failed draw leaves the previous numbers in place.
		if (o == null) {
			return false;
		}
		for (int i = 0; i < 20; i++) {
			// Pads to two digits: i = 0 gives "01" and reads Value01 and Caption01, while i = 9
			// gives "10". A key that is missing becomes "" through optString.
			String n = (i < 9 ? "0" : "") + (i + 1);
			values[i] = o.optString("Value" + n);
			captions[i] = o.optString("Caption" + n);
		}
		return true;
	}

	/**
	 * Plain reads of whatever the last successful load set.
	 */
	public String getTitle() { return title; }
	public String getBody() { return body; }
	public String getCountryCode() { return countryCode; }
	public String getValueFrom() { return valueFrom; }
	public String getValueTo() { return valueTo; }
	public String getNumberOfValues() { return numberOfValues; }
	public boolean isEnabled() { return enabled; }
	public String getPhotoUrl() { return photoUrl; }
	/**
	 * Index is the slot number minus one: getNumber01Value reads values[0].
	 */
	public String getNumber01Value() { return values[0]; }
	public String getNumber02Value() { return values[1]; }
	public String getNumber03Value() { return values[2]; }
	public String getNumber04Value() { return values[3]; }
	public String getNumber05Value() { return values[4]; }
	public String getNumber06Value() { return values[5]; }
	public String getNumber07Value() { return values[6]; }
	public String getNumber08Value() { return values[7]; }
	public String getNumber09Value() { return values[8]; }
	public String getNumber10Value() { return values[9]; }
	public String getNumber11Value() { return values[10]; }
	public String getNumber12Value() { return values[11]; }
	public String getNumber13Value() { return values[12]; }
	public String getNumber14Value() { return values[13]; }
	public String getNumber15Value() { return values[14]; }
	public String getNumber16Value() { return values[15]; }
	public String getNumber17Value() { return values[16]; }
	public String getNumber18Value() { return values[17]; }
	public String getNumber19Value() { return values[18]; }
	public String getNumber20Value() { return values[19]; }
	/**
	 * Same indexing as the value getters.
	 */
	public String getNumber01Caption() { return captions[0]; }
	public String getNumber02Caption() { return captions[1]; }
	public String getNumber03Caption() { return captions[2]; }
	public String getNumber04Caption() { return captions[3]; }
	public String getNumber05Caption() { return captions[4]; }
	public String getNumber06Caption() { return captions[5]; }
	public String getNumber07Caption() { return captions[6]; }
	public String getNumber08Caption() { return captions[7]; }
	public String getNumber09Caption() { return captions[8]; }
	public String getNumber10Caption() { return captions[9]; }
	public String getNumber11Caption() { return captions[10]; }
	public String getNumber12Caption() { return captions[11]; }
	public String getNumber13Caption() { return captions[12]; }
	public String getNumber14Caption() { return captions[13]; }
	public String getNumber15Caption() { return captions[14]; }
	public String getNumber16Caption() { return captions[15]; }
	public String getNumber17Caption() { return captions[16]; }
	public String getNumber18Caption() { return captions[17]; }
	public String getNumber19Caption() { return captions[18]; }
	public String getNumber20Caption() { return captions[19]; }
}
