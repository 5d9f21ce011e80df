/*
 * Asks the store info for a URL, either this app's package page or the publisher's list, and opens
 * it with a view intent. The system chooses which app handles it.
 */
package com.MitaZa.Common.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.MitaZa.Onewinner.info.AppInfo;
import com.MitaZa.Onewinner.info.AppStoreInfo;

/**
 * Opens the app store: this app's page to review it, or its maker's other apps.
 */
public final class MarketLauncher {
	final Activity activity;
	final AppInfo app;
	final AppStoreInfo store;

	public MarketLauncher(Activity activity, Context context, AppInfo app, AppStoreInfo store) {
		this.activity = activity;
		this.app = app;
		this.store = store;
	}

	public void openReview() {
		open(store.getAppUrl(app.getPackageName()));
	}

	public void openMoreApps() {
		open(store.getPublisherUrl());
	}

	void open(String url) {
		// Uri.parse does not check the URL; if no app handles it, startActivity throws.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
