/*
 * Builds the films table the first time the database is opened, filling it from the bundled text
 * asset, then serves the row count and single films by position. onCreate splits each line on '|'
 * and inserts the six parts in COLUMNS order, so the file's field order must match that array.
 * getItem turns a 0-based index into a row id by adding one, which relies on the rows getting ids
 * 1 to n in file order on an empty table.
 */
package com.rallafen.pantomima;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The films to mime, filled on creation from the asset db/films.txt: one film a line, its
 * title, country, genre, year, star and type separated by '|'.
 */
public class Database extends SQLiteOpenHelper {

	static final String[] COLUMNS = {"name", "country", "genre", "year", "star", "type"};
	Context context;

	public Database(Context context) {
		super(context, "films.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE films (_id INTEGER PRIMARY KEY, name TEXT, country TEXT, genre TEXT, year TEXT, star TEXT, type TEXT)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open("db/films.txt"), "UTF-8"));
			for (String line; (line = reader.readLine()) != null;) {
				// The bar is escaped because split takes a regex; trailing empty parts are
				// dropped, so a line ending in an empty field gives fewer than six parts and fails
				// in the loop below.
				String[] fields = line.split("\\|");
				ContentValues values = new ContentValues();
				for (int i = 0; i < COLUMNS.length; i++)
					values.put(COLUMNS[i], fields[i]);
				db.insert("films", null, values);
			}
			reader.close();
		} catch (IOException e) {
			// onCreate cannot throw a checked exception, so a missing or unreadable asset is
			// rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public int getItemsCount() {
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "films");
	}

	/*
	 * GETITEM
	 * the film at a 0-based index; ids start at 1
	 */
	public Item getItem(int index) {
		// Index 0 queries _id = "1"; an index at or past getItemsCount matches no row.
		Cursor cursor = getReadableDatabase().query("films", COLUMNS, "_id = ?",
				new String[] { String.valueOf(index + 1) }, null, null, null);
		// With no matching row the cursor is empty and the getString calls below throw.
		cursor.moveToFirst();
		Item item = new Item(cursor.getString(0), cursor.getString(1), cursor.getString(2),
				cursor.getString(3), cursor.getString(4), cursor.getString(5));
		cursor.close();
		return item;
	}
}
