/*
 * Builds Russian display text for a person: a comma-separated list of amplua names ending in a
 * period, an age with the noun form that fits the number, and a birth-and-death line. Each public
 * function takes a nullable Person and returns an empty string for null. getStringPlace converts
 * the person with toOldPerson to get calendar dates. It reads the year-noun forms from string
 * resources through AppWrapper's context, so that context must be ready before it is called.
 */
package ru.galbevo.smart.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import org.apache.commons.lang3.LocaleUtils
import org.joda.time.LocalDate
import org.joda.time.Years
import ru.galbevo.api.models.person.Person
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.R
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldPerson

object PersonUtil {

    fun getStringAmpluas(person: Person?) =
        person?.let { res ->
            val ampluas = res.ampluas
            val builder = StringBuilder()
            for (i in 0..ampluas.size - 1) {
                // A separator goes in only once the builder holds text, so names are joined by ",
                // " and an empty amplua list yields just ".".
                if (builder.isNotEmpty()) {
                    builder.append(", ")
                }

                if (i == 0) {
                    builder.append(res.ampluas[i].name)
                } else {
                    builder.append(res.ampluas[i].name)
                }
            }
            builder.append(".").toString()
        } ?: kotlin.run { "" }

    /**
     * Age counts full years: the current year minus the birth year, less one while this year's
     * birthday is still to come. It returns "" when the person, birth year or birth month is missing.
     */
    fun getAge(person: Person?) =
        person?.let { res ->
            val birthDate = res.birthDate?.year ?: return@let ""
            // Holds the birth month, not a death date; a missing birth year or month ends the
            // lambda with "" through return@let.
            val deathDate = res.birthDate?.month ?: return@let ""
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so adding 1 puts it on the same scale as
            // birthDate.month for the subtraction below.
            val currentmonth = calendar.get(Calendar.MONTH) + 1
            val peopleAgeYear = currentYear - birthDate
            val peopleAgeMonth = currentmonth - deathDate
            // The raw year difference drops by one when the birth month is still ahead, or when it
            // is this month but the day has not come yet. Example: year difference 30, month
            // difference 0, today day 10, birth day 20 gives 29.
            ageDescription(if (peopleAgeMonth < 0 || peopleAgeMonth == 0 && calendar.get(Calendar.DAY_OF_MONTH) < res.birthDate!!.day) peopleAgeYear - 1 else peopleAgeYear)
        } ?: kotlin.run { "" }

    /**
     * Picks the Russian noun for the number. Teens take the plural first: 111 % 100 = 11 gives
     * "лет". Otherwise the last digit decides: 21 gives "год", 23 gives "года" and 25 gives "лет".
     */
    private fun ageDescription(age: Int) =
        when {
            age % 100 in 11..14 -> "$age лет"
            age % 10 == 1 -> "$age год"
            age % 10 in 2..4 -> "$age года"
            else -> "$age лет"
        }

    fun getStringPlace(person: Person?) =
        person?.let { res ->
            val builder = StringBuilder()
            // Stays null for a living person; that makes the age run to today and leaves out the
            // death line at the end.
            var deathCalendar: Calendar? = null
            res.deathDate?.let {
                deathCalendar = Calendar.getInstance().apply {
                    time = res.toOldPerson().deathDate.dateTime
                }
            }
            res.birthDate?.let {
                val birthCalendar = Calendar.getInstance().apply {
                    time = res.toOldPerson().birthDate.dateTime
                }
                val male = res.toOldPerson().gender
                // Years.yearsBetween counts only complete years, from birth to death or, with no
                // death date, from birth to today's LocalDate.
                val age = deathCalendar?.let { dDate ->
                    Years.yearsBetween(
                        LocalDate(birthCalendar.time),
                        LocalDate(dDate.time)
                    ).years
                } ?: kotlin.run {
                    Years.yearsBetween(
                        LocalDate(birthCalendar.time),
                        LocalDate()
                    ).years
                }
                val newFormat = String.format(
                    "",
                    birthCalendar[Calendar.DAY_OF_MONTH].toString(),
                    SimpleDateFormat(
                        "MMMM",
                        LocaleUtils.toLocale("ru")
                    ).format(res.toOldPerson().birthDate.dateTime),
                    birthCalendar[Calendar.YEAR].toString(),

                    "$age ${
                        when (if (age % 100 in 11..14) 5 else age % 10) {
                            1 -> AppWrapper.getContext().getString(R.string.year_1)
                            2, 3, 4 -> AppWrapper.getContext().getString(R.string.year_2)
                            0, 5, 6, 7, 8, 9 -> AppWrapper.getContext().getString(R.string.year_5)
                            else -> ""
                        }
                    }"
                )

                builder.append(newFormat)
            }

            // A place of "-" counts as no place, and the place is written only when a birth date
            // exists too.
            if (res.birthPlace.isNotEmpty() && res.birthPlace != "-" && res.birthDate != null) {
                builder.append(res.birthPlace + ".")
            } else if (builder.isNotEmpty()) {
                builder.append(".")
            }
            // The death date goes on a new line after padding spaces, as day, full Russian month
            // name and year.
            deathCalendar?.let { dDate ->
                builder.append("                \n  " + SimpleDateFormat(
                    "dd MMMM yyyy",
                    LocaleUtils.toLocale("ru")
                ).format(dDate.time)
                )

            }
            builder.toString()
        } ?: kotlin.run { "" }

}
