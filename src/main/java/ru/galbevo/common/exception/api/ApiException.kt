/*
 * Exception whose message is the given error text, passed straight to Exception.
 */
package ru.galbevo.common.exception.api

class ApiException(errorMessage: String) : Exception(errorMessage)
