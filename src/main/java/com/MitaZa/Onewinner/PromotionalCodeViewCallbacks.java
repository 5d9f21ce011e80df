/*
 * Implements the promotional code screen. initialize binds the code field, creates the store and
 * passes it a device account id from the intent. validate rejects an empty code and submit sends
 * the code through the store. Nothing is loaded or shown.
 */
package com.MitaZa.Onewinner;

import android.content.Intent;
import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.ViewActivityListener;
import com.MitaZa.Common.notification.Notifier;
import com.MitaZa.Onewinner.entry.store.PromotionalCodeStore;

final class PromotionalCodeViewCallbacks implements ViewActivityListener {
	final PromotionalCode_View view;

	PromotionalCodeViewCallbacks(PromotionalCode_View view) {
		this.view = view;
	}

	public final int resolveResource(int i) {
		return view.getResourceResolver().resolve(i);
	}

	public final Boolean validate(Notifier notifier) {
		try {
	        // The code is not trimmed, so a code of spaces passes.
	        if (view.codeText.getText().toString().length() == 0)
	        {
	            notifier.showError(view.getBaseContext(), view.getResources().getString(R.string.promotionalcode_code_error_caption));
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
	            // Returns the store's result, and an exception gives FALSE.
	            return view.promotionalCodeStore.send(view.getExternalCacheDir(), authHeader, userId, view.codeText.getText().toString());
	     }
		 catch (Exception ex) {
			ex.printStackTrace();
		 }
		 
		 return Boolean.FALSE;
	}

	public final void initialize() {
		view.codeText = (TextView)view.findViewById(R.id.code);
        view.promotionalCodeStore = new PromotionalCodeStore(view.getDataSource(), view.getResourceResolver());               
        final Intent intent = view.getIntent();
        if (intent.getExtras() != null) {
        	// Without idDeviceAccount, initialize never gives the store an account id.
        	if (intent.getExtras().containsKey("idDeviceAccount")) {
        		view.promotionalCodeStore.setDeviceAccountId(intent.getExtras().getInt("idDeviceAccount"));
        	}
        }
	}

	public final Boolean loadData() {
		return Boolean.TRUE;
	}

	public final void showData() {
	}

}
