package com.MitaZa.Common.toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.MitaZa.Common.notification.Notifier;

/**
 * A notifier that shows its messages as toasts in the app's own layouts.
 */
public abstract class BaseToast implements Notifier {
	/**
	 * The layout shows the message in its android:id/message text view.
	 */
	public static void show(Context c, String message, int layout) {
		View v = LayoutInflater.from(c).inflate(layout, null);
		((TextView) v.findViewById(android.R.id.message)).setText(message);
		Toast toast = new Toast(c);
		toast.setView(v);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}
}
