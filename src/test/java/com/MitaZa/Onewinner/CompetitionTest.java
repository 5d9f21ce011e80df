/*
 * Runs the competition flows end to end against the backend. It covers creating through the
 * two-step Competition_Wizard, modifying a stored competition with and without a new photo, a save
 * the backend rejects, drawing numbers from Main's competition row, and removing a competition.
 * Tests seed data through CompetitionStore with an account from account(), then load Main so its
 * rows show that data. Checks read row views built by the adapter and the toasts the screens show.
 */
package com.MitaZa.Onewinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Onewinner.entry.screen.ItemType;
import com.MitaZa.Onewinner.entry.store.CompetitionStore;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

public class CompetitionTest extends AppCase {
	/**
	 * FIELDS and CAPTIONS are parallel arrays. Index i pairs a step-2 field with the error toast
	 * shown while that field is the first one empty, so both must follow the wizard's validation
	 * order.
	 */
	static final int[] FIELDS = {R.id.titleTitle, R.id.titleBody, R.id.titleCountryCode, R.id.titleValueFrom, R.id.titleValueTo, R.id.titleNumberOfValues};
	static final int[] CAPTIONS = {R.string.competition_title_error_caption, R.string.competition_body_error_caption, R.string.competition_countryCode_error_caption,
			R.string.competition_valueFrom_error_caption, R.string.competition_valueTo_error_caption, R.string.competition_numberOfValues_error_caption};

	@Test
	public void createRefusesMissingPartsThenSavesAndMainShowsIt() {
		Main m = main();
		row(m, ItemType.CompetitionAdd).performClick();
		Competition_Wizard w = started(m, Competition_Wizard.class);
		// Step 1 refuses to advance until a photo is picked, and it stays visible.
		press(w, "Next");
		assertEquals(w.getString(R.string.competition_photo_error_caption), toast());
		assertEquals(View.VISIBLE, w.findViewById(R.id.step1).getVisibility());
		w.findViewById(R.id.photochange).performClick();
		pickPhoto(w);
		// The picked PNG is 8 pixels high but the picker's image is 400 high, so the picker
		// rescales what it loads.
		assertEquals(400, w.imagePicker.getImage().getHeight());
		press(w, "Next");
		assertEquals(View.VISIBLE, w.findViewById(R.id.step2).getVisibility());
		press(w, "Back");
		assertEquals(View.VISIBLE, w.findViewById(R.id.step1).getVisibility());
		press(w, "Next");
		// These values give a valid draw: six numbers from 1 to 49.
		String[] values = {"Cup", "Win it", "ES", "1", "49", "6"};
		// On round i, fields 0 to i-1 are filled. Save must then report field i and keep step 2
		// open, and only after that is field i filled. After six rounds every field is set.
		for (int i = 0; i < FIELDS.length; i++) {
			press(w, "Save");
			assertEquals(w.getString(CAPTIONS[i]), toast());
			assertEquals(View.VISIBLE, w.findViewById(R.id.step2).getVisibility());
			enter(w, FIELDS[i], values[i]);
		}
		// Clicking the unchecked box enables the competition, which is why the draw button is
		// visible on Main's row afterwards.
		w.findViewById(R.id.enabledUnCheck).performClick();
		finish(w, "Save");
		assertEquals(w.getString(R.string.saved_ok), toast());
		assertEquals(Activity.RESULT_OK, shadowOf(w).getResultCode());
		assertTrue(w.isFinishing());
		reload(m);
		View c = row(m, ItemType.Competition);
		assertEquals("Cup", ((TextView) c.findViewById(R.id.title)).getText().toString());
		assertEquals(View.VISIBLE, c.findViewById(R.id.competitionGenerateNumbers).getVisibility());
	}

	DataStore competition(boolean enabled, String to, String count) {
		DataStore d = account();
		// Seeds a competition titled "Cup" with values from 1 to the given upper bound and the
		// given count of numbers, enabled or not.
		assertTrue(new CompetitionStore(d.getSource()).create(null, d.getToken(), d.getDeviceAccountId(), "Cup", "Win it", "ES", "1", to, count, enabled, null));
		return d;
	}

	Competition_Wizard modify(Main m) {
		row(m, ItemType.Competition).findViewById(R.id.imageModify).performClick();
		Competition_Wizard w = started(m, Competition_Wizard.class);
		// The wizard fills its fields only after the stored competition loads; a non-empty title
		// means the load has arrived.
		await(() -> text(w, R.id.titleTitle).length() > 0);
		return w;
	}

