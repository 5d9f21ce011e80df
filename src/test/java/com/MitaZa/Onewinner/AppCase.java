/*
 * Robolectric base class for the app's screen tests. Before each test it starts a Backend on a
 * free local port and saves that address as the app's "server" setting, and after the test it
 * stops the Backend. Helpers drive the UI. main() builds Main and waits for its rows. row,
 * position and count find adapter rows by the ItemType parsed from each entry's "type" attribute.
 * started() launches the activity that the last click asked for. press, find, finish and toast
 * click captioned views and read toasts. Work finishes off the main thread, so await() polls a
 * condition while draining the main looper.
 */
package com.MitaZa.Onewinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Onewinner.entry.screen.ItemType;
import com.MitaZa.Onewinner.entry.screen.ScreenItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Runs each test against a fresh backend stand-in, the app's "server" setting pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
	protected Backend backend;
	protected final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void startBackend() throws Exception {
		// Port 0 lets the system pick a free port, so the real port has to be read back through
		// port() when the setting is written.
		backend = Backend.start(0);
		// commit() writes synchronously, so the setting is stored before any activity in the test
		// reads it.
		DataStore.settings(app).edit().putString("server", "http://127.0.0.1:" + backend.port()).commit();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	static void await(BooleanSupplier done) {
		// The loop polls at most 500 times with 20 ms sleeps, about ten seconds in all. Each round
		// it runs pending main-looper tasks so callbacks posted by background work get delivered.
		// If the condition never holds, the test fails with "timed out".
		for (int i = 0; !done.getAsBoolean(); i++) {
			assertTrue("timed out", i < 500);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	DataStore account() {
		DataStore d = new DataStore(app);
		// The test fails unless an account is registered. Tests call this to seed data through the
		// stores before Main is built.
		assertTrue(d.ensureAccount());
		return d;
	}

	Main main() {
		Main m = Robolectric.buildActivity(Main.class).setup().get();
		// The adapter is still empty when setup returns; a count above zero means the screen's
		// rows have arrived.
		await(() -> m.adapter.getCount() > 0);
		return m;
	}

	static int count(Main m, ItemType type) {
		int n = 0;
		for (int i = 0; i < m.adapter.getCount(); i++) {
			n += type(m, i) == type ? 1 : 0;
		}
		return n;
	}

	static ItemType type(Main m, int position) {
		// Each entry's element stores the row type as a number in its "type" attribute, and
		// ScreenItem.typeOf maps that number to an ItemType.
		return ScreenItem.typeOf(Integer.parseInt(m.adapter.getEntries().get(position).getElement().getAttribute("type")));
	}

	static int position(Main m, ItemType type) {
		// Only the first row of the type is returned, which is enough because most kinds appear
		// once.
		for (int i = 0; i < m.adapter.getCount(); i++) {
			if (type(m, i) == type) {
				return i;
			}
		}
		throw new AssertionError("no row " + type);
	}

	static View row(Main m, ItemType type) {
		// Passing no convertView makes each call inflate a new view bound to the current entry, so
		// callers never see a view left over from another row.
		return m.adapter.getView(position(m, type), null, (ListView) m.findViewById(R.id.MainContentMain));
	}

	/** Refreshes Main as a finished screen's result does, and waits for the new rows. */
	static void reload(Main m) {
		Object old = m.adapter.getEntries();
		// Request code 1 with RESULT_OK is what Main receives when one of its screens finishes;
		// MainTest checks that screens are started with code 1.
		shadowOf(m).callOnActivityResult(1, Activity.RESULT_OK, null);
		// The wait compares the list by identity, so it ends when a new list object replaces the
		// old one, even if the rows are the same.
		await(() -> m.adapter.getEntries() != old);
	}

	/** Starts the screen that from asked for last, as the system would, and lets it load. */
	static <T extends Activity> T started(Activity from, Class<T> screen) {
		// Reading the next started activity consumes it, so each call must match exactly one click
		// that started a screen.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T a = Robolectric.buildActivity(screen, intent).setup().get();
		// Idling once runs the work posted during setup; screens that load over the network still
		// need await.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void enter(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void press(Activity a, String caption) {
		find(a.getWindow().getDecorView(), caption).performClick();
	}

	/** The view that shows this text, or null. */
	static TextView find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			return (TextView) v;
		}
		TextView found = null;
		// The search is depth-first in child order and stops at the first match, so with duplicate
		// captions the earliest one wins.
		for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			found = find(((ViewGroup) v).getChildAt(i), text);
		}
		return found;
	}

	static String toast() {
		// Reads the message TextView of the most recently shown toast.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
	}

	/** Saves or sends, and waits until the screen closed or showed an error. */
	static void finish(Activity a, String caption) {
		// The count is taken before the press so the wait ends only on a new toast; the screens
		// toast both on success and on failure.
		int toasts = ShadowToast.shownToastCount();
		press(a, caption);
		await(() -> ShadowToast.shownToastCount() > toasts);
	}

	static void pickPhoto(Activity a) {
		pickPhoto(a, 0);
	}

	/** Answers the gallery pick that the screen started with a small PNG of one colour. */
	static void pickPhoto(Activity a, int color) {
		// Takes the pending result request and asserts it is a GET_CONTENT gallery pick before
		// answering it.
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// An 8x8 ARGB bitmap is filled with the given colour; the default colour 0 gives fully
		// transparent pixels.
		Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		b.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://gallery/1");
		// The stream is registered under the URI, so the screen's content resolver returns these
		// PNG bytes when it opens the picked image.
		shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		shadowOf(a).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(uri));
	}
}
