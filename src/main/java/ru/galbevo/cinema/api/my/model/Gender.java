/*
 * Gender values that Gson reads from the strings male or female.
 */
package ru.galbevo.cinema.api.my.model;

import com.google.gson.annotations.SerializedName;

public enum Gender {
    @SerializedName("male") MALE,
    @SerializedName("female") FEMALE;

    public static String toString(Gender gender) {
        // Any value other than MALE, null included, yields female.
        return gender == MALE ? "male" : "female";
    }
}
