/*
 * Help row for notifications. It inflates its layout through the base class, then attaches an
 * OwnerClickListener bound to this screen, so taps on the whole row go to that listener.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.MitaZa.Common.Screen.ScreenItemBase;
import com.MitaZa.Common.callback.ItemCallback;
import com.MitaZa.Common.callback.ProfilerItemCallback;
import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Onewinner.R;

final class HelpInitNotificationScreen extends ScreenItemBase {
	final ItemAdapter owner;

	HelpInitNotificationScreen(ItemAdapter _owner, Activity activity, Context context, String token, DataStore dataStore, ScreenItem item,
			ProfilerItemCallback profilerItemCallback, ItemCallback itemCallback) {
		super(activity, context, token, dataStore, item, R.layout.screenitemhelpinitnotification, profilerItemCallback, itemCallback);
		owner = _owner;
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		// The base class inflates or reuses the view before the listener is attached.
		View row = super.createView(position, convertView, parent);
		// A new listener is set each time the row is built, and it replaces any listener the view
		// had before.
		row.setOnClickListener(new OwnerClickListener(this));
		return row;
	}
}