	/**
	 * Native graphics make bitmaps hold real pixels, so getPixel below returns the colour that was
	 * picked.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void modifyShowsTheStoredCompetitionAndSavesWithAndWithoutANewPhoto() {
		DataStore d = competition(false, "9", "3");
		Main m = main();
		Competition_Wizard w = modify(m);
		assertEquals("9", text(w, R.id.titleValueTo));
		// The competition was stored disabled, so the wizard shows the unchecked box.
		assertEquals(View.VISIBLE, w.findViewById(R.id.enabledUnCheck).getVisibility());
		press(w, "Next");
		enter(w, R.id.titleValueTo, "20");
		w.findViewById(R.id.enabledUnCheck).performClick();
		finish(w, "Save");
		assertTrue(w.isFinishing());
		CompetitionStore s = new CompetitionStore(d.getSource());
		// Id 1 is right because each test gets a new backend and this is its first competition.
		s.load(null, d.getToken(), d.getDeviceAccountId(), 1);
		assertEquals("20", s.getValueTo());
		assertTrue(s.isEnabled());
		// An empty URL means no photo is stored; saving without picking a photo leaves it that
		// way.
		assertEquals("", s.getPhotoUrl());

		// Two colours in turn check that the second photo replaces the first on Main's row. The
		// backend's photo URL carries a hash of the bytes, so a new photo gets a new URL.
		for (int color : new int[] {Color.RED, Color.BLUE}) {
			w = modify(m);
			w.findViewById(R.id.photochange).performClick();
			pickPhoto(w, color);
			press(w, "Next");
			finish(w, "Save");
			reload(m);
			ImageView photo = row(m, ItemType.Competition).findViewById(R.id.imagePhoto);
			await(() -> photo.getDrawable() != null);
			assertEquals(color, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0));
		}
	}

	@Test
	public void aFailedSaveKeepsTheWizardOpen() {
		competition(true, "9", "3");
		Main m = main();
		Competition_Wizard w = modify(m);
		press(w, "Next");
		// "nine" is not a whole number, so the backend refuses the update. The wizard must toast
		// the sending error and stay open.
		enter(w, R.id.titleValueTo, "nine");
		finish(w, "Save");
		assertEquals(w.getString(R.string.ws_sending_error), toast());
		assertFalse(w.isFinishing());
		// With the backend down, opening the modify screen cannot load the competition, and the
		// wizard has to report that with a toast.
		backend.stop();
		row(m, ItemType.Competition).findViewById(R.id.imageModify).performClick();
		int toasts = ShadowToast.shownToastCount();
		started(m, Competition_Wizard.class);
		await(() -> ShadowToast.shownToastCount() > toasts);
	}

	@Test
	public void drawFillsTheSlotsAndAddsAHistoryRow() {
		// Drawing four numbers from 1 to 5 forces four distinct values in a narrow range.
		competition(true, "5", "4");
		Main m = main();
		View c = row(m, ItemType.Competition);
		View button = c.findViewById(R.id.competitionGenerateNumbers);
		button.performClick();
		// The button stays disabled while the draw is running and is enabled again once the
		// history row has appeared.
		assertFalse(button.isEnabled());
		await(() -> count(m, ItemType.CompetitionHistory) == 1);
		assertTrue(button.isEnabled());
		Set<String> drawn = new HashSet<String>();
		// Only the first four of the 20 slots may be visible; each holds a value from 1 to 5 and
		// the caption "No. i".
		for (int i = 1; i <= 20; i++) {
			View slot = c.findViewById(id(m, i, "layout"));
			String value = ((TextView) c.findViewById(id(m, i, "value"))).getText().toString();
			assertEquals(i <= 4, slot.getVisibility() == View.VISIBLE);
			if (i <= 4) {
				assertTrue(Integer.parseInt(value) >= 1 && Integer.parseInt(value) <= 5);
				drawn.add(value);
				assertEquals("No. " + i, ((TextView) c.findViewById(id(m, i, "caption"))).getText().toString());
			}
		}
		assertEquals(4, drawn.size());
		View h = row(m, ItemType.CompetitionHistory);
		assertEquals("Cup", ((TextView) h.findViewById(R.id.description)).getText().toString());
		// The history row shows as many slots as were drawn: slot 4 visible, slot 5 gone.
		assertEquals(View.VISIBLE, h.findViewById(id(m, 4, "layout")).getVisibility());
		assertEquals(View.GONE, h.findViewById(id(m, 5, "layout")).getVisibility());
		assertTrue(drawn.contains(((TextView) h.findViewById(id(m, 1, "value"))).getText().toString()));
	}

	static int id(Main m, int slot, String part) {
		// Slot views are looked up by name, for example slot 3 with part "value" gives
		// number03_value.
		return m.getResources().getIdentifier(String.format("number%02d_%s", slot, part), "id", m.getPackageName());
	}

	@Test
	public void aDrawThatCannotBeMadeShowsTheError() {
		// Four distinct numbers cannot be drawn from 1 to 3, so the backend refuses. Main must
		// show the sending error and add no history row.
		competition(true, "3", "4");
		Main m = main();
		View button = row(m, ItemType.Competition).findViewById(R.id.competitionGenerateNumbers);
		button.performClick();
		await(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > 0);
		assertEquals(m.getString(R.string.ws_sending_error), toast());
		assertEquals(0, count(m, ItemType.CompetitionHistory));
	}

	@Test
	public void removeDeletesTheCompetitionItsRowShowsEvenOnARecycledView() {
		DataStore d = competition(true, "9", "3");
		// The second competition, "Cup2", gets id 2 and is listed after "Cup".
		assertTrue(new CompetitionStore(d.getSource()).create(null, d.getToken(), d.getDeviceAccountId(), "Cup2", "Win it", "ES", "1", "9", "3", true, null));
		Main m = main();
		ListView list = m.findViewById(R.id.MainContentMain);
		int first = position(m, ItemType.Competition);
		// This view is first bound to the row after "Cup" and then handed back as convertView for
		// the "Cup" row. The remove click must therefore delete "Cup", the rebound entry, leaving
		// "Cup2".
		View recycled = m.adapter.getView(first + 1, null, list);
		m.adapter.getView(first, recycled, list).findViewById(R.id.imageRemove).performClick();
		await(() -> count(m, ItemType.Competition) == 1);
		assertEquals("Cup2", ((TextView) row(m, ItemType.Competition).findViewById(R.id.title)).getText().toString());
	}
}
