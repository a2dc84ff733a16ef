/*
 * Shows a media element's first trailer as a poster with its duration, and starts the player when
 * tapped. Data arrives through onMediaHandled, which fills the views bound in onCreateView and
 * keeps the trailer's video. onClickPlayTrailer later reads that video together with mMediaElement
 * from the base class. With no trailer, the views are left as inflated and a tap does nothing.
 */
package ru.galbevo.cinema.newsfeedFull.customFragments;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Trailer;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Video;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.smart.utils.ScreenUtils;

public class BlockTrailerFragment extends BaseBlockFragment {

    TextView tvTrailerDuration;
    ImageView ivPosterTrailer;
    FrameLayout trailerContainer;

    private Video trailerVideo;
    int trailerHeight;

    /**
     * Splits seconds into minutes and a two-digit seconds part. For example, 125 gives 2 and 5,
     * formatted as "2:05", and 600 gives "10:00".
     */
    private String getTimeFromSec(int sec) {
        int minutes = sec / 60;
        int seconds = sec - minutes * 60;
        if (seconds < 10) {
            return String.format("%d:0%d", minutes, seconds);
        } else {
            return String.format("%d:%d", minutes, seconds);
        }
    }

    public static BlockTrailerFragment newInstance(MediaElement me) {
        BlockTrailerFragment fragment = new BlockTrailerFragment();
        fragment.putMediaArgument(me);
        return fragment;
    }

    /**
     * Only the first entry is used. A null or empty list, or a null first entry, returns before
     * anything is shown, so trailerVideo stays unset.
     */
    private void setTrailer(ArrayList<Trailer> trailers) {
        if (trailers == null || trailers.size() == 0) {
            return;
        }
        Trailer trailer = trailers.get(0);
        if (trailer == null) return;
        trailerContainer.setVisibility(View.VISIBLE);
        tvTrailerDuration.setText(getTimeFromSec(trailer.duration));
        Point p = ScreenUtils.getRealScreenSize(getActivity());
        // The poster is requested at the real screen width and at trailerHeight, the pixel height
        // the view binder read from resources.
        String trailerUrl = trailer.poster.getImageForSize(p.x, trailerHeight);
        PosterLoader.getInstance().loadPosterWithoutColor(ivPosterTrailer, trailerUrl);
        trailerVideo = trailer.video;
    }

    public void onClickPlayTrailer() {
        if (mMediaElement == null || trailerVideo == null) {
            return;
        }

        // No trailer starts when the hosting activity was itself opened with extra_is_trailer set
        // to true.
        if (getActivity().getIntent().getBooleanExtra("extra_is_trailer", false)) {
            return;
        }

        AnalyticsUtil.sendPlayTrailerCategory(getString(R.string.analytics_action_play_trailer), mMediaElement.title);
        PlayerActivity.playTrailer(getActivity(), mMediaElement, trailerVideo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.block_fragment_full_media_trailer, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * The base class handles the element first, then setTrailer fills the views, which must
     * already be bound by onCreateView.
     */
    @Override
    public void onMediaHandled(RootMediaElement mediaElement) {
        super.onMediaHandled(mediaElement);
        setTrailer(mediaElement.trailers);
    }
}
