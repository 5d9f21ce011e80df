/*
 * Screen item for the layout R.layout.screenitemmainspace that adds no behaviour of its own:
 * fillView just calls the base version and onCreateHolder is empty, so this class attaches no
 * click listeners.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.MitaZa.Common.Screen.ScreenItemBase;
import com.MitaZa.Common.callback.ItemCallback;
import com.MitaZa.Common.callback.ProfilerItemCallback;
import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Onewinner.R;

final class MainSpaceScreen extends ScreenItemBase {
	final ItemAdapter owner;	

	MainSpaceScreen(ItemAdapter _owner,Activity activity, Context context,
			String token, DataStore dataStore, ScreenItem item,
			ProfilerItemCallback profilerItemCallback, ItemCallback itemCallback) {
		 super(activity, context, token, dataStore, item, R.layout.screenitemmainspace, profilerItemCallback, itemCallback);
		 owner = _owner;
	}
	
	@Override
	public final void fillView(View item) {
		super.fillView(item);
	   
	}

	@Override
	public final void onCreateHolder(View item) {
	   
	}
}
