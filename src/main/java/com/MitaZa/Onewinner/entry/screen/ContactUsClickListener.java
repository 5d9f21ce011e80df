/*
 * Forwards a tap on the contact-us button of an AppSocialItem row to AppSocialItem.openContactView
 * for that row, printing any exception.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.view.View;

final class ContactUsClickListener implements View.OnClickListener {
    final AppSocialItem owner;

    ContactUsClickListener(AppSocialItem pAppSocialItem) {
        this.owner = pAppSocialItem;
    }

    @Override
    public void onClick(View pView) {
        try {

            AppSocialItem.openContactView(owner);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
