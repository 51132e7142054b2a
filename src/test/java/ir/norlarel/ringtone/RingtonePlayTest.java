/*
 * Robolectric tests for the screen that plays one clip, named by the "song" extra. setUp puts the
 * in-memory media provider under the "media" authority, so the ringtone and notification buttons
 * can store rows. It also gives the shadow player a 600 ms clip at the rooster's path in the
 * shared clip folder. The tests then read the picture, the player field, provider rows, the system
 * defaults, preferences and toasts.
 */
package ir.norlarel.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;

import media.LegacyMediaProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RingtonePlayTest {
	/** The rooster's first clip, 135th in RingtonePlay's names. */
	private static final String ROOSTER = "خروس ۱";

	private File roosterFile;

	@Before
	public void setUp() {
		Robolectric.setupContentProvider(LegacyMediaProvider.class, "media");
		roosterFile = new File(RingtoneActivityTest.clipDir(), "135.mp3");
		// This info (600 ms long, no preparation delay) is keyed by the exact path RingtonePlay
		// builds for the rooster, 135.mp3 in the clip folder.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(roosterFile.getPath()),
				new ShadowMediaPlayer.MediaInfo(600, 0));
	}

	private ActivityController<RingtonePlay> open(String song) {
		ActivityController<RingtonePlay> controller = Robolectric.buildActivity(RingtonePlay.class,
				new Intent().putExtra("song", song)).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	@Test
	public void clipShowsItsAnimalAndPlaysItsFile() {
		ActivityController<RingtonePlay> controller = open(ROOSTER);
		RingtonePlay play = controller.get();
		ImageView pic = play.findViewById(R.id.aks);
		assertEquals(R.drawable.khorus, shadowOf(pic.getDrawable()).getCreatedFromResId());
		assertEquals(DataSource.toDataSource(roosterFile.getPath()), shadowOf(play.player).getDataSource());
		assertTrue(play.player.isPlaying());
		controller.stop();
		// Stopping the activity leaves its player in END, so the player is released when the
		// screen stops.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(play.player).getState());

		open("گرگ ۲");
		// For this name the activity shows the caught exception's text as a toast instead of
		// crashing.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("java.lang.NullPointerException"));
	}

	/** Taps the button twice and checks that one row for the file, flagged, is the default of type. */
	private void assertTapsSetOneDefault(int button, String flag, int type, String toast) {
		RingtonePlay play = open(ROOSTER).get();
		// Two taps check that a repeated choice leaves a single row for the file, not one per tap.
		play.findViewById(button).performClick();
		play.findViewById(button).performClick();
		// Resolves the audio table the same way for the query; the registered provider keeps every
		// URI in one table.
		Uri table = MediaStore.Audio.Media.getContentUriForPath(roosterFile.getAbsolutePath());
		try (Cursor rows = play.getContentResolver().query(table,
				new String[] {"_id", flag}, "_data = ?", new String[] {roosterFile.getAbsolutePath()}, null)) {
			assertEquals(1, rows.getCount());
			rows.moveToFirst();
			assertEquals(1, rows.getInt(1));
			// The system default must point at exactly this row: the table URI with the row's _id
			// appended.
			assertEquals(ContentUris.withAppendedId(table, rows.getLong(0)),
					RingtoneManager.getActualDefaultRingtoneUri(play, type));
		}
		assertEquals(ROOSTER + toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void ringButtonSetsDefaultRingtone() {
		assertTapsSetOneDefault(R.id.button1, MediaStore.Audio.Media.IS_RINGTONE, RingtoneManager.TYPE_RINGTONE, " = زنگ موبایل");
	}

	@Test
	public void notificationButtonSetsDefaultNotificationSound() {
		assertTapsSetOneDefault(R.id.button2, MediaStore.Audio.Media.IS_NOTIFICATION, RingtoneManager.TYPE_NOTIFICATION, " = زنگ نوتیفیکیشن");
	}

	@Test
	public void smsButtonSavesPathOnlyOnConfirm() {
		RingtonePlay play = open(ROOSTER).get();
		SharedPreferences prefs = play.getSharedPreferences("ir.norlarel.ringtone_preferences", Context.MODE_PRIVATE);
		prefs.edit().putString("smsRing", "earlier").commit();

		play.findViewById(R.id.button3).performClick();
		// Cancelling the confirmation keeps the earlier path; idling lets any dialog callback run
		// first.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("earlier", prefs.getString("smsRing", null));

		play.findViewById(R.id.button3).performClick();
		// Only the positive button stores the clip's absolute path and toasts the name with the
		// SMS suffix.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(roosterFile.getAbsolutePath(), prefs.getString("smsRing", null));
		assertEquals(ROOSTER + " = زنگ پیام کوتاه", ShadowToast.getTextOfLatestToast());
	}
}
