/*
 * Keeps a SQLite file with one table, template, keyed by id with a name, behind one shared helper
 * from Holder.getInstance. TemplateDao reads and writes through that helper, which opens the
 * database on demand.
 */
package com.bramerel.edit.free.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The local store of downloaded templates (id and name). */
public final class TemplateDatabase extends SQLiteOpenHelper {
    public static final Holder Companion = new Holder();
    private static TemplateDatabase instance;

    private TemplateDatabase(Context context) {
        // Version 1; the onUpgrade callback runs only when this number is raised.
        super(context, "templates.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE template (id TEXT PRIMARY KEY, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public TemplateDao templateDao() {
        return new TemplateDao(this);
    }

    public static final class Holder {
        public synchronized TemplateDatabase getInstance(Context context) {
            if (instance == null) {
                // The application context is kept so the singleton does not hold on to an
                // Activity, and synchronized stops two first callers from making two helpers.
                instance = new TemplateDatabase(context.getApplicationContext());
            }
            return instance;
        }
    }

    public static final class TemplateDao {
        private final TemplateDatabase database;

        TemplateDao(TemplateDatabase database) {
            this.database = database;
        }

        public void insert(String id, String name) {
            ContentValues values = new ContentValues();
            values.put("id", id);
            values.put("name", name);
            // CONFLICT_REPLACE turns insert into an upsert: a second insert with the same id
            // replaces that row's name.
            database.getWritableDatabase().insertWithOnConflict("template", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        public int count() {
            try (android.database.Cursor c = database.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM template", null)) {
                // COUNT(*) yields one row; the 0 branch covers an empty cursor.
                return c.moveToFirst() ? c.getInt(0) : 0;
            }
        }

        public void deleteAll() {
            // A null where clause deletes every row.
            database.getWritableDatabase().delete("template", null, null);
        }
    }
}
