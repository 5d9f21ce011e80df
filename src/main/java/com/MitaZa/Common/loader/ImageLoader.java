package com.MitaZa.Common.loader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads the image at url into the view. With fresh, the memory cache is skipped, so a photo that
 * was just replaced shows. An empty url loads nothing.
 */
public final class ImageLoader {
	public ImageLoader(Activity activity, Context context, ImageView view, String url, Boolean fresh) {
		if (url == null || url.length() == 0) {
			return;
		}
		RequestCreator request = Picasso.with(activity).load(url);
		if (fresh) {
			request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
		}
		request.into(view);
	}
}
