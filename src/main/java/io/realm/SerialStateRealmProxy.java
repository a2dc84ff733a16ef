/*
 * Backs a SerialState object with one row of the "class_SerialState" table: each getter and setter
 * first calls realm.checkIfValid() and then reads or writes the row column whose index is held in
 * SerialStateColumnInfo. Static helpers create that table (initTable) and check an existing file's
 * table against the eight expected columns (validateTable), which also builds the column index
 * holder the constructor needs. Other static helpers turn plain objects, JSON objects or JSON
 * streams into managed rows, handing each episodeStates element to SerialEpisodeStateRealmProxy.
 * createDetachedCopy goes the other way, building plain SerialState objects down to a depth limit.
 * Shared cache maps let a source object that is reached more than once map to a single copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.galbevo.cinema.player.content.SerialEpisodeState;
import ru.galbevo.cinema.player.content.SerialState;

public class SerialStateRealmProxy extends SerialState
    implements RealmObjectProxy {

  /**
   * Holds the eight persisted field names in the same order that initTable adds the columns. It is
   * wrapped as unmodifiable, so callers of getFieldNames cannot change it.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("serialId");
    fieldNames.add("lastSeason");
    fieldNames.add("lastEpisode");
    fieldNames.add("audioTrack");
    fieldNames.add("subtitleTrack");
    fieldNames.add("videoTrack");
    fieldNames.add("position");
    fieldNames.add("episodeStates");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Holds the column indexes that every accessor reads. The constructor casts the ColumnInfo it
   * receives, so passing any other ColumnInfo subtype fails there with a ClassCastException.
   */
  private final SerialStateColumnInfo columnInfo;
  /**
   * Built lazily by getEpisodeStates on the first call and returned unchanged on each later call.
   */
  private RealmList<SerialEpisodeState> episodeStatesRealmList;

  /**
   * Expects the SerialStateColumnInfo for this table, such as the one validateTable returns.
   */
  SerialStateRealmProxy(ColumnInfo columnInfo) {
    this.columnInfo = (SerialStateColumnInfo) columnInfo;
  }

  /**
   * Always creates a new row, even when update is true, because update is only passed on to the
   * episode state copies. The source object is put into the cache before its list is walked, so a
   * later lookup of the same source finds this row instead of creating another.
   */
  public static SerialState copy(Realm realm, SerialState newObject, boolean update,
      Map<RealmObject, RealmObjectProxy> cache) {
    SerialState realmObject = realm.createObject(SerialState.class);
    cache.put(newObject, (RealmObjectProxy) realmObject);
    realmObject.setSerialId(newObject.getSerialId());
    realmObject.setLastSeason(newObject.getLastSeason());
    realmObject.setLastEpisode(newObject.getLastEpisode());
    realmObject.setAudioTrack(newObject.getAudioTrack());
    realmObject.setSubtitleTrack(newObject.getSubtitleTrack());
    realmObject.setVideoTrack(newObject.getVideoTrack());
    realmObject.setPosition(newObject.getPosition());

    // When the source list is null, nothing is added to the new row's list. Otherwise elements are
    // appended in source order.
    RealmList<SerialEpisodeState> episodeStatesList = newObject.getEpisodeStates();
    if (episodeStatesList != null) {
      RealmList<SerialEpisodeState> episodeStatesRealmList = realmObject.getEpisodeStates();
      for (int i = 0; i < episodeStatesList.size(); i++) {
        // If this element was already copied and registered in the cache, the existing managed
        // copy is linked again. Otherwise it is copied or updated through its own proxy with the
        // same cache.
        SerialEpisodeState cacheepisodeStates = (SerialEpisodeState)cache.get(episodeStatesList.get(i));
        if (cacheepisodeStates != null) {
          episodeStatesRealmList.add(cacheepisodeStates);
        } else {
          episodeStatesRealmList.add(SerialEpisodeStateRealmProxy.copyOrUpdate(realm, episodeStatesList.get(i), update, cache));
        }
      }
    }
    return realmObject;
  }

  public static SerialState copyOrUpdate(Realm realm, SerialState object, boolean update,
      Map<RealmObject, RealmObjectProxy> cache) {
    // An object whose realm has the same file path as the target is already managed there, so it
    // is returned unchanged. An unmanaged object has a null realm and is always copied.
    if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
      return object;
    }
    return copy(realm, object, update, cache);
  }

  /**
   * Returns null once currentDepth passes maxDepth or for a null input. For example, with maxDepth
   * 1 the top object at depth 0 gets its scalars and a full list, and each episode state is copied
   * at depth 1, where its own links are cut off.
   */
  public static SerialState createDetachedCopy(SerialState realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmObject> cachedObject = cache.get(realmObject);
    SerialState unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // The cached copy was filled from a depth at least this shallow, so it already holds as
        // much of the graph as this call could add.
        return (SerialState)cachedObject.object;
      } else {
        unmanagedObject = (SerialState)cachedObject.object;
        // Reached earlier at a deeper level: the same instance is refilled below with more room
        // left before maxDepth, and minDepth records the shallower depth.
        cachedObject.minDepth = currentDepth;
      }
    } else {
      unmanagedObject = new SerialState();
      // The copy is cached before its fields are filled, so a cycle that leads back to this row
      // returns this instance instead of recursing again.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
    }
    // Deep copy of serialId
    unmanagedObject.setSerialId(realmObject.getSerialId());
    // Deep copy of lastSeason
    unmanagedObject.setLastSeason(realmObject.getLastSeason());
    // Deep copy of lastEpisode
    unmanagedObject.setLastEpisode(realmObject.getLastEpisode());
    // Deep copy of audioTrack
    unmanagedObject.setAudioTrack(realmObject.getAudioTrack());
    // Deep copy of subtitleTrack
    unmanagedObject.setSubtitleTrack(realmObject.getSubtitleTrack());
    // Deep copy of videoTrack
    unmanagedObject.setVideoTrack(realmObject.getVideoTrack());
    // Deep copy of position
    unmanagedObject.setPosition(realmObject.getPosition());

    // Deep copy of episodeStates
    if (currentDepth == maxDepth) {
      // At the depth limit the list is set to null rather than to an empty list, so the copy holds
      // no episode states at all.
      unmanagedObject.setEpisodeStates(null);
    } else {
      RealmList<SerialEpisodeState> managedepisodeStatesList = realmObject.getEpisodeStates();
      RealmList<SerialEpisodeState> unmanagedepisodeStatesList = new RealmList<SerialEpisodeState>();
      // The new list is attached before it is filled. Elements are added in the managed list's
      // order.
      unmanagedObject.setEpisodeStates(unmanagedepisodeStatesList);
      int nextDepth = currentDepth + 1;
      // Because currentDepth is below maxDepth here, nextDepth is at most maxDepth, so the nested
      // copies do not hit their depth cut-off.
      int size = managedepisodeStatesList.size();
      for (int i = 0; i < size; i++) {
        SerialEpisodeState item = SerialEpisodeStateRealmProxy.createDetachedCopy(managedepisodeStatesList.get(i), nextDepth, maxDepth, cache);
        unmanagedepisodeStatesList.add(item);
      }
    }
    return unmanagedObject;
  }

  /**
   * Always creates a new row; update is only passed on to the nested episode state calls. A key
   * that is missing leaves that field at the new row's value. An explicit null for a primitive
   * field throws IllegalArgumentException after the row has already been created.
   */
  public static SerialState createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    SerialState obj = realm.createObject(SerialState.class);
    if (json.has("serialId")) {
      if (json.isNull("serialId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field serialId to null.");
      } else {
        // JSONObject.getLong accepts a number or a numeric string and throws JSONException for any
        // other value.
        obj.setSerialId((long) json.getLong("serialId"));
      }
    }
    if (json.has("lastSeason")) {
      if (json.isNull("lastSeason")) {
        throw new IllegalArgumentException("Trying to set non-nullable field lastSeason to null.");
      } else {
        obj.setLastSeason((int) json.getInt("lastSeason"));
      }
    }
    if (json.has("lastEpisode")) {
      if (json.isNull("lastEpisode")) {
        throw new IllegalArgumentException("Trying to set non-nullable field lastEpisode to null.");
      } else {
        obj.setLastEpisode((int) json.getInt("lastEpisode"));
      }
    }
    if (json.has("audioTrack")) {
      if (json.isNull("audioTrack")) {
        // String columns are nullable, so a JSON null clears the field instead of throwing.
        obj.setAudioTrack(null);
      } else {
        obj.setAudioTrack((String) json.getString("audioTrack"));
      }
    }
    if (json.has("subtitleTrack")) {
      if (json.isNull("subtitleTrack")) {
        obj.setSubtitleTrack(null);
      } else {
        obj.setSubtitleTrack((String) json.getString("subtitleTrack"));
      }
    }
    if (json.has("videoTrack")) {
      if (json.isNull("videoTrack")) {
        obj.setVideoTrack(null);
      } else {
        obj.setVideoTrack((String) json.getString("videoTrack"));
      }
    }
    if (json.has("position")) {
      if (json.isNull("position")) {
        throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
      } else {
        obj.setPosition((long) json.getLong("position"));
      }
    }
    if (json.has("episodeStates")) {
      if (json.isNull("episodeStates")) {
        obj.setEpisodeStates(null);
      } else {
        // The list is cleared first, so it ends up holding exactly the array's elements. For
        // example, a two-element array produces two new episode state rows, linked in array order.
        obj.getEpisodeStates().clear();
        JSONArray array = json.getJSONArray("episodeStates");
        for (int i = 0; i < array.length(); i++) {
          SerialEpisodeState item = SerialEpisodeStateRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.getEpisodeStates().add(item);
        }
      }
    }
    return obj;
  }

  /**
   * Reads exactly one JSON object, so the reader must sit at its opening brace. Names that are not
   * listed here are skipped. As with the JSONObject variant, a null for a primitive field throws
   * after the row has been created.
   */
  @SuppressWarnings("cast")
  public static SerialState createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    SerialState obj = realm.createObject(SerialState.class);
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("serialId")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before the exception is thrown, so the reader has already
          // moved past the value.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field serialId to null.");
        } else {
          obj.setSerialId((long) reader.nextLong());
        }
      } else if (name.equals("lastSeason")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field lastSeason to null.");
        } else {
          obj.setLastSeason((int) reader.nextInt());
        }
      } else if (name.equals("lastEpisode")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field lastEpisode to null.");
        } else {
          obj.setLastEpisode((int) reader.nextInt());
        }
      } else if (name.equals("audioTrack")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setAudioTrack(null);
        } else {
          obj.setAudioTrack((String) reader.nextString());
        }
      } else if (name.equals("subtitleTrack")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setSubtitleTrack(null);
        } else {
          obj.setSubtitleTrack((String) reader.nextString());
        }
      } else if (name.equals("videoTrack")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setVideoTrack(null);
        } else {
          obj.setVideoTrack((String) reader.nextString());
        }
      } else if (name.equals("position")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
        } else {
          obj.setPosition((long) reader.nextLong());
        }
      } else if (name.equals("episodeStates")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setEpisodeStates(null);
        } else {
          // Each array element must be an object. The nested createUsingJsonStream consumes it
          // whole, so hasNext stays true until the closing bracket. Items are appended to the
          // row's list without clearing it first.
          reader.beginArray();
          while (reader.hasNext()) {
            SerialEpisodeState item = SerialEpisodeStateRealmProxy.createUsingJsonStream(realm, reader);
            obj.getEpisodeStates().add(item);
          }
          reader.endArray();
        }
      } else {
        // Unknown keys are skipped together with their whole value, including nested objects or
        // arrays.
        reader.skipValue();
      }
    }
    // Consumes the closing brace, leaving the reader just after this object, for example so that
    // an enclosing array loop can continue.
    reader.endObject();
    return obj;
  }

  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * The same name is used by initTable, by validateTable and by the nested proxy's link target
   * lookup.
   */
  public static String getTableName() {
    return "class_SerialState";
  }

  /**
   * Creates the table only when it is absent. Integer columns are added as non-nullable and String
   * columns as nullable, which are exactly the nullability rules that validateTable enforces.
   */
  public static Table initTable(ImplicitTransaction transaction) {
    if(!transaction.hasTable("class_SerialState")) {
      Table table = transaction.getTable("class_SerialState");
      table.addColumn(RealmFieldType.INTEGER, "serialId", false);
      table.addColumn(RealmFieldType.INTEGER, "lastSeason", false);
      table.addColumn(RealmFieldType.INTEGER, "lastEpisode", false);
      table.addColumn(RealmFieldType.STRING, "audioTrack", true);
      table.addColumn(RealmFieldType.STRING, "subtitleTrack", true);
      table.addColumn(RealmFieldType.STRING, "videoTrack", true);
      table.addColumn(RealmFieldType.INTEGER, "position", false);
      // The episode state table must exist before the link column can point at it, so it is
      // created first when missing.
      if (!transaction.hasTable("class_SerialEpisodeState")) {
        SerialEpisodeStateRealmProxy.initTable(transaction);
      }
      table.addColumnLink(RealmFieldType.LIST, "episodeStates", transaction.getTable("class_SerialEpisodeState"));
      table.setPrimaryKey("");
      return table;
    }
    // An existing table is returned as it is. Its columns are checked only by validateTable.
    return transaction.getTable("class_SerialState");
  }

  /**
   * Checks are made in order: the column count, then for each field its presence, its type and its
   * nullability, and finally the link target. The first mismatch throws
   * RealmMigrationNeededException carrying the file path. Primitive fields must be non-nullable,
   * and String fields must be nullable.
   */
  public static SerialStateColumnInfo validateTable(ImplicitTransaction transaction) {
    if(transaction.hasTable("class_SerialState")) {
      Table table = transaction.getTable("class_SerialState");
      // The count must be exactly 8, so an extra column fails just as a missing one does.
      if (table.getColumnCount() != 8) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
      }
      Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
      // Maps each of the first eight column names to its type, so the checks below can look fields
      // up by name instead of by position.
      for (long i = 0; i < 8; i++) {
        columnTypes.put(table.getColumnName(i), table.getColumnType(i));
      }

      // Built before the name checks, because the nullability checks need its column indexes.
      final SerialStateColumnInfo columnInfo = new SerialStateColumnInfo(transaction.getPath(), table);

      if (!columnTypes.containsKey("serialId")) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'serialId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("serialId") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'serialId' in existing Realm file.");
      }
      if (table.isColumnNullable(columnInfo.serialIdIndex)) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Field 'serialId' does support null values in the existing Realm file. Use corresponding boxed type for field 'serialId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
      }
      if (!columnTypes.containsKey("lastSeason")) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastSeason' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("lastSeason") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'lastSeason' in existing Realm file.");
      }
      if (table.isColumnNullable(columnInfo.lastSeasonIndex)) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastSeason' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastSeason' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
      }
      if (!columnTypes.containsKey("lastEpisode")) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastEpisode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("lastEpisode") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'lastEpisode' in existing Realm file.");
      }
      if (table.isColumnNullable(columnInfo.lastEpisodeIndex)) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastEpisode' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastEpisode' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
      }
      if (!columnTypes.containsKey("audioTrack")) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'audioTrack' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("audioTrack") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'audioTrack' in existing Realm file.");
      }
      // The sense is reversed for String fields: the column must allow null, because the setters
      // write null values.
      if (!table.isColumnNullable(columnInfo.audioTrackIndex)) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Field 'audioTrack' is required. Either set @Required to field 'audioTrack' or migrate using io.realm.internal.Table.convertColumnToNullable().");
      }
      if (!columnTypes.containsKey("subtitleTrack")) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'subtitleTrack' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("subtitleTrack") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'subtitleTrack' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.subtitleTrackIndex)) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Field 'subtitleTrack' is required. Either set @Required to field 'subtitleTrack' or migrate using io.realm.internal.Table.convertColumnToNullable().");
      }
      if (!columnTypes.containsKey("videoTrack")) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'videoTrack' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("videoTrack") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'videoTrack' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.videoTrackIndex)) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Field 'videoTrack' is required. Either set @Required to field 'videoTrack' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
      if (!columnTypes.containsKey("episodeStates")) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'episodeStates'");
      }
      if (columnTypes.get("episodeStates") != RealmFieldType.LIST) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'SerialEpisodeState' for field 'episodeStates'");
      }
      // The list column links to the episode state table, so that table must also be present.
      if (!transaction.hasTable("class_SerialEpisodeState")) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_SerialEpisodeState' for field 'episodeStates'");
      }
      Table table_6 = transaction.getTable("class_SerialEpisodeState");
      // The column's actual link target must share its schema with the episode state table.
      // Otherwise the list would hold rows of another shape.
      if (!table.getLinkTarget(columnInfo.episodeStatesIndex).hasSameSchema(table_6)) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'episodeStates': '" + table.getLinkTarget(columnInfo.episodeStatesIndex).getName() + "' expected - was '" + table_6.getName() + "'");
      }
      return columnInfo;
    }
    // A file that lacks the table entirely also needs migration.
    throw new RealmMigrationNeededException(transaction.getPath(), "The SerialState class is missing from the schema for this Realm.");
  }

  /**
   * Two proxies are equal when they have the same realm path, the same table name and the same row
   * index, even when they are different instances. realm.checkIfValid() is not called here.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    SerialStateRealmProxy aSerialState = (SerialStateRealmProxy) o;

    String path = realm.getPath();
    String otherPath = aSerialState.realm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = row.getTable().getName();
    String otherTableName = aSerialState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (row.getIndex() != aSerialState.row.getIndex()) return false;

    return true;
  }

  @Override
  public String getAudioTrack() {
    realm.checkIfValid();
    return row.getString(columnInfo.audioTrackIndex);
  }

  @Override
  public RealmList<SerialEpisodeState> getEpisodeStates() {
    realm.checkIfValid();
    if (episodeStatesRealmList != null) {
      return episodeStatesRealmList;
    } else {
      LinkView linkView = row.getLinkList(columnInfo.episodeStatesIndex);
      episodeStatesRealmList = new RealmList<SerialEpisodeState>(SerialEpisodeState.class, linkView, realm);
      return episodeStatesRealmList;
    }
  }

  @Override
  public int getLastEpisode() {
    realm.checkIfValid();
    // The column holds a 64-bit integer. It is narrowed by the cast, and setLastEpisode widens an
    // int back on write.
    return (int) row.getLong(columnInfo.lastEpisodeIndex);
  }

  @Override
  public int getLastSeason() {
    realm.checkIfValid();
    return (int) row.getLong(columnInfo.lastSeasonIndex);
  }

  @Override
  public long getPosition() {
    realm.checkIfValid();
    return (long) row.getLong(columnInfo.positionIndex);
  }

  @Override
  public long getSerialId() {
    realm.checkIfValid();
    return (long) row.getLong(columnInfo.serialIdIndex);
  }

  @Override
  public String getSubtitleTrack() {
    realm.checkIfValid();
    return row.getString(columnInfo.subtitleTrackIndex);
  }

  @Override
  public String getVideoTrack() {
    realm.checkIfValid();
    return row.getString(columnInfo.videoTrackIndex);
  }

  /**
   * Combines the same three values as equals, so equal proxies get equal hash codes.
   */
  @Override
  public int hashCode() {
    String realmName = realm.getPath();
    String tableName = row.getTable().getName();
    long rowIndex = row.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by XOR of its high and low halves. For example,
    // index 5 contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public void setAudioTrack(String value) {
    realm.checkIfValid();
    // A null value is stored as a null cell. This is allowed because initTable makes the column
    // nullable.
    if (value == null) {
      row.setNull(columnInfo.audioTrackIndex);
      return;
    }
    row.setString(columnInfo.audioTrackIndex, value);
  }

  @Override
  public void setEpisodeStates(RealmList<SerialEpisodeState> value) {
    realm.checkIfValid();
    LinkView links = row.getLinkList(columnInfo.episodeStatesIndex);
    links.clear();
    if (value == null) {
        return;
    }
    for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
        if (!(linkedObject.isValid())) {
            throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
        }
        // This is a reference comparison: an element from another Realm instance is rejected even
        // when it has the same file path.
        if (!(linkedObject.realm == this.realm)) {
            throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
        }
        // Only the element's row index is stored. The link points at that row in the episode state
        // table.
        links.add(linkedObject.row.getIndex());
    }
  }

  @Override
  public void setLastEpisode(int value) {
    realm.checkIfValid();
    row.setLong(columnInfo.lastEpisodeIndex, (long) value);
  }

  @Override
  public void setLastSeason(int value) {
    realm.checkIfValid();
    row.setLong(columnInfo.lastSeasonIndex, (long) value);
  }

  @Override
  public void setPosition(long value) {
    realm.checkIfValid();
    row.setLong(columnInfo.positionIndex, (long) value);
  }

  @Override
  public void setSerialId(long value) {
    realm.checkIfValid();
    row.setLong(columnInfo.serialIdIndex, (long) value);
  }

  @Override
  public void setSubtitleTrack(String value) {
    realm.checkIfValid();
    if (value == null) {
      row.setNull(columnInfo.subtitleTrackIndex);
      return;
    }
    row.setString(columnInfo.subtitleTrackIndex, value);
  }

  @Override
  public void setVideoTrack(String value) {
    realm.checkIfValid();
    if (value == null) {
      row.setNull(columnInfo.videoTrackIndex);
      return;
    }
    row.setString(columnInfo.videoTrackIndex, value);
  }

  @Override
  public String toString() {
    // An invalid object returns this text without reading its row.
    if (!isValid()) {
      return "Invalid object";
    }
    // The output has the form "SerialState =
    // [{serialId:7},{lastSeason:2},...,{episodeStates:RealmList<SerialEpisodeState>[3]}]". String
    // fields print as null when empty of a value, and the list prints only its size.
    StringBuilder stringBuilder = new StringBuilder("SerialState = [");
    stringBuilder.append("{serialId:");
    stringBuilder.append(getSerialId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastSeason:");
    stringBuilder.append(getLastSeason());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastEpisode:");
    stringBuilder.append(getLastEpisode());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{audioTrack:");
    stringBuilder.append(getAudioTrack() != null ? getAudioTrack() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{subtitleTrack:");
    stringBuilder.append(getSubtitleTrack() != null ? getSubtitleTrack() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{videoTrack:");
    stringBuilder.append(getVideoTrack() != null ? getVideoTrack() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{position:");
    stringBuilder.append(getPosition());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{episodeStates:");
    // Only the element count is printed. Element contents are not read.
    stringBuilder.append("RealmList<SerialEpisodeState>[").append(getEpisodeStates().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Resolves each field's column index once per table, so the accessors do no name lookups. Each
   * index is final and also recorded by name in the base class.
   */
  static final class SerialStateColumnInfo extends ColumnInfo {

    public final long serialIdIndex;
    public final long lastSeasonIndex;
    public final long lastEpisodeIndex;
    public final long audioTrackIndex;
    public final long subtitleTrackIndex;
    public final long videoTrackIndex;
    public final long positionIndex;
    public final long episodeStatesIndex;

    SerialStateColumnInfo(String path, Table table) {
      // The map is sized for the eight columns that follow.
      final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
      this.serialIdIndex = getValidColumnIndex(path, table, "SerialState", "serialId");
      indicesMap.put("serialId", this.serialIdIndex);

      this.lastSeasonIndex = getValidColumnIndex(path, table, "SerialState", "lastSeason");
      indicesMap.put("lastSeason", this.lastSeasonIndex);

      this.lastEpisodeIndex = getValidColumnIndex(path, table, "SerialState", "lastEpisode");
      indicesMap.put("lastEpisode", this.lastEpisodeIndex);

      this.audioTrackIndex = getValidColumnIndex(path, table, "SerialState", "audioTrack");
      indicesMap.put("audioTrack", this.audioTrackIndex);

      this.subtitleTrackIndex = getValidColumnIndex(path, table, "SerialState", "subtitleTrack");
      indicesMap.put("subtitleTrack", this.subtitleTrackIndex);

      this.videoTrackIndex = getValidColumnIndex(path, table, "SerialState", "videoTrack");
      indicesMap.put("videoTrack", this.videoTrackIndex);

      this.positionIndex = getValidColumnIndex(path, table, "SerialState", "position");
      indicesMap.put("position", this.positionIndex);

      this.episodeStatesIndex = getValidColumnIndex(path, table, "SerialState", "episodeStates");
      indicesMap.put("episodeStates", this.episodeStatesIndex);

      // Registers the name-to-index map with the base ColumnInfo after all eight indexes are
      // resolved.
      setIndicesMap(indicesMap);
    }
  }
}
