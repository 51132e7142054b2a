/*
 * Fills a grid with one icon-and-label cell per entry of the label array, and turns a tap on a
 * cell into an action chosen by its position. getView inflates each cell and attaches a click
 * listener that captures the position. Positions 21 to 24 open the about dialog, open two external
 * store pages or clear the stored SMS tone, and every other position opens RingtoneView with the
 * cell's label. One preferences editor, made in the constructor, is shared by all listeners.
 */
package ir.norlarel.ringtone;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Grid adapter over two parallel arrays. labels[i] is the label and imageId[i] the icon of cell i,
 * so imageId needs at least getCount() entries.
 */
public class CustomAdapter extends BaseAdapter {
	String[] labels;
	Context context;
	int[] imageId;
	private static LayoutInflater inflater = null;

	SharedPreferences appPrefs;
	SharedPreferences.Editor prefsEditor;

	public CustomAdapter(RingtoneActivity mainActivity, String[] cellNames, int[] cellImages) {
		labels = cellNames;
		context = mainActivity;
		imageId = cellImages;
		// The inflater is static, so each new adapter replaces the one left by the previous
		// adapter.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		appPrefs = context.getSharedPreferences("ir.norlarel.ringtone_preferences", Context.MODE_PRIVATE);
		// One editor is kept for the adapter's whole life and reused by every SMS-tone reset tap.
		prefsEditor = appPrefs.edit();
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		// Items are identified only by position, so the position itself serves as both the item
		// and its id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder holder = new Holder();
		View rowView;
		// Each call inflates a new row and gives it its own listener, which captures position so
		// that a later tap knows which cell it came from.
		rowView = inflater.inflate(R.layout.programlist, null);
		holder.tv = rowView.findViewById(R.id.textView11);
		holder.img = rowView.findViewById(R.id.imageView11);
		holder.tv.setText(labels[position]);
		holder.img.setImageResource(imageId[position]);
		rowView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The switch reads the captured position, so which action a cell triggers depends
				// on the order of the arrays passed to the constructor.
				switch (position) {
				case 21:
					// درباره برنامه
					info();
					break;
				case 22:
					// سایر برنامه ها
					{
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("bazaar://collection?slug=by_author&aid=sample_studio"));
						intent.setPackage("com.farsitel.bazaar");
						context.startActivity(intent);
					}
					break;
				case 23:
					// نظر در بازار
					{
						Intent intent = new Intent(Intent.ACTION_EDIT);
						intent.setData(Uri.parse("bazaar://details?id=ir.norlarel.ringtone"));
						intent.setPackage("com.farsitel.bazaar");
						context.startActivity(intent);
					}
					break;
				case 24:
					// قطع زنگsms
					prefsEditor.putString("smsRing", "");
					prefsEditor.commit();
					Toast.makeText(context, "اگر زنگی را برای پیام کوتاه تنظیم کرده بودید غیر فعال شد",Toast.LENGTH_LONG).show();
					break;
				default:
					// نمایش زنگ
					Intent viewerIntent = new Intent(context, RingtoneView.class);
					// The label is the only data passed, so position 0 sends the first name in the
					// array, and RingtoneView receives it under the key str1.
					viewerIntent.putExtra("str1", labels[position]);
					context.startActivity(viewerIntent);
				}
			}
		});
		return rowView;
	}

	public class Holder {
		TextView tv;
		ImageView img;
	}

	public void info() {
		// If the package lookup fails, ver stays null and the string concatenation below shows the
		// letters null after V.
		String ver = null;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			ver = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle("درباره برنامه زنگخور حیوانات")
				.setMessage("V" + ver + "\n\n"
						+ "مجموعه ای از ۱۴۷ صدا از ۲۱ حیوان و حشره مختلف برای زنگ موبایل و sms. در صورتی که در اولین را اندازی، فایلها را به طور ناقص کپی کرده اید کافیست برنامه را بسته و پوشه Ringtone را از پوشه Norlarel در کارت حافظه پاک کنید و برنامه را مجددا راه اندازی نمایید تا فایلها کپی شوند.\n\n"
						+ "کاری از استودیو نمونه\n\n" + "www.sample-studio.example\n\n"
						+ "کپی رایت منابع:\n" + "http://creativecommons.org/licenses/by/3.0/deed.fa\n"
						+ "freesound.org\n" + "openclipart.org\n").setPositiveButton("خوب",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						}).create().show();
	}
}
