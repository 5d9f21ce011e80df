/*
 * Puts a bitmap picked in the competition wizard into its photo view and sets photoChanged. That
 * flag lets checkStep pass step 1 and makes save upload the photo.
 */
package com.MitaZa.Onewinner;

import android.graphics.Bitmap;

import com.MitaZa.Common.image.ImagePickerListener;

final class CompetitionBitmapCallback implements ImagePickerListener {
	final CompetitionWizardCallbacks owner;

	CompetitionBitmapCallback(CompetitionWizardCallbacks owner) {
		this.owner = owner;
	}

	public final void onImagePicked(Bitmap bmp) {
		owner.wizard.photo.setImageBitmap(bmp);
		owner.wizard.photoChanged = Boolean.TRUE; 
		owner.wizard.refresh();
	}

}
