package kr.belravik.protector.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import kr.belravik.protector.db.dao.CardDao;
import kr.belravik.protector.db.entity.Card;

/**
 * The app's one Room database. getAppDatabase opens it once and returns the same instance until
 * destroyInstance drops it; the caller that drops it closes its own reference.
 */
@Database(entities = {Card.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "belravik.db";

    private static AppDatabase instance;

    public abstract CardDao cardDao();

    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).build();
        }
        return instance;
    }

    public static synchronized void destroyInstance() {
        instance = null;
    }
}
