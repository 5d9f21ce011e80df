/*
 * Handles a tap on the sharing button of an AppSocialItem row. It gives ShortcutCreator the
 * owner's activity, the adapter's context and an AppInfo, then calls create with the activity's
 * MainContentMain view, a second AppInfo and the shortcut title and text string resources.
 * Exceptions are printed, not rethrown.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.view.View;

import com.MitaZa.Common.Screen.ShortcutCreator;
import com.MitaZa.Onewinner.R;
import com.MitaZa.Onewinner.info.AppInfo;

final class AppSharingClickListener implements View.OnClickListener {
    final AppSocialItem owner;

    AppSharingClickListener(AppSocialItem pAppSocialItem) {
        this.owner = pAppSocialItem;
    }

    @Override
    public void onClick(View pView) {
        try {

            // MainContentMain is looked up on the activity rather than on the row, so it must
            // exist in the hosting activity's layout.
            try {

                /**
                 * Generating the shortcut
                 * */
                new ShortcutCreator( owner.getActivity(), owner.adapter.getContext(), new AppInfo()).create(owner.getActivity().findViewById(R.id.MainContentMain), new AppInfo(), R.string.shortcut_app_title, R.string.shortcut_app_text);

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
