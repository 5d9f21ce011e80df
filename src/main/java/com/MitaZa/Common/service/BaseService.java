/*
 * Each start command loads the resource ids, runs work on a new thread and then stops with that
 * start's id. stopSelf(startId) ends the service only when no newer start has arrived. post shows
 * a notification on one channel, with title and icon taken through the listener, which the
 * subclass has to set first.
 */
package com.MitaZa.Common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.MitaZa.Common.resource.ResourceResolver;

/**
 * Does its work off the UI thread on each start, then stops itself. Notifications take their icon
 * and title through the listener.
 */
public abstract class BaseService extends Service {
	/**
	 * Shared by all instances and raised under the class lock, so every notification gets a fresh
	 * id and none replaces another.
	 */
	static int lastId;
	final ResourceResolver resolver = new ResourceResolver();
	protected ServiceListener listener;

	public ResourceResolver getResourceResolver() {
		return resolver;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		resolver.load(this);
		new Thread(() -> {
			work();
			stopSelf(startId);
		}).start();
		// The service is not restarted if it is killed, so work that has not finished is lost.
		return START_NOT_STICKY;
	}

	protected abstract void work();

	protected void post(String text) {
		NotificationManager manager = getSystemService(NotificationManager.class);
		String title = getString(listener.resolveResource(ResourceResolver.TITLE));
		// Creating a channel that already exists only updates it, so repeating this on each post
		// is allowed.
		manager.createNotificationChannel(new NotificationChannel("main", title, NotificationManager.IMPORTANCE_DEFAULT));
		Notification n = new Notification.Builder(this, "main").setSmallIcon(listener.resolveResource(ResourceResolver.ICON))
				.setContentTitle(title).setContentText(text).build();
		synchronized (BaseService.class) {
			manager.notify(++lastId, n);
		}
	}
}
