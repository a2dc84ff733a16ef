/*
 * Binds the player controls layout to a PlayerControlsFragment. bind looks up each view by
 * resource id in the given source, casts it to the field's type and stores it on the target. It
 * also attaches debounced click listeners that call the fragment's action methods, and reads two
 * integer resources used to size the next-episode label. Every view except the back button is
 * looked up with findRequiredView, which in ButterKnife throws when the view is missing. unbind
 * nulls the same view fields and leaves the two integer sizes as they are.
 */
package ru.galbevo.cinema.player.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.player.widget.CircleTimerView;

/**
 * Generic over T, so a subclass of PlayerControlsFragment can use the same binding. The binder
 * writes the fragment's package-private fields directly, so it must stay in that package.
 */
public class PlayerControlsFragment$$ViewBinder<T extends PlayerControlsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The description string passed with each id is used
        // only to build the error message when a view is missing or has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.video_progress, "field 'videoProgress'");
        target.videoProgress = finder.<SeekBar>castView(view, R.id.video_progress, "field 'videoProgress'");
        view = finder.findRequiredView(source, R.id.video_name, "field 'videoName'");
        target.videoName = finder.<TextView>castView(view, R.id.video_name, "field 'videoName'");
        // The play button is both a field and a click target, so the view is found once, cast for
        // the field, and then gets the listener.
        view = finder.findRequiredView(source, R.id.play_button, "field 'playButton' and method 'play'");
        target.playButton = finder.<ImageView>castView(view, R.id.play_button, "field 'playButton'");
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread. A quick double tap therefore calls play once instead of pausing and resuming at
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.play();
            }
        });
        view = finder.findRequiredView(source, R.id.controls_root, "field 'playerControls'");
        // controls_root and rate_panel are stored as plain View fields, so no cast step is needed.
        target.playerControls = view;
        view = finder.findRequiredView(source, R.id.current_time_text, "field 'currentTimeText'");
        target.currentTimeText = finder.<TextView>castView(view, R.id.current_time_text, "field 'currentTimeText'");
        view = finder.findRequiredView(source, R.id.track_duration, "field 'trackDuration'");
        target.trackDuration = finder.<TextView>castView(view, R.id.track_duration, "field 'trackDuration'");
        view = finder.findRequiredView(source, R.id.video_quality_text, "field 'videoQualityText'");
        target.videoQualityText = finder.<TextView>castView(view, R.id.video_quality_text, "field 'videoQualityText'");
        view = finder.findRequiredView(source, R.id.rate_panel, "field 'ratePanel'");
        target.ratePanel = view;
        view = finder.findRequiredView(source, R.id.movie_rating, "field 'movieRating'");
        target.movieRating = finder.<RatingBar>castView(view, R.id.movie_rating, "field 'movieRating'");
        view = finder.findRequiredView(source, R.id.download_video, "field 'downloadVideo' and method 'downloadVideo'");
        // downloadVideo and playerSettings are also plain View fields, bound the same way but with
        // a click listener added.
        target.downloadVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downloadVideo();
            }
        });
        view = finder.findRequiredView(source, R.id.player_settings, "field 'playerSettings' and method 'showPlayerSettings'");
        target.playerSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPlayerSettings();
            }
        });
        view = finder.findRequiredView(source, R.id.player_resize, "field 'playerResize' and method 'resizePlayer'");
        // The resize control is cast to ImageView because resizePlayer swaps its image when the
        // mode changes.
        target.playerResize = finder.<ImageView>castView(view, R.id.player_resize, "field 'playerResize'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resizePlayer();
            }
        });
        view = finder.findRequiredView(source, R.id.next_episode_circle_timer, "field 'nextEpisodeCircle'");
        target.nextEpisodeCircle = finder.<CircleTimerView>castView(view, R.id.next_episode_circle_timer, "field 'nextEpisodeCircle'");
        view = finder.findRequiredView(source, R.id.next_episode_text, "field 'nextEpisodeText'");
        target.nextEpisodeText = finder.<TextView>castView(view, R.id.next_episode_text, "field 'nextEpisodeText'");
        view = finder.findRequiredView(source, R.id.seekOverThumbTextView, "field 'seekOverThumbTextView'");
        target.seekOverThumbTextView = finder.<TextView>castView(view, R.id.seekOverThumbTextView, "field 'seekOverThumbTextView'");
        view = finder.findRequiredView(source, R.id.shareImageButton, "field 'shareImageButton' and method 'shareImageButton'");
        target.shareImageButton = finder.<ImageButton>castView(view, R.id.shareImageButton, "field 'shareImageButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareImageButton();
            }
        });
        view = finder.findRequiredView(source, R.id.errorRegionTextView, "field 'errorRegionTextView'");
        target.errorRegionTextView = finder.<TextView>castView(view, R.id.errorRegionTextView, "field 'errorRegionTextView'");
        view = finder.findRequiredView(source, R.id.errorRegionFrameLayout, "field 'errorRegionFrameLayout'");
        target.errorRegionFrameLayout = finder.<FrameLayout>castView(view, R.id.errorRegionFrameLayout, "field 'errorRegionFrameLayout'");
        // findOptionalView returns null when the layout has no backButton, so the fragment's
        // backButton field can be null. The listener is attached only when the view exists.
        view = finder.findOptionalView(source, R.id.backButton, null);
        target.backButton = finder.<ImageButton>castView(view, R.id.backButton, "field 'backButton'");
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.backButton();
                }
            });
        }

        // Resources come from the context of the source, so both integers follow the current
        // resource configuration.
        Resources res = finder.getContext(source).getResources();
        target.textSummarySize = res.getInteger(R.integer.player_next_episode_text_summary);
        target.textSecondsSize = res.getInteger(R.integer.player_next_episode_text_seconds);
    }

    @Override
    public void unbind(T target) {
        // Only view references are cleared. textSummarySize and textSecondsSize keep their values,
        // and the click listeners stay on the views they were set on.
        target.videoProgress = null;
        target.videoName = null;
        target.playButton = null;
        target.playerControls = null;
        target.currentTimeText = null;
        target.trackDuration = null;
        target.videoQualityText = null;
        target.ratePanel = null;
        target.movieRating = null;
        target.downloadVideo = null;
        target.playerSettings = null;
        target.playerResize = null;
        target.nextEpisodeCircle = null;
        target.nextEpisodeText = null;
        target.seekOverThumbTextView = null;
        target.shareImageButton = null;
        target.errorRegionTextView = null;
        target.errorRegionFrameLayout = null;
        target.backButton = null;
    }
}
