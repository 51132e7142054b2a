/*
 * Shows one sound entry, plays its MP3 and lets the user make that file the phone ringtone, the
 * notification sound or the tone for text messages. onCreate reads the title from the "song"
 * intent extra, picks an image by substring checks, and passes the title to getdata, which finds
 * it in a fixed label list and opens the MP3 stored under that list index. getdata sets
 * selectedFile, and setRing, setNoti and setSMS all read it, so they depend on getdata having
 * matched the title. setSMS only saves the file path under "smsRing" in the shared preferences
 * that RingtoneSmsReceiver reads.
 */
package ir.norlarel.ringtone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

public class RingtonePlay extends Activity {
ImageView pic;
/**
 * Set by getdata to the MP3 of the matched title and read by the three set methods.
 */
File selectedFile;
String song;
/**
 * Created in getdata and released in onStop.
 */
MediaPlayer player;
Context context = this;
SharedPreferences appPrefs;
SharedPreferences.Editor prefsEditor;
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.play);
setTitle(getIntent().getStringExtra("song"));
// Same preferences file and name that RingtoneSmsReceiver opens, so a value saved here is visible
// there.
appPrefs = getSharedPreferences("ir.norlarel.ringtone_preferences", Context.MODE_PRIVATE);
prefsEditor = appPrefs.edit();

pic=findViewById(R.id.aks);
song=getIntent().getStringExtra("song");
// Each check runs on its own and overwrites the image, so when a title contains more than one key
// the last matching check wins; a title that matches none keeps the image from the layout.
if (song.contains("اسب")){
	pic.setImageResource(R.drawable.asb);
}
if (song.contains("بوقلمون")){
	pic.setImageResource(R.drawable.bughalamun);
}
if (song.contains("بلبل")){
	pic.setImageResource(R.drawable.bolbol);
}
if (song.contains("بز")){
	pic.setImageResource(R.drawable.boz);
}
if (song.contains("گربه")){
	pic.setImageResource(R.drawable.gorbe);
}
if (song.contains("جوجه")){
	pic.setImageResource(R.drawable.juje);
}
if (song.contains("کلاغ")){
	pic.setImageResource(R.drawable.kalagh);
}
if (song.contains("سگ")){
	pic.setImageResource(R.drawable.sag);
}
if (song.contains("گاو")){
	pic.setImageResource(R.drawable.gav);
}
if (song.contains("گوسفند")){
	pic.setImageResource(R.drawable.gusfand);
}
if (song.contains("مرغ")){
	pic.setImageResource(R.drawable.morgh);
}
if (song.contains("جیرجیرک")){
	pic.setImageResource(R.drawable.jirjirak);
}
if (song.contains("جغد")){
	pic.setImageResource(R.drawable.joghd);
}
if (song.contains("کبوتر")){
	pic.setImageResource(R.drawable.kabutar);
}
if (song.contains("خر")){
	pic.setImageResource(R.drawable.khar);
}
if (song.contains("مگس")){
	pic.setImageResource(R.drawable.magas);
}
if (song.contains("عقاب")){
	pic.setImageResource(R.drawable.oghab);
}
if (song.contains("اردک")){
	pic.setImageResource(R.drawable.ordak);
}
if (song.contains("پشه")){
	pic.setImageResource(R.drawable.pashe);
}
if (song.contains("خروس")){
	pic.setImageResource(R.drawable.khorus);
}
if (song.contains("گرگ")){
	pic.setImageResource(R.drawable.gorg);
}

// Playback starts as soon as the screen is created.
getdata(song);
}
/**
 * Compares sch, ignoring case, against each whole label, and uses the array index as the file
 * number: the first label maps to 0.mp3 and the eighth to 7.mp3 under Norlarel/Ringtone on
 * external storage. The order of this list must therefore match the numbering of the files on
 * storage. If no label matches, selectedFile and player keep their earlier values.
 */
