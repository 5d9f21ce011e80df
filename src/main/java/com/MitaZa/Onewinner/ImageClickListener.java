package com.MitaZa.Onewinner;

import android.view.View;

/**
 * Tapping the photo shares the entry, as the share icon does.
 */
final class ImageClickListener implements View.OnClickListener {
	final OneEntityViewCallbacks owner;

	ImageClickListener(OneEntityViewCallbacks owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		try {
	        OneEntity_View.share(owner.view);
	    }
	    catch (Exception e) { 
	    }
	}

}
