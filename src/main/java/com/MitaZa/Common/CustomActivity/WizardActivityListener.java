/*
 * Supplies the wizard's step view ids, checks a step before Next leaves it, enables the buttons
 * and saves.
 */
package com.MitaZa.Common.CustomActivity;

import com.MitaZa.Common.notification.Notifier;

public interface WizardActivityListener extends ActivityListener {
	void fillStepIds(int[] sids);

	Boolean checkStep(int step, Notifier notifier);

	Boolean validateStep(int step, Notifier notifier);

	Boolean isBackAllowed();

	Boolean isNextAllowed();

	Boolean save();
}
