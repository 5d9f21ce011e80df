/*
 * Starts number generation for one competition row. It builds a CompetitionStore from the
 * DataStore source, disables the row's generate button and runs a BackgroundTask whose
 * NumbersSendCallback sends the request and later updates the row.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.view.View;

import com.MitaZa.Common.task.BackgroundTask;
import com.MitaZa.Onewinner.entry.store.CompetitionStore;

final class GenerateNumbersClickListener implements View.OnClickListener {
    final CompetitionItem owner;

    GenerateNumbersClickListener(CompetitionItem pCompetitionItem) {
        this.owner = pCompetitionItem;
    }

    @Override
    public void onClick(View pView) {
        try {

            try {
                CompetitionStore store = new CompetitionStore(owner.adapter.getDataStore().getSource());

                /*Disable the button while the numbers are generated.*/
                owner.holder.competitionGenerateNumbers.setEnabled(false);

                BackgroundTask sender = new BackgroundTask(owner.activity, true, owner.getToken());

                // The callback gets this same store, so onCompleted can read what run generated.
                sender.setCallback(new NumbersSendCallback(owner, store));
                sender.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
