/*
 * Keeps one Room database for the whole process and fills it once from a bundled JSON asset.
 * getInstance builds the database lazily under double-checked locking, on the application context.
 * Room's onCreate callback fires only when the database file is first created, and it hands the
 * open database to seed. seed reads the asset as a map from table name to a list of row objects
 * and inserts every row. Room generates the two DAO getters.
 */
package com.seldelix.new_love_8.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seldelix.new_love_8.entitys.ConstellactionEntity;
import com.seldelix.new_love_8.entitys.PairingIndexEntitiy;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The constellation database. It is filled from assets/constellation_seed.json when it is first
 * created: each key names a table, each object in its list a row. The screens query it on the main
 * thread.
 */
@Database(entities = {ConstellactionEntity.class, PairingIndexEntitiy.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    // Each top-level key in this asset must equal an entity's table name, such as pdconstellation
    // or pairing_index, and each row key must equal a column name.
    private static final String SEED = "constellation_seed.json";
    // volatile, so a thread that sees a non-null instance outside the lock also sees it fully
    // built.
    private static volatile DatabaseManager instance;

    public abstract ConstellactionDao getConstellactionDao();

    public abstract PairingIndexDao getPairingIndexDao();

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    // The application context outlives any Activity passed in, so the singleton
                    // keeps no screen alive.
                    Context app = context.getApplicationContext();
                    instance = Room.databaseBuilder(app, DatabaseManager.class, "constellation.db")
                            .allowMainThreadQueries()
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    // Runs only when constellation.db is created, so later edits
                                    // of the asset do not reach an existing database file.
                                    seed(app, db);
                                }
                            })
                            .build();
                }
            }
        }
        return instance;
    }

    private static void seed(Context context, SupportSQLiteDatabase db) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(SEED), StandardCharsets.UTF_8)) {
            JsonObject tables = new Gson().fromJson(reader, JsonObject.class);
            for (Map.Entry<String, JsonElement> table : tables.entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    ContentValues values = new ContentValues();
                    for (Map.Entry<String, JsonElement> column : row.getAsJsonObject().entrySet()) {
                        // getAsString turns every value into text, so a JSON number 3 is put as
                        // "3".
                        values.put(column.getKey(), column.getValue().getAsString());
                    }
                    db.insert(table.getKey(), SQLiteDatabase.CONFLICT_NONE, values);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so a missing or unreadable asset surfaces as an
            // unchecked exception.
            throw new UncheckedIOException(e);
        }
    }
}
