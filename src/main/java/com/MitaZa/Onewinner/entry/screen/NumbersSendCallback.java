/*
 * Runs the number-generation request for one competition row and then shows the results in that
 * row. run is called through the BackgroundTask started by GenerateNumbersClickListener and asks
 * CompetitionStore to generate numbers for the row's competition id. onCompleted enables the
 * generate button again, refreshes the Main activity and copies up to twenty value and caption
 * pairs from the same store into the holder's slots, hiding the empty ones. onError shows an error
 * toast instead. The store instance is shared between run and onCompleted, and that is how the
 * results get from one to the other.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.view.View;

import com.MitaZa.Common.task.TaskCallback;
import com.MitaZa.Onewinner.Main;
import com.MitaZa.Onewinner.R;
import com.MitaZa.Onewinner.entry.CustomToast;
import com.MitaZa.Onewinner.entry.store.CompetitionStore;

/**
 * Holds both the row and the store, so onCompleted reads the results that run produced on this
 * same store.
 */
final class NumbersSendCallback implements TaskCallback {

    /**
     * Created in GenerateNumbersClickListener from the DataStore source; onCompleted reads
     * getNumberNNValue and getNumberNNCaption from it after generateNumbers has run.
     */
    private final CompetitionStore store;
    /**
     * Gives access to the activity, token, adapter, screen item and holder of the row that started
     * the request.
     */
    final CompetitionItem owner;

    NumbersSendCallback(CompetitionItem pCompetitionItem, CompetitionStore pCompetitionStore) {
        this.owner = pCompetitionItem;
        store = pCompetitionStore;
    }

