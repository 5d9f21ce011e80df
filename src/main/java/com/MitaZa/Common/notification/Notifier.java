package com.MitaZa.Common.notification;

import android.content.Context;

/**
 * Tells the user how an action ended.
 */
public interface Notifier {
	void showOk(Context c, String message);

	void showError(Context c, String message);
}
