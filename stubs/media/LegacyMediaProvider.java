/*
 * Stand-in for the platform's media provider (authority "media") as it was when RingtonePlay was
 * written: insert takes "_data", and delete takes any selection. Robolectric's own provider follows
 * today's MediaStore and refuses both; tests register this one in its place. Rows live in an
 * in-memory SQLite table, and getType answers a row's mime_type.
 */
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class LegacyMediaProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
				+ " mime_type TEXT, artist TEXT, is_ringtone INTEGER, is_notification INTEGER,"
				+ " is_alarm INTEGER, is_music INTEGER)");
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Every URI inserts into one table, whereas the platform provider keeps internal and
		// external volumes apart.
		return ContentUris.withAppendedId(uri, db.insertOrThrow("audio", null, values));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete("audio", selection, selectionArgs);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		try (Cursor row = db.query("audio", new String[] {"mime_type"}, "_id = ?",
				new String[] {uri.getLastPathSegment()}, null, null, null)) {
			return row.moveToFirst() ? row.getString(0) : null;
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Updates always throw here; the platform provider updates matching rows.
		throw new UnsupportedOperationException("RingtonePlay updates no rows");
	}
}
