package com.MitaZa.Common.task;

public interface TaskCallback {
	/**
	 * Runs off the UI thread.
	 */
	boolean run();

	/**
	 * On the UI thread, after run returned true.
	 */
	void onCompleted();

	/**
	 * On the UI thread, after run returned false.
	 */
	void onError();
}
