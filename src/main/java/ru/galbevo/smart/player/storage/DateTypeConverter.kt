/*
 * Lets Room store Joda DateTime as epoch milliseconds and read it back, with null staying null
 * both ways.
 */
package ru.galbevo.smart.player.storage

import androidx.room.TypeConverter
import org.joda.time.DateTime

class DateTypeConverter {

    @TypeConverter
    fun fromTimestamp(value: Long?): DateTime? {
        return value?.let { DateTime(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: DateTime?): Long? {
        return date?.millis
    }
}
