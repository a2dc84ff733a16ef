/*
 * Gson model of the user profile under the user key. Both classes are Serializable, so the whole
 * profile, including its Date and Gender enum, can go through Java serialization.
 */
package ru.galbevo.cinema.api.my.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class UserData implements Serializable {
    public Data user;

    public static class Data implements Serializable {
        public int id;
        @SerializedName("avatar_url")
        public String avatarUrl;
        public String phone;
        public String email;
        public String name;
        @SerializedName("birthdate")
        public Date birthDate;
        public Gender gender;
        public int balance;
        /**
         * Read from the guest key. It stays false when the key is absent.
         */
        @SerializedName("guest")
        public boolean isGuest;
    }
}
