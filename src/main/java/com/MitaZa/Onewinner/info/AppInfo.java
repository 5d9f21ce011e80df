package com.MitaZa.Onewinner.info;

/**
 * This app as the store knows it.
 */
public final class AppInfo {
	public String getPackageName() {
		return "com.MitaZa.Onewinner";
	}
}
