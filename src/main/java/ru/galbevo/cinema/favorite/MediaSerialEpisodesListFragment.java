/*
 * Shows one serial's episodes as a horizontal, D-pad driven list, with one tab per season, a
 * poster backdrop and a back control. onCreateView reads the Serial from the arguments set by
 * newInstance, builds the tabs and the adapter, and wires the callbacks. A tab click calls
 * updateSeason, which keeps the season field and the adapter in step. Focusing an episode sets
 * canWatch and swaps the backdrop, and clicking an episode either plays it or opens payment
 * depending on canWatch. Both the key listener on goBack and its click binding end in the
 * activity's back press.
 */
package ru.galbevo.cinema.favorite;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRights;
import ru.galbevo.cinema.api.genericmediaelements.model.Policy;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.billing.PaymentVariantsFragment;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.cinema.views.CustomTabLayout;

/**
 * Фрагмент с эпизодами сериала
 */
public class MediaSerialEpisodesListFragment extends BaseFragment {


    /**
     * Written by showEpisodeButton when an episode gains focus and read by runEpisode on click. It
     * starts false, so a click that comes before any focus event opens payment.
     */
    private boolean canWatch = false;

    @Bind(R.id.mediaListRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.movieTitle)
    TextView title;
    @Bind(R.id.seasonTabLayout)
    CustomTabLayout tabLayout;
    @Bind(R.id.episodesCount)
    TextView episodesCount;
    @Bind(R.id.groupBG)
    ImageView groupBG;
    @Bind(R.id.goBack)
    View goBack;
    /**
     * Records that a DPAD up or center press started on goBack, so the back action fires only on a
     * release whose press also landed there. Any other key clears it.
     */
    private boolean isActionDownOnGoBack = false;

    private int spacerWidth;
    private LinearLayoutManager mLinearLayoutManager;
    private MediaSerialEpisodesListAdapter mMediaListAdapter;

    private Serial serial;
    /**
     * The season on screen; runEpisode and both buy methods read it, and updateSeason sets it
     * before any click can arrive.
     */
    private SerialSeason season;
    private OnMediaElementChangeListener mListener;

    public interface OnMediaElementChangeListener {
        void onChange(Subject subject);
    }

    /**
     * onCreateView reads the Serial back from the "serial" argument and needs it, so create the
     * fragment through this method.
     */
    public static MediaSerialEpisodesListFragment newInstance(Serial serial) {
        final MediaSerialEpisodesListFragment fragment = new MediaSerialEpisodesListFragment();

        Bundle args = new Bundle();
        args.putSerializable("serial", serial);
        fragment.setArguments(args);

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dongle_list_serial_episodes, parent, false);
        // Binding has to come before any use of the @Bind fields below.
        ButterKnife.bind(this, view);

        spacerWidth = getResources().getDimensionPixelOffset(R.dimen.episodes_left_spacer);

        serial = (Serial) getArguments().getSerializable("serial");

        // Tab slots are indexed by season number minus one, so season numbers are expected to run
        // from 1 to seasonsCount. For example, season 3 fills tabNames[2] whatever its position in
        // the list.
        String[] tabNames = new String[serial.seasonsCount];

        for (SerialSeason serialSeason : serial.serialSeasons) {
            final String seasonNumber = "" + serialSeason.number;
            tabNames[serialSeason.number - 1] = getString(R.string.season_number, seasonNumber);
        }

