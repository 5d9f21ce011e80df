/*
 * A tap shows the check image and hides the uncheck image. save reads that visibility as the
 * enabled flag, so this tap switches the competition on.
 */
package com.MitaZa.Onewinner;

import android.view.View;

final class CompetitionEnabledUnCheckClickListener implements View.OnClickListener {
	final CompetitionWizardCallbacks owner;

	CompetitionEnabledUnCheckClickListener(CompetitionWizardCallbacks owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		try {
	        owner.wizard.enabledCheck.setVisibility(View.VISIBLE);
	        owner.wizard.enabledUnCheck.setVisibility(View.GONE);
	    }
	    catch (Exception e) { 
	    }
	}

}
