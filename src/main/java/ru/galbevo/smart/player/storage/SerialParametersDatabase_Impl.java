/*
 * Builds the Room database that holds the single SerialParameters table and hands out its DAO.
 * createOpenHelper wires a RoomOpenHelper delegate for schema version 2, which creates, drops and
 * validates the table and forwards lifecycle events to registered callbacks. The SQLite open
 * helper itself comes from the factory in the configuration. The invalidation tracker watches that
 * one table, clearAllTables empties and compacts it, and serialParametersDao lazily creates one
 * DAO shared by every caller.
 */
package ru.galbevo.smart.player.storage;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SerialParametersDatabase_Impl extends SerialParametersDatabase {
  private volatile SerialParametersDao _serialParametersDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2 and the two identity hashes passed after the delegate are checked by
    // RoomOpenHelper against what the file records, which decides whether to create it, migrate it
    // or reject it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must agree with the TableInfo built in
        // onValidateSchema and with the DAO's statements, or validation fails when the database is
        // opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SerialParameters` (`serialId` INTEGER NOT NULL, `videoGroupIndex` INTEGER NOT NULL, `videoTrackIndex` INTEGER NOT NULL, `audioGroupIndex` INTEGER NOT NULL, `audioTrackIndex` INTEGER NOT NULL, `subtitleGroupIndex` INTEGER NOT NULL, `subtitleTrackIndex` INTEGER NOT NULL, `subtitleTrackLanguage` TEXT NOT NULL, `last_viewed_episode` INTEGER NOT NULL, `last_viewed_position` INTEGER NOT NULL, `last_viewed_time` INTEGER NOT NULL, PRIMARY KEY(`serialId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity in the fixed row id 42, so later opens can check that the
        // file was created for this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7bbe797bfc8a94a934ec46d14f1cac12')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive migration: after the table is dropped, each registered callback is
        // notified through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `SerialParameters`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored before invalidation tracking starts and before any
        // callback runs, so those callbacks already see it.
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
        // Drops any full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout: capacity 11 for the 11 columns, with primary-key position 1 only on
        // serialId and 0 on the rest, and every column marked NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSerialParameters = new HashMap<String, TableInfo.Column>(11);
        _columnsSerialParameters.put("serialId", new TableInfo.Column("serialId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerialParameters.put("videoGroupIndex", new TableInfo.Column("videoGroupIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerialParameters.put("videoTrackIndex", new TableInfo.Column("videoTrackIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerialParameters.put("audioGroupIndex", new TableInfo.Column("audioGroupIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerialParameters.put("audioTrackIndex", new TableInfo.Column("audioTrackIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerialParameters.put("subtitleGroupIndex", new TableInfo.Column("subtitleGroupIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerialParameters.put("subtitleTrackIndex", new TableInfo.Column("subtitleTrackIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerialParameters.put("subtitleTrackLanguage", new TableInfo.Column("subtitleTrackLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerialParameters.put("last_viewed_episode", new TableInfo.Column("last_viewed_episode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerialParameters.put("last_viewed_position", new TableInfo.Column("last_viewed_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerialParameters.put("last_viewed_time", new TableInfo.Column("last_viewed_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSerialParameters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSerialParameters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSerialParameters = new TableInfo("SerialParameters", _columnsSerialParameters, _foreignKeysSerialParameters, _indicesSerialParameters);
        // Reads the table's actual layout from the file and compares it with the expected one; on
        // mismatch the result carries both descriptions, so the open fails with a readable
        // difference.
        final TableInfo _existingSerialParameters = TableInfo.read(_db, "SerialParameters");
        if (! _infoSerialParameters.equals(_existingSerialParameters)) {
          return new RoomOpenHelper.ValidationResult(false, "SerialParameters(ru.galbevo.smart.player.storage.SerialParameters).\n"
                  + " Expected:\n" + _infoSerialParameters + "\n"
                  + " Found:\n" + _existingSerialParameters);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7bbe797bfc8a94a934ec46d14f1cac12", "25f4b1f2366b197f7a7d91de289423a5");
    // Builds the open-helper configuration from the Room configuration's context and database name
    // and attaches the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only SerialParameters is tracked, with no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SerialParameters");
  }

  @Override
  public void clearAllTables() {
    // Refused on the main thread because the delete, checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SerialParameters`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint moves the log into the main file;
      // VACUUM then reclaims space, but only when no transaction is still open, since VACUUM
      // cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes it requires, which is an empty list.
    _typeConvertersMap.put(SerialParametersDao.class, SerialParametersDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set stays empty, and getAutoMigrations below
    // likewise returns an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public SerialParametersDao serialParametersDao() {
    // Double-checked locking: the volatile field lets this fast path read without locking, and the
    // second check under the lock stops two threads from each creating a DAO.
    if (_serialParametersDao != null) {
      return _serialParametersDao;
    } else {
      synchronized(this) {
        if(_serialParametersDao == null) {
          _serialParametersDao = new SerialParametersDao_Impl(this);
        }
        return _serialParametersDao;
      }
    }
  }
}
