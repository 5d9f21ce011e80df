package com.MitaZa.Common.task;

import android.app.Activity;

/**
 * Runs its callback off the UI thread and reports back on the activity's UI thread.
 */
public final class BackgroundTask extends Thread {
	final Activity activity;
	TaskCallback callback;

	public BackgroundTask(Activity activity, boolean daemon, String token) {
		super("BackgroundTask " + token);
		this.activity = activity;
		setDaemon(daemon);
	}

	public void setCallback(TaskCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		final boolean done = callback.run();
		activity.runOnUiThread(() -> {
			if (done) {
				callback.onCompleted();
			} else {
				callback.onError();
			}
		});
	}
}
