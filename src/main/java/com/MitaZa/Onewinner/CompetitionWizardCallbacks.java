/*
 * Supplies the hooks of the two-step competition wizard. initialize binds the form views, reads
 * the competition id and the edit flag from the intent, and creates the store and the image
 * picker. It also wires the photo and check listeners. loadData, showData, checkStep, validateStep
 * and save then work on that state, which is held in the wizard's fields, so they depend on
 * initialize having run. Step 1 checks the photo and step 2 checks the text fields. The enabled
 * state exists only as which of two check images is visible. photoChanged, set by the picker
 * callback, decides whether a photo is required and whether it is uploaded.
 */
package com.MitaZa.Onewinner;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.MitaZa.Common.CustomActivity.WizardActivityListener;
import com.MitaZa.Common.image.ImagePicker;
import com.MitaZa.Common.notification.Notifier;
import com.MitaZa.Onewinner.entry.store.CompetitionStore;

final class CompetitionWizardCallbacks implements WizardActivityListener {
	final Competition_Wizard wizard;

	CompetitionWizardCallbacks(Competition_Wizard wizard) {
		this.wizard = wizard;
	}

	/**
	 * Translation goes through the wizard's resolver, which initialize loads from the base
	 * context.
	 */
	public final int resolveResource(int i) {
		return wizard.getResourceResolver().resolve(i);
	}

	/**
	 * Only step 1 has a rule here and any other step passes. Exceptions and errors are printed and
	 * reported as FALSE.
	 */
	public final Boolean checkStep(int step, Notifier notifier) {
		try {
	        if (step == 1)
	        {
	        	// A new competition needs a picked photo, while edit mode keeps the stored one.
	        	// Example: a new competition with no pick shows the photo error and returns FALSE.
	        	if (!wizard.photoChanged && !wizard.isModify)
	        	{
		            notifier.showError(wizard.getBaseContext(), wizard.getResources().getString(R.string.competition_photo_error_caption));
		            return Boolean.FALSE;
	        	}
	        }	
	        return Boolean.TRUE;
	    }
		catch (Exception ex) {
			ex.printStackTrace();
			
			return Boolean.FALSE;
		}
		catch (final Throwable e) {
			e.printStackTrace();

			return Boolean.FALSE;
		}
	}

	public final void initialize() {
		// The casts assume each id is in the layout with this view type. A mismatch throws
		// ClassCastException, and initialize has no catch.
		wizard.photo = (ImageView)wizard.findViewById(R.id.photo);            
        wizard.titleText = (EditText)wizard.findViewById(R.id.titleTitle);
        wizard.bodyText = (EditText)wizard.findViewById(R.id.titleBody);
        wizard.countryCodeText = (EditText)wizard.findViewById(R.id.titleCountryCode);
        wizard.valueFromText = (EditText)wizard.findViewById(R.id.titleValueFrom);
        wizard.valueToText = (EditText)wizard.findViewById(R.id.titleValueTo);
        wizard.numberOfValuesText = (EditText)wizard.findViewById(R.id.titleNumberOfValues);
        wizard.enabledCheck = (ImageView)wizard.findViewById(R.id.enabledCheck);
        wizard.enabledUnCheck = (ImageView)wizard.findViewById(R.id.enabledUnCheck);  
        final Intent intent = wizard.getIntent();
	    // Without extras, competitionId and isModify keep whatever values the wizard fields
	    // already hold.
	    if (intent.getExtras() != null) {
	    	if (intent.getExtras().containsKey("idCompetition")) {
	    		wizard.competitionId = intent.getExtras().getInt("idCompetition");
	    	}
	    
	    	if (intent.getExtras().containsKey("isModify")) {
	    		wizard.isModify = intent.getExtras().getBoolean("isModify");
	    	}
	    	else {
	    		// Extras that lack isModify mean a new competition is being created.
	    		wizard.isModify = Boolean.FALSE;
	    	}
	    }
	         
		// The store uses the wizard's data source. loadData fills it and showData reads it.
		wizard.competitionStore = new CompetitionStore(wizard.getDataSource());
        wizard.getResourceResolver().load(wizard.getBaseContext());
		// The picker is built with 900 and 400 here, where the entity wizard uses 240 and 240. Its
		// listener receives each picked bitmap.
		wizard.imagePicker = new ImagePicker(900, 400, wizard, wizard.getSettings(), wizard.getResourceResolver());
		wizard.imagePicker.setListener(new CompetitionBitmapCallback(this));
		// Each listener gets this object so it can reach the wizard's views through owner.wizard.
		wizard.findViewById(R.id.photochange).setOnClickListener(new CompetitionPhotoChangeClickListener(this));
        wizard.findViewById(R.id.enabledCheck).setOnClickListener(new CompetitionEnabledCheckClickListener(this));
        wizard.findViewById(R.id.enabledUnCheck).setOnClickListener(new CompetitionEnabledUnCheckClickListener(this));
	}

