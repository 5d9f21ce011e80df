/*
 * Adds form validation, which gets the notifier, and submitting with the caller's auth header and
 * account id.
 */
package com.MitaZa.Common.CustomActivity;

import com.MitaZa.Common.notification.Notifier;

public interface ViewActivityListener extends ActivityListener {
	Boolean validate(Notifier notifier);

	Boolean submit(String authHeader, int userId);
}
