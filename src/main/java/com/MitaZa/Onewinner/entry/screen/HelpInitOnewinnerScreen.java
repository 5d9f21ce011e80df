package com.MitaZa.Onewinner.entry.screen;

import android.app.Activity;
import android.content.Context;

import com.MitaZa.Common.Screen.ScreenItemView;
import com.MitaZa.Common.handler.CallbackHandler;
import com.MitaZa.Common.handler.ErrorCallbackHandler;
import com.MitaZa.Common.loader.ScreenImageLoader;
import com.MitaZa.Onewinner.R;

/**
 * Adds nothing beyond choosing its layout and keeping the owning adapter. Everything else comes
 * from ScreenItemView.
 */
final class HelpInitOnewinnerScreen extends ScreenItemView {
	final ItemAdapter owner;	

	HelpInitOnewinnerScreen(ItemAdapter _owner, Activity activity,
			Context context, String token, ScreenImageLoader imageLoader, ScreenItem item,
			CallbackHandler callBackhandler, ErrorCallbackHandler errorCallBackhandler) {
		 super(activity, context, token, imageLoader, item, R.layout.screenitemhelpinitonewinner, callBackhandler, errorCallBackhandler);
		 owner = _owner;
	}

}
