/*
 * Implements the contact screen. initialize binds the title, body, email and phone fields and
 * creates the contact store. validate checks those fields and submit sends all four through the
 * store. loadData always returns TRUE and showData does nothing.
 */
package com.MitaZa.Onewinner;

import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.ViewActivityListener;
import com.MitaZa.Common.notification.Notifier;
import com.MitaZa.Onewinner.entry.store.ContactStore;

final class ContactViewCallbacks implements ViewActivityListener {
	final Contact_View view;

	ContactViewCallbacks(Contact_View view) {
		this.view = view;
	}

	public final int resolveResource(int i) {
		return view.getResourceResolver().resolve(i);
	}

	public final Boolean validate(Notifier notifier) {
		try {
	        // The length is not trimmed, so a title made of spaces passes.
	        if (view.titleText.getText().toString().length() == 0)
	        {
	            notifier.showError(view.getBaseContext(), view.getResources().getString(R.string.contact_title_error_caption));
	            return Boolean.FALSE;
	        }
	
	        if (view.bodyText.getText().toString().length() == 0)
	        {
	            notifier.showError(view.getBaseContext(), view.getResources().getString(R.string.contact_body_error_caption));
	            return Boolean.FALSE;
	        }
	
	        // Email is optional. A non-empty value only needs an '@', so "a@b" passes and "ab"
	        // fails.
	        if (view.emailText.getText().toString().length() > 0 && !view.emailText.getText().toString().contains("@"))
	        {
	            notifier.showError(view.getBaseContext(), view.getResources().getString(R.string.contact_email_error_caption));
	            return Boolean.FALSE;
	        }
	
	        return Boolean.TRUE;
	    }
		catch (Exception ex) {
			ex.printStackTrace();
			
			return Boolean.FALSE;
		}
		
	}

	public final Boolean submit(String authHeader, int userId) {
		 try
	     {
	            // Returns the store's result, and an exception yields FALSE.
	            return view.contactStore.send(view.getExternalCacheDir(), authHeader, userId, view.titleText.getText().toString(), view.bodyText.getText().toString(), view.emailText.getText().toString(), view.phoneText.getText().toString());
	     }
		 catch (Exception ex) {
			ex.printStackTrace();
		 }
		 
		 return Boolean.FALSE;
	}

	public final void initialize() {
		// The casts assume these ids exist as text views; validate and submit read these fields.
		view.titleText = (TextView)view.findViewById(R.id.contacttitle);            
        view.bodyText = (TextView)view.findViewById(R.id.body);
        view.emailText = (TextView)view.findViewById(R.id.email);
        view.phoneText = (TextView)view.findViewById(R.id.phone);
        view.contactStore = new ContactStore(view.getDataSource());    
	}

	public final Boolean loadData() {
		return Boolean.TRUE;
	}

	public final void showData() {
	}

}
