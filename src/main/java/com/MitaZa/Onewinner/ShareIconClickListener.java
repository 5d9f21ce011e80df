package com.MitaZa.Onewinner;

import android.view.View;

/**
 * A tap shares the entry, and any exception is silently dropped.
 */
final class ShareIconClickListener implements View.OnClickListener {
	final OneEntityViewCallbacks owner;

	ShareIconClickListener(OneEntityViewCallbacks owner) {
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
