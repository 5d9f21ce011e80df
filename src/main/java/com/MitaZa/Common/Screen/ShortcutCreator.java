/*
 * Builds a plain-text send intent carrying a subject and a text, and starts it through a chooser
 * titled with the subject.
 */
package com.MitaZa.Common.Screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.MitaZa.Onewinner.info.AppInfo;

/**
 * Shares a title and a text through the system share sheet.
 */
public final class ShortcutCreator {
	final Activity activity;
	final Context context;

	public ShortcutCreator(Activity activity, Context context, AppInfo info) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * Resolves both string resource ids through the context and shares the two strings.
	 */
	public void create(View anchor, AppInfo info, int titleRes, int textRes) {
		share(context.getString(titleRes), context.getString(textRes));
	}

	public void share(String title, String text) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(send, title));
	}
}
