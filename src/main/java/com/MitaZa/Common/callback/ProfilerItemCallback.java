/*
 * Receives a screen item for this click path; Main opens MyData_View for it.
 */
package com.MitaZa.Common.callback;

import com.MitaZa.Common.Screen.BaseScreenItem;

public interface ProfilerItemCallback {
	void onProfilerItemClick(BaseScreenItem item);
}
