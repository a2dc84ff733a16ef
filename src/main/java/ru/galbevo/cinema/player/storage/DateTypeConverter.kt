/*
 * Lets Room store Joda DateTime values as epoch-millisecond Long columns and read them back, with
 * null passing through both ways.
 */
package ru.galbevo.cinema.player.storage

import androidx.room.TypeConverter
import org.joda.time.DateTime

class DateTypeConverter {
    @TypeConverter
    fun dateToTimestamp(date: DateTime?): Long? {
        return date?.millis
    }

    @TypeConverter
    fun fromTimestamp(value: Long?): DateTime? {
        return value?.let { DateTime(it) }
    }
}
