/*
 * Builds a MessageDialog with the given title, message and two button labels, hands it a new
 * DialogResultHandler, and shows it as soon as it is constructed.
 */
package com.MitaZa.Onewinner.entry;

import android.app.Activity;

import com.MitaZa.Common.dialog.MessageDialog;
import com.MitaZa.Onewinner.handler.DialogResultHandler;

public final class InfoDialog extends MessageDialog {
	public InfoDialog (Activity theParentActivity,
			String title,
			String message,
			String yesMsg,
			String cancelMsg
		   	) {
		super(theParentActivity, title, message, yesMsg, cancelMsg, new DialogResultHandler() );
		show();
	}
}
