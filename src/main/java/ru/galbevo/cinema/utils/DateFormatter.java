/*
 * Static helpers that convert between date strings, Date/Calendar values and display text, plus
 * one instance method. Parsing uses Russian-locale SimpleDateFormat patterns: dd.MM.yyyy,
 * yyyy-MM-dd or yyyy-MM-dd'T'HH:mm. Each parser starts from the current time, and on a parse
 * failure it either keeps that time or returns a fallback, which differs by method. Remaining-rent
 * text picks the largest whole unit and formats it with string resources. millisToReadableText
 * renders a duration as clock text.
 */
package ru.galbevo.cinema.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;

public class DateFormatter {

    /**
     * Expects dd.MM.yyyy. If parsing fails, the returned Calendar holds the current time.
     */
    public static Calendar getDateFromString (String date) {
        Locale locale = new Locale("ru", "RU");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd.MM.yyyy",locale);
        Date d = new Date();
        try {
            d = dateFormatter.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();
        c.setTime(d);

        return c;
    }


    public static String getReadableDate(Date date) {
        // No locale is given, so month names follow the device's default locale, unlike the
        // parsers.
        SimpleDateFormat readableFormat = new SimpleDateFormat("dd MMMM yyyy");
        return readableFormat.format(date);
    }

    /**
     * Turns yyyy-MM-dd into "dd MMMM yyyy" text, and returns an empty string when parsing fails.
     */
    public static String getReadableString (String date) {
        Locale locale = new Locale("ru", "RU");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd",locale);
        Date d = new Date();
        try {
            d = dateFormatter.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        SimpleDateFormat readableFormat = new SimpleDateFormat("dd MMMM yyyy");

        return readableFormat.format(d);
    }

    /**
     * Time left until the given moment, shown in one unit: days if at least one whole day remains,
     * else hours, minutes, then seconds. For example, 1 day 3 hours left gives the days string
     * with 1, and 59 s gives the seconds string with 59. A past moment makes every count negative,
     * so it falls through to the seconds string with a negative number. A parse failure gives
     * about 0 seconds.
     */
    public static String getRentTimeAvaliable (String date) {
        Locale locale = new Locale("ru", "RU");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm",locale);
        Date d = new Date();
        try {
            d = dateFormatter.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();
        long toReturnTime = d.getTime() - c.getTimeInMillis();

        // Each step truncates, so 119 s gives minutes = 1, not 2.
        int seconds = (int) (toReturnTime / 1000) ;
        int minutes = seconds / 60;
        int hours = minutes / 60;
        int days = hours / 24;

        if (days > 0) {
            return String.format(ApplicationWrapper.getContext().getString(R.string.favorite_content_time_days), days);
        } else if (hours > 0) {
            return String.format(ApplicationWrapper.getContext().getString(R.string.favorite_content_time_hours), hours);
        } else if (minutes > 0) {
            return String.format(ApplicationWrapper.getContext().getString(R.string.favorite_content_time_minutes), minutes);
        } else {
            return String.format(ApplicationWrapper.getContext().getString(R.string.favorite_content_time_seconds), seconds);
        }
    }

    /**
     * Absolute epoch milliseconds of the moment, or 0 when parsing fails.
     */
    public static long getRentTimeInMs (String date) {
        long rentTimeInMs = 0;
        Locale locale = new Locale("ru", "RU");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm",locale);
        Date d = new Date();
        try {
            d = dateFormatter.parse(date);
            rentTimeInMs = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rentTimeInMs;
    }

    /**
     * month is zero-based as in Calendar (0 = January). Calendar is lenient by default, so
     * out-of-range values roll over: day 32 of month 0 in 2020 gives 01.02.2020.
     */
    public static String getStringFromDate (int day, int month, int year) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        Locale locale = new Locale("ru", "RU");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd.MM.yyyy",locale);
        return dateFormatter.format(new Date(c.getTimeInMillis()));
    }

    /**
     * A null date gives an empty string instead of failing.
     */
    public static String getStringFromDate(Date date) {
        if (date == null) {
            return "";
        }
        Locale locale = new Locale("ru", "RU");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd.MM.yyyy",locale);
        return dateFormatter.format(date);
    }

    public static String millisToReadableText(long milliseconds) {
        return millisToReadableText(milliseconds, false);
    }

    /**
     * Hours wrap at 24 and whole days are dropped. For example, 90061000 ms (1 d 1 h 1 min 1 s)
     * gives 1:01:01, and 61000 ms gives 01:01 unless withHoursAlways is set.
     */
    public static String millisToReadableText(long milliseconds, boolean withHoursAlways) {
        int seconds = (int) (milliseconds / 1000) % 60 ;
        int minutes = (int) ((milliseconds / (1000 * 60)) % 60);
        int hours   = (int) ((milliseconds / (1000 * 60 * 60)) % 24);

        if (hours > 0 || withHoursAlways) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Instance method, unlike the others. It uses the device's date format for the given Context,
     * and a null date gives an empty string.
     */
    public String formatToLocale(Date date, Context context) {
        if (date == null) {
            return "";
        }
        java.text.DateFormat localDateFormat = DateFormat.getDateFormat(context);
        return localDateFormat.format(date);
    }
}
