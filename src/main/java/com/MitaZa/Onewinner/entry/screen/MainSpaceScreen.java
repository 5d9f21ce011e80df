package com.MitaZa.Onewinner.entry.screen;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.MitaZa.Common.Screen.ScreenItemView;
import com.MitaZa.Common.handler.CallbackHandler;
import com.MitaZa.Common.handler.ErrorCallbackHandler;
import com.MitaZa.Common.loader.ScreenImageLoader;
import com.MitaZa.Onewinner.R;

final class MainSpaceScreen extends ScreenItemView {
	final ItemAdapter owner;	

	MainSpaceScreen(ItemAdapter _owner,Activity activity, Context context,
			String token, ScreenImageLoader imageLoader, ScreenItem item,
			CallbackHandler callBackhandler, ErrorCallbackHandler errorCallBackhandler) {
		 super(activity, context, token, imageLoader, item, R.layout.screenitemmainspace, callBackhandler, errorCallBackhandler);
		 owner = _owner;
	}
	
	/**
	 * Only delegates to the base fill. No main-space specific data is applied.
	 */
	@Override
	public final void fillView(View item) {
		super.fillView(item);
	   
	}

	/**
	 * Overridden to attach nothing, so this item's view gets no listeners from this class.
	 */
	@Override
	public final void attachListeners(View item) {
	   
	}
}
