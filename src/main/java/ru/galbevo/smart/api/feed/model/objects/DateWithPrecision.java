/*
 * Wraps a date read from the "date" JSON key and derives its calendar year or a locale-formatted
 * string from it. The nested Precision enum parses a precision label.
 */
package ru.galbevo.smart.api.feed.model.objects;

import android.content.Context;
import android.text.format.DateFormat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class DateWithPrecision implements Serializable {

    @SerializedName("date")
    public Date dateTime;


    public enum Precision {
        @SerializedName("year")
        YEAR,
        @SerializedName("day")
        DAY;

        /**
         * Unknown labels fall back to YEAR; a null value throws in the String switch.
         */
        public static Precision fromString(String value) {

            switch (value) {
                case "year":
                    return YEAR;
                case "day":
                    return DAY;
            }
            return YEAR;
        }
    }

    public int getYear(){
        // Uses the default time zone, so the year of an instant near New Year can depend on the
        // device's zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateTime);
        return cal.get(Calendar.YEAR);
    }

    /**
     * Formats with the short date pattern that the given Context supplies.
     */
    public String getLocaleDate(Context context){
        return DateFormat.getDateFormat(context).format(dateTime);
    }
}
