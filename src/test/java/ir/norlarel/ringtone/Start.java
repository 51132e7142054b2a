/*
 * Resolves the launcher activity from the manifest's launch intent, builds it with that intent,
 * waits for the first-launch copy and prints each cell's index and label.
 */
package ir.norlarel.ringtone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under its host: Robolectric launches the launcher activity that the manifest
 * names and prints its grid. Not a test; run it with {@code mvn -q test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Loading the class by name follows whatever the manifest declares; asSubclass fails at
		// once if it is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// No clip folder is made first, so the copy runs; this waits for its dialog to close
		// before the grid is read.
		RingtoneActivityTest.awaitCopy();
		GridView grid = activity.findViewById(R.id.gridView1);
		System.out.println(activity.getClass().getSimpleName() + " shows " + grid.getChildCount() + " cells:");
		for (int i = 0; i < grid.getChildCount(); i++) {
			System.out.println(i + ": " + ((TextView) grid.getChildAt(i).findViewById(R.id.textView11)).getText());
		}
	}
}
