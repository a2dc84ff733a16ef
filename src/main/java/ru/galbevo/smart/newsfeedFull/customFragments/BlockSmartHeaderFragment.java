/*
 * Fills a header block with a media element's title, short info, ratings, age mark and quality,
 * and sizes an empty spacer above it. The element arrives through BaseBlockFragment's
 * onMediaHandled hook. The spacer height is computed right after that in onViewCreated, from the
 * screen size, the launch flag in the arguments and the hosting activity.
 */
package ru.galbevo.smart.newsfeedFull.customFragments;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.player.PlayerActivity;
import ru.galbevo.smart.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.RatingStarsView;

public class BlockSmartHeaderFragment extends BaseBlockFragment {

    /**
     * Written by newInstance and read by isLaunchFromPlayerActivity to choose how the spacer
     * height is computed.
     */
    private static final String KEY_IS_PLAYER_ACTIVITY = "key_is_player_activity";
    TextView tvTitle;

    TextView tvInfo;

    RatingCircleView ratingImdb;

    RatingCircleView ratingKp;

    RatingStarsView ratingStars;

    View space;

    TextView ageLimitsTextView;

    TextView filmTvQuality;

    public BlockSmartHeaderFragment() {
    }

    public static BlockSmartHeaderFragment newInstance(boolean isPlayerActivity) {
        BlockSmartHeaderFragment fragment = new BlockSmartHeaderFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_PLAYER_ACTIVITY, isPlayerActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.block_fragment_full_media_header_smart, container, false);
        space = fragmentView.findViewById(R.id.smartBlockMediaHeaderSpace);
        tvTitle = (TextView) fragmentView.findViewById(R.id.smartBlockMediaHeaderTvTitle);
        tvInfo = (TextView) fragmentView.findViewById(R.id.smartBlockMediaHeaderTvInfo);
        ratingImdb = (RatingCircleView) fragmentView.findViewById(R.id.smartBlockMediaHeaderRatingImdb);
        ratingKp = (RatingCircleView) fragmentView.findViewById(R.id.smartBlockMediaHeaderRatingKp);
        ratingStars = (RatingStarsView) fragmentView.findViewById(R.id.smartBlockMediaHeaderRatingSj);
        ageLimitsTextView = (TextView) fragmentView.findViewById(R.id.ageLimitsTextView);
        filmTvQuality = (TextView) fragmentView.findViewById(R.id.filmTvQuality);

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass may call onMediaHandled here, which is why the views are looked up in
        // onCreateView before this point.
        super.onViewCreated(view, savedInstanceState);
        computeEmptySpace(space);
    }

    @Override
    public void onMediaHandled(RootMediaElement me) {
        super.onMediaHandled(me);
        // A null element leaves the views as inflated.
        if (me != null) {
            setInformation(me);
        }
    }

    private void setInformation(RootMediaElement me) {
        tvTitle.setText(me.title);
        tvInfo.setText(MediaElementUtils.getReadableShortInfo(me));

        ratingImdb.setProgress(me.ratingImdb);
        ratingKp.setProgress(me.ratingKinopoisk);
        ratingStars.setRating(me.ratingSj);
        ageLimitsTextView.setText(me.ageMarkRus);
        filmTvQuality.setText(me.quality);
    }

    private void computeEmptySpace(View spaceView) {
        // Height of the empty space above the header depends on where the fragment is shown
        int parentHeight = 0;

        // With the launch flag set, the spacer matches a 16:9 video at full screen width, e.g.
        // 1920 px wide gives round(1920 × 0.5625) = 1080, minus the bottom skew margin.
        if (isLaunchFromPlayerActivity()) {
            Point size = ScreenUtils.getAppUsableScreenSize(getActivity());
            // 16:9 video height for the screen width
            parentHeight = (int) Math.round(size.x * 0.5625);
            parentHeight -= getResources().getDimensionPixelOffset(R.dimen.bottomSkewMarginAbsolute);
        } else {
            // Otherwise the spacer inside PlayerActivity is the usable screen height minus the
            // main info height, and elsewhere the status bar height is subtracted too. The float
            // dimension goes through a compound assignment, which truncates, e.g. 1080 − 120.5
            // stores 959.
            if (isPlayerActivity()) {
                parentHeight = ScreenUtils.getAppUsableScreenSize(getActivity()).y;
                parentHeight -= getActivity().getResources()
                        .getDimension(R.dimen.newsfeed_full_main_info_height);
            } else {
                parentHeight = ScreenUtils.getAppUsableScreenSize(getActivity()).y;
                parentHeight -= ScreenUtils.getStatusBarHeight(getActivity());
                parentHeight -= getActivity().getResources()
                        .getDimension(R.dimen.newsfeed_full_main_info_height);
            }
        }

        // Only the existing layout params are changed, so the spacer must already have them from
        // the inflated layout.
        spaceView.getLayoutParams().height = parentHeight;
    }

    private boolean isLaunchFromPlayerActivity() {
        // Expects arguments to be set, as newInstance does; a missing key counts as false.
        return getArguments().containsKey(KEY_IS_PLAYER_ACTIVITY)
                ? getArguments().getBoolean(KEY_IS_PLAYER_ACTIVITY) : false;
    }

    @Override
    public boolean isPlayerActivity() {
        // Checks the hosting activity rather than the argument flag, and is false while detached.
        return getActivity() != null && getActivity() instanceof PlayerActivity;
    }
}
