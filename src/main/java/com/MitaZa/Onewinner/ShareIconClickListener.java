package com.MitaZa.Onewinner;

import android.view.View;

/**
 * A tap runs the view's access$3900 action, and any exception is silently dropped.
 */
final class ShareIconClickListener implements View.OnClickListener {
	final OneEntityViewCallbacks owner;

	ShareIconClickListener(OneEntityViewCallbacks owner) {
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
