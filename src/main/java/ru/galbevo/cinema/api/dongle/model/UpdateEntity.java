/*
 * Gson model of the dongle update response. The nested dongle_package object is parsed into
 * DonglePackage, and the outer class exposes its fields through flat getters.
 */
package ru.galbevo.cinema.api.dongle.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateEntity implements Serializable {

    @SerializedName("dongle_package")
    private DonglePackage donglePackage;

    /**
     * Each getter reads through donglePackage, so it throws NullPointerException if the response
     * had no dongle_package object.
     */
    public int getVersionCode(){ return donglePackage.versionCode;}

    public String getVersionName(){ return donglePackage.versionName;}

    public long getFileSize(){return donglePackage.fileSize;}

    public String getFileUrl(){return donglePackage.fileUrl;}

    public class DonglePackage implements Serializable {

        @SerializedName("file_size")
        private long fileSize;

        @SerializedName("file_url")
        private String fileUrl;

        @SerializedName("version_code")
        private int versionCode;

        @SerializedName("version_name")
        private String versionName;

    }
}
