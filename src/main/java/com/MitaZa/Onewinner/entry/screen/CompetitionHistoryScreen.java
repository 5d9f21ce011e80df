/*
 * List row for a past draw. It inflates through the base class, fills a CompetitionEntryCard from
 * the item's content and hands the card twenty number slots. The slot views are looked up by name
 * at run time, not through generated ids.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenItemBase;
import com.MitaZa.Common.callback.ItemCallback;
import com.MitaZa.Common.callback.ProfilerItemCallback;
import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Onewinner.R;
import com.MitaZa.Onewinner.entry.CompetitionEntryCard;

final class CompetitionHistoryScreen extends ScreenItemBase {
	final ItemAdapter owner;

	CompetitionHistoryScreen(ItemAdapter _owner, Activity activity, Context context, String token, DataStore dataStore, ScreenItem item,
			ProfilerItemCallback profilerItemCallback, ItemCallback itemCallback) {
		super(activity, context, token, dataStore, item, R.layout.screenitemcompetitionhistory, profilerItemCallback, itemCallback);
		owner = _owner;
	}

	/**
	 * Shows the draw's date, its competition and the drawn values in the number slots.
	 */
	@Override
	public final View createView(int position, View convertView, ViewGroup parent) {
		View v = super.createView(position, convertView, parent);
		CompetitionEntryCard card = new CompetitionEntryCard().populate(getScreenItem().getContent())
				.setDateView((TextView) v.findViewById(R.id.entryDate))
				.setDescriptionView((TextView) v.findViewById(R.id.description));
		// Slot names are zero-padded to two digits: i = 7 gives number07, and i = 12 gives
		// number12. Each slot is then looked up through its _layout, _value and _caption ids.
		for (int i = 1; i <= 20; i++) {
			String slot = (i < 10 ? "number0" : "number") + i;
			card.addRow((LinearLayout) v.findViewById(id(slot + "_layout")), (TextView) v.findViewById(id(slot + "_value")), (TextView) v.findViewById(id(slot + "_caption")));
		}
		// Rendering follows once all twenty rows are added, so the card sees every slot at once.
		card.render(getActivity());
		return v;
	}

	int id(String name) {
		// Resolves an id by its name in this app's package; Resources.getIdentifier returns 0 when
		// there is no such name.
		return getActivity().getResources().getIdentifier(name, "id", getActivity().getPackageName());
	}
}
