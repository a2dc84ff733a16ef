/*
 * Shows the first trailer of a media element as a poster with its duration, and starts the player
 * when the trailer area is tapped. setTrailer runs when the base class delivers the root element
 * and stores the trailer's video. onClickPlayTrailer needs that video and the base class's
 * element, and does nothing while either is null. When the trailer starts, an analytics event
 * carrying the title is sent first.
 */
package ru.galbevo.smart.newsfeedFull.customFragments;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.objects.Trailer;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Video;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.player.PlayerActivity;
import ru.galbevo.smart.utils.ScreenUtils;

public class BlockTrailerFragment extends BaseBlockFragment {
    /**
     * Stays null until setTrailer finds a usable first trailer; until then taps on the trailer
     * area are ignored.
     */
    private Video trailerVideo;


    public static BlockTrailerFragment newInstance(MediaElement mediaElement) {
        BlockTrailerFragment fragment = new BlockTrailerFragment();
        fragment.putMediaArgument(mediaElement);
        return fragment;
    }

    TextView tvTrailerDuration;
    ImageView ivPosterTrailer;
    FrameLayout trailerContainer;
    /**
     * Height in pixels from a dimension resource. Together with the screen width it sets the
     * poster size requested from the image's size variants.
     */
    int trailerHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.block_fragment_full_media_trailer, container, false);
        tvTrailerDuration = (TextView) view.findViewById(R.id.blockMediaTrailerTvDuration);
        ivPosterTrailer = (ImageView) view.findViewById(R.id.blockMediaTrailerIvPoster);

        trailerContainer = (FrameLayout) view.findViewById(R.id.blockMediaTrailerLayout);
        // Taps anywhere in the trailer container go to onClickPlayTrailer.
        trailerContainer.setOnClickListener(clickedView -> onClickPlayTrailer());
        this.trailerHeight = getResources().getDimensionPixelSize(R.dimen.newsfeed_full_box_trailer_height);

        return view;
    }

    @Override
    public void onMediaHandled(RootMediaElement me) {
        super.onMediaHandled(me);
        setTrailer(me.trailers);
    }


    public void onClickPlayTrailer() {
        // Guards against taps that arrive before the media element or the trailer video has been
        // set.
        if ((mMediaElement == null) || (trailerVideo == null)) {
            return;
        }

        Activity activity = getActivity();
        // When the host activity's intent carries extra_is_trailer set to true, the tap does
        // nothing: no analytics event is sent and no player is started.
        boolean isTrailer = activity.getIntent().getBooleanExtra("extra_is_trailer", false);
        if (isTrailer) {
            return;
        }

        FirebaseAnalyticRepository.INSTANCE.sendPlayTrailerCategory(
                getString(R.string.analytics_action_play_trailer),
                mMediaElement.title
        );

        PlayerActivity.playTrailer(activity, mMediaElement, trailerVideo);
    }

    private void setTrailer(ArrayList<Trailer> trailers) {
        // With no trailers the container is not touched, so its visibility stays as the layout
        // defined it.
        if (trailers == null || trailers.size() == 0) {
            return;
        }
        // Only the first trailer is used; a null first entry is treated the same as no trailers.
        Trailer trailerObject = trailers.get(0);
        if (trailerObject == null) {
            return;
        }
        trailerContainer.setVisibility(View.VISIBLE);
        tvTrailerDuration.setText(getTimeFromSec(trailerObject.duration));
        Point screenSize = ScreenUtils.getRealScreenSize(getActivity());
        // The poster is requested at the full real screen width and at the trailer box height.
        String posterUrl = trailerObject.poster.getImageForSize(screenSize.x, trailerHeight);
        PosterLoader.getInstance().loadPosterWithoutColor(ivPosterTrailer, posterUrl);
        trailerVideo = trailerObject.video;
    }


    private String getTimeFromSec(int sec) {
        // Splits seconds into whole minutes and the remainder. For example, 125 gives min 2 and
        // sec 5, and the result is "2:05".
        int min = sec / 60;
        sec -= min * 60;
        // Seconds below 10 get a leading zero, so 600 becomes "10:00" rather than "10:0".
        if (sec < 10)
            return String.format("%d:0%d", min, sec);
        else
            return String.format("%d:%d", min, sec);
    }
}
