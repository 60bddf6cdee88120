/*
 * Keeps one Room database per process, opened lazily on the first getInstance call, and hands out
 * one shared BeatSettingDao built on it. Callers reach the DAO through
 * getInstance(context).beatSettingDao(), and each step creates its object once and then reuses it.
 */
package com.weltatra.jiepai.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import beat.settings.dao.BeatSettingRoomDao;

import com.weltatra.jiepai.database.dao.BeatSettingDao;
import com.weltatra.jiepai.database.entity.BeatSetting;

/**
 * 应用数据库，每个进程一个实例
 */
@Database(entities = {BeatSetting.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "jiepai.db";
    private static volatile AppDatabase instance;
    private BeatSettingDao beatSettingDao;

    public static AppDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check stops two racing threads from each building a database.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is passed so the singleton never holds on to the
                    // activity or service that first asked for it.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }

    // synchronized makes the lazy creation happen once, even when several threads ask at the same
    // time.
    public synchronized BeatSettingDao beatSettingDao() {
        if (beatSettingDao == null) {
            beatSettingDao = new BeatSettingRoomDao(this);
        }
        return beatSettingDao;
    }
}
