package com.MitaZa.Onewinner;

import android.view.View;

/**
 * Tapping the photo triggers the same access$3900 action as sharing.
 */
final class ImageClickListener implements View.OnClickListener {
	final OneEntityViewCallbacks owner;

	ImageClickListener(OneEntityViewCallbacks owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		try {
	        OneEntity_View.access$3900(owner.view);
	    }
	    catch (Exception e) { 
	    }
	}

}
