/*
 * Fills a tablet header with a media element's slogan, titles, first country, ratings, quality,
 * age mark and exclusive badge, and plays the first trailer when the trailer button is pressed.
 * The element comes through BaseBlockFragment's onMediaHandled hook. The trailer check and
 * playback read the mMediaElement field, which the base class stores before calling that hook.
 */
package ru.galbevo.smart.newsfeedFull.customFragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.player.PlayerActivity;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.RatingStarsView;

public class BlockTabletHeaderFragment extends BaseBlockFragment {

    TextView tvSlogan;

    TextView tvTitle;

    TextView tvSubTitle;

    TextView tvCountry;

    RatingCircleView ratingImdb;
    RatingCircleView ratingKp;
    RatingStarsView ratingSj;

    TextView isSjExclusive;

    TextView tvQuality;

    TextView tvAgeMark;

    View trailerBtn;

    public BlockTabletHeaderFragment() {
    }

    public static BlockTabletHeaderFragment newInstance() {
        return new BlockTabletHeaderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view.
        View fragmentView = inflater.inflate(R.layout.block_fragment_full_media_header_tablet, null);
        tvSlogan = (TextView) fragmentView.findViewById(R.id.tabletBlockMediaHeaderTvSlogan);
        tvTitle = (TextView) fragmentView.findViewById(R.id.tabletBlockMediaHeaderTvTitle);
        tvSubTitle = (TextView) fragmentView.findViewById(R.id.tabletBlockMediaHeaderTvSubTitle);
        tvCountry = (TextView) fragmentView.findViewById(R.id.tabletBlockMediaHeaderTvCountry);
        ratingImdb = (RatingCircleView) fragmentView.findViewById(R.id.tabletBlockMediaHeaderRatingImdb);
        ratingKp = (RatingCircleView) fragmentView.findViewById(R.id.tabletBlockMediaHeaderRatingKp);
        ratingSj = (RatingStarsView) fragmentView.findViewById(R.id.tabletBlockMediaHeaderRatingSj);
        isSjExclusive = (TextView) fragmentView.findViewById(R.id.tabletBlockMediaHeaderIsSjExclusive);
        tvQuality = (TextView) fragmentView.findViewById(R.id.tabletBlockMediaHeaderTvQuality);
        tvAgeMark = (TextView) fragmentView.findViewById(R.id.tabletBlockMediaHeaderTvAgeMark);
        trailerBtn = fragmentView.findViewById(R.id.tabletBlockMediaHeaderBtnTrailer);
        // The button is wired here, but setInformation makes it visible only when trailers exist.
        trailerBtn.setOnClickListener(v -> onButtonTrailerClick());

        return fragmentView;
    }

    @Override
    public void onMediaHandled(RootMediaElement me) {
        super.onMediaHandled(me);
        setInformation(me);
    }

    private void setInformation(RootMediaElement me) {
        // Receives whatever the hook is given, so a null element leaves the views unchanged.
        if (me == null) return;
        tvSlogan.setText(me.slogan);
        tvTitle.setText(me.title);
        tvSubTitle.setText(me.originalTitle);
        // Only the first country is shown, and a null or empty list keeps the previous text.
        if (me.countries != null && me.countries.size() != 0) {
            tvCountry.setText(me.countries.get(0));
        }

        ratingImdb.setProgress(me.ratingImdb);
        ratingKp.setProgress(me.ratingKinopoisk);

        ratingSj.setRating(me.ratingSj);

        tvQuality.setText(me.quality);

        // This method only ever switches visibility on, for the badge and the trailer button
        // alike, so the layout's initial state holds until an element turns them on.
        if (me.sjExclusive) {
            isSjExclusive.setVisibility(View.VISIBLE);
        }

        // An empty age mark keeps the existing text rather than clearing it.
        if (!TextUtils.isEmpty(me.ageMarkRus)) {
            tvAgeMark.setText(me.ageMarkRus);
        }

        if (mMediaElement != null && mMediaElement.trailers != null && mMediaElement.trailers.size() != 0) {
            trailerBtn.setVisibility(View.VISIBLE);
        }
    }

    public void onButtonTrailerClick() {
        // Repeats the trailer check, so a click with no trailers does nothing; otherwise the first
        // trailer's video is played.
        if (mMediaElement != null && mMediaElement.trailers != null && mMediaElement.trailers.size() != 0) {
            PlayerActivity.playTrailer(getActivity(),
                    mMediaElement,
                    mMediaElement.trailers.get(0).video);
        }
    }
}
