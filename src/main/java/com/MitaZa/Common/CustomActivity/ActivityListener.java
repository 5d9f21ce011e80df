package com.MitaZa.Common.CustomActivity;

/**
 * What every screen's listener does: binds its views, loads off the UI thread, then shows.
 */
public interface ActivityListener {
	int resolveResource(int i);

	void initialize();

	Boolean loadData();

	void showData();
}
