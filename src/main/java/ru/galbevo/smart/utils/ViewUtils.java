/*
 * Shared helpers that configure views for a media element: a label telling whether its premiere is
 * upcoming or recent, and a studio logo image. The label helpers compare the premiere date with
 * the current time. The logo helpers show only the first studio's logo through the shared
 * PosterLoader and hide the view when there is nothing to show.
 */
package ru.galbevo.smart.utils;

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
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.views.skewLibrary.SkewedTextView;

public class ViewUtils {

	/**
	 * Delegates with background colors turned off.
	 */
	public static void initSoonOrNewSerialLabel(Context ctx, RootMediaElement me, SkewedTextView soonSerialTextView) {
		initSoonOrNewSerialLabel(ctx, me, soonSerialTextView, false);
	}

    public static void initSoonOrNewSerialLabel(Context ctx, RootMediaElement me, TextView soonSerialTextView) {
        initSoonOrNewSerialLabel(ctx, me, soonSerialTextView, false);
    }

	/**
	 * Shows "soon" while the premiere is in the future and the short "new" label when it happened
	 * within the last 30 days. It hides the view in every other case, including when there is no
	 * premiere. For example, a premiere 10 days ago falls after the 30-days-ago cutoff and shows
	 * "new", while one 40 days ago is hidden. With the flag set, each visible state also gets its
	 * own fixed background color.
	 */
	public static void initSoonOrNewSerialLabel(Context ctx, RootMediaElement me, TextView soonSerialTextView, boolean makeAdditionalBackgroundroundEffects) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
		if(me.premiereSj != null) {
			long premierTime = me.premiereSj.dateTime.getTime();
            Calendar monthAgoCalendar = Calendar.getInstance();
            monthAgoCalendar.add(Calendar.DATE, -30);
            long monthAgoTime = monthAgoCalendar.getTimeInMillis();
            if(currentTime < premierTime) {
				soonSerialTextView.setVisibility(View.VISIBLE);
				soonSerialTextView.setText(ctx.getString(R.string.soon));
                if (makeAdditionalBackgroundroundEffects) {
                    soonSerialTextView.setBackgroundColor(Color.parseColor("#0067DA"));
                }
            } else if (currentTime >= premierTime && monthAgoTime < premierTime) {
                soonSerialTextView.setVisibility(View.VISIBLE);
                if (makeAdditionalBackgroundroundEffects) {
                    soonSerialTextView.setBackgroundColor(Color.parseColor("#EB375D"));
                }
                soonSerialTextView.setText(ctx.getString(R.string.new_serial_short));
            } else {
                soonSerialTextView.setVisibility(View.GONE);
            }
		} else {
			soonSerialTextView.setVisibility(View.GONE);
		}
	}

    /**
     * Настраивает лого киностудии кино или сериала на заданной вьюшке
     *
     * @param rootMediaElement
     * @param studioLogoView
     */
    public static void initStudioLogo(RootMediaElement rootMediaElement, ImageView studioLogoView) {
        ArrayList<Studio> serialStudios = rootMediaElement.studios;
        if (serialStudios.isEmpty()) {
            studioLogoView.setVisibility(View.GONE);
        } else {
            studioLogoView.setVisibility(View.VISIBLE);
            // Only the first studio counts; an empty logo URL hides the view again right after it
            // was made visible.
            String logoUrl = serialStudios.get(0).getLogo();
            if (logoUrl.isEmpty()) {
                studioLogoView.setVisibility(View.GONE);
            } else {
                PosterLoader.getInstance().loadPoster(studioLogoView, logoUrl, "");
            }
        }
    }

    /**
     * Настраивает лого киностудии кино или сериала на заданной вьюшке
     *
     * @param serial
     * @param studioLogoView
     */
    public static void initStudioLogo(Serial serial, ImageView studioLogoView) {
        // Same logic as the RootMediaElement overload, reading the studios through the serial's
        // getter.
        List<Studio> serialStudios = serial.getStudios();
        if (serialStudios.isEmpty()) {
            studioLogoView.setVisibility(View.GONE);
        } else {
            studioLogoView.setVisibility(View.VISIBLE);
            String logoUrl = serialStudios.get(0).getLogo();
            if (logoUrl.isEmpty()) {
                studioLogoView.setVisibility(View.GONE);
            } else {
                PosterLoader.getInstance().loadPoster(studioLogoView, logoUrl, "");
            }
        }
    }
}
