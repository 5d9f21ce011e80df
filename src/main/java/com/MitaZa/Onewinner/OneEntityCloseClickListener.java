package com.MitaZa.Onewinner;

import android.view.View;

final class OneEntityCloseClickListener implements View.OnClickListener {
	/**
	 * The callbacks object whose view this listener closes.
	 */
	final OneEntityViewCallbacks owner;

	OneEntityCloseClickListener(OneEntityViewCallbacks owner) {
		this.owner = owner;
	}

	/**
	 * Finishes the owner's activity, ignoring any exception that call throws.
	 */
	public final void onClick(View v) {
		try {
	        owner.view.finish();
	    }
	    catch (Exception e) { 
	    }
	}

}
