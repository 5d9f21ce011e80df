/*
 * Holds one entry's fields, read from a structured text record, and pushes them into whichever
 * views were registered. populate fills the strings and the chained setters store view references.
 * render then writes text, loads the avatar and photo through Picasso, and shows or hides the
 * optional layout, message and action icons. Flag fields are kept as raw strings, and only the
 * exact value "1" counts as on. Any view left null is skipped, so a caller can bind just the parts
 * its layout has.
 */
package com.MitaZa.Onewinner.entry;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MitaZa.Common.parser.StructParser;
import com.squareup.picasso.Picasso;

public final class EntryCard {
	int entityId = 0;
	/**
	 * avatarUrl and name have no initializer, so they stay null until populate runs on a non-empty
	 * record; the other strings start empty.
	 */
	String avatarUrl, name, photoUrl = "", title = "", 
			bodyShort = "", body = "", allowsGenerateNumbers = "", showCannotGenerate = "", 
			enabled = "", canModify = "", canDelete = "";
	ImageView photoView,avatarView;
	TextView titleView, nameView, bodyShortView, bodyView,cannotView, enabledView;
	LinearLayout allowsLayout;
	ImageView modifyIcon, deleteIcon;
	public EntryCard() {

	}

	public final EntryCard populate(String jsonStruct) {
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
			bodyShort = p.getString("BodyShort", "");
			body = p.getString("Body", "");
			// A missing key yields an empty string, which render treats the same as any value
			// other than "1".
			allowsGenerateNumbers = p.getString("AllowsToGenerateNumbers", "");
			showCannotGenerate = p.getString("ShowCannotGenerateNumbers", "");
			enabled = p.getString("Enabled", "");
			canModify = p.getString("CanModify", "");
			canDelete = p.getString("CanDelete", "");
		}
		return this;
	}

	
	public final EntryCard setPhotoView(ImageView view) {
		photoView = view;
		return this;
	}
	public final EntryCard setTitleView(TextView view) {
		titleView = view;
		return this;
	}
	public final EntryCard setBodyShortView(TextView view) {
		bodyShortView = view;
		return this;
	}
	public final EntryCard setBodyView(TextView view) {
		bodyView = view;
		return this;
	}
	public final EntryCard setAllowsLayout(LinearLayout layout) {
		allowsLayout = layout;
		return this;
	}
	public final EntryCard setCannotView(TextView view) {
		cannotView = view;
		return this;
	}
	public final EntryCard setEnabledView(TextView view) {
		enabledView = view;
		return this;
	}
	public final EntryCard setModifyIcon(ImageView view) {
		modifyIcon = view;
		return this;
	}
	public final EntryCard setDeleteIcon(ImageView view) {
		deleteIcon = view;
		return this;
	}
	
	public final EntryCard render(Activity parentActivity) {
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
				// The photo load has its own try, so a Picasso failure still lets the text and
				// visibility steps below run.
				try {
					Picasso.with(parentActivity).load(photoUrl).into(photoView);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		
			if (titleView != null) {
				titleView.setText(title);
			}
			
			if (bodyShortView != null) {
				bodyShortView.setText(bodyShort);
			}
			
			if (bodyView != null) {
				bodyView.setText(body);
			}
			
			if (allowsLayout != null) {
			   // For example, "1" shows the layout, while "0", "true" or an empty string hide it
			   // with GONE, which also removes its space.
			   if (allowsGenerateNumbers.equals("1")) {
			   	allowsLayout.setVisibility(View.VISIBLE);
			   } else {
			   	allowsLayout.setVisibility(View.GONE);
			   }
			}
			
			if (cannotView != null) {
				if (showCannotGenerate.equals("1")) {
					cannotView.setVisibility(View.VISIBLE);
				} else {
					cannotView.setVisibility(View.GONE);
				}
			}
			
			if (enabledView != null) {
				
				// enabled is shown as its raw text, not interpreted like the flags.
				enabledView.setText(enabled);
			   
			}
			
			if (modifyIcon != null) {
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
			// Anything thrown outside the inner tries is printed and ends rendering early; views
			// after the failing step keep their previous state.
			ex.printStackTrace();
		}
		return this;
	}

}
