/*
 * Click listener bound to a HelpInitNotificationScreen; its onClick does nothing, so clicks on a
 * view that uses it have no effect.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.view.View;

final class OwnerClickListener implements View.OnClickListener {
   final HelpInitNotificationScreen owner;	

   OwnerClickListener(HelpInitNotificationScreen _owner) {
	   owner = _owner;
   }
   
   @Override
   public final void onClick (View v) {
	     
         
   }
	
}
