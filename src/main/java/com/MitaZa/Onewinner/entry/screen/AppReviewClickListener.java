/*
 * Handles a tap on the review button of an AppSocialItem row. It builds a MarketLauncher from the
 * owner's activity, that activity's base context and new AppInfo and AppStoreInfo objects, then
 * calls openReview. Any exception is printed and not rethrown.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.view.View;

import com.MitaZa.Common.market.MarketLauncher;
import com.MitaZa.Onewinner.info.AppInfo;
import com.MitaZa.Onewinner.info.AppStoreInfo;

final class AppReviewClickListener implements View.OnClickListener {
    final AppSocialItem owner;

    AppReviewClickListener(AppSocialItem pAppSocialItem) {
        this.owner = pAppSocialItem;
    }

    @Override
    public void onClick(View pView) {
        try {

            try {

                new MarketLauncher(owner.getActivity(), owner.getActivity().getBaseContext(), new AppInfo(), new AppStoreInfo()).openReview();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
