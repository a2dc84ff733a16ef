/*
 * Builds Russian-language text about a person for display: an age with the right plural of "year",
 * a comma-separated list of roles, and a line with birth date, age, birth place and death date.
 * getAge reads the API birth date fields directly and counts years against the current calendar.
 * getStringPlace instead converts the person through toOldPerson to get Date values, and measures
 * whole years with Joda-Time up to the death date when one exists. Plural units come either from
 * fixed Russian words in formatTimes or from the year_1, year_2 and year_5 string resources read
 * through the application context.
 */
package ru.galbevo.cinema.utils

import java.text.SimpleDateFormat
import java.util.Calendar

import org.apache.commons.lang3.LocaleUtils
import org.joda.time.LocalDate
import org.joda.time.Years

import ru.galbevo.api.models.person.Person
import ru.galbevo.cinema.ApplicationWrapper
import ru.galbevo.cinema.R
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.toOldPerson
import ru.galbevo.cinema.api.my.model.Gender

object PersonUtil {
    /**
     * Picks the Russian plural by the last digits: 21 gives "21 год", 23 gives "23 года", and 12
     * or 25 give "лет", because 11–14 take the plural form whatever their last digit.
     */
    private fun formatTimes(age: Int): String {
        return if (age % 100 in 11..14) {
            age.toString() + " лет"
        } else {
            when (age % 10) {
                1 -> age.toString() + " год"
                2, 3, 4 -> age.toString() + " года"
                else -> age.toString() + " лет"
            }
        }
    }

    fun getAge(person: Person?): String {
        // A missing person, birth year or birth month yields an empty string rather than an age.
        if (person == null) return ""
        val birthDateYear = person.birthDate?.year ?: return ""
        val birthDateMonth = person.birthDate?.month ?: return ""
        // Difference of calendar years, less one while this year's birthday is still to come
        // (the API's month runs from 1, Calendar's from 0).
        val calendar = Calendar.getInstance()
        val yearsOld = calendar[Calendar.YEAR] - birthDateYear
        val monthOld = calendar[Calendar.MONTH] + 1
        val dayOld = calendar[Calendar.DAY_OF_MONTH]
        // Example: born 20 May 1990 and today 10 May 2024, yearsOld is 34, the months match and 10
        // < 20, so 33 is formatted.
        return formatTimes(if (monthOld < birthDateMonth || monthOld == birthDateMonth && dayOld < person.birthDate!!.day) yearsOld - 1 else yearsOld)
    }

    /**
     * Joins the names of all roles with ", " and ends with a period, so an empty role list yields
     * just ".".
     */
    fun getStringAmpluas(personInfoResultData: Person?): String {
        if (personInfoResultData == null) return ""
        val ampluasList = personInfoResultData.ampluas
        val ampluasBuilder = StringBuilder()
        var i = 0
        val len = ampluasList.size
        while (i < len) {
            if (ampluasBuilder.length > 0) ampluasBuilder.append(", ")
            if (i == 0) {
                ampluasBuilder.append(personInfoResultData.ampluas[i].name)
            } else {
                ampluasBuilder.append(personInfoResultData.ampluas[i].name)
            }
            i++
        }
        ampluasBuilder.append(".")
        return ampluasBuilder.toString()
    }

    fun getStringPlace(personInfoResultData: Person?): String {
        if (personInfoResultData == null) return ""
        val result = StringBuilder()
        // Stays null for a living person; whether it is set later picks the end point of the age
        // and adds the death-date line.
        var deathCalendar: Calendar? = null
        if (personInfoResultData.deathDate != null) {
            deathCalendar = Calendar.getInstance()
            deathCalendar.setTime(personInfoResultData.toOldPerson().deathDate.dateTime)
        }
        if (personInfoResultData.birthDate != null) {
            val birthCalendar = Calendar.getInstance()
            birthCalendar.setTime(personInfoResultData.toOldPerson().birthDate.dateTime)

            val gender = personInfoResultData.toOldPerson().gender

            val birthDay = birthCalendar[Calendar.DAY_OF_MONTH].toString()
            val birthMonth = SimpleDateFormat(
                "MMMM",
                LocaleUtils.toLocale("ru")
            ).format(personInfoResultData.toOldPerson().birthDate.dateTime)
            val birthYear = birthCalendar[Calendar.YEAR].toString()
            val age: Int
            // Counts whole years from birth to death, or to today when alive, so a person born 1
            // March 1950 who died 28 February 2000 counts 49.
            age = if (deathCalendar != null) {
                val years = Years.yearsBetween(
                    LocalDate(birthCalendar.getTime()),
                    LocalDate(deathCalendar.time)
                )
                years.years.toString().toInt()
            } else {
                val years = Years.yearsBetween(
                    LocalDate(birthCalendar.getTime()),
                    LocalDate()
                )
                years.years.toString().toInt()
            }
            var deathYearsString = ""
            // The unit comes from the last digit, except 11–14 on the last two digits:
            // 21 -> year_1, 12 -> year_5, 10 -> year_5.
            when (if (age % 100 in 11..14) 5 else age % 10) {
                1 -> deathYearsString = ApplicationWrapper.getContext().getString(R.string.year_1)
                2, 3, 4 -> deathYearsString =
                    ApplicationWrapper.getContext().getString(R.string.year_2)
                0, 5, 6, 7, 8, 9 -> deathYearsString =
                    ApplicationWrapper.getContext().getString(R.string.year_5)
            }
            // The pattern is chosen by gender and receives day, Russian month name, year and the
            // age with its unit, in that order.
            result.append(
                String.format(
                    if (gender === Gender.FEMALE) "" else "",
                    birthDay,
                    birthMonth,
                    birthYear,
                    "$age $deathYearsString"
                )
            )
        }

        // The place is added only with a known birth date and when it is neither empty nor "-";
        // otherwise a period closes any text already built.
        if (!personInfoResultData.birthPlace.isEmpty() && personInfoResultData.birthPlace != "-" && personInfoResultData.birthDate != null) {
            result.append(personInfoResultData.birthPlace.toString() + ".")
        } else {
            if (result.length > 0)
                result.append(".")
        }
        // The death date follows on its own line, as day, full Russian month name and four-digit
        // year.
        if (deathCalendar != null) {
            result.append(
                "                \n  " + SimpleDateFormat(
                    "dd MMMM yyyy",
                    LocaleUtils.toLocale("ru")
                )
                    .format(deathCalendar.time)
            )
        }
        return result.toString()
    }
}