public void getdata(String sch){
	String[] names = {"اسب ۱","اسب ۲","اسب ۳","اسب ۴","اسب ۵","اسب ۶","اسب ۷" ,
			"بوقلمون ۱","بوقلمون ۲","بوقلمون ۳",
			"بلبل ۱","بلبل ۲","بلبل ۳","بلبل ۴","بلبل ۵","بلبل ۶","بلبل ۷","بلبل ۸","بلبل ۹","بلبل ۱۰","بلبل ۱۱","بلبل ۱۲","بلبل ۱۳","بلبل ۱۴","بلبل ۱۵","بلبل ۱۶","بلبل ۱۷","بلبل ۱۸","بلبل ۱۹",
			"بز ۱","بز ۲","بز ۳","بز ۴","بز ۵","بز ۶","بز ۷","بز ۸","بز ۹",
			"گربه ۱","گربه ۲","گربه ۳","گربه ۴","گربه ۵","گربه ۶","گربه ۷","گربه ۸",
			"جوجه ۱","جوجه ۲","جوجه ۳","جوجه ۴",
			"کلاغ ۱","کلاغ ۲","کلاغ ۳","کلاغ ۴","کلاغ ۵","کلاغ ۶","کلاغ ۷","کلاغ ۸","کلاغ ۹","کلاغ ۱۰",
			"سگ ۱","سگ ۲","سگ ۳","سگ ۴","سگ ۵","سگ ۶","سگ ۷","سگ ۸","سگ ۹","سگ ۱۰",
			"گاو ۱","گاو ۲","گاو ۳","گاو ۴","گاو ۵","گاو ۶","گاو ۷","گاو ۸",
			"گوسفند ۱","گوسفند ۲","گوسفند ۳","گوسفند ۴","گوسفند ۵","گوسفند ۶","گوسفند ۷","گوسفند ۸","گوسفند ۹","گوسفند ۱۰","گوسفند ۱۱","گوسفند ۱۲",
			"مرغ ۱","مرغ ۲","مرغ ۳","مرغ ۴","مرغ ۵","مرغ ۶","مرغ ۷",
			"جیرجیرک ۱","جیرجیرک ۲","جیرجیرک ۳","جیرجیرک ۴","جیرجیرک ۵","جیرجیرک ۶","جیرجیرک ۷",
			"جغد ۱","جغد ۲","جغد ۳","جغد ۴","جغد ۵","جغد ۶","جغد ۷",
			"کبوتر ۱","کبوتر ۲","کبوتر ۳","کبوتر ۴",
			"خر ۱","خر ۲","خر ۳","خر ۴",
			"مگس ۱","مگس ۲","مگس ۳","مگس ۴","مگس ۵","مگس ۶","مگس ۷",
			"عقاب ۱","اردک ۱","اردک ۲","اردک ۳","اردک ۴","اردک ۵",
			"پشه ۱","پشه ۲","پشه ۳","خروس ۱","خروس ۲","خروس ۳","خروس ۴","خروس ۵","خروس ۶","خروس ۷","خروس ۸","خروس ۹","خروس ۱۰","گرگ ۱","گرگ ۲"};
 for(int i=0;i<names.length;i++){
 	if (names[i].equalsIgnoreCase(sch)){
 		try {
			// The File and the player point to the same path, so what is heard is what the set
			// methods register.
			selectedFile = new File(Environment.getExternalStorageDirectory().getPath()+"/Norlarel/Ringtone/"+i+".mp3");
 			player = MediaPlayer.create(context, Uri.parse(Environment.getExternalStorageDirectory().getPath()+"/Norlarel/Ringtone/"+i+".mp3"));
		} catch (Exception e) {
	      // A failure is shown to the user as a toast with the exception text and is not thrown.
	      Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
		}
 		try {
 			// If the player is already sounding, it is stopped, released and recreated before
 			// start, so only one instance plays.
 			if (player.isPlaying()){
 				player.stop();
 				player.release();
 				player = MediaPlayer.create(context, Uri.parse(Environment.getExternalStorageDirectory().getPath()+"/Norlarel/Ringtone/"+i+".mp3"));
 			}
 			player.start();
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();	
		}
 	}
 }

}
/**
 * Adds selectedFile to MediaStore flagged only as a ringtone and makes the new row's URI the
 * default phone ringtone.
 */
