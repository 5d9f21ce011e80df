/*
 * A form with a Send button. The base validates and submits through the callbacks object on a
 * background thread, and closes with RESULT_OK when sending succeeds.
 */
package com.MitaZa.Onewinner;

import android.os.Bundle;
import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.ViewActivity;
import com.MitaZa.Onewinner.entry.CustomToast;
import com.MitaZa.Onewinner.entry.store.ContactStore;

/**
 * Sends a message to the app's makers.
 */
public final class Contact_View extends ViewActivity {
	TextView titleText, bodyText, emailText, phoneText;
	ContactStore contactStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		start(R.layout.contact_view, true, new ContactViewCallbacks(this), new CustomToast());
	}
}
