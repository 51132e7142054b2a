/*
 * Shows the sound grid and, on first launch, copies the bundled sound files from assets to a
 * folder on external storage. onCreate sets up the window and the grid, then calls startup, which
 * copies only when that folder does not exist yet. pcopy runs the copy on a worker thread behind a
 * progress dialog, and copy and CopyFile stream each file. ringtonePath is set in startup and read
 * by copy, so copy depends on startup running first.
 */
package ir.norlarel.ringtone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RingtoneActivity extends Activity {
	
	/**
	 * Parallel to cellImages, with 25 entries each: 21 sounds, then about, other apps, rating and
	 * SMS-tone reset. CustomAdapter picks those last four out by position 21 to 24.
	 */
	public static String[] cellNames = { "خروس", "مرغ","کلاغ", "گاو","بز", "گوسفند","اسب", "جغد","خر", "گربه","جوجه", "سگ","اردک", "عقاب","بوقلمون", "بلبل","جیرجیرک", "گرگ","کبوتر", "مگس","پشه","درباره", "سایر برنامه ها","نظر در بازار", "قطع زنگsms" };
	public static int[] cellImages = { R.drawable.khorus, R.drawable.morgh,R.drawable.kalagh, R.drawable.gav,R.drawable.boz, R.drawable.gusfand,R.drawable.asb, R.drawable.joghd,R.drawable.khar, R.drawable.gorbe,R.drawable.juje, R.drawable.sag,R.drawable.ordak, R.drawable.oghab,R.drawable.bughalamun, R.drawable.bolbol,R.drawable.jirjirak, R.drawable.gorg, R.drawable.kabutar, R.drawable.magas, R.drawable.pashe,R.drawable.info, R.drawable.norlarel, R.drawable.stars, R.drawable.sms };

	File ringtoneDir, file;
	String ringtonePath;
	GridView gv;
	Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to come before setContentView, because the framework rejects it
		// afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		gv = findViewById(R.id.gridView1);
		gv.setAdapter(new CustomAdapter(this, cellNames, cellImages));

		startup();
	}

	public void startup() {
		try {
			ringtonePath = Environment.getExternalStorageDirectory().getPath() + "/Norlarel/Ringtone";

			ringtoneDir = new File(ringtonePath);
			// the ringtone files are copied only when the folder does not exist yet
			if (!ringtoneDir.exists()) {
				// The folder is created before copying starts, so a copy that stops part way is
				// not retried on the next launch; the folder must be deleted for the copy to run
				// again.
				ringtoneDir.mkdirs();
				ringtoneDir.createNewFile();
				pcopy();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void pcopy() {
		// Orientation is fixed so that a rotation during the copy does not recreate the activity,
		// and the worker thread restores sensor orientation when it is done.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		final ProgressDialog dialog = ProgressDialog.show(RingtoneActivity.this,
				"صبر کنید",
				"در حال کپی فایلها روی اس دی\nبرای جلوگیری از کپی ناقص فایلها تا پایان عملیات به هیچ عنوان پنجره را نبندید. این عملیات ممکن است بیین یک تا دو دقیقه به طول بیانجامد و فقط یک بار انجام می شود",
				true);
		new Thread(new Runnable() {
			public void run() {
				try {
					copy();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The dialog is dismissed and orientation restored even if copy threw, since both
				// exception types are caught just above.
				dialog.dismiss();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		}).start();
	}

	public void copy() throws FileNotFoundException, IOException {
		// Assets named 0.mp3 to 146.mp3 keep the same names in the folder, and an exception on one
		// file ends the loop, leaving the later files uncopied.
		for (int i = 0; i < 147; i++) {
			try (InputStream in = getBaseContext().getAssets().open(i + ".mp3");
					OutputStream out = new FileOutputStream(ringtonePath + ("/" + i + ".mp3"))) {
				CopyFile(in, out);
			}
		}
	}

	public void CopyFile(InputStream inputStream, OutputStream outputStream) throws IOException {
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop; a 2500-byte file is
		// copied as 1024, 1024 and 452 bytes.
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		inputStream.close();
		outputStream.close();
	} // CopyFile

	public void exit_app(View v) {
		this.finish();
	}
}
