/*
 * Extension helpers for Serial cards: a caption of genres and production years, a check whether
 * the premiere has passed, and conversion of an ApiDate to epoch milliseconds. The premiere check
 * depends on getTime, which builds its Calendar with the locale from ResourceUtil.
 */
package ru.galbevo.smart.utils

import java.util.Calendar
import ru.galbevo.api.models.serial.ApiDate
import ru.galbevo.api.models.serial.Serial

object SerialUtil {

    fun Serial.getGenresAndYears(): String =
        kotlin.run {
            val size = genres.size
            // Takes at most the first two genres, joined by a bare comma with no space.
            val genresForCard: String =
                genres.subList(0, if (size > 2) 2 else size).joinToString(",") { it.name }

            "${genresForCard}, ${productionDateFrom?.year}".let { raw ->
                with(productionDateFrom?.year == productionDateTo?.year) {
                    // When the years differ, a range is added. A null end year means the run is
                    // ongoing, so the current year is shown followed by "...". Equal years,
                    // including both null, leave the single year.
                    when (this) {
                        false -> {
                            productionDateTo?.year?.let {
                                raw + " - ${productionDateTo?.year}"
                            } ?: kotlin.run {
                                raw + " - ${Calendar.getInstance().get(Calendar.YEAR)}..."
                            }
                        }
                        else -> raw
                    }

                }

            }.let { text -> text.substring(0, 1).uppercase() + text.substring(1) }
        }

    /**
     * A missing premiere date counts as 0, so the result is true, just as for a premiere in the
     * past.
     */
    fun Serial.isNeedShowSoonWhenMediaRightsIsNull() =
        kotlin.run {
            (premiereDateSj?.getTime() ?: 0L) < System.currentTimeMillis()
        }

    /**
     * ApiDate months start at 1 and Calendar months at 0. The time is set to 12:00:00 in the
     * default time zone, with milliseconds cleared.
     */
    fun ApiDate.getTime(): Long {
        return Calendar.getInstance(ResourceUtil.getCurrentLocale()).run {
            set(year, month - 1, day, 12, 0, 0)
            set(Calendar.MILLISECOND, 0)
            timeInMillis
        }
    }
}
