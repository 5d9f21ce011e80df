package com.MitaZa.Onewinner.entry.screen;

import android.view.View;

/**
 * Click listener attached to the remove icon of a competition card.
 */
final class RemoveClickListener implements View.OnClickListener {
    final CompetitionItem owner;

    RemoveClickListener(CompetitionItem pCompetitionItem) {
        this.owner = pCompetitionItem;
    }

    @Override
    public void onClick(View pView) {
    }
}
