/*
 * Expands a CompetitionItem's text when its short body is tapped. It hides the short TextView with
 * GONE and shows the full body, using the views held in the owner's holder.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.view.View;

final class BodyShortClickListener implements View.OnClickListener {
    final CompetitionItem owner;

    BodyShortClickListener(CompetitionItem pCompetitionItem) {
        this.owner = pCompetitionItem;
    }

    @Override
    public void onClick(View pView) {
        try {
            owner.holder.bodyShort.setVisibility(View.GONE);
            owner.holder.body.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
