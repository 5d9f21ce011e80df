/*
 * List row for one entry. createView fills a SimpleEntryCard from the item's content and stores
 * the entry id the card reports. The modify icon opens OneEntity_Wizard with that id and isModify
 * set to true. A tap on the row opens OneEntity_View with the same id, so createView must run
 * before either click.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenItemBase;
import com.MitaZa.Common.callback.ItemCallback;
import com.MitaZa.Common.callback.ProfilerItemCallback;
import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Onewinner.R;
import com.MitaZa.Onewinner.OneEntity_View;
import com.MitaZa.Onewinner.OneEntity_Wizard;
import com.MitaZa.Onewinner.entry.SimpleEntryCard;

final class OneEntityScreen extends ScreenItemBase {
	final ItemAdapter owner;

	OneEntityScreen(ItemAdapter _owner, Activity activity, Context context, String token, DataStore dataStore, ScreenItem item,
			ProfilerItemCallback profilerItemCallback, ItemCallback itemCallback) {
		super(activity, context, token, dataStore, item, R.layout.screenitemoneentity, profilerItemCallback, itemCallback);
		owner = _owner;
	}

	/**
	 * Holds 0 until createView has run.
	 */
	int oneEntityId;

	/**
	 * The modify icon opens the wizard on this entry; a tap elsewhere opens its view.
	 */
	@Override
	public final View createView(int position, View convertView, ViewGroup parent) {
		View v = super.createView(position, convertView, parent);
		// The id comes from the rendered card, so it matches what the row is showing.
		oneEntityId = new SimpleEntryCard().populate(getScreenItem().getContent())
				.setPhotoView((ImageView) v.findViewById(R.id.imagePhoto))
				.setTitleView((TextView) v.findViewById(R.id.title))
				.setBodyView((TextView) v.findViewById(R.id.body))
				.setEnabledView((TextView) v.findViewById(R.id.enabled))
				.setModifyIcon((ImageView) v.findViewById(R.id.imageModify))
				.render(getActivity()).getEntityId();
		// The lambda reads the field when clicked, not when it is built.
		v.findViewById(R.id.imageModify).setOnClickListener(m -> open(new Intent(getActivity(), OneEntity_Wizard.class)
				.putExtra("idOneEntity", oneEntityId).putExtra("isModify", true)));
		return v;
	}

	@Override
	public final void onItemClick(View item) {
		// Passes only the id; the view opens read-only.
		open(new Intent(getActivity(), OneEntity_View.class).putExtra("idOneEntity", oneEntityId));
	}
}
