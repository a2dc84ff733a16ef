/*
 * Validates email syntax and phone numbers with a +7, 7 or 8 prefix, using Android's Patterns.
 * isPhone strips separators and checks the prefix against the length, then normalizes the number
 * through formatPhoneNumber before the final Patterns.PHONE match.
 */
package ru.galbevo.tablet.utils

import android.util.Patterns

object StringUtil {

    // The separators a typed phone number may hold; isPhone and formatPhoneNumber strip them.
    private val PHONE_SEPARATORS = "[\\s|\\(|\\)|\\-]".toRegex()

    fun isEmail(email: String?): Boolean {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isPhone(login: String): Boolean {
        // Separators are stripped first; only lengths 11 and 12 pass, so taking the first two
        // characters below cannot go out of range.
        val phone = login.replace(PHONE_SEPARATORS, "")
        if (phone.length < 11 || phone.length > 12) return false

        val firstPhoneSymbol = phone.substring(0, 2)
        // Accepted shapes are 12 chars starting "+7", or 11 chars starting 7 or 8; e.g. "8 (999)
        // 123-45-67" strips to "89991234567" and passes.
        if (firstPhoneSymbol != "+7" || phone.length != 12) {
            val firstPhoneSymbol = phone.substring(0, 1)

            if (firstPhoneSymbol != "7" || phone.length != 11) {
                val firstPhoneSymbol = phone.substring(0, 1)
                if (firstPhoneSymbol != "8" || phone.length != 11) {

                    return false
                }
            }
        }

        var formatPhone = formatPhoneNumber(phone)

        return Patterns.PHONE.matcher(formatPhone).matches()
    }

    fun formatPhoneNumber(phone: String): String {
        var formatPhoneNumber = phone.replace(PHONE_SEPARATORS, "")

        if (formatPhoneNumber.length < 12) {
            // An 11-char number led by 8 or 7 swaps that digit for "+7", e.g. "89991234567"
            // becomes "+79991234567". A 9-char number just gains "+7", and other lengths come back
            // stripped but otherwise unchanged.
            if (formatPhoneNumber.length == 11 && (formatPhoneNumber[0] == '8' || formatPhoneNumber[0] == '7')) {
                formatPhoneNumber = formatPhoneNumber.substring(1, formatPhoneNumber.length);
                formatPhoneNumber = "+7$formatPhoneNumber"
            } else if (formatPhoneNumber.length == 9) {
                formatPhoneNumber = "+7$formatPhoneNumber"
            }
        }

        return formatPhoneNumber
    }
}
