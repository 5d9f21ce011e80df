/*
 * Holds the views of a competition row together with the adapter that owns it. There is one
 * layout, value and caption view for each of twenty number slots, named 01 to 20 to match
 * CompetitionStore's getters. It has no behaviour of its own.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of a competition row, kept as the tag of its view.
 */
final class CompetitionViewHolder {
	/**
	 * The adapter passed in when the holder was made.
	 */
	final ItemAdapter adapter;
	ImageView imagePhoto, imageModify, imageRemove;
	TextView title, bodyShort, body, showCannotGenerateNumbers, enabled;
	LinearLayout competitionGenerateNumbers;
	/**
	 * Slot views are named 01 through 20, the same two-digit padding the history row uses.
	 */
	LinearLayout number01Layout, number02Layout, number03Layout, number04Layout, number05Layout, number06Layout, number07Layout, number08Layout, number09Layout, number10Layout, number11Layout, number12Layout, number13Layout, number14Layout, number15Layout, number16Layout, number17Layout, number18Layout, number19Layout, number20Layout;
	TextView number01Value, number02Value, number03Value, number04Value, number05Value, number06Value, number07Value, number08Value, number09Value, number10Value, number11Value, number12Value, number13Value, number14Value, number15Value, number16Value, number17Value, number18Value, number19Value, number20Value;
	TextView number01Caption, number02Caption, number03Caption, number04Caption, number05Caption, number06Caption, number07Caption, number08Caption, number09Caption, number10Caption, number11Caption, number12Caption, number13Caption, number14Caption, number15Caption, number16Caption, number17Caption, number18Caption, number19Caption, number20Caption;

	CompetitionViewHolder(ItemAdapter adapter) {
		this.adapter = adapter;
	}
}
