/*
 * A tap in the entity wizard hides the check image and shows the uncheck image. save treats this
 * as switching the entity off.
 */
package com.MitaZa.Onewinner;

import android.view.View;

final class EnabledCheckClickListener implements View.OnClickListener {
	final OneEntityWizardCallbacks owner;

	EnabledCheckClickListener(OneEntityWizardCallbacks owner) {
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
