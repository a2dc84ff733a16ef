/*
 * Maps StreamState objects onto rows of a Realm table named "class_StreamState" with five columns,
 * so reads and writes on a managed object go straight to the database. initTable creates that
 * table when it is absent, and validateTable checks an existing table against the expected schema
 * and returns the column indices. Those indices must reach the constructor, because every accessor
 * addresses its column through them on the inherited row after calling realm.checkIfValid().
 * Static helpers build managed objects from JSON, copy unmanaged objects into a realm and make
 * detached plain copies. equals and hashCode identify an object by realm path, table name and row
 * index rather than by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.galbevo.cinema.player.content.StreamState;

/**
 * Subclass whose overridden accessors read and write the backing row instead of the fields
 * declared in StreamState.
 */
public class StreamStateRealmProxy extends StreamState
        implements RealmObjectProxy {

    /**
     * Holds the table's column index for each of the five properties, looked up once so accessors
     * use stored longs instead of searching by name.
     */
    static final class StreamStateColumnInfo extends ColumnInfo {

        public final long contentIdIndex;
        public final long positionIndex;
        public final long audioTrackIndex;
        public final long videoTrackIndex;
        public final long subtitleTrackIndex;

        StreamStateColumnInfo(String realmPath, Table table) {
            // Capacity 5 matches the five properties; the finished name-to-index map is handed to
            // setIndicesMap so code that works with property names can find the same indices.
            Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            contentIdIndex = getValidColumnIndex(realmPath, table, "StreamState", "contentId");
            indicesMap.put("contentId", contentIdIndex);
            positionIndex = getValidColumnIndex(realmPath, table, "StreamState", "position");
            indicesMap.put("position", positionIndex);
            audioTrackIndex = getValidColumnIndex(realmPath, table, "StreamState", "audioTrack");
            indicesMap.put("audioTrack", audioTrackIndex);
            videoTrackIndex = getValidColumnIndex(realmPath, table, "StreamState", "videoTrack");
            indicesMap.put("videoTrack", videoTrackIndex);
            subtitleTrackIndex = getValidColumnIndex(realmPath, table, "StreamState", "subtitleTrack");
            indicesMap.put("subtitleTrack", subtitleTrackIndex);

            setIndicesMap(indicesMap);
        }

    }
    /**
     * Shared by every accessor and assigned once in the constructor, so column positions stay
     * fixed for the life of this proxy.
     */
    private final StreamStateColumnInfo columnInfo;

    /**
     * Wrapped as unmodifiable so the one shared list returned by getFieldNames cannot be altered
     * by callers; its order matches the column order used in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("contentId");
        fieldNames.add("position");
        fieldNames.add("audioTrack");
        fieldNames.add("videoTrack");
        fieldNames.add("subtitleTrack");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast throws ClassCastException if given column info for another class, so callers must
     * pass the StreamStateColumnInfo that validateTable produced for this table.
     */
    StreamStateRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (StreamStateColumnInfo) columnInfo;
    }

    /**
     * Every accessor calls realm.checkIfValid() first, so that check runs before any access to
     * row.
     */
    @Override
    public String getContentId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.contentIdIndex);
    }

    /**
     * Only this setter has a null path, because contentId is the one column created nullable; the
     * other properties are primitives and cannot carry null.
     */
    @Override
    public void setContentId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.contentIdIndex);
            return;
        }
        row.setString(columnInfo.contentIdIndex, value);
    }

    @Override
    public long getPosition() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.positionIndex, value);
    }

    /**
     * Track values are stored as longs and narrowed with a cast, which keeps only the low 32 bits:
     * a stored 4294967297 reads back as 1.
     */
    @Override
    public int getAudioTrack() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.audioTrackIndex);
    }

    /**
     * The int is widened to long, so a value written through this setter always reads back
     * unchanged.
     */
    @Override
    public void setAudioTrack(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.audioTrackIndex, value);
    }

    @Override
    public int getVideoTrack() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.videoTrackIndex);
    }

    @Override
    public void setVideoTrack(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.videoTrackIndex, value);
    }

    @Override
    public int getSubtitleTrack() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.subtitleTrackIndex);
    }

    @Override
    public void setSubtitleTrack(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.subtitleTrackIndex, value);
    }

    /**
     * When the table is absent, creates it with the five columns in FIELD_NAMES order; an existing
     * table is returned as is, with no schema check, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_StreamState")) {
            Table table = transaction.getTable("class_StreamState");
            // The third argument is the nullable flag; only contentId is created nullable, the
            // same flags that validateTable later requires.
            table.addColumn(RealmFieldType.STRING, "contentId", true);
            table.addColumn(RealmFieldType.INTEGER, "position", false);
            table.addColumn(RealmFieldType.INTEGER, "audioTrack", false);
            table.addColumn(RealmFieldType.INTEGER, "videoTrack", false);
            table.addColumn(RealmFieldType.INTEGER, "subtitleTrack", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_StreamState");
    }

    /**
     * Fails with RealmMigrationNeededException, carrying the realm path, at the first mismatch:
     * missing table, a column count other than five, or any property whose name, type or
     * nullability differs. On success returns the column indices used to construct proxies.
     */
    public static StreamStateColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_StreamState")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The StreamState class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_StreamState");
        // The count must be exactly five, so a table that has all five expected columns plus an
        // extra one is still rejected.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Column count is already known to be five here, so this loop maps the name of every
        // column to its type.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below need its column
        // indices.
        final StreamStateColumnInfo columnInfo = new StreamStateColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("contentId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contentId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contentId' in existing Realm file.");
        }
        // contentId must be nullable, while the four numeric columns checked below must not be,
        // mirroring the flags passed to addColumn in initTable.
        if (!table.isColumnNullable(columnInfo.contentIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contentId' is required. Either set @Required to field 'contentId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'position' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("audioTrack")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'audioTrack' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioTrack") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'audioTrack' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.audioTrackIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'audioTrack' does support null values in the existing Realm file. Use corresponding boxed type for field 'audioTrack' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("videoTrack")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'videoTrack' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("videoTrack") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'videoTrack' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.videoTrackIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'videoTrack' does support null values in the existing Realm file. Use corresponding boxed type for field 'videoTrack' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("subtitleTrack")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'subtitleTrack' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtitleTrack") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'subtitleTrack' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.subtitleTrackIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'subtitleTrack' does support null values in the existing Realm file. Use corresponding boxed type for field 'subtitleTrack' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    /**
     * Same name string that initTable and validateTable use to find the table.
     */
    public static String getTableName() {
        return "class_StreamState";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new managed object, then sets only the keys present in the JSON; absent
     * keys keep the new row's defaults. Example: {"contentId":"a","position":120} sets those two
     * fields and leaves all three tracks untouched. An explicit null clears contentId but throws
     * IllegalArgumentException for any numeric field.
     */
    @SuppressWarnings("cast")
    public static StreamState createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        StreamState obj = realm.createObject(StreamState.class);
        if (json.has("contentId")) {
            if (json.isNull("contentId")) {
                obj.setContentId(null);
            } else {
                obj.setContentId((String) json.getString("contentId"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                obj.setPosition((long) json.getLong("position"));
            }
        }
        if (json.has("audioTrack")) {
            if (json.isNull("audioTrack")) {
                throw new IllegalArgumentException("Trying to set non-nullable field audioTrack to null.");
            } else {
                obj.setAudioTrack((int) json.getInt("audioTrack"));
            }
        }
        if (json.has("videoTrack")) {
            if (json.isNull("videoTrack")) {
                throw new IllegalArgumentException("Trying to set non-nullable field videoTrack to null.");
            } else {
                obj.setVideoTrack((int) json.getInt("videoTrack"));
            }
        }
        if (json.has("subtitleTrack")) {
            if (json.isNull("subtitleTrack")) {
                throw new IllegalArgumentException("Trying to set non-nullable field subtitleTrack to null.");
            } else {
                obj.setSubtitleTrack((int) json.getInt("subtitleTrack"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static StreamState createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Reads one JSON object token by token; names other than the five properties are skipped,
        // and a key repeated in the stream is applied each time, so its last value wins.
        StreamState obj = realm.createObject(StreamState.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("contentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setContentId(null);
                } else {
                    obj.setContentId((String) reader.nextString());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader positioned
                    // after the offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    obj.setPosition((long) reader.nextLong());
                }
            } else if (name.equals("audioTrack")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field audioTrack to null.");
                } else {
                    obj.setAudioTrack((int) reader.nextInt());
                }
            } else if (name.equals("videoTrack")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field videoTrack to null.");
                } else {
                    obj.setVideoTrack((int) reader.nextInt());
                }
            } else if (name.equals("subtitleTrack")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field subtitleTrack to null.");
                } else {
                    obj.setSubtitleTrack((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        // Consumes the closing brace once every name-value pair has been read.
        reader.endObject();
        return obj;
    }

    /**
     * An unmanaged object has a null realm and is always copied; an object already managed by a
     * realm at the same path is returned itself, with no new row.
     */
    public static StreamState copyOrUpdate(Realm realm, StreamState object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and fills it through the proxy setters from the source's getters, so each
     * value is written to the database as it is copied.
     */
    public static StreamState copy(Realm realm, StreamState newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        StreamState realmObject = realm.createObject(StreamState.class);
        // The source is mapped to its new managed copy in the caller's cache before the fields are
        // set.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setContentId(newObject.getContentId());
        realmObject.setPosition(newObject.getPosition());
        realmObject.setAudioTrack(newObject.getAudioTrack());
        realmObject.setVideoTrack(newObject.getVideoTrack());
        realmObject.setSubtitleTrack(newObject.getSubtitleTrack());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input. The cache keeps one copy per managed object
     * with the smallest depth it was reached at: first reached at depth 2 the copy records
     * minDepth 2; reached again at depth 3 it is returned as is; reached at depth 1 the same copy
     * is refilled and minDepth becomes 1.
     */
    public static StreamState createDetachedCopy(StreamState realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        StreamState unmanagedObject;
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached copy, refilling it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (StreamState) cachedObject.object;
            }
            unmanagedObject = (StreamState) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain StreamState rather than a proxy, so its setters write to its own fields and
            // it keeps no tie to the row.
            unmanagedObject = new StreamState();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        unmanagedObject.setContentId(realmObject.getContentId());
        unmanagedObject.setPosition(realmObject.getPosition());
        unmanagedObject.setAudioTrack(realmObject.getAudioTrack());
        unmanagedObject.setVideoTrack(realmObject.getVideoTrack());
        unmanagedObject.setSubtitleTrack(realmObject.getSubtitleTrack());
        return unmanagedObject;
    }

    /**
     * Produces text such as StreamState =
     * [{contentId:abc},{position:5},{audioTrack:1},{videoTrack:0},{subtitleTrack:2}], printing
     * "null" for a missing contentId, or "Invalid object" when isValid() is false.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StreamState = [");
        stringBuilder.append("{contentId:");
        stringBuilder.append(getContentId() != null ? getContentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioTrack:");
        stringBuilder.append(getAudioTrack());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoTrack:");
        stringBuilder.append(getVideoTrack());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitleTrack:");
        stringBuilder.append(getSubtitleTrack());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity, not its field values, so two proxies for the same row hash alike
     * and a value change does not alter the hash.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; row 7
        // contributes 7.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires the exact same class, so a plain StreamState never equals a proxy; otherwise equal
     * when realm path, table name and row index match, the same inputs used by hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StreamStateRealmProxy aStreamState = (StreamStateRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aStreamState.realm.getPath();
        // Treats two null paths as equal and a null path as unequal to any non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aStreamState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aStreamState.row.getIndex()) return false;

        return true;
    }

}
