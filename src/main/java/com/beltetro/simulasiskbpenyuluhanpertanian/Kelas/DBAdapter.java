/*
 * Opens one SQLite file through a process-wide singleton and, on first creation, builds it from a
 * pipe-separated asset. A header line creates a package's question table and registers it in
 * master_soal, and the lines after it fill that table. The readers turn rows into MasterSoal, Quiz
 * and History objects, each ordered by id, so lists come back in insertion order. insertHistory
 * appends one finished attempt. SOAL_COLUMNS ties together the seed's six fields, the question
 * table's columns and the argument order of the Quiz constructor.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian.Kelas;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's one database: master_soal lists the packages, each package has a table of its
 * questions, and history keeps every finished quiz.
 */
public class DBAdapter extends SQLiteOpenHelper {

    private static final String DB_NAME = "simulasi_skb.db";
    /**
     * SQLiteOpenHelper calls onCreate only when the file has no version yet, so the seed is read
     * once per install; while this stays 1, editing the seed has no effect on an existing
     * database.
     */
    private static final int DB_VERSION = 1;
    private static final String SEED = "soal.txt";
    /**
     * The order matters: it is both the field order of a seed question line and the column order
     * that getAllSoal passes to Quiz by position.
     */
    private static final String[] SOAL_COLUMNS =
            {"soal", "jawaban_a", "jawaban_b", "jawaban_c", "jawaban_d", "jawaban_benar"};

    private static DBAdapter instance;
    private Context mContext;

    /**
     * Synchronized so two threads cannot build two helpers; the application context is kept, so
     * the singleton holds no Activity.
     */
    public static synchronized DBAdapter getInstance(Context context) {
        if (instance == null) {
            instance = new DBAdapter(context.getApplicationContext());
        }
        return instance;
    }

    private DBAdapter(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    /**
     * Fills the new database from the seed in assets: a line "nama_paket|nama_tabel" starts a
     * package and its table, and each line "soal|a|b|c|d|jawaban_benar" after it is one of its
     * questions.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE master_soal (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " nama_paket TEXT, nama_tabel TEXT)");
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " nama_paket TEXT, skor TEXT, waktu TEXT)");
        // Carries the latest header's table across lines, so each question line goes into the
        // package declared above it.
        String tabel = null;
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(mContext.getAssets().open(SEED), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Example: "P1|soal_1" gives 2 parts and "q|a|b|c|d|A" gives 6. String.split drops
                // trailing empty strings, so a question line ending in empty fields yields fewer
                // than six parts.
                String[] kolom = line.split("\\|");
                ContentValues values = new ContentValues();
                // Exactly two fields start a package and exactly six add a question; any other
                // count, such as a blank line (one part), is skipped.
                if (kolom.length == 2) {
                    tabel = kolom[1];
                    db.execSQL("CREATE TABLE " + tabel + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + " soal TEXT, jawaban_a TEXT, jawaban_b TEXT, jawaban_c TEXT,"
                            + " jawaban_d TEXT, jawaban_benar TEXT)");
                    values.put("nama_paket", kolom[0]);
                    values.put("nama_tabel", tabel);
                    db.insert("master_soal", null, values);
                } else if (kolom.length == SOAL_COLUMNS.length) {
                    for (int i = 0; i < kolom.length; i++) {
                        values.put(SOAL_COLUMNS[i], kolom[i]);
                    }
                    db.insert(tabel, null, values);
                }
            }
        } catch (IOException e) {
            // Rethrowing unchecked aborts onCreate, which SQLiteOpenHelper runs in a transaction,
            // so the open fails instead of committing a database without its seeded tables.
            throw new IllegalStateException("Cannot read the seed " + SEED, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<MasterSoal> getMasterSoal() {
        List<MasterSoal> list = new ArrayList<>();
        // Ordering by id returns the packages in seed order.
        try (Cursor cursor = getReadableDatabase().query("master_soal",
                new String[]{"nama_paket", "nama_tabel"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(new MasterSoal(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }

    public List<Quiz> getAllSoal(String tableName) {
        List<Quiz> list = new ArrayList<>();
        // tableName goes into the query as a table name, so it must be one of master_soal's
        // nama_tabel values.
        try (Cursor cursor = getReadableDatabase().query(tableName, SOAL_COLUMNS,
                null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(new Quiz(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        }
        return list;
    }

    public long insertHistory(String namaPaket, String skor, String waktu) {
        ContentValues values = new ContentValues();
        values.put("nama_paket", namaPaket);
        values.put("skor", skor);
        values.put("waktu", waktu);
        // Returns the new row id, or -1 when SQLiteDatabase.insert fails.
        return getWritableDatabase().insert("history", null, values);
    }

    public List<History> getAllHistory() {
        List<History> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("history",
                new String[]{"nama_paket", "skor", "waktu"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(new History(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }
}
