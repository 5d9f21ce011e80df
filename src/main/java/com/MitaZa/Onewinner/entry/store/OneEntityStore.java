/*
 * Client for one entry on the backend. load copies title, body, enabled, photo address and
 * promotional code from the reply. create sends the photo with the fields, update leaves the photo
 * alone, and updatePhoto replaces only the photo. Each call treats a null reply from
 * DataSource.json as failure.
 */
package com.MitaZa.Onewinner.entry.store;

import android.graphics.Bitmap;

import com.MitaZa.Common.storage.DataSource;

import org.json.JSONObject;

import java.io.File;

/**
 * A one-entity (an entry with a photo) on the backend.
 */
public final class OneEntityStore {
	final DataSource source;
	/**
	 * All start as "", so getters return empty text before a successful load.
	 */
	String title = "", body = "", photoUrl = "", promotionalCode = "";
	boolean enabled;

	public OneEntityStore(DataSource source) {
		this.source = source;
	}

	public Boolean load(File cacheDir, String authHeader, int userId, int oneEntityId) {
		JSONObject o = source.json("oneentity/get", authHeader, "idDeviceAccount", userId, "id", oneEntityId);
		// On failure the earlier values stay in place.
		if (o == null) {
			return false;
		}
		title = o.optString("Title");
		body = o.optString("Body");
		// Only the exact string "1" gives true, and a missing key gives false.
		enabled = "1".equals(o.optString("Enabled"));
		photoUrl = o.optString("Photo");
		promotionalCode = o.optString("PromotionalCode");
		return true;
	}

	public Boolean create(File cacheDir, String authHeader, int userId, String title, String body, Boolean enabled, Bitmap photo) {
		// enabled is sent as 1 or 0, and the photo goes in the same request.
		return source.json("oneentity/create", authHeader, "idDeviceAccount", userId, "title", title, "body", body, "enabled", enabled ? 1 : 0, "photo", photo) != null;
	}

	public Boolean update(File cacheDir, String authHeader, int userId, int oneEntityId, String title, String body, Boolean enabled) {
		// Sends no photo, so the stored one is kept.
		return source.json("oneentity/update", authHeader, "idDeviceAccount", userId, "id", oneEntityId, "title", title, "body", body, "enabled", enabled ? 1 : 0) != null;
	}

	public Boolean updatePhoto(File cacheDir, String authHeader, int oneEntityId, Bitmap photo) {
		// Keyed only by the entry id; no device account id is sent.
		return source.json("oneentity/photo", authHeader, "id", oneEntityId, "photo", photo) != null;
	}

	public String getTitle() { return title; }
	public String getBody() { return body; }
	public boolean isEnabled() { return enabled; }
	public String getPhotoUrl() { return photoUrl; }
	public String getPromotionalCode() { return promotionalCode; }
}
