/*
 * Robolectric tests for the list screen reached from an animal cell. openCrow taps grid cell 2 and
 * builds the screen from the intent the grid started, so its extras arrive as in the app. The list
 * shows the animal's clips in order, and a row starts RingtonePlay with that clip's name.
 */
package ir.norlarel.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RingtoneViewTest {

	/** Taps the crow's cell in the grid and opens the screen that it starts. */
	private RingtoneView openCrow() {
		RingtoneActivity grid = RingtoneActivityTest.launch();
		RingtoneActivityTest.clickCell(grid, 2);
		Intent started = shadowOf(grid).getNextStartedActivity();
		assertEquals(RingtoneView.class.getName(), started.getComponent().getClassName());
		RingtoneView view = Robolectric.buildActivity(RingtoneView.class, started).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return view;
	}

	@Test
	public void animalCellOpensItsClipsInOrder() {
		RingtoneView view = openCrow();
		assertEquals("کلاغ", ((TextView) view.findViewById(R.id.textView1)).getText().toString());
		ListView list = view.findViewById(R.id.listView1);
		// Row labels are the animal's name, a space and a Persian digit from one to ten.
		String[] digits = {"۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹", "۱۰"};
		assertEquals(10, list.getAdapter().getCount());
		for (int i = 0; i < 10; i++) {
			TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.textView1);
			assertEquals("کلاغ " + digits[i], row.getText().toString());
		}
	}

	@Test
	public void rowStartsPlayerWithItsClip() {
		RingtoneView view = openCrow();
		ListView list = view.findViewById(R.id.listView1);
		// Position 3 is the fourth row, so the extra is "کلاغ ۴", the kind of name RingtonePlay
		// turns into a picture and a file.
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
		Intent started = shadowOf(view).getNextStartedActivity();
		assertEquals(RingtonePlay.class.getName(), started.getComponent().getClassName());
		assertEquals("کلاغ ۴", started.getStringExtra("song"));
	}

	@Test
	public void closeControlFinishes() {
		RingtoneView view = openCrow();
		// imageView1 is the close control on this screen too.
		view.findViewById(R.id.imageView1).performClick();
		assertTrue(view.isFinishing());
	}
}
