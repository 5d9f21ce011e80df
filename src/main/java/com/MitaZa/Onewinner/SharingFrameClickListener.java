/*
 * A tap on the sharing frame shares the displayed entry through OneEntity_View.share. Any
 * exception is dropped, so a failed share does nothing.
 */
package com.MitaZa.Onewinner;

import android.view.View;

final class SharingFrameClickListener implements View.OnClickListener {
	final OneEntityViewCallbacks owner;

	SharingFrameClickListener(OneEntityViewCallbacks owner) {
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
