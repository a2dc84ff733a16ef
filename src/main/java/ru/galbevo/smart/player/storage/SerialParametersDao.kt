/*
 * Room access to SerialParameters rows, keyed by serial_id.
 */
package ru.galbevo.smart.player.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface SerialParametersDao {
    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM SerialParameters WHERE serial_id = :serialId LIMIT 1")
    fun getById(serialId: Long): SerialParameters?
    @Insert
    fun insert(serialParameters: SerialParameters)
    /**
     * Finds the row by primary key and changes nothing if none exists.
     */
    @Update
    fun update(serialParameters: SerialParameters)
    @Delete
    fun delete(serialParameters: SerialParameters)
}
