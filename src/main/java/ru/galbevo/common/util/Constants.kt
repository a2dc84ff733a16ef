/*
 * Groups constants shared across the app: the preference file name and key prefix, request
 * parameter names, banner form URLs, a sent-token flag key, OAuth provider ids, error field keys
 * and server error message texts.
 */
package ru.galbevo.common.util

class Constants {

    companion object {
        /**
         * PREFS_NAME is the file UserManager opens and PREFS_TOKEN_NAME prefixes its token and
         * data keys, so changing either leaves previously stored values unreachable.
         */
        const val PREFS_NAME = "m46eeX8pF6vXG7U1ZB6I8w2SNAVB2r"
        const val PREFS_TOKEN_NAME = "u1h7477V7m523444l0eZ66411E4xfv"

        const val ACCESS_TOKEN_PARAM = "access_token"
        const val DEVICE_ID = "device_id"

        const val BANNER_CANNOT_FIND_SERIAL_URL = "https://forms.example/cannot-find-serial"
        const val BANNER_REVIEW_WHATS_WRONG_URL = "https://forms.example/review-whats-wrong"

        const val IS_SENT_FIREBASE_TOKEN = "is_sent_firebase_token"

        const val VKONTAKTE_OAUTH_PROVIDER = "vkontakte"
        const val FACEBOOK_OAUTH_PROVIDER = "facebook"
        const val TWITTER_OAUTH_PROVIDER = "twitter"

        const val ERROR_FIELD_KEY_EMAIL = "email"
        const val ERROR_FIELD_KEY_PHONE = "phone"
        const val ERROR_FIELD_KEY_CURRENT_PASSWORD = "current_password"
        const val ERROR_FIELD_KEY_DELAY = "delay"
        const val ERROR_FIELD_KEY_MINIMAL_DELAY = "minimal_delay"
        const val ERROR_FIELD_KEY_MINIMAL_DELAY_TITLE = "minimal_delay_title"

        /**
         * These are plain string values, so any equality check against them is exact and
         * case-sensitive.
         */
        const val UNAUTHENTICATED_MESSAGE = "Unauthenticated"
        const val DEVICE_LIMIT_EXCEEDED_MESSAGE = "device_limit_exceeded"
        const val VIDEO_RIGHTS_NOT_FOUND_MESSAGE = "video_rights_not_found"
        const val WRONG_EMAIL_OR_PASSWORD_MESSAGE = "Invalid email or password"
        const val WRONG_PIN_CODE_MESSAGE = "Invalid or expired code"
    }
}