    /**
     * Returns the store's boolean as the task outcome. Any exception, such as a missing DataStore
     * or screen item, is printed and reported as false.
     */
    @Override
    public boolean run() {
        try {
            // Arguments in order: the activity's external cache directory, the row's token, the
            // device account id, and the competition id of this row's screen item.
            return store.generateNumbers(
                    owner.activity.getExternalCacheDir(),
                    owner.token,
                    owner.adapter.getDataStore().getDeviceAccountId(),
                    owner.getScreenItem().getId());
        }
        catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Enables the button first, then refreshes Main, then writes the slots of the owner's holder.
     * owner.activity must be a Main, or the cast throws ClassCastException before any slot is
     * written.
     */
    @Override
    public void onCompleted() {
        // Undoes the setEnabled(false) that GenerateNumbersClickListener applied before starting
        // the task.
        owner.holder.competitionGenerateNumbers.setEnabled(true);

        /*Refreshing the parent activity.*/
        ((Main) owner.activity).refresh();

        /**
         * Each number is shown with its caption; a slot without a number is hidden.
         * */
        if (owner.holder.number01Layout != null && owner.holder.number01Value != null && owner.holder.number01Caption != null) {
            // A slot is shown only when its value has non-whitespace text. For a value of "7",
            // trim gives length 1, so the value and caption are written and the layout becomes
            // VISIBLE. For "  ", trim gives length 0, so the layout becomes GONE and the old texts
            // stay in the hidden views. toString is called on the value, so the store must return
            // a non-null one.
            if (store.getNumber01Value().toString().trim().length() > 0) {
                // The caption is written without its own emptiness check, so an empty caption
                // shows as blank next to its value.
                owner.holder.number01Value.setText(store.getNumber01Value());
                owner.holder.number01Caption.setText(store.getNumber01Caption());
                owner.holder.number01Layout.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so an unused slot takes no space and the shown slots
                // close up.
                owner.holder.number01Layout.setVisibility(View.GONE);
            }
        }
        // All three views of a slot must have been found in onCreateHolder. If any of them is
        // null, the slot is skipped entirely and keeps its previous visibility and text.
        if (owner.holder.number02Layout != null && owner.holder.number02Value != null && owner.holder.number02Caption != null) {
            if (store.getNumber02Value().toString().trim().length() > 0) {
                owner.holder.number02Value.setText(store.getNumber02Value());
                owner.holder.number02Caption.setText(store.getNumber02Caption());
                owner.holder.number02Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number02Layout.setVisibility(View.GONE);
            }
        }
        // Slots 03 to 20 repeat the same check with their own numbered getters and views, so a
        // change to one block has to be made in all twenty to keep the slots consistent.
        if (owner.holder.number03Layout != null && owner.holder.number03Value != null && owner.holder.number03Caption != null) {
            if (store.getNumber03Value().toString().trim().length() > 0) {
                owner.holder.number03Value.setText(store.getNumber03Value());
                owner.holder.number03Caption.setText(store.getNumber03Caption());
                owner.holder.number03Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number03Layout.setVisibility(View.GONE);
            }
        }
        if (owner.holder.number04Layout != null && owner.holder.number04Value != null && owner.holder.number04Caption != null) {
            if (store.getNumber04Value().toString().trim().length() > 0) {
                owner.holder.number04Value.setText(store.getNumber04Value());
                owner.holder.number04Caption.setText(store.getNumber04Caption());
                owner.holder.number04Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number04Layout.setVisibility(View.GONE);
            }
        }
        if (owner.holder.number05Layout != null && owner.holder.number05Value != null && owner.holder.number05Caption != null) {
            if (store.getNumber05Value().toString().trim().length() > 0) {
                owner.holder.number05Value.setText(store.getNumber05Value());
                owner.holder.number05Caption.setText(store.getNumber05Caption());
                owner.holder.number05Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number05Layout.setVisibility(View.GONE);
            }
        }
        if (owner.holder.number06Layout != null && owner.holder.number06Value != null && owner.holder.number06Caption != null) {
            if (store.getNumber06Value().toString().trim().length() > 0) {
                owner.holder.number06Value.setText(store.getNumber06Value());
                owner.holder.number06Caption.setText(store.getNumber06Caption());
                owner.holder.number06Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number06Layout.setVisibility(View.GONE);
            }
        }
        if (owner.holder.number07Layout != null && owner.holder.number07Value != null && owner.holder.number07Caption != null) {
            if (store.getNumber07Value().toString().trim().length() > 0) {
                owner.holder.number07Value.setText(store.getNumber07Value());
                owner.holder.number07Caption.setText(store.getNumber07Caption());
                owner.holder.number07Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number07Layout.setVisibility(View.GONE);
            }
        }
        if (owner.holder.number08Layout != null && owner.holder.number08Value != null && owner.holder.number08Caption != null) {
            if (store.getNumber08Value().toString().trim().length() > 0) {
                owner.holder.number08Value.setText(store.getNumber08Value());
                owner.holder.number08Caption.setText(store.getNumber08Caption());
                owner.holder.number08Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number08Layout.setVisibility(View.GONE);
            }
        }
        if (owner.holder.number09Layout != null && owner.holder.number09Value != null && owner.holder.number09Caption != null) {
            if (store.getNumber09Value().toString().trim().length() > 0) {
                owner.holder.number09Value.setText(store.getNumber09Value());
                owner.holder.number09Caption.setText(store.getNumber09Caption());
                owner.holder.number09Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number09Layout.setVisibility(View.GONE);
            }
        }
        // Slot numbering matches the layout ids number01 to number20 looked up in
        // CompetitionItem.onCreateHolder. For example, slot 10 uses number10Layout, number10Value
        // and number10Caption with getNumber10Value and getNumber10Caption.
        if (owner.holder.number10Layout != null && owner.holder.number10Value != null && owner.holder.number10Caption != null) {
            if (store.getNumber10Value().toString().trim().length() > 0) {
                owner.holder.number10Value.setText(store.getNumber10Value());
                owner.holder.number10Caption.setText(store.getNumber10Caption());
                owner.holder.number10Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number10Layout.setVisibility(View.GONE);
            }
        }
        if (owner.holder.number11Layout != null && owner.holder.number11Value != null && owner.holder.number11Caption != null) {
            if (store.getNumber11Value().toString().trim().length() > 0) {
                owner.holder.number11Value.setText(store.getNumber11Value());
                owner.holder.number11Caption.setText(store.getNumber11Caption());
                owner.holder.number11Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number11Layout.setVisibility(View.GONE);
            }
        }
        if (owner.holder.number12Layout != null && owner.holder.number12Value != null && owner.holder.number12Caption != null) {
            if (store.getNumber12Value().toString().trim().length() > 0) {
                owner.holder.number12Value.setText(store.getNumber12Value());
                owner.holder.number12Caption.setText(store.getNumber12Caption());
                owner.holder.number12Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number12Layout.setVisibility(View.GONE);
            }
        }
        if (owner.holder.number13Layout != null && owner.holder.number13Value != null && owner.holder.number13Caption != null) {
            if (store.getNumber13Value().toString().trim().length() > 0) {
                owner.holder.number13Value.setText(store.getNumber13Value());
                owner.holder.number13Caption.setText(store.getNumber13Caption());
                owner.holder.number13Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number13Layout.setVisibility(View.GONE);
            }
        }
        if (owner.holder.number14Layout != null && owner.holder.number14Value != null && owner.holder.number14Caption != null) {
            if (store.getNumber14Value().toString().trim().length() > 0) {
                owner.holder.number14Value.setText(store.getNumber14Value());
                owner.holder.number14Caption.setText(store.getNumber14Caption());
                owner.holder.number14Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number14Layout.setVisibility(View.GONE);
            }
        }
        if (owner.holder.number15Layout != null && owner.holder.number15Value != null && owner.holder.number15Caption != null) {
            if (store.getNumber15Value().toString().trim().length() > 0) {
                owner.holder.number15Value.setText(store.getNumber15Value());
                owner.holder.number15Caption.setText(store.getNumber15Caption());
                owner.holder.number15Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number15Layout.setVisibility(View.GONE);
            }
        }
        if (owner.holder.number16Layout != null && owner.holder.number16Value != null && owner.holder.number16Caption != null) {
            if (store.getNumber16Value().toString().trim().length() > 0) {
                owner.holder.number16Value.setText(store.getNumber16Value());
                owner.holder.number16Caption.setText(store.getNumber16Caption());
                owner.holder.number16Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number16Layout.setVisibility(View.GONE);
            }
        }
        if (owner.holder.number17Layout != null && owner.holder.number17Value != null && owner.holder.number17Caption != null) {
            if (store.getNumber17Value().toString().trim().length() > 0) {
                owner.holder.number17Value.setText(store.getNumber17Value());
                owner.holder.number17Caption.setText(store.getNumber17Caption());
                owner.holder.number17Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number17Layout.setVisibility(View.GONE);
            }
        }
        if (owner.holder.number18Layout != null && owner.holder.number18Value != null && owner.holder.number18Caption != null) {
            if (store.getNumber18Value().toString().trim().length() > 0) {
                owner.holder.number18Value.setText(store.getNumber18Value());
                owner.holder.number18Caption.setText(store.getNumber18Caption());
                owner.holder.number18Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number18Layout.setVisibility(View.GONE);
            }
        }
        if (owner.holder.number19Layout != null && owner.holder.number19Value != null && owner.holder.number19Caption != null) {
            if (store.getNumber19Value().toString().trim().length() > 0) {
                owner.holder.number19Value.setText(store.getNumber19Value());
                owner.holder.number19Caption.setText(store.getNumber19Caption());
                owner.holder.number19Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number19Layout.setVisibility(View.GONE);
            }
        }
        // Slot 20 is the last one handled here; no getter beyond getNumber20Value is read.
        if (owner.holder.number20Layout != null && owner.holder.number20Value != null && owner.holder.number20Caption != null) {
            if (store.getNumber20Value().toString().trim().length() > 0) {
                owner.holder.number20Value.setText(store.getNumber20Value());
                owner.holder.number20Caption.setText(store.getNumber20Caption());
                owner.holder.number20Layout.setVisibility(View.VISIBLE);
            } else {
                owner.holder.number20Layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the ws_sending_error string in the error toast layout, using the activity's base
     * context. The number slots are left unchanged.
     */
    @Override
    public void onError() {
        CustomToast.show(
                owner.activity.getBaseContext(),
                owner.activity.getResources().getString(R.string.ws_sending_error),
                R.layout.mycustom_toast_error);
    }
}
