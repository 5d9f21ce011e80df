package com.MitaZa.Onewinner.entry.store;

import com.MitaZa.Common.resource.ResourceResolver;
import com.MitaZa.Common.storage.DataSource;

import java.io.File;

/**
 * Redeems a promotional code for a device account; true only when the backend accepts it.
 */
public final class PromotionalCodeStore {
	final DataSource source;
	int deviceAccountId;

	public PromotionalCodeStore(DataSource source, ResourceResolver resolver) {
		this.source = source;
	}

	public void setDeviceAccountId(int deviceAccountId) {
		this.deviceAccountId = deviceAccountId;
	}

	public Boolean send(File cacheDir, String authHeader, int userId, String code) {
		return source.json("promotionalcode", authHeader, "idDeviceAccount", deviceAccountId, "code", code) != null;
	}
}
