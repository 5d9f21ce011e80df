/*
 * Wizard activity for creating or editing an entry. It hands its layout, the count 2, a
 * OneEntityWizardCallbacks bound to itself and a CustomToast to start. Results from other
 * activities go straight to imagePicker, so imagePicker must be set before any result arrives.
 */
package com.MitaZa.Onewinner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.MitaZa.Common.CustomActivity.WizardActivity;
import com.MitaZa.Common.image.ImagePicker;
import com.MitaZa.Onewinner.entry.CustomToast;
import com.MitaZa.Onewinner.entry.store.OneEntityStore;

/**
 * Creates a one-entity, or edits one (extras idOneEntity and isModify): photo, then its texts.
 */
public final class OneEntity_Wizard extends WizardActivity {
	ImageView photo, enabledCheck, enabledUnCheck;
	EditText titleText, bodyText;
	int oneEntityId;
	/**
	 * Both flags start FALSE, so a freshly opened wizard creates an entry and has no changed
	 * photo.
	 */
	Boolean isModify = Boolean.FALSE, photoChanged = Boolean.FALSE;
	OneEntityStore oneEntityStore;
	ImagePicker imagePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		start(R.layout.oneentity_wizard, 2, new OneEntityWizardCallbacks(this), new CustomToast());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is forwarded, whatever its request code; the picker decides what to do with
		// it.
		imagePicker.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Opens the gallery to pick the entry's photo.
	 */
	static void pickPhoto(OneEntity_Wizard wizard, Activity parent, Boolean fromCamera) {
		wizard.imagePicker.pick();
	}
}
