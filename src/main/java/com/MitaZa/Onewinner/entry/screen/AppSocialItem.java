/*
 * Builds the app social row and wires its buttons. It passes the screenitemappsocial layout to
 * ScreenItemBase, and when the holder is created it attaches four listeners, each of which keeps a
 * reference back to this item. The review, sharing and more listeners read the item's activity,
 * and sharing also reads the adapter's context. The contact listener calls the static
 * openContactView.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.MitaZa.Common.Screen.ScreenItemBase;
import com.MitaZa.Common.callback.ItemCallback;
import com.MitaZa.Common.callback.ProfilerItemCallback;
import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Onewinner.Contact_View;
import com.MitaZa.Onewinner.R;

final class AppSocialItem extends ScreenItemBase {
    /**
     * Kept so that listeners such as AppSharingClickListener can reach the adapter's context.
     */
    final ItemAdapter adapter;

    AppSocialItem(final ItemAdapter pAdapter, Activity pActivity, Context pContext, String token, DataStore pDataStore, ScreenItem pScreenItem, ProfilerItemCallback pProfilerItemCallback, ItemCallback pItemCallback) {
        super(pActivity,pContext,token,pDataStore,pScreenItem,R.layout.screenitemappsocial,pProfilerItemCallback,pItemCallback);
        this.adapter = pAdapter;
    }

    /**
     * Go to Contact us view...
     * */
    static void openContactView(AppSocialItem pItem) {
        // Starts Contact_View for a result with request code 1, passing the item's token and the
        // DataStore's device account id as extras. A failure to start is printed, not thrown.
        try {
            Intent callAppIntent = new Intent(pItem.getActivity(), Contact_View.class);
            callAppIntent.putExtra("token", pItem.token);
            callAppIntent.putExtra("idDeviceAccount", pItem.dataStore.getDeviceAccountId());
            pItem.getActivity().startActivityForResult(callAppIntent, 1);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreateHolder(View pView) {
        // All four buttons are found in getItemView(), and each listener gets this item so that it
        // acts on this row.
        this.getItemView().findViewById(R.id.appSharing).setOnClickListener(new AppSharingClickListener(this));
        this.getItemView().findViewById(R.id.appReview).setOnClickListener(new AppReviewClickListener(this));
        this.getItemView().findViewById(R.id.appContactus).setOnClickListener(new ContactUsClickListener(this));
        this.getItemView().findViewById(R.id.appMore).setOnClickListener(new MoreClickListener(this));
    }
}
