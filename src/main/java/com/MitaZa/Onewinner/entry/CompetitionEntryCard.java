/*
 * Turns one competition entry, given as a structured text record, into on-screen content. populate
 * reads the entry id, date, description, photo URL and twenty numbered values into fields. The
 * setters and addRow register the views to fill, and render copies the stored data into those
 * views. Every method returns the card, so calls can be chained, but populate and view
 * registration must both happen before render. Rows added by addRow line up by position with the
 * numbered values: the first row shows Value01, the second Value02, and so on.
 */
package com.MitaZa.Onewinner.entry;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MitaZa.Common.parser.StructParser;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class CompetitionEntryCard {
	int entityId = 0;
	String entryDate = "", description = "", photoUrl="";
	List<String> values = new ArrayList<String>();
	List <String> valueNames = new ArrayList <String>();
	List <LinearLayout> rowLayouts= new ArrayList<LinearLayout>();
	List <TextView> valueViews= new ArrayList<TextView>();
	List <TextView> labelViews= new ArrayList<TextView>();
	TextView dateView, descriptionView;
	ImageView photoView;
	
	public CompetitionEntryCard() {

	}

	public final CompetitionEntryCard populate(String jsonStruct) {
		// An empty string leaves every field at its default and adds no values; a null string
		// throws NullPointerException here.
		if (jsonStruct.length() > 0) {
			StructParser p = new StructParser();
			p.parse(jsonStruct);
			try {
			   // If IDOneEntity is absent or unreadable, the exception is printed and entityId
			   // keeps its previous value, which is 0 on a fresh card.
			   entityId= p.getInt("IDOneEntity");	
			} catch (Exception e) {
				 e.printStackTrace();
			}
			entryDate = p.getString("EntryDate", "");
			description = p.getString("CompetitionDescription", "");
			photoUrl = p.getString("Photo", "");
			int index = 0;
			String key, value;
			// Keys run from Value01 to Value20
			while (index<20) {
				index++;
				// Pads single digits to two places: index 3 gives "Value03", and index 12 gives
				// "Value12".
				key="Value".concat((index<10)?"0".concat(Integer.toString(index)):Integer.toString(index));
				value= p.getString(key, "");
				// Each non-empty call appends twenty entries to both lists, so values and
				// valueNames grow together and stay the same length.
				values.add(value);
				valueNames.add("");
			}
		}
		return this;
	}

	public final CompetitionEntryCard addRow(LinearLayout layout, TextView valueView, TextView labelView) {
		
		rowLayouts.add(layout);
		valueViews.add(valueView);
		labelViews.add(labelView);
		return this;
	}
	
	public final CompetitionEntryCard setDateView(TextView view) {
		dateView = view;
		return this;
	}
	
	public final CompetitionEntryCard setDescriptionView(TextView view) {
		descriptionView = view;
		return this;
	}
	
	public final CompetitionEntryCard setPhotoView(ImageView view) {
		photoView = view;
		return this;
	}

	
	public final CompetitionEntryCard render(Activity parentActivity) {
		try {
			if (dateView != null) {
				dateView.setText(entryDate);
			}
			if (descriptionView != null) {
				descriptionView.setText(description);
			}
			if (photoView != null) {
				// This inner try keeps a failed photo load from skipping the value rows below.
				try {
					Picasso.with(parentActivity).load(photoUrl).into(photoView);
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			LinearLayout rowLayout;
			TextView valueView, labelView;
			String value, valueName;
			int index=0;
			// Rows pair with values by index. If more rows were added than values exist,
			// values.get throws; the outer catch prints it and the remaining rows are left as they
			// were.
			while (index < rowLayouts.size()) {
				rowLayout = rowLayouts.get(index);
				valueView = valueViews.get(index);
				labelView = labelViews.get(index);
				value = values.get(index);
				valueName = valueNames.get(index);
				if((rowLayout!=null)&&(valueView!=null)&&(labelView!=null)) {
					// A value that is empty or only whitespace hides its row. Otherwise the label
					// gets the matching valueNames entry, which populate fills with empty strings.
					if (value.toString().trim().length()>0) {
						valueView.setText(value);
						labelView.setText(valueName);
						rowLayout.setVisibility(View.VISIBLE);
					}else {
						rowLayout.setVisibility(View.GONE);
					}
				}
				index++;
			}
			
		
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return this;
	}
	
}
