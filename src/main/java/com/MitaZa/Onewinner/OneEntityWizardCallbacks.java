/*
 * Supplies the hooks of the two-step entity wizard. initialize binds the photo, title, body and
 * check views, reads the entity id and edit flag from the intent, and creates the store and image
 * picker. It then wires the listeners that the other hooks depend on. Step 1 requires a picked
 * photo for a new entity and step 2 requires a title and body. save turns the visible check image
 * into the enabled flag and then creates or updates the entity through the store.
 */
package com.MitaZa.Onewinner;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.MitaZa.Common.CustomActivity.WizardActivityListener;
import com.MitaZa.Common.image.ImagePicker;
import com.MitaZa.Common.notification.Notifier;
import com.MitaZa.Onewinner.entry.store.OneEntityStore;

final class OneEntityWizardCallbacks implements WizardActivityListener {
	final OneEntity_Wizard wizard;

	OneEntityWizardCallbacks(OneEntity_Wizard wizard) {
		this.wizard = wizard;
	}

	public final int resolveResource(int i) {
		return wizard.getResourceResolver().resolve(i);
	}

	/**
	 * Only step 1 is checked; exceptions and errors are printed and give FALSE.
	 */
	public final Boolean checkStep(int step, Notifier notifier) {
		try {
	        if (step == 1)
	        {
	        	// A new entity must have a picked photo, while edit mode keeps the stored one. For
	        	// example, create mode with photoChanged false shows the photo error.
	        	if (!wizard.photoChanged && !wizard.isModify)
	        	{
		            notifier.showError(wizard.getBaseContext(), wizard.getResources().getString(R.string.oneentity_photo_error_caption));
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
		// Each cast assumes the layout has the id with this type, and initialize does not catch a
		// ClassCastException.
		wizard.photo = (ImageView)wizard.findViewById(R.id.photo);            
        wizard.titleText = (EditText)wizard.findViewById(R.id.titleTitle);
        wizard.bodyText = (EditText)wizard.findViewById(R.id.titleBody);
        wizard.enabledCheck = (ImageView)wizard.findViewById(R.id.enabledCheck);
        wizard.enabledUnCheck = (ImageView)wizard.findViewById(R.id.enabledUnCheck);  
        final Intent intent = wizard.getIntent();
	    // Without extras, oneEntityId and isModify stay at the values the wizard fields already
	    // hold.
	    if (intent.getExtras() != null) {
	    	if (intent.getExtras().containsKey("idOneEntity")) {
	    		wizard.oneEntityId = intent.getExtras().getInt("idOneEntity");
	    	}
	    
	    	if (intent.getExtras().containsKey("isModify")) {
	    		wizard.isModify = intent.getExtras().getBoolean("isModify");
	    	}
	    	else {
	    		// Extras without isModify mean create mode.
	    		wizard.isModify = Boolean.FALSE;
	    	}
	    }
	         
		// One store instance is shared by loadData, showData and save.
		wizard.oneEntityStore = new OneEntityStore(wizard.getDataSource());
        wizard.getResourceResolver().load(wizard.getBaseContext());
		// The picker is built with 240 and 240, unlike the 900 and 400 of the competition wizard.
		// Picked bitmaps arrive through OneEntityBitmapCallback.
		wizard.imagePicker = new ImagePicker(240, 240, wizard, wizard.getSettings(), wizard.getResourceResolver());
		wizard.imagePicker.setListener(new OneEntityBitmapCallback(this));
		wizard.findViewById(R.id.photochange).setOnClickListener(new OneEntityPhotoChangeClickListener(this));
        wizard.findViewById(R.id.enabledCheck).setOnClickListener(new EnabledCheckClickListener(this));
        wizard.findViewById(R.id.enabledUnCheck).setOnClickListener(new EnabledUnCheckClickListener(this));
	}

	/**
	 * Fills the two step view ids in order. An array that is too short throws, and the error is
	 * caught and printed after any earlier slot has been written.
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
	 * Only edit mode fetches the record, and returns the store's result.
	 */
	public final Boolean loadData() {
		try {
	        if (wizard.isModify)
	        {
	            return wizard.oneEntityStore.load(wizard.getExternalCacheDir(), wizard.getAuthHeader(), wizard.getUserId(), wizard.oneEntityId);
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
	 * Only step 2 is checked, on trimmed text. Title is tested before body, and the first empty
	 * one shows its error and returns FALSE. Example: title "  " fails even if the body is filled.
	 */
	public final Boolean validateStep(int step, Notifier notifier) {
		try {
	        if (step == 2)
	        {
	            if (wizard.titleText.getText().toString().trim().length() == 0){
	                notifier.showError(wizard.getBaseContext(), wizard.getResources().getString(R.string.oneentity_title_error_caption));
	                return Boolean.FALSE;
	            }
	            if (wizard.bodyText.getText().toString().trim().length() ==0){
	                notifier.showError(wizard.getBaseContext(), wizard.getResources().getString(R.string.oneentity_body_error_caption));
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
	 * Exactly one check image is shown, and save reads it as the enabled flag.
	 */
	public final void showData() {
		try {
	        wizard.titleText.setText(wizard.oneEntityStore.getTitle());
	        wizard.bodyText.setText(wizard.oneEntityStore.getBody());
	        if (wizard.oneEntityStore.isEnabled())
	        {
	        	wizard.enabledCheck.setVisibility(View.VISIBLE);
	        	wizard.enabledUnCheck.setVisibility(View.GONE);
	        }
	        else
	        {
	        	wizard.enabledCheck.setVisibility(View.GONE);
	        	wizard.enabledUnCheck.setVisibility(View.VISIBLE);
	        }
	        if (wizard.isModify)
			{
	            new com.MitaZa.Common.loader.ImageLoader(wizard, wizard.getBaseContext(), wizard.photo, wizard.oneEntityStore.getPhotoUrl(), Boolean.TRUE);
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
			// The flag comes from the check image's visibility, which showData and the two check
			// listeners keep in sync.
			Boolean iscurrentenabled = wizard.enabledCheck.getVisibility() == View.VISIBLE;
   			// Create passes title, body, flag and the picker's image in a single store call.
   			if (!wizard.isModify)
   			{
   				return wizard.oneEntityStore.create(wizard.getExternalCacheDir(), wizard.getAuthHeader(), wizard.getUserId(), wizard.titleText.getText().toString(), wizard.bodyText.getText().toString(), iscurrentenabled, wizard.imagePicker.getImage());
   			}
   			else
   			{
   				// The photo upload runs only in edit mode after a new pick. Its result is ignored,
   				// and the returned value comes from update.
   				if (wizard.photoChanged)
   	   			{
   	   				wizard.oneEntityStore.updatePhoto(wizard.getExternalCacheDir(), wizard.getAuthHeader(), wizard.oneEntityId, wizard.imagePicker.getImage());
   	   			}
   				return wizard.oneEntityStore.update(wizard.getExternalCacheDir(), wizard.getAuthHeader(), wizard.getUserId(), wizard.oneEntityId, wizard.titleText.getText().toString(), wizard.bodyText.getText().toString(), iscurrentenabled);
   			}
		}
		catch (Exception ex) {
			ex.printStackTrace();			
		}
		catch (final Throwable e) {
			e.printStackTrace();
		}

		// Only reached after a caught exception or error, so failure yields FALSE.
		return Boolean.FALSE;
	}

}
