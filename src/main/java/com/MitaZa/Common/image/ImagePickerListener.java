/*
 * Receives the scaled image after a gallery pick succeeds.
 */
package com.MitaZa.Common.image;

import android.graphics.Bitmap;

public interface ImagePickerListener {
	void onImagePicked(Bitmap bmp);
}
