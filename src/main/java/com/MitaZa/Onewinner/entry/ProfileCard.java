/*
 * Reads a person's name, last name, detail text and photo URL from a structured text record and
 * renders them into the bound views, using ImageLoader for the photo. When both names are blank,
 * the name view is hidden and the empty-state view is shown instead.
 */
package com.MitaZa.Onewinner.entry;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.parser.StructParser;
import com.MitaZa.Common.loader.ImageLoader;

public final class ProfileCard {
	TextView detailView, nameView, emptyView;
	ImageView photoView;
	String detail = "", name = "", lastName = "", photoUrl = "", note = "", footer = "",
			   subtitle = "", caption = "";
	Boolean enabledFlag;
	
	public ProfileCard(Boolean isEnabled) {
	   enabledFlag = isEnabled;	
	}

	public final ProfileCard populate(String jsonStruct) {
		if (jsonStruct.length() > 0) {
			StructParser p = new StructParser();
			p.parse(jsonStruct);
			name = p.getString("Name", "");
			lastName = p.getString("LastName", "");
			detail = p.getString("Detail", "");
			photoUrl = p.getString("Photo", "");
		}
		return this;
	}

	public final ProfileCard setNameView(TextView view) {
		nameView = view;
		return this;
	}
	public final ProfileCard setEmptyView(TextView view) {
		emptyView = view;
		return this;
	}
	public final ProfileCard setPhotoView(ImageView view) {
		photoView = view;
		return this;
	}
	
	public final ProfileCard render(Activity parentActivity,Context parent) {
		
		try {
			if (detailView != null) {
				detailView.setText(detail);
			}
			
			if (nameView != null) {
			  // Both names must be blank after trimming to hide the view. Otherwise a name "A"
			  // with an empty last name shows "A " with a trailing space.
			  if ( (name.trim().length()==0)  &&  (lastName.trim().length()==0)) {
				  nameView.setVisibility(View.GONE);
			  }	else {
				  nameView.setText(name.concat(" ").concat(lastName));
				  nameView.setVisibility(View.VISIBLE);
			  }
					
			}
			
			// This is the opposite of the name view, so when both views are bound exactly one of
			// them is visible.
			if (emptyView != null) {
				  if ( (name.trim().length()==0)  &&  (lastName.trim().length()==0)) {
					  emptyView.setVisibility(View.VISIBLE);
				  }	else {
					  emptyView.setVisibility(View.GONE);
				  }
			}
			
			
			if (photoView != null) {
				// The loader is created with the activity, context, view and URL and is not kept;
				// the card holds no reference to it.
				new ImageLoader(parentActivity, parent, photoView, 
						photoUrl, true);
				
			}
			
			
		
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return this;
	}

}
