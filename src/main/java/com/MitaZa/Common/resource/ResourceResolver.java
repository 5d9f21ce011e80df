/*
 * Looks up each framework key's resource by type and name in the app's own package and caches the
 * ids; load must run before resolve.
 */
package com.MitaZa.Common.resource;

import android.content.Context;

/**
 * Maps the framework's resource keys to the app's resource ids, found by name.
 */
public final class ResourceResolver {
	/**
	 * Each key is an index into NAMES and ids, so keys and names must stay in the same order.
	 */
	public static final int BACK = 0, NEXT = 1, SAVE = 2, SEND = 3, OK = 4, ERROR = 5, ICON = 6, TITLE = 7;
	static final String[] NAMES = {"string/back", "string/next", "string/save", "string/send", "string/saved_ok",
			"string/ws_sending_error", "drawable/onewinnericon", "string/notification_title"};
	final int[] ids = new int[NAMES.length];

	public void load(Context c) {
		for (int i = 0; i < NAMES.length; i++) {
			// getIdentifier returns 0 when no such resource exists.
			ids[i] = c.getResources().getIdentifier(NAMES[i], null, c.getPackageName());
		}
	}

	public int resolve(int key) {
		return ids[key];
	}
}
