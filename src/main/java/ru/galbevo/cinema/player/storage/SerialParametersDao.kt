/*
 * Declares Room's access to SerialParameters rows: insert, plus delete and update matched by
 * primary key.
 */
package ru.galbevo.cinema.player.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface SerialParametersDao {
    /**
     * Returns null when no row has this serialId.
     */
    @Query("SELECT * FROM SerialParameters WHERE serialId = :serialId")
    fun getById(serialId: Long) :SerialParameters?
    @Insert
    fun insert(serialParameters:SerialParameters)
    @Delete
    fun delete(serialParameters:SerialParameters)
    @Update
    fun update(serialParameters: SerialParameters)
}
