/*
 * Runs a multi-step form inside one layout. start binds the listener, lets it fill one view id per
 * step, adds Back and Next, and refresh shows only the current step's view. step counts from 1, so
 * step i shows stepIds[i-1]. Back on step 1 closes the screen, and Next on the last step saves
 * through the listener off the UI thread.
 */
package com.MitaZa.Common.CustomActivity;

import android.view.View;
import android.widget.Button;

import com.MitaZa.Common.notification.Notifier;
import com.MitaZa.Common.resource.ResourceResolver;

/**
 * One step shown at a time. Next leaves a step only when checkStep and validateStep pass; on the
 * last step it saves.
 */
public abstract class WizardActivity extends BaseActivity {
	WizardActivityListener wizard;
	int[] stepIds;
	int step = 1;
	Button back, next;

	protected void start(int layout, int steps, WizardActivityListener l, Notifier n) {
		wizard = l;
		stepIds = new int[steps];
		start(layout, l, n);
		l.fillStepIds(stepIds);
		back = addButton(ResourceResolver.BACK, v -> back());
		next = addButton(ResourceResolver.NEXT, v -> next());
		refresh();
	}

	public void refresh() {
		for (int i = 0; i < stepIds.length; i++) {
			// With 3 steps and step 2, only stepIds[1] is visible and the other two are GONE.
			findViewById(stepIds[i]).setVisibility(i + 1 == step ? View.VISIBLE : View.GONE);
		}
		next.setText(wizard.resolveResource(step == stepIds.length ? ResourceResolver.SAVE : ResourceResolver.NEXT));
		back.setEnabled(wizard.isBackAllowed());
		next.setEnabled(wizard.isNextAllowed());
	}

	void shown() {
		refresh();
	}

	void back() {
		if (step == 1) {
			finish();
			return;
		}
		step--;
		refresh();
	}

	void next() {
		if (!wizard.checkStep(step, notifier) || !wizard.validateStep(step, notifier)) {
			return;
		}
		if (step < stepIds.length) {
			step++;
			refresh();
			return;
		}
		// Stays disabled while the save runs; after an error, shown calls refresh, which sets it
		// again from isNextAllowed.
		next.setEnabled(false);
		new Work(true);
	}

	boolean store() {
		return wizard.save();
	}
}
