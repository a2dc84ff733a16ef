/*
 * Extensions that format a serial's genres and production years, turn an API date into epoch
 * milliseconds, and compare the premiere date with the current time.
 */
package ru.galbevo.cinema.utils

import java.util.Calendar
import java.util.Locale

import ru.galbevo.api.models.serial.ApiDate
import ru.galbevo.api.models.serial.Serial

object SerialUtil {

    fun Serial.getGenresAndYears(): String {
        // Takes at most the first two genre names, joined by a comma without a space.
        val genreList = genres.subList(
            0,
            if (genres.size > 2) 2 else genres.size
        ).joinToString(
            separator = ",",
            transform = { it.name }
        )

        var result = "$genreList, ${productionDateFrom?.year}"
        // Example: "drama, 2015" stays as is when both years match, becomes "drama, 2015 - 2018"
        // with a different end year, and ends with the current year and "..." when no end year is
        // known.
        if (productionDateFrom?.year != productionDateTo?.year) {
            if (productionDateTo?.year != null) {
                result += " - ${productionDateTo?.year}"
            } else {
                result += " - ${Calendar.getInstance()[Calendar.YEAR]}..."
            }
        }
        result = result.substring(0, 1).uppercase(Locale.getDefault()) + result.substring(1)
        return result
    }

    fun ApiDate.getTime(): Long {
        val calendar: Calendar = Calendar.getInstance(ResourceUtil.getCurrentLocale())
        // Calendar months run from 0, so the 1-based API month is shifted; the time is fixed at
        // noon.
        calendar.set(year, month - 1, day, 12, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    fun Serial.isNeedShowSoonWhenMediaRightsIsNull(): Boolean{
        // A missing premiere date counts as 0 and so, like any past premiere, gives true.
        return if ((premiereDateSj?.getTime() ?: 0L) < System.currentTimeMillis()) {
            true
        } else {
            false
        }
    }
}
