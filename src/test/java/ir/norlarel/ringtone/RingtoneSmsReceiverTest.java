/*
 * Robolectric tests for the receiver that plays the chosen SMS tone. Each case stores a path under
 * "smsRing", sets the ringer mode, sends the SMS_RECEIVED broadcast and inspects the receiver's
 * player field and toasts. The tone plays only in normal mode with a non-empty path, and the
 * player ends once the clip finishes.
 */
package ir.norlarel.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RingtoneSmsReceiverTest {
	/**
	 * Any path works here, as long as the same one is registered with the shadow player below.
	 */
	private static final String TONE = "/sdcard/Norlarel/Ringtone/3.mp3";

	private final Application app = RuntimeEnvironment.getApplication();

	/** Sends the broadcast as the system does on an incoming SMS and returns the receiver. */
	private RingtoneSmsReceiver receiveSms(String smsRing, int ringerMode) {
		app.getSharedPreferences("ir.norlarel.ringtone_preferences", Context.MODE_PRIVATE)
				.edit().putString("smsRing", smsRing).commit();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TONE), new ShadowMediaPlayer.MediaInfo(600, 0));
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(ringerMode);
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		app.sendBroadcast(sms);
		shadowOf(Looper.getMainLooper()).idle();
		// The receiver instance Robolectric dispatched to is read back, so its player field shows
		// what onReceive left.
		return (RingtoneSmsReceiver) shadowOf(app).getReceiversForIntent(sms).get(0);
	}

	@Test
	public void smsPlaysChosenToneInNormalMode() {
		RingtoneSmsReceiver receiver = receiveSms(TONE, AudioManager.RINGER_MODE_NORMAL);
		assertEquals("sms", ShadowToast.getTextOfLatestToast());
		assertEquals(DataSource.toDataSource(TONE), shadowOf(receiver.player).getDataSource());
		assertTrue(receiver.player.isPlaying());
		// One second passes the 600 ms clip, so completion fires and the receiver releases the
		// player.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(receiver.player).getState());
	}

	@Test
	public void smsPlaysNothingWhenSilentOrUnset() {
		assertNull(receiveSms(TONE, AudioManager.RINGER_MODE_SILENT).player);
		assertNull(receiveSms(TONE, AudioManager.RINGER_MODE_VIBRATE).player);
		// Reset so the count covers only the empty-path case, which must not even show the "sms"
		// toast.
		ShadowToast.reset();
		RingtoneSmsReceiver receiver = receiveSms("", AudioManager.RINGER_MODE_NORMAL);
		assertNull(receiver.player);
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
