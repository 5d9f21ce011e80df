package com.MitaZa.Onewinner;

import android.view.View;

final class OneEntityPhotoChangeClickListener implements View.OnClickListener {
	final OneEntityWizardCallbacks owner;

	OneEntityPhotoChangeClickListener(OneEntityWizardCallbacks owner) {
		this.owner = owner;
	}

	/**
	 * This opens the wizard's photo picker. Exceptions are ignored, so a failed
	 * tap does nothing.
	 */
	public final void onClick(View v) {
		try {
	        OneEntity_Wizard.pickPhoto(owner.wizard, owner.wizard, Boolean.FALSE);
	    }
	    catch (Exception e) { 
	    }
	}

}
