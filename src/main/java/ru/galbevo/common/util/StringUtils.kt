/*
 * String helper that takes the text between two markers.
 */
package ru.galbevo.common.util

/**
 * For example, "a[b]c[d]e" with "[" and "]" gives "d"; if a marker is missing, that step leaves
 * the string unchanged.
 */
fun String.getSubstringBetween(first: String, last: String) = substringAfterLast(first).substringBefore(last)
