/*
 * Handles the more button of an AppSocialItem row. It builds a MarketLauncher from the owner's
 * activity, its base context and new AppInfo and AppStoreInfo objects, then calls openMoreApps and
 * prints any exception.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.view.View;

import com.MitaZa.Common.market.MarketLauncher;
import com.MitaZa.Onewinner.info.AppInfo;
import com.MitaZa.Onewinner.info.AppStoreInfo;

final class MoreClickListener implements View.OnClickListener {
    final AppSocialItem owner;

    MoreClickListener(AppSocialItem pAppSocialItem) {
        this.owner = pAppSocialItem;
    }

    @Override
    public void onClick(View pView) {
        try {
            try {

                new MarketLauncher(owner.getActivity(), owner.getActivity().getBaseContext(), new AppInfo(), new AppStoreInfo()).openMoreApps();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
