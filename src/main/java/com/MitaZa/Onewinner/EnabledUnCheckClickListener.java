/*
 * A tap in the entity wizard shows the check image and hides the uncheck image. save reads this as
 * switching the entity on.
 */
package com.MitaZa.Onewinner;

import android.view.View;

final class EnabledUnCheckClickListener implements View.OnClickListener {
	final OneEntityWizardCallbacks owner;

	EnabledUnCheckClickListener(OneEntityWizardCallbacks owner) {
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
