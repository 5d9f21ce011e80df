/*
 * Bridges the name and last name screen to the profile store on the backend. The activity's start
 * call uses these callbacks. initialize binds the two text fields and builds the store, so it must
 * run before loadData, showData or submit touch them. loadData fills the store, showData copies
 * its values into the fields, and submit sends the fields' current text.
 */
package com.MitaZa.Onewinner;

import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.ViewActivityListener;
import com.MitaZa.Common.notification.Notifier;
import com.MitaZa.Onewinner.entry.store.MyDataStore;

final class MyDataViewCallbacks implements ViewActivityListener {
	/**
	 * The activity whose package-private fields these callbacks read and assign.
	 */
	final MyData_View view;

	MyDataViewCallbacks(MyData_View view) {
		this.view = view;
	}

	public final int resolveResource(int i) {
		// Passes the id to the view's resolver and returns what the resolver maps it to.
		return view.getResourceResolver().resolve(i);
	}

	/**
	 * Both parts of the name may be left empty.
	 */
	public final Boolean validate(Notifier notifier) {
		// Always accepts, so the notifier is never used.
		return Boolean.TRUE;
	}

	public final Boolean submit(String authHeader, int userId) {
		try {
			// The text is read at the moment of sending, so any edits the user has typed are what
			// reach the backend.
			return view.myDataStore.send(view.getExternalCacheDir(), authHeader, userId, view.nameText.getText().toString(), view.lastNameText.getText().toString());
		}
		catch (Exception ex) {
			// Any failure while sending is printed and falls through to FALSE.
			ex.printStackTrace();
		}

		return Boolean.FALSE;
	}

	/**
	 * Must come first: until it runs, nameText, lastNameText and myDataStore are null.
	 */
	public final void initialize() {
		view.nameText = (TextView)view.findViewById(R.id.name);
		view.lastNameText = (TextView)view.findViewById(R.id.lastName);
		view.myDataStore = new MyDataStore(view.getDataSource());
	}

	public final Boolean loadData() {
		// Uses the view's own auth header and user id; true only when the backend answered.
		return view.myDataStore.load(view.getExternalCacheDir(), view.getAuthHeader(), view.getUserId());
	}

	public final void showData() {
		// Shows "" for any field the store has not loaded.
		view.nameText.setText(view.myDataStore.getName());
		view.lastNameText.setText(view.myDataStore.getLastName());
	}

}
