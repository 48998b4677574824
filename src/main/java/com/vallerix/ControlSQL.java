package com.vallerix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's SQLite store: the schedules ("graphs") and the days stored for each of them. The
 * constructor only keeps the context, so the activity can create it as a field.
 */
public class ControlSQL extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "graphs.db";
    private static final int DATABASE_VERSION = 1;

    public ControlSQL(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE graphs (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        // Column 1 is the date key (epoch milliseconds as text) and column 2 the mode, as MyTask
        // reads them.
        db.execSQL("CREATE TABLE days (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, mode TEXT,"
                + " graph INTEGER, note TEXT)");
        // The default schedule gets id 1.
        db.execSQL("INSERT INTO graphs (name) VALUES (?)", new Object[]{"Мой"});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores one day; a later row for the same key paints over an earlier one. */
    public void addDay(String date, String mode, int graph, String note) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("mode", mode);
        values.put("graph", graph);
        values.put("note", note);
        getWritableDatabase().insert("days", null, values);
    }

    /** One schedule's days in the order they were stored. */
    public Cursor getFullTable(int graph) {
        return getReadableDatabase().rawQuery("SELECT id, date, mode, graph, note FROM days"
                + " WHERE graph = ? ORDER BY id", new String[]{String.valueOf(graph)});
    }

    /** The id of a stored day with this key in this schedule, 0 when there is none. */
    public int GetId(String date, int graph) {
        return queryInt("SELECT id FROM days WHERE date = ? AND graph = ?",
                date, String.valueOf(graph));
    }

    /** The id of the schedule with this name, 0 when there is none. */
    public int GetIdGraph(String name) {
        return queryInt("SELECT id FROM graphs WHERE name = ?", name);
    }

    private int queryInt(String sql, String... args) {
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /** Schedule names in the order they were added, so "Мой" comes first. */
    public ArrayList<String> getGraphNames() {
        ArrayList<String> names = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT name FROM graphs ORDER BY id", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    public void addGraph(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        getWritableDatabase().insert("graphs", null, values);
    }

    /** Deletes a schedule with its days. */
    public void deleteGraph(int graph) {
        String[] args = {String.valueOf(graph)};
        SQLiteDatabase db = getWritableDatabase();
        db.delete("days", "graph = ?", args);
        db.delete("graphs", "id = ?", args);
    }

    /** Deletes all of a schedule's days, or only those with the key when it is not null. */
    public void deleteDays(int graph, String date) {
        if (date == null) {
            getWritableDatabase().delete("days", "graph = ?", new String[]{String.valueOf(graph)});
        } else {
            getWritableDatabase().delete("days", "graph = ? AND date = ?",
                    new String[]{String.valueOf(graph), date});
        }
    }

    /** The note of the day with this key in this schedule, empty when there is none. */
    public String getNote(String date, int graph) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT note FROM days WHERE date = ?"
                + " AND graph = ? AND note <> '' ORDER BY id DESC", new String[]{date, String.valueOf(graph)})) {
            return c.moveToFirst() ? c.getString(0) : "";
        }
    }

    /**
     * Joins the note to the stored day, keeping its mode; a day with none is stored with no mode,
     * which MyTask's painting skips.
     */
    public void saveNote(String date, int graph, String note) {
        ContentValues values = new ContentValues();
        values.put("note", note);
        int updated = getWritableDatabase().update("days", values, "date = ? AND graph = ?",
                new String[]{date, String.valueOf(graph)});
        if (updated == 0) {
            addDay(date, "", graph, note);
        }
    }
}
