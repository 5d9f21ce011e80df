package com.MitaZa.Common.CustomActivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.MitaZa.Common.notification.Notifier;
import com.MitaZa.Common.resource.ResourceResolver;
import com.MitaZa.Common.storage.DataSource;
import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Common.task.BackgroundTask;
import com.MitaZa.Common.task.TaskCallback;

/**
 * Base of the wizards and views: the layout above a button bar, the listener that loads and
 * saves off the UI thread, and the account that the caller passed in the extras.
 */
public abstract class BaseActivity extends Activity {
	final ResourceResolver resolver = new ResourceResolver();
	ActivityListener listener;
	Notifier notifier;
	LinearLayout bar;

	public ResourceResolver getResourceResolver() {
		return resolver;
	}

	public SharedPreferences getSettings() {
		return DataStore.settings(this);
	}

	public DataSource getDataSource() {
		return new DataStore(this).getSource();
	}

	public String getAuthHeader() {
		return getIntent().getStringExtra("token");
	}

	public int getUserId() {
		return getIntent().getIntExtra("idDeviceAccount", 0);
	}

	void start(int layout, ActivityListener l, Notifier n) {
		listener = l;
		notifier = n;
		resolver.load(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(getLayoutInflater().inflate(layout, root, false), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(bar = new LinearLayout(this));
		setContentView(root);
		l.initialize();
		new Work(false);
	}

	Button addButton(int caption, View.OnClickListener l) {
		Button b = new Button(this);
		b.setText(listener.resolveResource(caption));
		b.setOnClickListener(l);
		bar.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return b;
	}

	void shown() {
	}

	abstract boolean store();

	/**
	 * Loads (or saves) through the listener off the UI thread. A save that succeeds closes the
	 * screen with RESULT_OK; a failure shows the error and stays.
	 */
	final class Work implements TaskCallback {
		final boolean save;

		Work(boolean save) {
			this.save = save;
			BackgroundTask task = new BackgroundTask(BaseActivity.this, true, getAuthHeader());
			task.setCallback(this);
			task.start();
		}

		public boolean run() {
			return save ? store() : listener.loadData();
		}

		public void onCompleted() {
			if (!save) {
				listener.showData();
				shown();
				return;
			}
			notifier.showOk(getBaseContext(), getString(listener.resolveResource(ResourceResolver.OK)));
			setResult(RESULT_OK);
			finish();
		}

		public void onError() {
			notifier.showError(getBaseContext(), getString(listener.resolveResource(ResourceResolver.ERROR)));
			shown();
		}
	}
}
