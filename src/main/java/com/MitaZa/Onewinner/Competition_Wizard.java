/*
 * A two-step wizard that creates or edits a competition. onCreate hands the layout and a callbacks
 * object to the wizard base, which drives the steps, the buttons and the save. The fields hold the
 * form's views, the competition's id, the edit flags, its store and the image picker.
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
import com.MitaZa.Onewinner.entry.store.CompetitionStore;

/**
 * Creates a competition, or edits one (extras idCompetition and isModify): photo, then its texts.
 */
public final class Competition_Wizard extends WizardActivity {
	ImageView photo, enabledCheck, enabledUnCheck;
	EditText titleText, bodyText, countryCodeText, valueFromText, valueToText, numberOfValuesText;
	int competitionId;
	Boolean isModify = Boolean.FALSE, photoChanged = Boolean.FALSE;
	CompetitionStore competitionStore;
	ImagePicker imagePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 2 is the number of step views the callbacks must put into stepIds.
		start(R.layout.competition_wizard, 2, new CompetitionWizardCallbacks(this), new CustomToast());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to the picker, which ignores request codes other than its own;
		// imagePicker must be set before the first result arrives.
		imagePicker.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Opens the gallery to pick the competition's photo.
	 */
	static void pickPhoto(Competition_Wizard wizard, Activity parent, Boolean fromCamera) {
		// Always opens the gallery through this wizard's picker.
		wizard.imagePicker.pick();
	}
}
