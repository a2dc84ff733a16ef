/*
 * Creates, checks and opens the SQLite file that holds the single SerialParameters table, and
 * hands out its DAO. createOpenHelper gives RoomOpenHelper a delegate at schema version 4. In it,
 * createAllTables builds the table and records IDENTITY_HASH, onValidateSchema checks the table on
 * disk against the expected columns, and onOpen stores the open database before starting the
 * invalidation tracker. clearAllTables empties the table and compacts the file.
 * serialParametersDao builds one DAO per database object on first use and returns that same DAO
 * afterwards.
 */
package ru.galbevo.cinema.player.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding the SerialParameters table, at schema version 4, written by hand as Room's
 * compiler would write it for SerialParametersDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SerialParametersDatabase_Impl extends SerialParametersDatabase {
  /**
   * Stored in room_master_table and compared on open, so a changed schema is noticed.
   */
  private static final String IDENTITY_HASH = "ce9130e13e66013bd305a32915417196";

  // volatile, so a DAO published by one thread inside the lock is seen fully built by threads that
  // read it without the lock.
  private volatile SerialParametersDao _serialParametersDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The same hash is passed twice, as the identity hash and as the legacy one. 4 is the schema
    // version compared with the file's own on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Must match onValidateSchema column for column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SerialParameters` (`serialId` INTEGER NOT NULL, `video_group_index` INTEGER NOT NULL, `video_track_index` INTEGER NOT NULL, `audio_group_index` INTEGER NOT NULL, `audio_track_index` INTEGER NOT NULL, `subtitle_group_index` INTEGER NOT NULL DEFAULT -1, `subtitle_track_index` INTEGER NOT NULL DEFAULT -1, `subtitle_track_lang` TEXT NOT NULL, `last_viewed_episode` INTEGER NOT NULL, `last_viewed_position` INTEGER NOT NULL, `last_viewed_time` INTEGER NOT NULL, PRIMARY KEY(`serialId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row, so recreating the tables
        // overwrites the stored hash instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {IDENTITY_HASH});
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when the schema is rebuilt instead of migrated. Registered callbacks are told only
        // after the table is dropped, so they learn that the stored data is gone.
        _db.execSQL("DROP TABLE IF EXISTS `SerialParameters`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, when the file is first created and after createAllTables has built the table.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker starts, and both before the
        // callbacks run, so callbacks see a database that is ready to use.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text sync triggers before any migration runs. createAllTables makes
        // none for this table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 11, one entry per column. Each entry gives the type, NOT NULL (true), the place
        // in the primary key (1 only for serialId, 0 for the rest) and the default. The -1
        // defaults must match DEFAULT -1 in createAllTables.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(11);
        _columns.put("serialId", new TableInfo.Column("serialId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("video_group_index", new TableInfo.Column("video_group_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("video_track_index", new TableInfo.Column("video_track_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("audio_group_index", new TableInfo.Column("audio_group_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("audio_track_index", new TableInfo.Column("audio_track_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("subtitle_group_index", new TableInfo.Column("subtitle_group_index", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columns.put("subtitle_track_index", new TableInfo.Column("subtitle_track_index", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columns.put("subtitle_track_lang", new TableInfo.Column("subtitle_track_lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("last_viewed_episode", new TableInfo.Column("last_viewed_episode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("last_viewed_position", new TableInfo.Column("last_viewed_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("last_viewed_time", new TableInfo.Column("last_viewed_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("SerialParameters", _columns,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the columns actually on disk. Any difference in type, nullability, key or default
        // fails the check, and the message shows both the expected and the found table.
        final TableInfo _existing = TableInfo.read(_db, "SerialParameters");
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "SerialParameters(ru.galbevo.cinema.player.storage.SerialParameters).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Watches only the SerialParameters table. The two empty maps mean there are no views and no
    // shadow tables to translate.
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, Set<String>>(0), "SerialParameters");
  }

  @Override
  public void clearAllTables() {
    // Clearing does disk work and VACUUM, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SerialParameters`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves the write-ahead log into the main file, so the deleted rows do not
      // linger in the log.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection. It rebuilds the file to give back the freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SerialParametersDao.class, SerialParametersDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto migrations or specs for them are declared, so this set and the list below are both
    // empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public SerialParametersDao serialParametersDao() {
    // The fast path skips the lock once the DAO exists. The second null check inside the lock
    // stops two threads that both saw null from creating two DAOs.
    if (_serialParametersDao != null) {
      return _serialParametersDao;
    } else {
      synchronized(this) {
        if (_serialParametersDao == null) {
          _serialParametersDao = new SerialParametersDao_Impl(this);
        }
        return _serialParametersDao;
      }
    }
  }
}
