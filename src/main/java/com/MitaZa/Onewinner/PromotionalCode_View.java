/*
 * Activity for redeeming a promotional code. It passes its layout, a true flag, callbacks bound to
 * itself and a CustomToast to start.
 */
package com.MitaZa.Onewinner;

import android.os.Bundle;
import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.ViewActivity;
import com.MitaZa.Onewinner.entry.CustomToast;
import com.MitaZa.Onewinner.entry.store.PromotionalCodeStore;

/**
 * Redeems a promotional code.
 */
public final class PromotionalCode_View extends ViewActivity {
	/**
	 * Package-private so the callbacks can bind the code field and create the store.
	 */
	TextView codeText;
	PromotionalCodeStore promotionalCodeStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		start(R.layout.promotionalcode_view, true, new PromotionalCodeViewCallbacks(this), new CustomToast());
	}
}
