/*
 * Background service that fetches the account's pending notifications and posts the text of each
 * one. onCreate installs its callbacks, and work does a single fetch and post pass.
 */
package com.MitaZa.Onewinner;

import com.MitaZa.Common.service.BaseService;
import com.MitaZa.Common.storage.DataStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts the account's notifications that the backend has not delivered yet.
 */
public final class OnewinnerService extends BaseService {
	@Override
	public void onCreate() {
		super.onCreate();
		// Set after super.onCreate, so the base service's own setup has already run when the
		// callbacks are attached.
		listener = new OnewinnerServiceCallbacks(this);
	}

	@Override
	protected void work() {
		DataStore dataStore = new DataStore(this);
		// Asks the backend's notifications endpoint with the stored token and this device's
		// account id.
		JSONObject o = dataStore.getSource().json("notifications", dataStore.getToken(), "idDeviceAccount", dataStore.getDeviceAccountId());
		// A null reply is replaced by an empty array, so nothing is posted.
		JSONArray list = o == null ? new JSONArray() : o.optJSONArray("Notifications");
		for (int i = 0; i < list.length(); i++) {
			// Posts each notification's Text in array order.
			post(list.optJSONObject(i).optString("Text"));
		}
	}
}
