/*
 * Starts a gallery pick with its own request code. When the activity forwards the result, it
 * decodes the chosen image and scales it to fit within width by height, keeping the aspect ratio.
 * It then keeps the image and hands it to the listener.
 */
package com.MitaZa.Common.image;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.MitaZa.Common.resource.ResourceResolver;

import java.io.InputStream;

/**
 * Picks an image from the gallery and scales it to fit width x height.
 */
public final class ImagePicker {
	static final int REQUEST = 7301;
	final int width, height;
	final Activity activity;
	ImagePickerListener listener;
	Bitmap image;

	public ImagePicker(int width, int height, Activity activity, SharedPreferences settings, ResourceResolver resolver) {
		this.width = width;
		this.height = height;
		this.activity = activity;
	}

	public void setListener(ImagePickerListener listener) {
		this.listener = listener;
	}

	public Bitmap getImage() {
		return image;
	}

	public void pick() {
		activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST);
	}

	/**
	 * Hand the activity's results here; the picked image goes to the listener.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignores other requests, cancels and empty results, so the activity can forward every
		// result here.
		if (requestCode != REQUEST || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
			Bitmap b = BitmapFactory.decodeStream(in);
			// The tighter side sets the scale: a 2000x1000 image fitted into 500x500 gives s =
			// min(0.25, 0.5) = 0.25, so 500x250, and each side is at least 1.
			float s = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
			image = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * s)), Math.max(1, Math.round(b.getHeight() * s)), true);
			listener.onImagePicked(image);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
