package ru.galbevo.smart.review

/**
 * File-private, so only code in this file reads the argument under this key.
 */
private const val ARG_URL = "ARG_URL"
