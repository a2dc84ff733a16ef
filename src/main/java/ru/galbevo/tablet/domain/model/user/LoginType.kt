/*
 * Two login kinds, each with an integer code and its own display label.
 */
package ru.galbevo.tablet.domain.model.user

enum class LoginType(val code: Int) {
    EMAIL(1),
    PHONE( 2);

    override fun toString(): String = when (this) {
        EMAIL -> "Email"
        PHONE -> "Phone"
    }

    companion object {
        /**
         * Returns the first entry whose code matches; an unknown code throws
         * NoSuchElementException.
         */
        fun fromInt(code: Int): LoginType = values().first { it.code == code }
    }
}
