/*
 * Opens Competition_Wizard to modify the tapped row's competition, started for a result with
 * request code 1 from the owner's activity.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.content.Intent;
import android.view.View;

import com.MitaZa.Onewinner.Competition_Wizard;

final class ModifyClickListener implements View.OnClickListener {
    final CompetitionItem owner;

    ModifyClickListener(CompetitionItem pCompetitionItem) {
        this.owner = pCompetitionItem;
    }

    @Override
    public void onClick(View pView) {
        try {
            try {
                Intent callAppIntent = new Intent(
                        owner.adapter.getContext(),
                        Competition_Wizard.class);
                // The extras carry the token, the device account id, the competition id from this
                // row's screen item, and isModify set to true.
                callAppIntent.putExtra("token", owner.token);
                callAppIntent.putExtra("idDeviceAccount", owner.adapter.getDataStore().getDeviceAccountId());
                callAppIntent.putExtra("idCompetition", owner.getScreenItem().getId());
                callAppIntent.putExtra("isModify", true);
                owner.getActivity().startActivityForResult(callAppIntent, 1);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
