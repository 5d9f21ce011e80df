/*
 * List row for a profiler item. createView fills a ProfileCard from the item's content into the
 * name, empty-name and photo views. A tap is not handled here; it hands the item to the profiler
 * callback given at construction.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenItemBase;
import com.MitaZa.Common.callback.ItemCallback;
import com.MitaZa.Common.callback.ProfilerItemCallback;
import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Onewinner.R;
import com.MitaZa.Onewinner.entry.ProfileCard;

final class ProfilerItemScreen extends ScreenItemBase {
	final ItemAdapter owner;

	ProfilerItemScreen(ItemAdapter _owner, Activity activity, Context context, String token, DataStore dataStore, ScreenItem item,
			ProfilerItemCallback profilerItemCallback, ItemCallback itemCallback) {
		super(activity, context, token, dataStore, item, R.layout.screenitemprofileritem, profilerItemCallback, itemCallback);
		owner = _owner;
	}

	@Override
	public final View createView(int position, View convertView, ViewGroup parent) {
		View v = super.createView(position, convertView, parent);
		// The card is rebuilt on every createView and is not kept, so nothing from an earlier
		// render carries over.
		new ProfileCard(true).populate(getScreenItem().getContent())
				.setNameView((TextView) v.findViewById(R.id.name))
				.setEmptyView((TextView) v.findViewById(R.id.emptyName))
				.setPhotoView((ImageView) v.findViewById(R.id.imagePhoto))
				.render(getActivity(), getContext());
		return v;
	}

	@Override
	public final void onItemClick(View item) {
		// The callback gets the whole screen item, not just an id.
		profilerItemCallback.onProfilerItemClick(getScreenItem());
	}
}
