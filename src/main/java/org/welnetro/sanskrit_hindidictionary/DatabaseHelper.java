/*
 * Builds one SQLite table of words and meanings on first creation by reading a tab-separated asset
 * line by line, then answers two queries: every position and word in order, and one word with its
 * meaning. Both queries return cursors already moved to the first row, which the caller reads
 * directly and must close.
 */
package org.welnetro.sanskrit_hindidictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The dictionary database, filled from assets/words.txt (word, tab, hindi meaning) when it is created
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    Context context;

    public DatabaseHelper(Context context) {
        super(context, "dictionary.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY is the rowid, so SQLite numbers rows from 1 in file order; this
        // position is what the list and the lookups use.
        db.execSQL("CREATE TABLE words (position INTEGER PRIMARY KEY, word TEXT, meaning TEXT)");
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("words.txt"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                db.execSQL("INSERT INTO words (word, meaning) VALUES (?, ?)", line.split("\t"));
            }
            reader.close();
        } catch (IOException e) {
            // onCreate cannot throw a checked exception, so a missing or unreadable asset makes
            // opening the database fail instead.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor getWordList() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT position, word FROM words ORDER BY position", null);
        cursor.moveToFirst();
        return cursor;
    }

    public Cursor getWord(int position) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT word, meaning FROM words WHERE position = ?", new String[]{"" + position});
        cursor.moveToFirst();
        return cursor;
    }
}
