/*
 * Reads and writes the row for one serial that stores its chosen video, audio and subtitle group
 * and track indices, subtitle language, and last viewed episode, position and time. The
 * constructor builds three statement adapters for insert, delete and update. Insert and update
 * share bindAll, so both fill the eleven columns in the order of COLUMNS. insert, delete and
 * update each wrap their adapter in a transaction that is committed only when the statement
 * returns normally, so a failed write is rolled back. getById runs its own query and maps at most
 * one row back into a SerialParameters.
 */
package ru.galbevo.cinema.player.storage;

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

/**
 * Room DAO for the SerialParameters table, keyed by serialId, written by hand as Room's compiler
 * would write it for SerialParametersDao. Each write runs in its own transaction; a plain insert
 * of an existing serial fails (the default ABORT).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SerialParametersDao_Impl implements SerialParametersDao {
  // Column list used by the insert statement. bindAll's indexes 1 to 11 follow this exact order,
  // so a column added or moved here must be moved there too.
  private static final String COLUMNS = "`serialId`,`video_group_index`,`video_track_index`,`audio_group_index`,`audio_track_index`,`subtitle_group_index`,`subtitle_track_index`,`subtitle_track_lang`,`last_viewed_episode`,`last_viewed_position`,`last_viewed_time`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SerialParameters> __insertionAdapterOfSerialParameters;

  private final EntityDeletionOrUpdateAdapter<SerialParameters> __deletionAdapterOfSerialParameters;

  private final EntityDeletionOrUpdateAdapter<SerialParameters> __updateAdapterOfSerialParameters;

  // Turns the DateTime of last_viewed_time into a stored Long and back. One instance serves both
  // bindAll and getById.
  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  public SerialParametersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSerialParameters = new EntityInsertionAdapter<SerialParameters>(__db) {
      @Override
      public String createQuery() {
        // With ABORT, inserting a serialId that already has a row breaks the primary key. The
        // statement fails and the transaction in insert is rolled back instead of overwriting the
        // row.
        return "INSERT OR ABORT INTO `SerialParameters` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SerialParameters value) {
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfSerialParameters = new EntityDeletionOrUpdateAdapter<SerialParameters>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so the other fields of the passed object do not matter. A
        // serialId with no row deletes nothing and raises no error.
        return "DELETE FROM `SerialParameters` WHERE `serialId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SerialParameters value) {
        stmt.bindLong(1, value.getSerialId());
      }
    };
    this.__updateAdapterOfSerialParameters = new EntityDeletionOrUpdateAdapter<SerialParameters>(__db) {
      @Override
      public String createQuery() {
        // serialId is also in the SET list, so bindAll's first value rewrites the key with the
        // same number it is matched by. For example, id 7 is bound at slots 1 and 12. An id with
        // no row changes nothing.
        return "UPDATE OR ABORT `SerialParameters` SET `serialId` = ?,`video_group_index` = ?,`video_track_index` = ?,`audio_group_index` = ?,`audio_track_index` = ?,`subtitle_group_index` = ?,`subtitle_track_index` = ?,`subtitle_track_lang` = ?,`last_viewed_episode` = ?,`last_viewed_position` = ?,`last_viewed_time` = ? WHERE `serialId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SerialParameters value) {
        bindAll(stmt, value);
        // The WHERE key comes after the eleven SET values.
        stmt.bindLong(12, value.getSerialId());
      }
    };
  }

  /**
   * Binds the eleven columns in the order of COLUMNS.
   */
  private void bindAll(SupportSQLiteStatement stmt, SerialParameters value) {
    stmt.bindLong(1, value.getSerialId());
    stmt.bindLong(2, value.getVideoGroupIndex());
    stmt.bindLong(3, value.getVideoTrackIndex());
    stmt.bindLong(4, value.getAudioGroupIndex());
    stmt.bindLong(5, value.getAudioTrackIndex());
    stmt.bindLong(6, value.getSubtitleGroupIndex());
    stmt.bindLong(7, value.getSubtitleTrackIndex());
    stmt.bindString(8, value.getSubtitleTrackLanguage());
    stmt.bindLong(9, value.getLastViewedEpisode());
    stmt.bindLong(10, value.getLastViewedPosition());
    // The converter's result is boxed and may be null. Null is bound with bindNull rather than
    // passed to bindLong, because unboxing null for its primitive long parameter would throw.
    final Long _tmp = __dateTypeConverter.dateToTimestamp(value.getLastViewedTime());
    if (_tmp == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, _tmp);
    }
  }

  @Override
  public void insert(final SerialParameters serialParameters) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only if the adapter returns. An exception skips it, so
    // endTransaction in finally rolls the write back and the exception still reaches the caller.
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
      __updateAdapterOfSerialParameters.handle(serialParameters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SerialParameters getById(final long serialId) {
    final String _sql = "SELECT * FROM SerialParameters WHERE serialId = ?";
    // The query object comes from a shared pool and must be handed back by release. The finally
    // block does this even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, serialId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory. null means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All indexes are looked up before moving to the first row, so a missing column throws even
      // when no row matches.
      final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serialId");
      final int _cursorIndexOfVideoGroupIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "video_group_index");
      final int _cursorIndexOfVideoTrackIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "video_track_index");
      final int _cursorIndexOfAudioGroupIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_group_index");
      final int _cursorIndexOfAudioTrackIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_track_index");
      final int _cursorIndexOfSubtitleGroupIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_group_index");
      final int _cursorIndexOfSubtitleTrackIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_track_index");
      final int _cursorIndexOfSubtitleTrackLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_track_lang");
      final int _cursorIndexOfLastViewedEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_episode");
      final int _cursorIndexOfLastViewedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_position");
      final int _cursorIndexOfLastViewedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_time");
      // serialId is the primary key, so at most one row can match. When none matches, the result
      // is null.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // The cell is checked with isNull first, so the converter receives null instead of whatever
      // getLong would return for a NULL cell.
      final Long _tmp = _cursor.isNull(_cursorIndexOfLastViewedTime) ? null : _cursor.getLong(_cursorIndexOfLastViewedTime);
      final DateTime _tmpLastViewedTime = __dateTypeConverter.fromTimestamp(_tmp);
      return new SerialParameters(
          _cursor.getInt(_cursorIndexOfSerialId),
          _cursor.getInt(_cursorIndexOfVideoGroupIndex),
          _cursor.getInt(_cursorIndexOfVideoTrackIndex),
          _cursor.getInt(_cursorIndexOfAudioGroupIndex),
          _cursor.getInt(_cursorIndexOfAudioTrackIndex),
          _cursor.getInt(_cursorIndexOfSubtitleGroupIndex),
          _cursor.getInt(_cursorIndexOfSubtitleTrackIndex),
          _cursor.getString(_cursorIndexOfSubtitleTrackLanguage),
          _cursor.getLong(_cursorIndexOfLastViewedEpisode),
          _cursor.getInt(_cursorIndexOfLastViewedPosition),
          _tmpLastViewedTime);
    } finally {
      // The cursor is closed before the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
