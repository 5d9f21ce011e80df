/*
 * A tap hides the check image and shows the uncheck image. save reads the check image's visibility
 * as the enabled flag, so this tap switches the competition off.
 */
package com.MitaZa.Onewinner;

import android.view.View;

final class CompetitionEnabledCheckClickListener implements View.OnClickListener {
	final CompetitionWizardCallbacks owner;

	CompetitionEnabledCheckClickListener(CompetitionWizardCallbacks owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		try {
	        owner.wizard.enabledCheck.setVisibility(View.GONE);
	        owner.wizard.enabledUnCheck.setVisibility(View.VISIBLE);
	    }
	    catch (Exception e) { 
	    }
	}

}
