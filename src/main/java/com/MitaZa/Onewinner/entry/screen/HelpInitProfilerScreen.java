package com.MitaZa.Onewinner.entry.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.MitaZa.Common.Screen.ScreenItemView;
import com.MitaZa.Common.handler.CallbackHandler;
import com.MitaZa.Common.handler.ErrorCallbackHandler;
import com.MitaZa.Common.loader.ScreenImageLoader;
import com.MitaZa.Onewinner.MyData_View;
import com.MitaZa.Onewinner.R;

final class HelpInitProfilerScreen extends  ScreenItemView {
	final ItemAdapter owner;
	
	

	HelpInitProfilerScreen(ItemAdapter _owner, Activity activity,
			Context context, String token, ScreenImageLoader imageLoader, ScreenItem item,
			CallbackHandler callBackhandler, ErrorCallbackHandler errorCallBackhandler) {
		 super(activity, context, token, imageLoader, item, R.layout.screenitemhelpinitprofiler, callBackhandler, errorCallBackhandler);
		 owner = _owner;
	}
	
	/**
	 * The layout must contain helpinitaction. Otherwise findViewById returns null and this call
	 * throws.
	 */
	@Override
	public final void attachListeners (View item) {
		   getItemView().findViewById(R.id.helpinitaction).setOnClickListener(new ProfilerActionListener(this));
	}
	
	/**
	 * Opens MyData_View with the session token and the device account id. Request code 1
	 * identifies its result in the parent activity. Failures are only logged.
	 */
	public final void openMyData() {
		try {
			Intent intent = new Intent(owner.getParentContext(),MyData_View.class);
			intent.putExtra("token", token);
			intent.putExtra("idDeviceAccount", account.getIdDeviceAccount());
			getParentActivity().startActivityForResult(intent,1);
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
