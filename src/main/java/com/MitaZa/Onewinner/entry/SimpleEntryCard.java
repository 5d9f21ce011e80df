/*
 * Reads an entry's id, author avatar and name, photo, title, body, enabled text and modify/delete
 * flags from a structured text record. render then fills whichever views the chained setters
 * bound. getEntityId exposes the id read by populate, which is 0 when it is missing or unreadable.
 * Avatar and photo loads go through Picasso inside their own try blocks. The modify and delete
 * icons appear only when their flag is exactly "1".
 */
package com.MitaZa.Onewinner.entry;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.parser.StructParser;
import com.squareup.picasso.Picasso;

public final class SimpleEntryCard {
	int entityId = 0;

	public final int getEntityId() {
	   return entityId;	
	}
	
	/**
	 * avatarUrl and name start null and become strings only after populate sees a non-empty
	 * record, so a render before that passes null to Picasso and setText.
	 */
	String avatarUrl, name, photoUrl = "", title = "", body = "", enabled = "", canModify = "", canDelete = "";
	ImageView photoView,avatarView;
	TextView titleView, nameView, bodyView, enabledView;
	ImageView modifyIcon, deleteIcon;
	public SimpleEntryCard() {

	}

	public final SimpleEntryCard populate(String jsonStruct) {
		// An empty record leaves all fields as they were; a null one throws NullPointerException.
		if (jsonStruct.length() > 0) {
			StructParser p = new StructParser();
			p.parse(jsonStruct);
			try {
			   entityId= p.getInt("IDOneEntity");	
			} catch (Exception e) {
				 e.printStackTrace();
			}
			avatarUrl = p.getString("DA_Photo", "");
			name = p.getString("DA_Name", "");
			photoUrl = p.getString("Photo", "");
			title = p.getString("Title","");
			body = p.getString("Body", "");
			enabled = p.getString("Enabled", "");
			canModify = p.getString("CanModify", "");
			canDelete = p.getString("CanDelete", "");
		}
		return this;
	}

	
	public final SimpleEntryCard setAvatarView(ImageView view) {
		avatarView = view;
		return this;
	}
	public final SimpleEntryCard setNameView(TextView view) {
		nameView = view;
		return this;
	}
	public final SimpleEntryCard setPhotoView(ImageView view) {
		photoView = view;
		return this;
	}
	public final SimpleEntryCard setTitleView(TextView view) {
		titleView = view;
		return this;
	}
	public final SimpleEntryCard setBodyView(TextView view) {
		bodyView = view;
		return this;
	}
	public final SimpleEntryCard setEnabledView(TextView view) {
		enabledView = view;
		return this;
	}
	public final SimpleEntryCard setModifyIcon(ImageView view) {
		modifyIcon = view;
		return this;
	}
	public final SimpleEntryCard setDeleteIcon(ImageView view) {
		deleteIcon = view;
		return this;
	}
	
	public final SimpleEntryCard render(Activity parentActivity) {
		try {
			if (avatarView != null) {
				try {
					Picasso.with(parentActivity).load(avatarUrl).into(avatarView);
					
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			if (nameView != null) {
				nameView.setText(name);
			}
			
			if (photoView != null) {
				try {
					Picasso.with(parentActivity).load(photoUrl).into(photoView);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		
			if (titleView != null) {
				titleView.setText(title);
			}
			
			if (bodyView != null) {
				bodyView.setText(body);
			}
			if (enabledView != null) {
				
				enabledView.setText(enabled);
			   
			}
			
			if (modifyIcon != null) {
				// "1" shows the icon; any other text, including the empty string from a missing
				// key, hides it with GONE.
				if (canModify.equals("1")) {
					modifyIcon.setVisibility(View.VISIBLE);
				} else {
					modifyIcon.setVisibility(View.GONE);
				}
			}
			if (deleteIcon != null) {
				if (canDelete.equals("1")) {
					deleteIcon.setVisibility(View.VISIBLE);
				} else {
					deleteIcon.setVisibility(View.GONE);
				}
			}
			
			
		} catch (Exception ex) {
			// Failures outside the image tries are printed and stop the remaining steps.
			ex.printStackTrace();
		}
		return this;
	}

}
