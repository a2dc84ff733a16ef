/*
 * Declares a file-private string key named ARG_URL for an argument.
 */
package ru.galbevo.cinema.review

private const val ARG_URL = "ARG_URL"
