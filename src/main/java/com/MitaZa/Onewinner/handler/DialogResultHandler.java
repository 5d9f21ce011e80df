package com.MitaZa.Onewinner.handler;

import android.content.DialogInterface;

import com.MitaZa.Common.dialog.ResultHandler;

/**
 * An information dialog only needs closing, whichever button was pressed.
 */
public final class DialogResultHandler implements ResultHandler {
	public void onResult(DialogInterface dialog, boolean yes) {
		dialog.dismiss();
	}
}
