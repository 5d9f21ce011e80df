/*
 * List row for adding an entry. It uses the default row layout, and a tap launches
 * OneEntity_Wizard with no extras, so the wizard starts in create mode with no entry id.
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
import com.MitaZa.Onewinner.R;
import com.MitaZa.Onewinner.OneEntity_Wizard;

final class OneEntityAddScreen extends ScreenItemBase {
	final ItemAdapter owner;

	OneEntityAddScreen(ItemAdapter _owner, Activity activity, Context context, String token, DataStore dataStore, ScreenItem item,
			ProfilerItemCallback profilerItemCallback, ItemCallback itemCallback) {
		// Only the layout is fixed; the other arguments pass through to ScreenItemBase.
		super(activity, context, token, dataStore, item, R.layout.screenitemdefault, profilerItemCallback, itemCallback);
		// The adapter that built this row.
		owner = _owner;
	}

	/**
	 * Opens the wizard for a new entry.
	 */
	@Override
	public final void onItemClick(View item) {
		open(new Intent(getActivity(), OneEntity_Wizard.class));
	}
}
