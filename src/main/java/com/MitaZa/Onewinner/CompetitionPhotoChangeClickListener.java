/*
 * A tap opens the competition wizard's photo picker through Competition_Wizard.pickPhoto. Any
 * exception is swallowed, so a failed tap has no effect.
 */
package com.MitaZa.Onewinner;

import android.view.View;

final class CompetitionPhotoChangeClickListener implements View.OnClickListener {
	final CompetitionWizardCallbacks owner;

	CompetitionPhotoChangeClickListener(CompetitionWizardCallbacks owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		try {
	        Competition_Wizard.pickPhoto(owner.wizard, owner.wizard, Boolean.FALSE);
	    }
	    catch (Exception e) { 
	    }
	}

}
