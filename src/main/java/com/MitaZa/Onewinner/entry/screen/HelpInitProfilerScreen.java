/*
 * Screen item that, once its holder is created, makes the R.id.helpinitaction view open
 * MyData_View. A click goes to ProfilerActionListener, which calls openMyData to start that
 * activity with the session token and the device account id.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.MitaZa.Common.Screen.ScreenItemBase;
import com.MitaZa.Common.callback.ItemCallback;
import com.MitaZa.Common.callback.ProfilerItemCallback;
import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Onewinner.MyData_View;
import com.MitaZa.Onewinner.R;

final class HelpInitProfilerScreen extends  ScreenItemBase {
	final ItemAdapter owner;
	
	

	HelpInitProfilerScreen(ItemAdapter _owner, Activity activity,
			Context context, String token, DataStore dataStore, ScreenItem item,
			ProfilerItemCallback profilerItemCallback, ItemCallback itemCallback) {
		 super(activity, context, token, dataStore, item, R.layout.screenitemhelpinitprofiler, profilerItemCallback, itemCallback);
		 owner = _owner;
	}
	
	@Override
	public final void onCreateHolder (View item) {
		   // Uses getItemView() rather than the item argument, so the base class must already hold
		   // the row view that contains R.id.helpinitaction.
		   getItemView().findViewById(R.id.helpinitaction).setOnClickListener(new ProfilerActionListener(this));
	}
	
	public final void openMyData() {
		try {
			Intent intent = new Intent(owner.getContext(),MyData_View.class);
			intent.putExtra("token", token);
			intent.putExtra("idDeviceAccount", dataStore.getDeviceAccountId());
			// Request code 1 is what the activity's onActivityResult receives when MyData_View
			// returns; failures here are printed, not rethrown.
			getActivity().startActivityForResult(intent,1);
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
