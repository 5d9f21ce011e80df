/*
 * Sends a contact message with title, body, email and phone, and returns true only when the
 * backend replies.
 */
package com.MitaZa.Onewinner.entry.store;

import com.MitaZa.Common.storage.DataSource;

import java.io.File;

/**
 * Sends a message to the app's makers.
 */
public final class ContactStore {
	final DataSource source;

	public ContactStore(DataSource source) {
		this.source = source;
	}

	public Boolean send(File cacheDir, String authHeader, int userId, String title, String body, String email, String phone) {
		// Nothing is checked locally; empty fields are sent as they are.
		return source.json("contact", authHeader, "idDeviceAccount", userId, "title", title, "body", body, "email", email, "phone", phone) != null;
	}
}
