/*
 * Background thread whose only work is posting a OneEntityUiUpdater to the view's UI thread.
 */
package com.MitaZa.Onewinner;

final class OneEntityLoaderThread extends Thread {
	final OneEntityViewCallbacks owner;

	OneEntityLoaderThread(OneEntityViewCallbacks owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.view.runOnUiThread(new OneEntityUiUpdater(this));
	}

}
