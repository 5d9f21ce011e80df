/*
 * Receives the screen item whose row was clicked.
 */
package com.MitaZa.Common.callback;

import com.MitaZa.Common.Screen.BaseScreenItem;

public interface ItemCallback {
	void onItemClick(BaseScreenItem item);
}
