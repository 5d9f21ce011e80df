package com.MitaZa.Common.CustomActivity;

import android.widget.Button;

import com.MitaZa.Common.notification.Notifier;
import com.MitaZa.Common.resource.ResourceResolver;

/**
 * A form or a read-only view. With a Send button, sending validates and then submits.
 */
public abstract class ViewActivity extends BaseActivity {
	ViewActivityListener view;
	Button send;

	protected void start(int layout, boolean withSend, ViewActivityListener l, Notifier n) {
		view = l;
		start(layout, l, n);
		if (withSend) {
			send = addButton(ResourceResolver.SEND, v -> send());
		}
	}

	void send() {
		if (view.validate(notifier)) {
			send.setEnabled(false);
			new Work(true);
		}
	}

	void shown() {
		if (send != null) {
			send.setEnabled(true);
		}
	}

	boolean store() {
		return view.submit(getAuthHeader(), getUserId());
	}
}
