/*
 * The home screen. refresh registers the device if needed and loads its screen in the background,
 * then binds the entries to the list and starts the notification service. Row clicks open other
 * screens for result with the account's token and id. Any result with request code 1 starts a
 * fresh load, so changes made on those screens show here.
 */
package com.MitaZa.Onewinner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.MitaZa.Common.Screen.BaseScreenItem;
import com.MitaZa.Common.Screen.ScreenManager;
import com.MitaZa.Common.callback.ItemCallback;
import com.MitaZa.Common.callback.ProfilerItemCallback;
import com.MitaZa.Common.resource.ResourceResolver;
import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Common.task.BackgroundTask;
import com.MitaZa.Common.task.TaskCallback;
import com.MitaZa.Onewinner.entry.CustomToast;
import com.MitaZa.Onewinner.entry.screen.ItemAdapter;
import com.MitaZa.Onewinner.entry.screen.ItemType;
import com.MitaZa.Onewinner.entry.screen.ScreenItem;

/**
 * The home screen: the device account's rows, as the backend builds them.
 */
public final class Main extends Activity implements ItemCallback, ProfilerItemCallback {
	/**
	 * Created together with the activity, so the list has an adapter from the start; it stays
	 * empty until the first bind.
	 */
	final ItemAdapter adapter = new ItemAdapter();
	DataStore dataStore;
	ScreenManager screenManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		dataStore = new DataStore(this);
		screenManager = new ScreenManager(this, dataStore.getSource(), DataStore.settings(this), new ResourceResolver());
		((ListView) findViewById(R.id.MainContentMain)).setAdapter(adapter);
		refresh();
	}

	/**
	 * Registers the device if needed, loads its screen off the UI thread, shows it and asks the
	 * service for new notifications.
	 */
	public void refresh() {
		BackgroundTask loader = new BackgroundTask(this, true, dataStore.getToken());
		loader.setCallback(new TaskCallback() {
			public boolean run() {
				// Short-circuits: without a registered account the screen is not requested, and
				// onError shows the sending error.
				return dataStore.ensureAccount() && screenManager.load(dataStore.getToken(), dataStore.getDeviceAccountId());
			}

			public void onCompleted() {
				// Main is both click callback. The token is read again here because ensureAccount
				// may have just stored it.
				adapter.bind(Main.this, dataStore.getToken(), dataStore, screenManager.getEntries(), Main.this, Main.this);
				startService(new Intent(Main.this, OnewinnerService.class));
			}

			public void onError() {
				new CustomToast().showError(getBaseContext(), getString(R.string.ws_sending_error));
			}
		});
		loader.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is what open here and ScreenItemBase.open both use. Any screen they start
		// triggers a reload when it returns, whatever its result code.
		if (requestCode == 1) {
			refresh();
		}
	}

	public void onItemClick(BaseScreenItem item) {
		// Only promotion-code items react to a plain click; other types do nothing.
		if (ScreenItem.typeOf(item.getItemType()) == ItemType.PromotionCode) {
			open(PromotionalCode_View.class);
		}
	}

	public void onProfilerItemClick(BaseScreenItem item) {
		open(MyData_View.class);
	}

	void open(Class<?> screen) {
		Intent intent = new Intent(this, screen);
		intent.putExtra("token", dataStore.getToken());
		intent.putExtra("idDeviceAccount", dataStore.getDeviceAccountId());
		startActivityForResult(intent, 1);
	}
}
