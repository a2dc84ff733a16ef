/*
 * Serializable account profile returned by GetUserDataRequest and UpdateUserDataRequest. All
 * fields sit under the JSON user object, and the nested Data class is Serializable too, so the
 * whole tree can be serialized.
 */
package ru.galbevo.smart.api.my.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class UserData implements Serializable {

    /*fields*/
    public Data user;


    public static class Data implements Serializable {

        /*fields*/

        public int id;
        public String name;
        /**
         * Parsed from "male" or "female" through the serialized names on Gender.
         */
        public Gender gender;
        @SerializedName("birthdate")
        public Date birthDate;
        @SerializedName("avatar_url")
        public String avatarUrl;
        public String email;
        public String phone;
        public int balance;
        @SerializedName("guest")
        public boolean isGuest;
    }
}
