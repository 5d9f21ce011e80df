/*
 * Tests the entry screens. The OneEntity_Wizard creates an entry with photo and text checks, and
 * modifies a stored entry with a new photo, including a load that fails once the backend stops.
 * The read-only OneEntity_View shares the entry and closes. Stored results are read back through
 * OneEntityStore with the account from Main's DataStore.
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
import org.robolectric.shadows.ShadowToast;

public class OneEntityTest extends AppCase {
	@Test
	public void createRefusesMissingPartsThenSavesWithAPromotionalCode() {
		Main m = main();
		row(m, ItemType.OneEntityAdd).performClick();
		OneEntity_Wizard w = started(m, OneEntity_Wizard.class);
		press(w, "Next");
		// Step 1 refuses to advance until a photo is picked.
		assertEquals(w.getString(R.string.oneentity_photo_error_caption), toast());
		w.findViewById(R.id.photochange).performClick();
		pickPhoto(w);
		press(w, "Next");
		press(w, "Save");
		assertEquals(w.getString(R.string.oneentity_title_error_caption), toast());
		enter(w, R.id.titleTitle, "Shot");
		// A body of only a space is refused like an empty one.
		enter(w, R.id.titleBody, " ");
		press(w, "Save");
		assertEquals(w.getString(R.string.oneentity_body_error_caption), toast());
		enter(w, R.id.titleBody, "At the beach");
		finish(w, "Save");
		assertTrue(w.isFinishing());
		reload(m);
		assertEquals("Shot", ((TextView) row(m, ItemType.OneEntity).findViewById(R.id.title)).getText().toString());
		OneEntityStore s = new OneEntityStore(m.dataStore.getSource());
		assertTrue(s.load(null, m.dataStore.getToken(), m.dataStore.getDeviceAccountId(), 1));
		// Creating the entry stores an eight-character promotional code.
		assertEquals(8, s.getPromotionalCode().length());
		// The uploaded photo is stored for entry 1 under "o1", and the URL carries a version
		// parameter.
		assertTrue(s.getPhotoUrl().contains("/photo/o1?v="));
	}

	DataStore entity() {
		DataStore d = account();
		// Seeds entry "Shot", created disabled.
		assertTrue(new OneEntityStore(d.getSource()).create(null, d.getToken(), d.getDeviceAccountId(), "Shot", "At the beach", false, null));
		return d;
	}

	@Test
	public void modifyShowsTheStoredEntryAndUploadsANewPhoto() {
		DataStore d = entity();
		Main m = main();
		row(m, ItemType.OneEntity).findViewById(R.id.imageModify).performClick();
		OneEntity_Wizard w = started(m, OneEntity_Wizard.class);
		await(() -> text(w, R.id.titleTitle).equals("Shot"));
		// The entry is disabled, so the unchecked box is shown.
		assertEquals(View.VISIBLE, w.findViewById(R.id.enabledUnCheck).getVisibility());
		w.findViewById(R.id.photochange).performClick();
		pickPhoto(w);
		press(w, "Next");
		enter(w, R.id.titleBody, "At the lake");
		finish(w, "Save");
		OneEntityStore s = new OneEntityStore(d.getSource());
		s.load(null, d.getToken(), d.getDeviceAccountId(), 1);
		assertEquals("At the lake", s.getBody());
		// The box was never clicked, so the entry stays disabled while the body and photo change.
		assertFalse(s.isEnabled());
		assertTrue(s.getPhotoUrl().contains("/photo/o1?v="));
		// Once the backend is stopped, opening the modify screen must fail to load and toast the
		// sending error.
		backend.stop();
		row(m, ItemType.OneEntity).findViewById(R.id.imageModify).performClick();
		int toasts = ShadowToast.shownToastCount();
		OneEntity_Wizard failed = started(m, OneEntity_Wizard.class);
		await(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals(failed.getString(R.string.ws_sending_error), toast());
	}

	@Test
	public void viewShowsTheEntryReadOnlySharesAndCloses() {
		entity();
		Main m = main();
		row(m, ItemType.OneEntity).performClick();
		OneEntity_View v = started(m, OneEntity_View.class);
		await(() -> text(v, R.id.contentTitle).equals("Shot"));
		assertEquals("At the beach", text(v, R.id.contentBody));
		assertFalse(v.findViewById(R.id.contentBody).isEnabled());
		assertEquals(8, text(v, R.id.contentPromotionalCode).length());
		// The view holds the eight-character code in its field but keeps that field invisible.
		assertEquals(View.INVISIBLE, v.findViewById(R.id.contentPromotionalCode).getVisibility());
		// Each of the three views starts a share whose inner intent carries the body as text and
		// the title as subject.
		for (int id : new int[] {R.id.shortcutsharingicon, R.id.sharingFrame, R.id.imagePhoto}) {
			v.findViewById(id).performClick();
			Intent share = shadowOf(v).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals("At the beach", share.getStringExtra(Intent.EXTRA_TEXT));
			assertEquals("Shot", share.getStringExtra(Intent.EXTRA_SUBJECT));
		}
		v.findViewById(R.id.oneentityclose).performClick();
		assertTrue(v.isFinishing());
	}
}
