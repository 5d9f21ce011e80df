package com.MitaZa.Common.dialog;

import android.content.DialogInterface;

/**
 * Receives the button that closed a MessageDialog.
 */
public interface ResultHandler {
	void onResult(DialogInterface dialog, boolean yes);
}
