/*
 * Robolectric tests for the main grid screen, with helpers that the other test classes reuse. The
 * clip folder under external storage is the shared state. If the folder exists before launch, the
 * activity skips its first-launch copy of 147 clips. launch() relies on this, and the copy test
 * avoids it. Checks read views, dialogs, started intents, toasts and preferences after idling the
 * main looper.
 */
package ir.norlarel.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RingtoneActivityTest {

	/**
	 * Folder the grid activity copies its clips into; other tests build clip paths such as 135.mp3
	 * from it.
	 */
	static File clipDir() {
		return new File(Environment.getExternalStorageDirectory(), "Norlarel/Ringtone");
	}

	/** Launches the grid with the clip folder already there, so no copy runs. */
	static RingtoneActivity launch() {
		// Must run before the activity is built, because an existing folder is what makes it skip
		// the copy and its progress dialog.
		clipDir().mkdirs();
		RingtoneActivity activity = Robolectric.buildActivity(RingtoneActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static void clickCell(RingtoneActivity activity, int position) {
		GridView grid = activity.findViewById(R.id.gridView1);
		// Child index equals cell index, since all 25 cells are laid out as children in order.
		grid.getChildAt(position).performClick();
	}

	/** Idles the main looper until the first-launch copy has closed its progress dialog. */
	static Dialog awaitCopy() throws InterruptedException {
		Dialog progress = ShadowDialog.getLatestDialog();
		// Polls up to 500 times at 20 ms, about ten seconds, idling each round so the dismissal
		// can run. Returns the dialog even if it is still showing, or null if none was shown.
		for (int i = 0; i < 500 && progress != null && progress.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return progress;
	}

	@Test
	public void launchShowsAllCellsWithLabelsAndIcons() {
		GridView grid = launch().findViewById(R.id.gridView1);
		assertEquals(25, grid.getChildCount());
		for (int i = 0; i < 25; i++) {
			TextView label = grid.getChildAt(i).findViewById(R.id.textView11);
			ImageView icon = grid.getChildAt(i).findViewById(R.id.imageView11);
			assertEquals(RingtoneActivity.cellNames[i], label.getText().toString());
			assertEquals(RingtoneActivity.cellImages[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void firstLaunchCopiesAllClipsAndLaterLaunchCopiesNothing() throws Exception {
		Robolectric.buildActivity(RingtoneActivity.class).setup();
		Dialog progress = awaitCopy();
		assertFalse(progress.isShowing());
		// 147 files, with 0.mp3 deleted below and 146.mp3 non-empty, matches clips named 0.mp3 up
		// to 146.mp3.
		assertEquals(147, clipDir().list().length);
		assertTrue(new File(clipDir(), "146.mp3").length() > 0);

		assertTrue(new File(clipDir(), "0.mp3").delete());
		launch();
		// No new dialog and 0.mp3 still gone show that the relaunch copies nothing once the folder
		// exists, even with a clip missing.
		assertSame(progress, ShadowDialog.getLatestDialog());
		assertFalse(new File(clipDir(), "0.mp3").exists());
	}

	@Test
	public void aboutCellShowsVersionFromManifest() {
		RingtoneActivity activity = launch();
		clickCell(activity, 21);
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(message, message.startsWith("V1.0\n"));
	}

	@Test
	public void storeCellsOpenCollectionAndDetails() {
		RingtoneActivity activity = launch();
		clickCell(activity, 22);
		Intent collection = shadowOf(activity).getNextStartedActivity();
		clickCell(activity, 23);
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, collection.getAction());
		assertEquals("bazaar://collection?slug=by_author&aid=sample_studio", collection.getDataString());
		assertEquals(Intent.ACTION_EDIT, details.getAction());
		assertEquals("bazaar://details?id=ir.norlarel.ringtone", details.getDataString());
		assertEquals("com.farsitel.bazaar", collection.getPackage());
		assertEquals("com.farsitel.bazaar", details.getPackage());
	}

	@Test
	public void smsCellClearsChosenSmsTone() {
		RingtoneActivity activity = launch();
		SharedPreferences prefs = activity.getSharedPreferences("ir.norlarel.ringtone_preferences", Context.MODE_PRIVATE);
		prefs.edit().putString("smsRing", "/sdcard/x.mp3").commit();
		clickCell(activity, 24);
		// The tone is cleared to an empty string rather than removed; the receiver test shows that
		// an empty value plays nothing.
		assertEquals("", prefs.getString("smsRing", null));
		assertEquals("اگر زنگی را برای پیام کوتاه تنظیم کرده بودید غیر فعال شد", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closeControlFinishes() {
		RingtoneActivity activity = launch();
		activity.findViewById(R.id.imageView1).performClick();
		assertTrue(activity.isFinishing());
	}
}
