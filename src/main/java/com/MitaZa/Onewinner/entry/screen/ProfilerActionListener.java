/*
 * Forwards a click to its HelpInitProfilerScreen's openMyData and prints any exception, so nothing
 * escapes the click handler.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.view.View;

final class ProfilerActionListener implements View.OnClickListener {
   final HelpInitProfilerScreen owner;	

   ProfilerActionListener(HelpInitProfilerScreen _owner) {
	   owner = _owner;
   }
   
   @Override
   public final void onClick (View v) {
	    	 try {
	    		 owner.openMyData();
	    	 } catch (Exception ex) {
	    		 ex.printStackTrace();
	    	 }
      
   }
	
}
