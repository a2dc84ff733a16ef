/*
 * Formatting and parsing helpers for dates and durations. Fixed patterns use a ru_RU locale:
 * "dd.MM.yyyy" for short dates, "yyyy-MM-dd" for API dates and "yyyy-MM-dd'T'HH:mm" for rental
 * times. Parsing failures are caught and printed, and each method then falls back to its own
 * default, so none of them throws a parse exception. Only formatToLocale needs an instance; the
 * rest are static.
 */
package ru.galbevo.smart.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;

public class DateFormatter {

    public DateFormatter() {
    }


    /**
     * Follows the device's date-format setting via the Android DateFormat helper, and returns an
     * empty string for null.
     */
    public String formatToLocale(Date date, Context context) {
        if (date == null) return "";
        java.text.DateFormat df = DateFormat.getDateFormat(context);

        return df.format(date);
    }

    /**
     * month is Calendar's zero-based month, so 0 prints as 01. Fields not set here keep their
     * current values.
     */
    public static String getStringFromDate(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        Locale locale = new Locale("ru", "RU");
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", locale);
        return sdf.format(new Date(calendar.getTimeInMillis()));
    }

    public static String getStringFromDate(Date date) {

        if (date == null)
            return "";

        Locale locale = new Locale("ru", "RU");
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", locale);
        return sdf.format(date);
    }

    /**
     * When parsing fails, the returned Calendar holds the current time instead of the input date.
     */
    public static Calendar getDateFromString(String date) {
        Locale locale = new Locale("ru", "RU");
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", locale);
        Date parsedDate = new Date();
        try {
            parsedDate = sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedDate);
        return calendar;
    }

    /**
     * Converts "yyyy-MM-dd" to day, full month name and year, and returns an empty string when the
     * input can't be parsed.
     */
    public static String getReadableString(String date) {
        Locale locale = new Locale("ru", "RU");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", locale);
        Date parsedDate = new Date();
        try {
            parsedDate = sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        // This formatter uses the device's default locale, so month names follow the system
        // language rather than ru_RU.
        sdf = new SimpleDateFormat("dd MMMM yyyy");
        return sdf.format(parsedDate);
    }

    public static String getReadableDate(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
        return sdf.format(date);
    }


    public static String millisToReadableText(long millis) {
        return millisToReadableText(millis, false);
    }

    /**
     * Hours wrap at 24, so longer durations lose whole days. Example: 3,725,000 ms gives 1 h, 2
     * min, 5 s, shown as "1:02:05"; 65,000 ms gives "01:05", or "0:01:05" when forceTime is set.
     */
    public static String millisToReadableText(long millis, boolean forceTime) {
        int seconds = (int) ( millis / 1000) % 60 ;
        int minutes = (int) ((millis / (1000*60)) % 60);
        int hours   = (int) ((millis / (1000*60*60)) % 24);

        if (hours > 0 || forceTime) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Returns the epoch milliseconds of the rental time, or 0 when parsing fails.
     */
    public static long getRentTimeInMs(String date) {
        Locale locale = new Locale("ru", "RU");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", locale);
        Date date1 = new Date();
        long timeInMill = 0L;

        try {
            timeInMill = sdf.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeInMill;
    }

    public static String getRentTimeAvaliable(String date) {
        Locale locale = new Locale("ru", "RU");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", locale);
        Date date1 = new Date();
        String s = new String();

        try {
            date1 = sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The difference from now is negative for a past time, which makes every unit zero or
        // below and selects the seconds branch.
        Calendar rhs = Calendar.getInstance();
        long s1 = date1.getTime() - rhs.getTimeInMillis();

        int seconds = (int) (s1 / 1000);
        int minutes = seconds / 60;
        int hours = minutes / 60;
        int days = hours / 24;

        // Only the largest whole unit is shown. Example: 90,000,000 ms is 90,000 s, 1,500 min and
        // 25 h, so days is 1 and the days string is used. An unparsable input leaves date1 at now,
        // so the difference is about zero seconds.
        if (days > 0) {

            s = String.format(AppWrapper.INSTANCE.getContext().getString(R.string.favorite_content_time_days), days);
        } else if (hours > 0) {

            s = String.format(AppWrapper.INSTANCE.getContext().getString(R.string.favorite_content_time_hours), hours);
        } else if (minutes > 0) {

            s = String.format(AppWrapper.INSTANCE.getContext().getString(R.string.favorite_content_time_minutes), minutes);
        } else {

            s = String.format(AppWrapper.INSTANCE.getContext().getString(R.string.favorite_content_time_seconds), seconds);
        }

        return s;
    }
}
