package com.solvevo.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.work.db.Record;
import app.work.db.WorkLogDao;

/** The work-log database; Room finds its generated WorkLogDatabase_Impl by name. */
@Database(entities = {Record.class}, version = 1, exportSchema = false)
public abstract class WorkLogDatabase extends RoomDatabase {
  public abstract WorkLogDao workDao();
}
