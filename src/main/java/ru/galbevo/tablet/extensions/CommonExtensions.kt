/*
 * Formats a nullable Joda DateTime as day, short month and year; null gives an empty string.
 */
package ru.galbevo.tablet.extensions

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

fun DateTime?.toDMYString(): String {
    return this?.let { DateTimeFormat.forPattern("dd MMM yyyy").print(it) } ?: ""
}