        tabLayout.setTabs(tabNames);
        tabLayout.setActiveTab(0);
        // Tab position 0 maps to season number 1 through getSeason(position + 1).
        tabLayout.setOnTabClickListener(new CustomTabLayout.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                final SerialSeason season = serial.getSeason(position + 1);
                updateSeason(season);
            }
        });

        title.setText(String.format("«%s»", serial.title));

        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        // The first season in the list is shown at start, matching the tab activated just above.
        final SerialSeason season = serial.serialSeasons.get(0);
        mMediaListAdapter = new MediaSerialEpisodesListAdapter(season, getActivity(), true, mRecyclerView);
        // Calling updateSeason here sets the season field before any episode or price click can
        // reach runEpisode or buySeason.
        updateSeason(season);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);

        // The backdrop is requested at the real screen size in pixels, and the poster's dominant
        // colour is passed along with it.
        PosterLoader.getInstance().loadPoster(groupBG, serial.poster.getImageForSize(ScreenUtils.getRealScreenSize(getActivity()).x, ScreenUtils.getRealScreenSize(getActivity()).y),
                serial.poster.dominantColor);

        mMediaListAdapter.setOnItemFocusChangeListener(new MediaSerialEpisodesListAdapter.OnItemFocusChangeListener() {
            @Override
            public void onEpisodeFocus(SerialEpisode episode, int position) {
                showEpisodeButton(episode);
                PosterLoader.getInstance().loadPoster(groupBG, episode.poster.getImageForSize(ScreenUtils.getRealScreenSize(getActivity()).x, ScreenUtils.getRealScreenSize(getActivity()).y),
                        episode.poster.dominantColor);
            }

            @Override
            public void onPriceFocus() {
            }
        });

        mMediaListAdapter.setOnItemClickListener(new MediaSerialEpisodesListAdapter.OnItemClickListener() {
            @Override
            public void onEpisodeClick(SerialEpisode episode, int position) {
                runEpisode(episode);
            }

            @Override
            public void onPriceClick() {
                buySeason();
            }
        });

        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mMediaListAdapter);

        mRecyclerView.setFocusableInTouchMode(true);
        mRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        mRecyclerView.setFocusable(true);

        mRecyclerView.requestFocus();
        // Posted so it runs after layout, when children exist. Focus goes to the child at index 1,
        // not 0, and nothing happens if fewer than two children are laid out.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView.getChildCount() > 1) {
                    View childAt = mRecyclerView.getChildAt(1);
                    childAt.requestFocus();
                }
            }
        });

        goBack.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // DPAD up and center are consumed on both press and release. The back action fires
                // only on a release that follows a press on this view.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP
                        || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {

                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        isActionDownOnGoBack = true;
                    }

                    if (event.getAction() == KeyEvent.ACTION_UP && isActionDownOnGoBack) {
                        isActionDownOnGoBack = false;
                        goBack();
                    }

                    return true;
                } else {
                    isActionDownOnGoBack = false;
                    return false;
                }
            }
        });

        return view;
    }

    /**
     * When canWatch is set, the player gets the current season's number and the episode's number;
     * otherwise payment opens for this episode alone.
     */
    private void runEpisode(SerialEpisode episode) {
        if (canWatch) {
            PlayerActivity.playSerial(getActivity(), serial, season.number, episode.number);
        } else {
            buyEpisode(episode);
        }
    }

    private void buyEpisode(SerialEpisode episode) {
        PaymentVariantsFragment.startPayment(this, episode, season, "serial_episodes");
    }

    /**
     * The season purchase passes a different tag string to startPayment than the episode purchase
     * does.
     */
    private void buySeason() {
        PaymentVariantsFragment.startPayment(this, season, "serial_seasons");
    }

    /**
     * No rights, or rights already bought, makes the episode watchable. Otherwise canWatch becomes
     * false only when the first available policy is non-null; if that policy is null, canWatch
     * keeps its previous value.
     */
    private void showEpisodeButton(SerialEpisode episode) {
        final MediaRights mediaRights = episode.getMediaRights();
        if (mediaRights == null || mediaRights.isBought()) {
            canWatch = true;
        } else {
            final Policy policy = mediaRights.getAvailablePolicies().get(0);
            if (policy != null) {
                canWatch = false;
            }
        }
    }

    /**
     * Keeps the season field, the adapter and the episode-count label in step. For example,
     * episodesCount 8 selects the episodes_count plural for 8 and also passes 8 as the format
     * argument.
     */
    private void updateSeason(SerialSeason season) {
        this.season = season;
        mMediaListAdapter.setSerialSeason(season);
        episodesCount.setText(getResources().getQuantityString(R.plurals.episodes_count,
                season.episodesCount, season.episodesCount));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the list itself gains focus, focus is handed to its first child so that the D-pad
        // lands on an item.
        mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (view == mRecyclerView) {
                    if (hasFocus) {
                        mRecyclerView.getChildAt(0).requestFocus();
                    }
                }
            }
        });
    }

    /**
     * Reached both through the binder's debounced click and through the key listener on a DPAD
     * release.
     */
    @OnClick(R.id.goBack)
    void goBack() {
        getActivity().onBackPressed();
    }
}
