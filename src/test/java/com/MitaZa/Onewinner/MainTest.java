/*
 * Tests Main's list. It covers registration and the fixed set of rows a fresh account gets, view
 * recycling by layout, which screens rows start and with what extras, and how competition, entry
 * and profile cards show stored data.
 */
package com.MitaZa.Onewinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Onewinner.entry.screen.ItemType;
import com.MitaZa.Onewinner.entry.store.CompetitionStore;
import com.MitaZa.Onewinner.entry.store.OneEntityStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class MainTest extends AppCase {
	@Test
	public void registersTheDeviceAndShowsOneRowOfEachKind() {
		Main m = main();
		// A positive id shows that the device was registered before the rows loaded.
		assertTrue(m.dataStore.getDeviceAccountId() > 0);
		// A fresh account without competitions, entries or draws gets these fourteen kinds of row,
		// each exactly once.
		for (ItemType t : new ItemType[] {ItemType.MainSpace, ItemType.ProfilerItem, ItemType.HelpInitMain, ItemType.CompetitionAdd, ItemType.HelpInitHistory,
				ItemType.HelpInitMainPhoto, ItemType.OneEntityAdd, ItemType.HelpInitNotification, ItemType.PromotionCode, ItemType.HelpInitProfiler,
				ItemType.HelpInitOnewinner, ItemType.OnewinnerConcept1, ItemType.OnewinnerConcept2, ItemType.AppSocial}) {
			assertEquals(t.toString(), 1, count(m, t));
		}
		// Loading Main also starts OnewinnerService.
		assertEquals(OnewinnerService.class.getName(), shadowOf(m).getNextStartedService().getComponent().getClassName());
		assertNotNull(find(row(m, ItemType.HelpInitMain), "Your competitions"));
		assertNotNull(find(row(m, ItemType.OnewinnerConcept1), m.getString(R.string.concept1)));
		assertNotNull(find(row(m, ItemType.MainSpace), m.getString(R.string.main_space)));
		// The help-notification row's click handling is checked only by the listener's class name.
		assertEquals("OwnerClickListener", shadowOf(row(m, ItemType.HelpInitNotification)).getOnClickListener().getClass().getSimpleName());
	}

	@Test
	public void rowsReuseOnlyViewsOfTheirOwnLayout() {
		Main m = main();
		ListView list = m.findViewById(R.id.MainContentMain);
		int promo = position(m, ItemType.PromotionCode), add = position(m, ItemType.CompetitionAdd), help = position(m, ItemType.HelpInitMain);
		// The promotional-code row uses the default layout with an icon.
		View defaultRow = m.adapter.getView(promo, null, list);
		assertTrue(((ImageView) defaultRow.findViewById(android.R.id.icon)).getDrawable() != null);
		// The new-competition row shares that layout, so the same view object is reused and
		// rebound with its own title.
		View reused = m.adapter.getView(add, defaultRow, list);
		assertSame(defaultRow, reused);
		assertEquals("New competition", ((TextView) reused.findViewById(android.R.id.title)).getText().toString());
		// The help row has a different layout, so it must not take the default row's view and gets
		// a new one.
		View other = m.adapter.getView(help, defaultRow, list);
		assertNotSame(defaultRow, other);
		assertNotNull(find(other, m.getString(R.string.help_main)));
	}

	@Test
	public void rowsOpenTheirScreensForTheAccount() {
		Main m = main();
		row(m, ItemType.PromotionCode).performClick();
		ShadowActivity.IntentForResult promo = shadowOf(m).getNextStartedActivityForResult();
		assertEquals(PromotionalCode_View.class.getName(), promo.intent.getComponent().getClassName());
		// Screens are started for a result with request code 1, and the account's token and device
		// id go along as extras.
		assertEquals(1, promo.requestCode);
		assertEquals(m.dataStore.getToken(), promo.intent.getStringExtra("token"));
		assertEquals(m.dataStore.getDeviceAccountId(), promo.intent.getIntExtra("idDeviceAccount", 0));
		row(m, ItemType.ProfilerItem).performClick();
		started(m, MyData_View.class);
		row(m, ItemType.HelpInitProfiler).findViewById(R.id.helpinitaction).performClick();
		started(m, MyData_View.class);
		row(m, ItemType.CompetitionAdd).performClick();
		// A new competition is started without the "isModify" extra, unlike the modify button on
		// an existing competition.
		assertTrue(!started(m, Competition_Wizard.class).getIntent().hasExtra("isModify"));
		row(m, ItemType.OneEntityAdd).performClick();
		started(m, OneEntity_Wizard.class);
	}

	@Test
	public void entryRowsShowTheirCards() {
		DataStore d = account();
		// The body is longer than 40 characters, so the row shows a shortened form and keeps the
		// full body hidden until bodyShort is clicked. The competition is created disabled, so the
		// draw button is gone and the cannot-draw notice is shown.
		new CompetitionStore(d.getSource()).create(null, d.getToken(), d.getDeviceAccountId(), "Cup", "A long description of the cup that goes on and on", "ES", "1", "9", "3", false, null);
		new OneEntityStore(d.getSource()).create(null, d.getToken(), d.getDeviceAccountId(), "Shot", "At the beach", true, null);
		Main m = main();
		View c = row(m, ItemType.Competition);
		assertEquals("Cup", ((TextView) c.findViewById(R.id.title)).getText().toString());
		assertEquals(View.GONE, c.findViewById(R.id.body).getVisibility());
		assertEquals(View.GONE, c.findViewById(R.id.competitionGenerateNumbers).getVisibility());
		assertEquals(View.VISIBLE, c.findViewById(R.id.showCannotGenerateNumbers).getVisibility());
		c.findViewById(R.id.bodyShort).performClick();
		assertEquals(View.VISIBLE, c.findViewById(R.id.body).getVisibility());
		assertEquals("A long description of the cup that goes on and on", ((TextView) c.findViewById(R.id.body)).getText().toString());
		View e = row(m, ItemType.OneEntity);
		assertEquals("At the beach", ((TextView) e.findViewById(R.id.body)).getText().toString());
		assertEquals("Enabled", ((TextView) e.findViewById(R.id.enabled)).getText().toString());
		View p = row(m, ItemType.ProfilerItem);
		// The account has no name yet, so the profile row shows the empty-name view instead of the
		// name.
		assertEquals(View.VISIBLE, p.findViewById(R.id.emptyName).getVisibility());
		assertEquals(View.GONE, p.findViewById(R.id.name).getVisibility());
	}
}
