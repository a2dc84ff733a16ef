/*
 * Shows a grid of media cards for a list of PlayableMedia and opens a media detail screen when a
 * card is tapped. getInstance puts the list both in the field and in the arguments. onCreate reads
 * it back from the arguments, so a list found there replaces one set earlier through
 * setSimilarMedias. onCreateView builds the grid, with a column count and spacing taken from
 * resources, and hands the list to SmallFilmCardsAdapter along with the shared click listener. On
 * a click, the card's tag supplies the PlayableMedia, and a tablet or phone media fragment is
 * shown with a back-stack entry.
 */
package ru.galbevo.cinema.newsfeedFull.person;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.people.model.PlayableMedia;
import ru.galbevo.cinema.newsfeed.recyclerView.GridSpacingItemDecoration;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaTabletFragment;
import ru.galbevo.cinema.newsfeedFull.person.adapters.SmallFilmCardsAdapter;
import ru.galbevo.smart.utils.ScreenUtils;

public class FullPersonFilmsFragment extends BaseFragment {
    private static final String ARG_SIMILAR_MEDIAS = "ARG_SIMILAR_MEDIAS";

    @Bind(R.id.filmsRecyclerView)
    RecyclerView filmsRecyclerView;

    /**
     * Starts as an empty list, so the adapter still gets a non-null list when no list is passed
     * in. setSimilarMedias or onCreate replace it.
     */
    private ArrayList<PlayableMedia> similarMedias = new ArrayList<>();

    public void setSimilarMedias(ArrayList<PlayableMedia> similarMedias) {
        this.similarMedias = similarMedias;
    }

    public static FullPersonFilmsFragment getInstance(ArrayList<PlayableMedia> similarMedias) {
        FullPersonFilmsFragment newFragment = new FullPersonFilmsFragment();
        // The list also travels in the arguments, so a recreated fragment gets it back.
        Bundle args = new Bundle();
        args.putSerializable(ARG_SIMILAR_MEDIAS, similarMedias);
        newFragment.setArguments(args);
        newFragment.setSimilarMedias(similarMedias);

        return  newFragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is overwritten only when the key is present. A fragment built without
        // getInstance keeps the list from setSimilarMedias, or the empty default.
        if (getArguments() != null && getArguments().containsKey(ARG_SIMILAR_MEDIAS)) {
            similarMedias = (ArrayList<PlayableMedia>) getArguments().getSerializable(ARG_SIMILAR_MEDIAS);
        }

        // Sets the toolbar title from a string resource each time the fragment is created.
        getActivityToolbar().setTitle(ApplicationWrapper.getContext().getResources()
            .getString(R.string.full_person_films_on_galbevo));
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_person_films, container, false);
        ButterKnife.bind(this, view);

        // Both values come from resources, so they can differ by screen configuration. The same
        // spanCount has to reach both the layout manager and the spacing decoration, so the gaps
        // line up with the columns.
        int spanCount = getResources().getInteger(R.integer.mini_films_cards_count);
        int spacing = getResources().getDimensionPixelSize(R.dimen.activity_half_margin);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        filmsRecyclerView.setLayoutManager(layoutManager);
        filmsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount,
            spacing, true));

        // The adapter gets the click listener defined below. setMedias returns the adapter, so the
        // chain ends in the assignment.
        SmallFilmCardsAdapter filmCardsAdapter = new
            SmallFilmCardsAdapter(getActivity(), onCardItemClickListener)
            .setMedias(similarMedias);

        filmsRecyclerView.setAdapter(filmCardsAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    /**
     * One listener is shared by all cards. It expects the clicked view's tag to be a
     * PlayableMedia; any other tag fails the cast.
     */
    View.OnClickListener onCardItemClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            PlayableMedia playableMedia = (PlayableMedia) v.getTag();
            MediaElement media = playableMedia.getSimilarMedia();

            // ScreenUtils.isTablet chooses between the tablet and phone media fragments. Both
            // receive the similar media, its id and the playable type.
            BaseFragment mediaFragment = (ScreenUtils.isTablet()) ?
                NewsfeedFullMediaTabletFragment.getInstance(media, media.id, playableMedia.getType()) :
                NewsfeedFullMediaFragment.getInstance(media, media.id, playableMedia.getType());

            replaceFragmentWithBackStack(mediaFragment);
        }
    };
}
