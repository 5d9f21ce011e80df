/*
 * Supplies the app's two toast layouts to BaseToast: showOk passes R.layout.mycustom_toast_ok and
 * showError passes R.layout.mycustom_toast_error to the inherited show.
 */
package com.MitaZa.Onewinner.entry;

import android.content.Context;

import com.MitaZa.Common.toast.BaseToast;
import com.MitaZa.Onewinner.R;

public final class CustomToast extends BaseToast {
	@Override
	public final void showOk (Context c, String message) {
		show(c, message, R.layout.mycustom_toast_ok);
   }
	@Override
	public final void showError (Context c, String message) {
		 show(c, message, R.layout.mycustom_toast_error);
	}

}
