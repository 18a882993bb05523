package com.solvevo.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.dao.KvDao;
import app.data.dao.KvItem;

/** The key-value database behind app.data.dao.KeyValueStore; Room finds KvDatabase_Impl by name. */
@Database(entities = {KvItem.class}, version = 2, exportSchema = false)
public abstract class KvDatabase extends RoomDatabase {
  public abstract KvDao kvDao();
}
