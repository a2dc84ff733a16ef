/*
 * Wraps a server date and defines the Precision scale, year or day, that such dates are given in.
 * The date is turned either into the device's localized date text or into its calendar year.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import android.content.Context;
import android.text.format.DateFormat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class DateWithPrecision implements Serializable {

    public enum Precision {
        @SerializedName("year")
        YEAR,
        @SerializedName("day")
        DAY;

        /**
         * Only the exact text 'day' gives DAY; 'year' and any other text keep the YEAR default. A
         * null argument throws NullPointerException from the switch.
         */
        public static Precision fromString(String precision) {
            Precision result = YEAR;

            switch (precision) {
                case "day":
                    result = DAY;
                    break;

                case "year":
                    result = YEAR;
            }

            return result;
        }
    }

    @SerializedName("date")
    public Date dateTime;


    public String getLocaleDate(Context ctx) {
        java.text.DateFormat dateFormat = DateFormat.getDateFormat(ctx);
        return dateFormat.format(dateTime);
    }

    /**
     * Reads the year through a Calendar in the default time zone, so an instant near New Year can
     * land in a different year than in UTC.
     */
    public int getYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.dateTime);
        return calendar.get(Calendar.YEAR);
    }
}
