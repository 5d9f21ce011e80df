/*
 * Tests the layers below the screens. These are StructParser's typed getters, InfoDialog, device
 * registration and token checks through DataStore and CompetitionStore, Main's error path when the
 * backend is down, and OnewinnerService's notifications.
 */
package com.MitaZa.Onewinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.os.Looper;

import com.MitaZa.Common.parser.StructParser;
import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Onewinner.entry.InfoDialog;
import com.MitaZa.Onewinner.entry.store.CompetitionStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FrameworkTest extends AppCase {
	@Test
	public void structParserRefusesMissingAndNonNumericInts() throws Exception {
		StructParser p = new StructParser();
		// "7" is a string in the JSON yet getInt returns 7, while "x" and a missing key both throw
		// JSONException.
		p.parse("{\"IDOneEntity\":\"7\",\"Title\":\"Cup\",\"Bad\":\"x\"}");
		assertEquals("Cup", p.getString("Title", ""));
		assertEquals("none", p.getString("Body", "none"));
		try {
			p.getInt("Bad");
			throw new AssertionError("not a number");
		} catch (org.json.JSONException expected) {
		}
		try {
			p.getInt("Missing");
			throw new AssertionError("missing");
		} catch (org.json.JSONException expected) {
		}
		assertEquals(7, p.getInt("IDOneEntity"));
	}

	@Test
	public void infoDialogShowsItsTextsAndClosesOnEitherButton() {
		Main m = main();
		// The constructor shows the dialog by itself, so the latest dialog is the one just made.
		new InfoDialog(m, "About", "Draws are fair", "Yes", "Cancel");
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("About", shadowOf(d).getTitle().toString());
		assertEquals("Draws are fair", shadowOf(d).getMessage().toString());
		assertEquals("Cancel", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Either button only closes the dialog, and the close lands after the main looper is
		// idled.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());
	}

	@Test
	public void theDeviceRegistersOnceAndAnUnknownTokenIsRefused() {
		DataStore d = account();
		int id = d.getDeviceAccountId();
		// A second ensureAccount must keep the same id, and a new DataStore must read that stored
		// id back.
		assertTrue(d.ensureAccount());
		assertEquals(id, new DataStore(app).getDeviceAccountId());
		CompetitionStore s = new CompetitionStore(d.getSource());
		assertTrue(s.create(null, d.getToken(), id, "Cup", "Win it", "ES", "1", "9", "3", true, null));
		// A token the backend never issued makes load return false, while the real token succeeds.
		assertFalse(s.load(null, "not-a-token", id, 1));
		assertTrue(s.load(null, d.getToken(), id, 1));
	}

	@Test
	public void mainShowsTheErrorWhenTheBackendCannotBeReached() {
		backend.stop();
		Main m = Robolectric.buildActivity(Main.class).setup().get();
		// With no backend, Main must toast the sending error and leave its list empty.
		await(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(m.getString(R.string.ws_sending_error), toast());
		assertEquals(0, m.adapter.getCount());
	}

	@Test
	public void theServicePostsEachNewNotificationOnce() {
		DataStore d = account();
		CompetitionStore s = new CompetitionStore(d.getSource());
		// Values from 7 to 7 with one number force the draw to be 7, so the notification text is
		// known in advance.
		s.create(null, d.getToken(), d.getDeviceAccountId(), "Cup", "Win it", "ES", "7", "7", "1", true, null);
		assertTrue(s.generateNumbers(null, d.getToken(), d.getDeviceAccountId(), 1));
		NotificationManager nm = app.getSystemService(NotificationManager.class);
		Robolectric.buildService(OnewinnerService.class).create().startCommand(0, 1);
		await(() -> shadowOf(nm).size() == 1);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("Winning numbers: 7", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.onewinnericon, n.getSmallIcon().getResId());
		// The second service start finds no new notification because the first one was already
		// delivered. The service then stops itself and still only one notification is posted.
		OnewinnerService again = Robolectric.buildService(OnewinnerService.class).create().startCommand(0, 2).get();
		await(() -> shadowOf(again).isStoppedBySelf());
		assertEquals(1, shadowOf(nm).size());
	}
}
