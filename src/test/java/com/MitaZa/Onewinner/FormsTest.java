/*
 * Tests the smaller screens Main opens. The contact, promotional-code and my-data forms check
 * their input with toasts before sending, and the app-social row starts the share, review and
 * more-apps intents. Results are checked on the screens and in what the backend received or
 * stored.
 */
package com.MitaZa.Onewinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Onewinner.entry.screen.ItemType;
import com.MitaZa.Onewinner.entry.store.OneEntityStore;

import org.junit.Test;

public class FormsTest extends AppCase {
	@Test
	public void contactRefusesMissingOrBadFieldsThenSends() {
		Main m = main();
		row(m, ItemType.AppSocial).findViewById(R.id.appContactus).performClick();
		Contact_View v = started(m, Contact_View.class);
		// The checks run in order: title, then body, then email format, each refusal named by its
		// own toast.
		press(v, "Send");
		assertEquals(v.getString(R.string.contact_title_error_caption), toast());
		enter(v, R.id.contacttitle, "Hello");
		press(v, "Send");
		assertEquals(v.getString(R.string.contact_body_error_caption), toast());
		enter(v, R.id.body, "Nice app");
		// An address without "@" must be refused even though it is not empty.
		enter(v, R.id.email, "ann.example.com");
		press(v, "Send");
		assertEquals(v.getString(R.string.contact_email_error_caption), toast());
		enter(v, R.id.email, "ann@example.com");
		finish(v, "Send");
		assertTrue(v.isFinishing());
		// The backend has to receive exactly one contact message, with the valid address.
		assertEquals(1, backend.contacts().size());
		assertEquals("ann@example.com", backend.contacts().get(0).get("email"));
	}

	@Test
	public void promotionalCodeIsAcceptedOnlyWhenTheBackendGaveItOut() {
		DataStore d = account();
		OneEntityStore s = new OneEntityStore(d.getSource());
		// Creating an entry makes the backend issue a promotional code, and loading the entry back
		// gives that code to the store.
		s.create(null, d.getToken(), d.getDeviceAccountId(), "Shot", "At the beach", true, null);
		s.load(null, d.getToken(), d.getDeviceAccountId(), 1);
		Main m = main();
		row(m, ItemType.PromotionCode).performClick();
		PromotionalCode_View v = started(m, PromotionalCode_View.class);
		press(v, "Send");
		assertEquals(v.getString(R.string.promotionalcode_code_error_caption), toast());
		enter(v, R.id.code, "NOTACODE");
		// The backend does not know this code, so the screen toasts the sending error and stays
		// open.
		finish(v, "Send");
		assertEquals(v.getString(R.string.ws_sending_error), toast());
		assertFalse(v.isFinishing());
		// Only a code the backend actually issued is accepted, after which the screen reports
		// success and closes.
		enter(v, R.id.code, s.getPromotionalCode());
		finish(v, "Send");
		assertEquals(v.getString(R.string.saved_ok), toast());
		assertTrue(v.isFinishing());
	}

	@Test
	public void myDataLoadsEditsAndTheProfileRowShowsIt() {
		Main m = main();
		row(m, ItemType.ProfilerItem).performClick();
		MyData_View v = started(m, MyData_View.class);
		enter(v, R.id.name, "Ann");
		enter(v, R.id.lastName, "Lee");
		finish(v, "Send");
		// After the reload the profile row shows first and last name joined by a space, and the
		// empty-name view is hidden.
		reload(m);
		View p = row(m, ItemType.ProfilerItem);
		assertEquals("Ann Lee", ((TextView) p.findViewById(R.id.name)).getText().toString());
		assertEquals(View.GONE, p.findViewById(R.id.emptyName).getVisibility());
		row(m, ItemType.HelpInitProfiler).findViewById(R.id.helpinitaction).performClick();
		MyData_View again = started(m, MyData_View.class);
		// A second my-data screen has to load the saved last name from the backend.
		await(() -> text(again, R.id.lastName).equals("Lee"));
	}

	@Test
	public void appSocialSharesReviewsAndShowsMoreApps() {
		Main m = main();
		View social = row(m, ItemType.AppSocial);
		social.findViewById(R.id.appSharing).performClick();
		Intent share = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		// The share goes through a chooser, so the send intent with text and subject sits inside
		// it as EXTRA_INTENT.
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(m.getString(R.string.shortcut_app_text), send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(m.getString(R.string.shortcut_app_title), send.getStringExtra(Intent.EXTRA_SUBJECT));
		social.findViewById(R.id.appReview).performClick();
		// The review and more-apps links are market URLs for the app's package and for the
		// publisher's apps.
		assertEquals("market://details?id=com.MitaZa.Onewinner", shadowOf(m).getNextStartedActivity().getDataString());
		social.findViewById(R.id.appMore).performClick();
		assertEquals("market://search?q=pub:MitaZa", shadowOf(m).getNextStartedActivity().getDataString());
	}
}
