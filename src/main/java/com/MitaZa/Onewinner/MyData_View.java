/*
 * Activity for the account's name and last name. It hands its layout, a true flag, a
 * MyDataViewCallbacks bound to itself and a CustomToast to start. The callbacks assign and read
 * the fields below.
 */
package com.MitaZa.Onewinner;

import android.os.Bundle;
import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.ViewActivity;
import com.MitaZa.Onewinner.entry.CustomToast;
import com.MitaZa.Onewinner.entry.store.MyDataStore;

/**
 * The account's name and last name.
 */
public final class MyData_View extends ViewActivity {
	/**
	 * Package-private so MyDataViewCallbacks can bind and read them.
	 */
	TextView nameText, lastNameText;
	MyDataStore myDataStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		start(R.layout.mydata_view, true, new MyDataViewCallbacks(this), new CustomToast());
	}
}