public void setRing(View view){
	ContentValues values = new ContentValues();
	 values.put(MediaStore.MediaColumns.DATA, selectedFile.getAbsolutePath());
	 values.put(MediaStore.MediaColumns.TITLE, selectedFile.getName());
	 values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
	 values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");
	 values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
	 values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
	 values.put(MediaStore.Audio.Media.IS_ALARM, false);
	 values.put(MediaStore.Audio.Media.IS_MUSIC, false);

	 // Picks the MediaStore audio table for the storage volume that holds this path.
	 Uri uri = MediaStore.Audio.Media.getContentUriForPath(selectedFile.getAbsolutePath());
	 // Deleting any row with the same DATA path before the insert keeps repeated presses from
	 // leaving several entries for this file.
	 getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + selectedFile.getAbsolutePath() + "\"", null);
	 Uri newUri = this.getContentResolver().insert(uri, values);
	 // The URI returned by insert identifies the new row and becomes the system default ringtone.
	 RingtoneManager.setActualDefaultRingtoneUri(getApplication(),RingtoneManager.TYPE_RINGTONE, newUri);
	 Toast.makeText(getApplicationContext(), song+" = زنگ موبایل", Toast.LENGTH_SHORT).show();
}
/**
 * Follows the same steps as setRing, but flags the entry only as a notification sound and sets the
 * default notification URI.
 */
public void setNoti(View view){
	ContentValues values = new ContentValues();
	 values.put(MediaStore.MediaColumns.DATA, selectedFile.getAbsolutePath());
	 values.put(MediaStore.MediaColumns.TITLE, selectedFile.getName());
	 values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
	 values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");
	 values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
	 values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
	 values.put(MediaStore.Audio.Media.IS_ALARM, false);
	 values.put(MediaStore.Audio.Media.IS_MUSIC, false);

	 Uri uri = MediaStore.Audio.Media.getContentUriForPath(selectedFile.getAbsolutePath());
	 getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + selectedFile.getAbsolutePath() + "\"", null);
	 Uri newUri = this.getContentResolver().insert(uri, values);
	RingtoneManager.setActualDefaultRingtoneUri(getApplication(),RingtoneManager.TYPE_NOTIFICATION, newUri);
	 Toast.makeText(getApplicationContext(), song+" = زنگ نوتیفیکیشن", Toast.LENGTH_SHORT).show();	
}
/**
 * Shows an explanation dialog; only its positive button stores the choice, and nothing system-wide
 * changes.
 */
public void setSMS(View view){
	new AlertDialog.Builder(context)
	.setIcon(android.R.drawable.ic_dialog_info)
	.setTitle("توجه")
	.setMessage("توجه: اپلیکیشن پیام رسان یا sms یک برنامه مجزاست و در حالت عادی دسترسی به تنظیمات آن و تغییر نوع زنگ غیر ممکن است. با این حال این اپلیکیشن از یک ترفند برای تنظیم زنگ sms استفاده می کند. بدین صورت که اگر در این برنامه حداقل یک زنگ را بعنوان زنگ sms تنظیم کرده باشید هرگاه پیامی دریافت شود، بدون توجه به برنامه پیام رسان، این برنامه زنگ انتخاب شده را پخش می کند و برنامه پیام رسان نیز زنگ خود را پخش خواهد کرد. پس باید زنگ برنامه پیام رسان را از تنظیمات خودش در حالت سکوت قرار دهید تا فقط صدای زنگ این برنامه شنیده شود. همچنین برای غیر فعال کردن زنگ sms این برنامه بایستی از منوی اصلی کلید (قطع زنگ sms) را لمس کنید.")
	.setPositiveButton("تنظیم بعنوان زنگ sms", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int whichButton){
	Toast.makeText(getApplicationContext(), song+" = زنگ پیام کوتاه", Toast.LENGTH_SHORT).show();
	// Saves the absolute file path, which RingtoneSmsReceiver later parses as a Uri; commit writes
	// it to disk before returning.
	prefsEditor.putString("smsRing",selectedFile.getAbsolutePath());
	prefsEditor.commit();
	dialog.cancel();
	}}).create().show();
}
@Override
public void onStop() {
	super.onStop();
	// The null check covers a screen where getdata created no player.
	if (player != null) {
		player.release();
	}
}
}
