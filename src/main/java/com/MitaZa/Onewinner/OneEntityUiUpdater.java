/*
 * Runs on the UI thread to fill the entity view from the loaded store. It starts an ImageLoader
 * for the photo URL, then sets the title, body and promotional code.
 */
package com.MitaZa.Onewinner;

import android.view.View;

final class OneEntityUiUpdater implements Runnable {
	final OneEntityLoaderThread thread;

	OneEntityUiUpdater(OneEntityLoaderThread thread) {
		this.thread = thread;
	}

	public final void run() {
		try
	    {
	        new com.MitaZa.Common.loader.ImageLoader(thread.owner.view, thread.owner.view.getBaseContext(), thread.owner.view.photo, thread.owner.view.oneEntityStore.getPhotoUrl(), Boolean.FALSE);
	        // A null title, body or code throws on toString, and the catch then skips every later
	        // field.
	        thread.owner.view.titleText.setText(thread.owner.view.oneEntityStore.getTitle().toString());
	        thread.owner.view.bodyText.setText(thread.owner.view.oneEntityStore.getBody().toString());
	        thread.owner.view.promotionalCodeText.setText(thread.owner.view.oneEntityStore.getPromotionalCode().toString());
	        // The promotional code is filled in but left invisible.
	        thread.owner.view.promotionalCodeText.setVisibility(View.INVISIBLE);
	    }
	    catch (Exception ex)
	    {
	            ex.printStackTrace();
	    }
	}

}
