/*
 * Drives the read-only entity screen. initialize binds and disables the text views, wires the
 * close listener and the three share listeners, reads the entity id from the intent, and creates
 * the store and screen manager. loadData fetches the entity by that id. showData starts a thread
 * that posts OneEntityUiUpdater to the UI thread. validate and submit always return TRUE because
 * nothing here is edited.
 */
package com.MitaZa.Onewinner;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.ViewActivityListener;
import com.MitaZa.Common.Screen.ScreenManager;
import com.MitaZa.Common.notification.Notifier;
import com.MitaZa.Onewinner.entry.store.OneEntityStore;

final class OneEntityViewCallbacks implements ViewActivityListener {
	final OneEntity_View view;

	OneEntityViewCallbacks(OneEntity_View view) {
		this.view = view;
	}

	public final int resolveResource(int i) {
		return view.getResourceResolver().resolve(i);
	}

	public final Boolean validate(Notifier notifier) {
		return Boolean.TRUE;
	}

	public final Boolean submit(String authHeader, int userId) {
		return Boolean.TRUE;
	}

	public final void initialize() {
		try {
		     view.photo = (ImageView)view.findViewById(R.id.imagePhoto);
		     view.titleText = (TextView)view.findViewById(R.id.contentTitle);
		     view.bodyText = (TextView)view.findViewById(R.id.contentBody);
		     view.promotionalCodeText = (TextView)view.findViewById(R.id.contentPromotionalCode);
		     // The text views are disabled so the entry can only be read.
		     view.titleText.setEnabled(false);
		     view.bodyText.setEnabled(false);
		     view.promotionalCodeText.setEnabled(false);
		     // The share icon, sharing frame and photo all share the entry.
		     view.findViewById(R.id.oneentityclose).setOnClickListener(new OneEntityCloseClickListener(this));
		     view.findViewById(R.id.shortcutsharingicon).setOnClickListener(new ShareIconClickListener(this));
		     view.findViewById(R.id.sharingFrame).setOnClickListener(new SharingFrameClickListener(this));
		     view.findViewById(R.id.imagePhoto).setOnClickListener(new ImageClickListener(this));
	         final Intent intent = view.getIntent();
	         if (intent.getExtras() != null) {
	             if (intent.getExtras().containsKey("idOneEntity")) {
	                 view.oneEntityId = intent.getExtras().getInt("idOneEntity");
	             }
	         }
	         else {
	        	 finalize();
	         }
	         view.oneEntityStore = new OneEntityStore(view.getDataSource());
	         view.screenManager = new ScreenManager(view.getBaseContext(), view.getDataSource(), view.getSettings(), view.getResourceResolver());
	         view.getResourceResolver().load(view.getBaseContext());
	      }
			catch (Exception ex) {
				ex.printStackTrace();
			}
			catch (final Throwable e) {
				e.printStackTrace();
			}
		
	}

	public final Boolean loadData() {
		try {
			// Returns the store's result. Without an idOneEntity extra, oneEntityId keeps whatever
			// value the field already held.
			return view.oneEntityStore.load(view.getExternalCacheDir(), view.getAuthHeader(), view.getUserId(), view.oneEntityId);
		}
   		catch (Exception ex) {
			ex.printStackTrace();
		}
		catch (final Throwable e) {
			e.printStackTrace();
		}

		// Reached only after an exception or error, which reports FALSE.
		return Boolean.FALSE;
	}

	public final void showData() {
		try {
			// Display is handed to OneEntityLoaderThread, so the views change on the UI thread
			// after this method returns.
			new OneEntityLoaderThread(this).start();
	    }
	    catch (Exception ex) {
			ex.printStackTrace();
	    }
	    catch (final Throwable e) {
			e.printStackTrace();
		}
	}

}
