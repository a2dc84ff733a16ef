/*
 * Persists per-series playback settings in the SerialParameters SQLite table through Room. These
 * settings are the chosen video, audio and subtitle group and track indices, the subtitle
 * language, and the last viewed episode, position and time. The constructor builds three statement
 * adapters for insert, delete and update, and each binds an entity's fields to positional
 * parameters. The insert, delete and update methods each run their adapter inside their own
 * transaction on the shared RoomDatabase. getById runs a SELECT by key and maps the first row back
 * into an entity, with the DateTime field passing through DateTypeConverter in both directions as
 * a Long timestamp.
 */
package ru.galbevo.smart.player.storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SerialParametersDao_Impl implements SerialParametersDao {
  // Database whose transactions wrap each write and whose query helper runs the read; all three
  // adapters below are built on this same instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SerialParameters> __insertionAdapterOfSerialParameters;

  private final EntityDeletionOrUpdateAdapter<SerialParameters> __deletionAdapterOfSerialParameters;

  private final EntityDeletionOrUpdateAdapter<SerialParameters> __updateAdapterOfSerialParameters;

  // One converter instance is shared by the insert and update binders and by getById, so a
  // DateTime written and read back goes through the same dateToTimestamp/fromTimestamp pair.
  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  public SerialParametersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting a serialId that already has a row replaces that row
    // instead of failing, so insert acts as an upsert keyed on serialId.
    this.__insertionAdapterOfSerialParameters = new EntityInsertionAdapter<SerialParameters>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SerialParameters` (`serialId`,`videoGroupIndex`,`videoTrackIndex`,`audioGroupIndex`,`audioTrackIndex`,`subtitleGroupIndex`,`subtitleTrackIndex`,`subtitleTrackLanguage`,`last_viewed_episode`,`last_viewed_position`,`last_viewed_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SerialParameters value) {
        // Parameter positions 1 to 11 must follow the column order listed in createQuery;
        // reordering either side writes values into the wrong columns without any error.
        stmt.bindLong(1, value.getSerialId());
        stmt.bindLong(2, value.getVideoGroupIndex());
        stmt.bindLong(3, value.getVideoTrackIndex());
        stmt.bindLong(4, value.getAudioGroupIndex());
        stmt.bindLong(5, value.getAudioTrackIndex());
        stmt.bindLong(6, value.getSubtitleGroupIndex());
        stmt.bindLong(7, value.getSubtitleTrackIndex());
        // A null language is bound through bindNull, since bindString is given only non-null
        // values here.
        if (value.getSubtitleTrackLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubtitleTrackLanguage());
        }
        stmt.bindLong(9, value.getLastViewedEpisode());
        stmt.bindLong(10, value.getLastViewedPosition());
        final Long _tmp;
        // The DateTime becomes a Long; a null result is bound as SQL NULL at position 11,
        // otherwise the timestamp is unboxed into bindLong.
        _tmp = __dateTypeConverter.dateToTimestamp(value.getLastViewedTime());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
    // Deletion matches only on serialId, so the other fields of the passed entity play no part; an
    // id with no row deletes nothing.
    this.__deletionAdapterOfSerialParameters = new EntityDeletionOrUpdateAdapter<SerialParameters>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SerialParameters` WHERE `serialId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SerialParameters value) {
        stmt.bindLong(1, value.getSerialId());
      }
    };
    // UPDATE OR ABORT rewrites every column, serialId included, and locates the row by serialId
    // bound a second time as parameter 12; a constraint violation aborts the statement.
    this.__updateAdapterOfSerialParameters = new EntityDeletionOrUpdateAdapter<SerialParameters>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SerialParameters` SET `serialId` = ?,`videoGroupIndex` = ?,`videoTrackIndex` = ?,`audioGroupIndex` = ?,`audioTrackIndex` = ?,`subtitleGroupIndex` = ?,`subtitleTrackIndex` = ?,`subtitleTrackLanguage` = ?,`last_viewed_episode` = ?,`last_viewed_position` = ?,`last_viewed_time` = ? WHERE `serialId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SerialParameters value) {
        stmt.bindLong(1, value.getSerialId());
        stmt.bindLong(2, value.getVideoGroupIndex());
        stmt.bindLong(3, value.getVideoTrackIndex());
        stmt.bindLong(4, value.getAudioGroupIndex());
        stmt.bindLong(5, value.getAudioTrackIndex());
        stmt.bindLong(6, value.getSubtitleGroupIndex());
        stmt.bindLong(7, value.getSubtitleTrackIndex());
        if (value.getSubtitleTrackLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubtitleTrackLanguage());
        }
        stmt.bindLong(9, value.getLastViewedEpisode());
        stmt.bindLong(10, value.getLastViewedPosition());
        final Long _tmp;
        _tmp = __dateTypeConverter.dateToTimestamp(value.getLastViewedTime());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        // This parameter feeds the WHERE clause; because it equals parameter 1, an update never
        // moves a row to another key, and an entity with no matching row changes nothing.
        stmt.bindLong(12, value.getSerialId());
      }
    };
  }

  @Override
  public void insert(final SerialParameters serialParameters) {
    // Rejects the call when the current thread is inside a suspending transaction, where this
    // blocking access is not allowed.
    __db.assertNotSuspendingTransaction();
    // Even a single statement runs in an explicit transaction; endTransaction in finally commits
    // only if setTransactionSuccessful was reached, so an exception from the adapter rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSerialParameters.insert(serialParameters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SerialParameters serialParameters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and executes the DELETE; the count of affected rows it returns is
      // dropped, so a missing row is not reported.
      __deletionAdapterOfSerialParameters.handle(serialParameters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SerialParameters serialParameters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count from handle is discarded, so callers cannot tell
      // whether a row was updated.
      __updateAdapterOfSerialParameters.handle(serialParameters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SerialParameters getById(final long serialId) {
    // The lowercase table name still reaches SerialParameters because SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT * FROM serialparameters WHERE serialId = ?";
    // Takes a pooled query object sized for one argument; release in the finally block hands it
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serialId);
    __db.assertNotSuspendingTransaction();
    // Runs the query outside a transaction (false) and with no cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, and getColumnIndexOrThrow fails at once if a
      // column is absent instead of reading the wrong one.
      final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serialId");
      final int _cursorIndexOfVideoGroupIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "videoGroupIndex");
      final int _cursorIndexOfVideoTrackIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTrackIndex");
      final int _cursorIndexOfAudioGroupIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "audioGroupIndex");
      final int _cursorIndexOfAudioTrackIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "audioTrackIndex");
      final int _cursorIndexOfSubtitleGroupIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleGroupIndex");
      final int _cursorIndexOfSubtitleTrackIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleTrackIndex");
      final int _cursorIndexOfSubtitleTrackLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleTrackLanguage");
      final int _cursorIndexOfLastViewedEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_episode");
      final int _cursorIndexOfLastViewedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_position");
      final int _cursorIndexOfLastViewedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_time");
      final SerialParameters _result;
      // serialId is the primary key, so at most one row can match; no row gives a null result,
      // which callers have to handle.
      if (_cursor.moveToFirst()) {
        final int _tmpSerialId;
        _tmpSerialId = _cursor.getInt(_cursorIndexOfSerialId);
        final int _tmpVideoGroupIndex;
        _tmpVideoGroupIndex = _cursor.getInt(_cursorIndexOfVideoGroupIndex);
        final int _tmpVideoTrackIndex;
        _tmpVideoTrackIndex = _cursor.getInt(_cursorIndexOfVideoTrackIndex);
        final int _tmpAudioGroupIndex;
        _tmpAudioGroupIndex = _cursor.getInt(_cursorIndexOfAudioGroupIndex);
        final int _tmpAudioTrackIndex;
        _tmpAudioTrackIndex = _cursor.getInt(_cursorIndexOfAudioTrackIndex);
        final int _tmpSubtitleGroupIndex;
        _tmpSubtitleGroupIndex = _cursor.getInt(_cursorIndexOfSubtitleGroupIndex);
        final int _tmpSubtitleTrackIndex;
        _tmpSubtitleTrackIndex = _cursor.getInt(_cursorIndexOfSubtitleTrackIndex);
        final String _tmpSubtitleTrackLanguage;
        // These null checks mirror the null binds on write, so a stored NULL comes back as a null
        // String here and a null Long below.
        if (_cursor.isNull(_cursorIndexOfSubtitleTrackLanguage)) {
          _tmpSubtitleTrackLanguage = null;
        } else {
          _tmpSubtitleTrackLanguage = _cursor.getString(_cursorIndexOfSubtitleTrackLanguage);
        }
        final long _tmpLastViewedEpisode;
        _tmpLastViewedEpisode = _cursor.getLong(_cursorIndexOfLastViewedEpisode);
        final int _tmpLastViewedPosition;
        _tmpLastViewedPosition = _cursor.getInt(_cursorIndexOfLastViewedPosition);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastViewedTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastViewedTime);
        }
        final DateTime _tmpLastViewedTime;
        // fromTimestamp receives the Long, possibly null, and produces the DateTime passed to the
        // constructor.
        _tmpLastViewedTime = __dateTypeConverter.fromTimestamp(_tmp);
        _result = new SerialParameters(_tmpSerialId,_tmpVideoGroupIndex,_tmpVideoTrackIndex,_tmpAudioGroupIndex,_tmpAudioTrackIndex,_tmpSubtitleGroupIndex,_tmpSubtitleTrackIndex,_tmpSubtitleTrackLanguage,_tmpLastViewedEpisode,_tmpLastViewedPosition,_tmpLastViewedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when a column lookup or the entity
      // construction throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the converter classes this DAO expects Room to supply; it is empty because
  // DateTypeConverter is created directly in a field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
