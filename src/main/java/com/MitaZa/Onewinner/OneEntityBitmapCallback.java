/*
 * Shows a bitmap picked in the entity wizard in its photo view and sets photoChanged. checkStep
 * and save both rely on that flag.
 */
package com.MitaZa.Onewinner;

import android.graphics.Bitmap;

import com.MitaZa.Common.image.ImagePickerListener;

final class OneEntityBitmapCallback implements ImagePickerListener {
	final OneEntityWizardCallbacks owner;

	OneEntityBitmapCallback(OneEntityWizardCallbacks owner) {
		this.owner = owner;
	}

	public final void onImagePicked(Bitmap bmp) {
		owner.wizard.photo.setImageBitmap(bmp);
		owner.wizard.photoChanged = Boolean.TRUE; 
		owner.wizard.refresh();
	}

}
