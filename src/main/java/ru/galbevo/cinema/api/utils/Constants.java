/*
 * Shared string constants for the API layer. They cover OAuth provider names, the preference file
 * and token key names, expected server error texts and codes, keys naming the field an error
 * refers to, and the access token parameter name.
 */
package ru.galbevo.cinema.api.utils;

public class Constants {
    public static final String FACEBOOK_OAUTH_PROVIDER = "facebook";


    public static final String VKONTAKTE_OAUTH_PROVIDER= "vkontakte";

    public static final String TWITTER_OAUTH_PROVIDER = "twitter";

    public static final String PREFS_NAME = "m46eeX8pF6vXG7U1ZB6I8w2SNAVB2r";

    public static final String PREFS_TOKEN_NAME = "u1h7477V7m523444l0eZ66411E4xfv";

    public static final String WRONG_PIN_CODE_MESSAGE = "Invalid or expired code";

    public static final String WRONG_EMAIL_OR_PASSWORD_MESSAGE = "Invalid email or password";

    public static final String UNAUTHENTICATED_MESSAGE = "Unauthenticated";

    public static final String VIDEO_RIGHTS_NOT_FOUND_MESSAGE = "video_rights_not_found";

    public static final String DEVICE_LIMIT_EXCEEDED_MESSAGE = "device_limit_exceeded";

    /**
     * These keys name the form field that a server error refers to.
     */
    public static final String ERROR_FIELD_KEY_EMAIL = "email";

    public static final String ERROR_FIELD_KEY_PHONE = "phone";

    public static final String ERROR_FIELD_KEY_CURRENT_PASSWORD = "current_password";

    public static final String ACCESS_TOKEN_PARAM = "access_token";
}
