/*
 * Read-only activity for a single entry. It passes its layout, a false flag, a
 * OneEntityViewCallbacks bound to itself and a CustomToast to start. The static share helper reads
 * the title and body held in the activity's OneEntityStore. The store must therefore be loaded
 * before share is called, or only empty text is shared.
 */
package com.MitaZa.Onewinner;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.ViewActivity;
import com.MitaZa.Common.Screen.ScreenManager;
import com.MitaZa.Common.Screen.ShortcutCreator;
import com.MitaZa.Onewinner.entry.CustomToast;
import com.MitaZa.Onewinner.entry.store.OneEntityStore;
import com.MitaZa.Onewinner.info.AppInfo;

/**
 * Shows one entry (extra idOneEntity), read-only, and shares it.
 */
public final class OneEntity_View extends ViewActivity {
	/**
	 * Package-private so code in this package, such as the callbacks given to start, can reach the
	 * views, id and store.
	 */
	ImageView photo;
	TextView titleText, bodyText, promotionalCodeText;
	int oneEntityId;
	OneEntityStore oneEntityStore;
	ScreenManager screenManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		start(R.layout.oneentity_view, false, new OneEntityViewCallbacks(this), new CustomToast());
	}

	/**
	 * Shares the entry's title and body through the system share sheet.
	 */
	static void share(OneEntity_View view) {
		// Builds a ShortcutCreator from the activity, its base context and a new AppInfo for each
		// share.
		new ShortcutCreator(view, view.getBaseContext(), new AppInfo()).share(view.oneEntityStore.getTitle(), view.oneEntityStore.getBody());
	}
}
