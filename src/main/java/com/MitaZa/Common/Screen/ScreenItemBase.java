package com.MitaZa.Common.Screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.callback.ItemCallback;
import com.MitaZa.Common.callback.ProfilerItemCallback;
import com.MitaZa.Common.storage.DataStore;

/**
 * Builds one row in its layout. A recycled view is reused only when it was made from the same
 * layout for an item with the same id; otherwise a new one is inflated.
 */
public class ScreenItemBase {
	protected String token;
	protected DataStore dataStore;
	protected final ProfilerItemCallback profilerItemCallback;
	protected final ItemCallback itemCallback;
	final Activity activity;
	final Context context;
	final BaseScreenItem screenItem;
	final int layout;
	View itemView;

	public ScreenItemBase(Activity activity, Context context, String token, DataStore dataStore, BaseScreenItem screenItem, int layout, ProfilerItemCallback profilerItemCallback, ItemCallback itemCallback) {
		this.activity = activity;
		this.context = context;
		this.token = token;
		this.dataStore = dataStore;
		this.screenItem = screenItem;
		this.layout = layout;
		this.profilerItemCallback = profilerItemCallback;
		this.itemCallback = itemCallback;
	}

	public View createView(int position, View convertView, ViewGroup parent) {
		if (convertView != null && Integer.valueOf(screenItem.getId()).equals(convertView.getTag(layout))) {
			itemView = convertView;
			onReuseHolder(itemView);
		} else {
			itemView = LayoutInflater.from(context).inflate(layout, parent, false);
			itemView.setTag(layout, screenItem.getId());
			onCreateHolder(itemView);
		}
		itemView.setOnClickListener(v -> onItemClick(v));
		fillView(itemView);
		return itemView;
	}

	/**
	 * Fills the parts that every row may have: its title and its icon.
	 */
	public void fillView(View item) {
		TextView title = (TextView) item.findViewById(android.R.id.title);
		if (title != null) {
			title.setText(screenItem.getTitle());
		}
		ImageView icon = (ImageView) item.findViewById(android.R.id.icon);
		if (icon != null && screenItem.getIcon() != null) {
			icon.setImageDrawable(screenItem.getIcon());
		}
	}

	public void onCreateHolder(View item) {
	}

	public void onReuseHolder(View item) {
	}

	public void onItemClick(View item) {
		itemCallback.onItemClick(screenItem);
	}

	/**
	 * Starts another screen for this account; the activity hears of its result (request code 1).
	 */
	public void open(Intent intent) {
		intent.putExtra("token", token);
		intent.putExtra("idDeviceAccount", dataStore.getDeviceAccountId());
		activity.startActivityForResult(intent, 1);
	}

	public View getItemView() {
		return itemView;
	}

	public Activity getActivity() {
		return activity;
	}

	public Context getContext() {
		return context;
	}

	public BaseScreenItem getScreenItem() {
		return screenItem;
	}

	public String getToken() {
		return token;
	}
}
