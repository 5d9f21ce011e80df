package com.MitaZa.Onewinner.info;

/**
 * Where the app store shows an app and its maker's apps.
 */
public final class AppStoreInfo {
	public String getAppUrl(String packageName) {
		return "market://details?id=" + packageName;
	}

	public String getPublisherUrl() {
		return "market://search?q=pub:MitaZa";
	}
}
