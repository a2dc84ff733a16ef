/*
 * Gender values read from the JSON strings "male" and "female", plus a helper that turns a value
 * back into its string.
 */
package ru.galbevo.smart.api.my.model;

import com.google.gson.annotations.SerializedName;

public enum Gender {

    @SerializedName("male")
    MALE,
    @SerializedName("female")
    FEMALE;

    public static String toString(Gender gender) {

        // Any value other than MALE, including null, yields "female".
        return gender == Gender.MALE? "male" : "female";
    }
}
