package com.aliyun.player.alivcplayerexpand.util.database;

import android.content.Context;

/**
 * Stand-in for the Aliyun player demo's DatabaseManager (the SDK and its demo helpers are not
 * served by any registry here). There is no SQLite table: the download records live in
 * AliyunDownloadManager's in-memory list. This only notes that the app asked for the database.
 */
public class DatabaseManager {

    private static DatabaseManager instance;

    public boolean created;

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    public void createDataBase(Context context) {
        created = true;
    }
}