	/**
	 * Writes the two step view ids in order. An array shorter than two throws
	 * ArrayIndexOutOfBoundsException, which is caught and printed, so a length-one array ends up
	 * with only sids[0] set.
	 */
	public final void fillStepIds(int[] sids) {
		try {
			sids[0] = R.id.step1;
		    sids[1] = R.id.step2;
	    }
		catch (Exception ex) {
			ex.printStackTrace();
		}
		catch (final Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * A new competition loads nothing. Only edit mode fetches the record by competitionId and
	 * returns the store's result.
	 */
	public final Boolean loadData() {
		try {
	        if (wizard.isModify)
	        {
	            return wizard.competitionStore.load(wizard.getExternalCacheDir(), wizard.getAuthHeader(), wizard.getUserId(), wizard.competitionId);
	        }
	        return Boolean.TRUE;
	    }
		catch (Exception ex) {
			ex.printStackTrace();
			
			return Boolean.FALSE;
		}
		catch (final Throwable e) {
			e.printStackTrace();

			return Boolean.FALSE;
		}
	}

	/**
	 * Only step 2 is checked. Each field is trimmed, so "   " counts as empty. The first empty
	 * field, in the order title, body, country code, value from, value to and number of values,
	 * shows its own error and stops the check.
	 */
	public final Boolean validateStep(int step, Notifier notifier) {
		try {
	        if (step == 2)
	        {
	            if (wizard.titleText.getText().toString().trim().length() == 0){
	                notifier.showError(wizard.getBaseContext(), wizard.getResources().getString(R.string.competition_title_error_caption));
	                return Boolean.FALSE;
	            }
	            if (wizard.bodyText.getText().toString().trim().length() ==0){
	                notifier.showError(wizard.getBaseContext(), wizard.getResources().getString(R.string.competition_body_error_caption));
	                return Boolean.FALSE;
	            }
	            if (wizard.countryCodeText.getText().toString().trim().length() ==0){
	                notifier.showError(wizard.getBaseContext(), wizard.getResources().getString(R.string.competition_countryCode_error_caption));
	                return Boolean.FALSE;
	            }
	            if (wizard.valueFromText.getText().toString().trim().length() ==0){
	                notifier.showError(wizard.getBaseContext(), wizard.getResources().getString(R.string.competition_valueFrom_error_caption));
	                return Boolean.FALSE;
	            }
	            if (wizard.valueToText.getText().toString().trim().length() ==0){
	                notifier.showError(wizard.getBaseContext(), wizard.getResources().getString(R.string.competition_valueTo_error_caption));
	                return Boolean.FALSE;
	            }
	            if (wizard.numberOfValuesText.getText().toString().trim().length() ==0){
	                notifier.showError(wizard.getBaseContext(), wizard.getResources().getString(R.string.competition_numberOfValues_error_caption));
	                return Boolean.FALSE;
	            }
	        }
	        return Boolean.TRUE;
	    }
		catch (Exception ex) {
			ex.printStackTrace();
			
			return Boolean.FALSE;
		}
		catch (final Throwable e) {
			e.printStackTrace();

			return Boolean.FALSE;
		}
	}

	/**
	 * Exactly one of the two check images is shown, and save derives the enabled flag from that.
	 */
	public final void showData() {
		try {
	        wizard.titleText.setText(wizard.competitionStore.getTitle());
	        wizard.bodyText.setText(wizard.competitionStore.getBody());
	        wizard.countryCodeText.setText(wizard.competitionStore.getCountryCode());
	        wizard.valueFromText.setText(wizard.competitionStore.getValueFrom());
	        wizard.valueToText.setText(wizard.competitionStore.getValueTo());
	        wizard.numberOfValuesText.setText(wizard.competitionStore.getNumberOfValues());
	        if (wizard.competitionStore.isEnabled())
	        {
	        	wizard.enabledCheck.setVisibility(View.VISIBLE);
	        	wizard.enabledUnCheck.setVisibility(View.GONE);
	        }
	        else 
	        {
	        	wizard.enabledCheck.setVisibility(View.GONE);
	        	wizard.enabledUnCheck.setVisibility(View.VISIBLE);
	        }
	        // Only edit mode loads the stored photo URL into the photo view.
	        if (wizard.isModify)
			{
	            new com.MitaZa.Common.loader.ImageLoader(wizard, wizard.getBaseContext(), wizard.photo, wizard.competitionStore.getPhotoUrl(), Boolean.TRUE);
			}	    
	    }
		catch (Exception ex) {
			ex.printStackTrace();
		}
		catch (final Throwable e) {
			e.printStackTrace();
		}
	}

	public final Boolean isBackAllowed() {
		return Boolean.TRUE;
	}

	public final Boolean isNextAllowed() {
		return Boolean.TRUE;
	}

	public final Boolean save() {
		try {
			// The enabled flag comes from which check image is visible, as set by showData or by
			// the two check listeners.
			Boolean iscurrentenabled = wizard.enabledCheck.getVisibility() == View.VISIBLE;
   			// Create sends every text field, the flag and the picker's image in one call.
   			if (!wizard.isModify)
   			{
   				return wizard.competitionStore.create(wizard.getExternalCacheDir(), wizard.getAuthHeader(), wizard.getUserId(), wizard.titleText.getText().toString(), wizard.bodyText.getText().toString(), wizard.countryCodeText.getText().toString(), wizard.valueFromText.getText().toString(), wizard.valueToText.getText().toString(), wizard.numberOfValuesText.getText().toString(), iscurrentenabled, wizard.imagePicker.getImage());
   			}
   			else
   			{
   				// Edit mode uploads the photo separately, and only when the picker delivered a new
   				// one. That result is not checked, so save's result comes from update alone.
   				if (wizard.photoChanged)
   	   			{
   	   				wizard.competitionStore.updatePhoto(wizard.getExternalCacheDir(), wizard.getAuthHeader(), wizard.competitionId, wizard.imagePicker.getImage());
   	   			}
   				return wizard.competitionStore.update(wizard.getExternalCacheDir(), wizard.getAuthHeader(), wizard.getUserId(), wizard.competitionId, wizard.titleText.getText().toString(), wizard.bodyText.getText().toString(), wizard.countryCodeText.getText().toString(), wizard.valueFromText.getText().toString(), wizard.valueToText.getText().toString(), wizard.numberOfValuesText.getText().toString(), iscurrentenabled);
   			}
		}
		catch (Exception ex) {
			ex.printStackTrace();			
		}
		catch (final Throwable e) {
			e.printStackTrace();
		}

		// Only reached after an exception or error, so any failure reports FALSE.
		return Boolean.FALSE;
	}

}
