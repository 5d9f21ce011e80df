/*
 * Deletes a competition when its row's remove icon is tapped. A CompetitionStore built from the
 * DataStore source runs remove inside a BackgroundTask, and an anonymous callback either refreshes
 * Main or shows the sending-error toast.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.view.View;

import com.MitaZa.Common.task.BackgroundTask;
import com.MitaZa.Common.task.TaskCallback;
import com.MitaZa.Onewinner.Main;
import com.MitaZa.Onewinner.R;
import com.MitaZa.Onewinner.entry.CustomToast;
import com.MitaZa.Onewinner.entry.store.CompetitionStore;

final class RemoveClickListener implements View.OnClickListener {
    final CompetitionItem owner;

    RemoveClickListener(CompetitionItem pCompetitionItem) {
        this.owner = pCompetitionItem;
    }

    @Override
    public void onClick(View pView) {
        try {
            // Removes this row's competition on the backend off the UI thread; Main then refreshes
            // without it.
            final CompetitionStore store = new CompetitionStore(owner.adapter.getDataStore().getSource());
            BackgroundTask remover = new BackgroundTask(owner.activity, true, owner.getToken());
            remover.setCallback(new TaskCallback() {
                // Takes the same arguments as number generation: cache directory, token, device
                // account id and this row's competition id. The boolean result becomes the task
                // outcome.
                public boolean run() {
                    return store.remove(owner.activity.getExternalCacheDir(), owner.token, owner.adapter.getDataStore().getDeviceAccountId(), owner.getScreenItem().getId());
                }

                // owner.activity must be a Main, or this cast throws ClassCastException.
                public void onCompleted() {
                    ((Main) owner.activity).refresh();
                }

                public void onError() {
                    CustomToast.show(owner.activity.getBaseContext(), owner.activity.getResources().getString(R.string.ws_sending_error), R.layout.mycustom_toast_error);
                }
            });
            remover.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
