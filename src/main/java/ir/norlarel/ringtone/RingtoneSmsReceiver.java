/*
 * Plays the tone saved under "smsRing" by RingtonePlay each time this receiver is triggered, but
 * only while the ringer is in normal mode. An empty or missing preference means no tone has been
 * chosen, and nothing happens.
 */
package ir.norlarel.ringtone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

public class RingtoneSmsReceiver extends BroadcastReceiver {
    MediaPlayer player;
	SharedPreferences.Editor prefsEditor;
	SharedPreferences appPrefs;
	AudioManager audioManager;
    @Override
    public void onReceive(Context context, Intent intent) {
    	audioManager= (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		appPrefs = context.getSharedPreferences("ir.norlarel.ringtone_preferences", Context.MODE_PRIVATE);
		prefsEditor = appPrefs.edit();
    	// The empty string is also the default, so an unset key and a cleared key are treated the
    	// same.
    	if (!"".equalsIgnoreCase(appPrefs.getString("smsRing",""))){//check if smsRing is set
    		String file_name=appPrefs.getString("smsRing","");
    		Toast.makeText(context, "sms", Toast.LENGTH_SHORT).show();
    		switch (audioManager.getRingerMode()) {
			// Silent and vibrate modes fall through to default, where nothing is played.
			case AudioManager.RINGER_MODE_NORMAL:
    		// The stored value is an absolute file path, parsed here as a Uri.
    		player = MediaPlayer.create(context, Uri.parse(file_name));
    		try {
    			if (player.isPlaying()){ player.stop();player.release();
    				player = MediaPlayer.create(context, Uri.parse(file_name));	
    			}
    		// The player is released once the tone has played.
    		player.setOnCompletionListener(MediaPlayer::release);
    		player.start();
    		} catch (Exception e) {
    			e.printStackTrace();	
    			Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
    		} break;
			default:
			break;}
    	}
    }
}
