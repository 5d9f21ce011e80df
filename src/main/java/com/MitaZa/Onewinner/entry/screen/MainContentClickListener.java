/*
 * Forwards taps on a competition row's MainContent view to the owning CompetitionItem's
 * onItemClick, printing any exception it throws.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.view.View;

final class MainContentClickListener implements View.OnClickListener {
    final CompetitionItem owner;

    MainContentClickListener(CompetitionItem pCompetitionItem) {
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
