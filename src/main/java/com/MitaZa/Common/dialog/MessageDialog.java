package com.MitaZa.Common.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A titled message with a yes and a cancel button; the handler gets the answer.
 */
public class MessageDialog {
	final AlertDialog.Builder builder;

	public MessageDialog(Activity parent, String title, String message, String yesMsg, String cancelMsg, final ResultHandler handler) {
		builder = new AlertDialog.Builder(parent).setTitle(title).setMessage(message)
				.setPositiveButton(yesMsg, (d, w) -> handler.onResult(d, true))
				.setNegativeButton(cancelMsg, (d, w) -> handler.onResult(d, false));
	}

	public void show() {
		builder.show();
	}
}
