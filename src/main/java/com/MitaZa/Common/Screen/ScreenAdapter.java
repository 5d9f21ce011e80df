/*
 * Holds the row entries and what every row needs (activity, token, data store and both click
 * callbacks) for a list view. bind replaces all of them at once and then tells the list to redraw.
 * Subclasses supply getView and read this state through the getters.
 */
package com.MitaZa.Common.Screen;

import android.app.Activity;
import android.content.Context;
import android.widget.BaseAdapter;

import com.MitaZa.Common.callback.ItemCallback;
import com.MitaZa.Common.callback.ProfilerItemCallback;
import com.MitaZa.Common.storage.DataStore;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of screen entries; subclasses build each row's view.
 */
public abstract class ScreenAdapter extends BaseAdapter {
	Activity activity;
	String token;
	DataStore dataStore;
	/**
	 * Starts empty, so getCount is 0 until bind is called.
	 */
	List<ScreenEntry> entries = new ArrayList<ScreenEntry>();
	ProfilerItemCallback profilerItemCallback;
	ItemCallback itemCallback;

	/**
	 * Shows these entries, for this account, with the activity's callbacks.
	 */
	public void bind(Activity activity, String token, DataStore dataStore, List<ScreenEntry> entries, ProfilerItemCallback profilerItemCallback, ItemCallback itemCallback) {
		this.activity = activity;
		this.token = token;
		this.dataStore = dataStore;
		// Keeps the caller's list itself, so later changes made to it through either side are seen
		// here.
		this.entries = entries;
		this.profilerItemCallback = profilerItemCallback;
		this.itemCallback = itemCallback;
		notifyDataSetChanged();
	}

	public List<ScreenEntry> getEntries() {
		return entries;
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		// A row's id is just its position, so ids change when entries are reordered.
		return position;
	}

	public Activity getActivity() {
		return activity;
	}

	public Context getContext() {
		return activity;
	}

	public String getToken() {
		return token;
	}

	protected DataStore getDataStore() {
		return dataStore;
	}

	public ProfilerItemCallback getProfilerItemCallback() {
		return profilerItemCallback;
	}

	public ItemCallback getItemCallback() {
		return itemCallback;
	}
}
