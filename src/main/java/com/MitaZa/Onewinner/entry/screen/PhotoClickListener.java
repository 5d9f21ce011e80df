/*
 * Forwards taps on a competition row's photo to the owning CompetitionItem's onItemClick, the same
 * target that MainContentClickListener uses.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.view.View;

final class PhotoClickListener implements View.OnClickListener {
    final CompetitionItem owner;

    PhotoClickListener(CompetitionItem pCompetitionItem) {
        this.owner = pCompetitionItem;
    }

    @Override
    public void onClick(View pView) {
        try {
            owner.onItemClick(pView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
