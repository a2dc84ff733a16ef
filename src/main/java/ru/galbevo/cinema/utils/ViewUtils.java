/*
 * Static helpers that fill in list-item badges and logos. initSoonOrNewSerialLabel compares the
 * current time with the element's premiere. Before the premiere the label reads "soon", and within
 * ApplicationWrapper.NEW_SERIAL_DAY_COUNT days after it the label marks the serial as new.
 * Otherwise, or with no premiere, the label is hidden. initStudioLogo shows the first studio's
 * logo through PosterLoader or hides the view, and unscaleSize reverses a truncated 5% grow.
 */
package ru.galbevo.cinema.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.api.models.serial.Studio;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.views.skewLibrary.SkewedTextView;

public class ViewUtils {

    public static void initSoonOrNewSerialLabel(Context context, RootMediaElement me, TextView soonSerialTextView) {
        initSoonOrNewSerialLabel(context, me, soonSerialTextView, false);
    }

    /**
     * Take a day count of 7 and a premiere three days ago: the cutoff of seven days ago is before
     * the premiere, so the new label shows. A premiere exactly at the cutoff is hidden. Without
     * needChangeBackground the view keeps its current background.
     */
    public static void initSoonOrNewSerialLabel(Context context, RootMediaElement me, TextView soonSerialTextView, boolean needChangeBackground) {
        long today = Calendar.getInstance().getTimeInMillis();
        if (me.premiereSj != null) {
            long serialPremier = me.premiereSj.dateTime.getTime();

            Calendar todayMinusDaysCalendar = Calendar.getInstance();
            // Subtracting calendar days keeps the time of day, so the cutoff is now minus that
            // many days, not a midnight.
            todayMinusDaysCalendar.add(Calendar.DATE, -ApplicationWrapper.NEW_SERIAL_DAY_COUNT);
            long todayMinusDays = todayMinusDaysCalendar.getTimeInMillis();

            if (today < serialPremier) {
                soonSerialTextView.setVisibility(View.VISIBLE);
                soonSerialTextView.setText(context.getString(R.string.soon));

                if (needChangeBackground) {
                    soonSerialTextView.setBackgroundColor(Color.parseColor("#0067DA"));
                }
            } else if (today >= serialPremier && todayMinusDays < serialPremier) {
                soonSerialTextView.setVisibility(View.VISIBLE);

                if (needChangeBackground) {
                    soonSerialTextView.setBackgroundColor(Color.parseColor("#EB375D"));
                }

                soonSerialTextView.setText(context.getString(R.string.new_serial_short));
            } else {
                soonSerialTextView.setVisibility(View.GONE);
            }
        } else {
            soonSerialTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves to the four-argument TextView version, so the background is never changed.
     */
    public static void initSoonOrNewSerialLabel(Context context, RootMediaElement me, SkewedTextView soonSerialTextView) {
        initSoonOrNewSerialLabel(context, me, soonSerialTextView, false);
    }

    /**
     * Only the first studio counts. The view is made visible first and hidden again if that studio
     * has an empty logo string.
     */
    public static void initStudioLogo(Serial serial, ImageView imageView) {
        List<Studio> studios = serial.getStudios();
        if (studios.isEmpty()) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);

        Studio firstStudio = studios.get(0);
        String studioLogo = firstStudio.getLogo();
        if (studioLogo.isEmpty()) {
            imageView.setVisibility(View.GONE);
        } else {
            PosterLoader.getInstance().loadPoster(imageView, studioLogo, "");
        }
    }

    /**
     * Same as the Serial version, but reads the element's studios field.
     */
    public static void initStudioLogo(RootMediaElement rootMediaElement, ImageView imageView) {
        ArrayList<Studio> studios = rootMediaElement.studios;
        if (studios.isEmpty()) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);

        Studio firstStudio = studios.get(0);
        String studioLogo = firstStudio.getLogo();
        if (studioLogo.isEmpty()) {
            imageView.setVisibility(View.GONE);
        } else {
            PosterLoader.getInstance().loadPoster(imageView, studioLogo, "");
        }
    }

    /**
     * Undoes a 5% grow that truncated to int, so a grow and an undo give the size back exactly:
     * 201 grows to 211 and comes back to 201.
     */
    public static int unscaleSize(int size) {
        // For 211, 211 / 1.05 = 200.95 truncates to 200. Since 201 * 1.05 = 211.05 truncates to
        // 211, which does not exceed 211, the result moves up to 201.
        int original = (int) (size / 1.05);
        if ((int) ((original + 1) * 1.05) <= size) {
            original++;
        }
        return original;
    }
}
