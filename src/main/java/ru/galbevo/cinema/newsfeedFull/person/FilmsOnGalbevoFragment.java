/*
 * Shows up to two of a person's playable films as cards, plus a button that opens the full list.
 * getInstance stores the person id in the arguments. onViewCreated sends a PlayableWorksRequest
 * through the hosting activity's spice manager. On success, the non-null results are copied into
 * similarMedias, and fillContentInformation fills the first two cards from them. A tap on a card
 * or on the button replaces the parent fragment's container and adds a back-stack entry. The
 * show-all button hands on the same similarMedias list that the fill step used.
 */
package ru.galbevo.cinema.newsfeedFull.person;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseActivity;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.people.model.ListPlayableMedia;
import ru.galbevo.cinema.api.people.model.PlayableMedia;
import ru.galbevo.cinema.api.people.request.PlayableWorksRequest;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaFragment;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.cinema.views.RatingCircleView;

public class FilmsOnGalbevoFragment extends BaseFragment {

    /**
     * Key under which getInstance stores the person id and onViewCreated reads it back.
     */
    private static final String PERSON_ID_KEY = "PERSON_ID";
    /**
     * Public fields are filled by the generated ViewBinder and stay null until ButterKnife.bind
     * runs in onCreateView.
     */
    @Bind(R.id.rootLayout) public LinearLayout rootLayout;
    @Bind(R.id.showAllFilmItemsButton) public Button showAllItemsButton;
    @Bind(R.id.itemFilmCard_1) public CardView itemFilmCard_1;
    @Bind(R.id.backgroundImageView_1) public ImageView backgroundImageView_1;
    @Bind(R.id.cardFilmImdb_1) public RatingCircleView cardFilmImdb_1;
    @Bind(R.id.cardFilmKp_1) public RatingCircleView cardFilmKp_1;
    @Bind(R.id.titleTextView_1) public TextView titleTextView_1;
    @Bind(R.id.subtitleTextView_1) public TextView subtitleTextView_1;
    @Bind(R.id.itemFilmCard_2) public CardView itemFilmCard_2;
    @Bind(R.id.backgroundImageView_2) public ImageView backgroundImageView_2;
    @Bind(R.id.cardFilmImdb_2) public RatingCircleView cardFilmImdb_2;
    @Bind(R.id.cardFilmKp_2) public RatingCircleView cardFilmKp_2;
    @Bind(R.id.titleTextView_2) public TextView titleTextView_2;
    @Bind(R.id.subtitleTextView_2) public TextView subtitleTextView_2;


    /**
     * Cleared and refilled on each successful non-empty response. It is the single list read both
     * by the card fill and by the show-all button.
     */
    private ArrayList<PlayableMedia> similarMedias = new ArrayList<>();

    /**
     * Putting the id into the arguments Bundle keeps it across fragment recreation, unlike a plain
     * field.
     */
    public static final FilmsOnGalbevoFragment getInstance(int personId) {
        final FilmsOnGalbevoFragment fragment = new FilmsOnGalbevoFragment();
        Bundle args = new Bundle();
        args.putInt(PERSON_ID_KEY, personId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_films_on_galbevo, container, false);
        ButterKnife.bind(this, rootView);

        // The tint is set on the view itself, so it stays in effect when loadPoster later places a
        // poster into the same ImageView.
        backgroundImageView_1
                .setColorFilter(ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30));
        backgroundImageView_2
                .setColorFilter(ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on the fragment having been made by getInstance: getArguments would be null
        // otherwise. A Bundle without the key yields 0.
        int id = getArguments().getInt(PERSON_ID_KEY);
        PlayableWorksRequest request = new PlayableWorksRequest(id);
        DefaultRequestListener<ListPlayableMedia> listener =
                new DefaultRequestListener<ListPlayableMedia>() {
                    @Override
                    public void onSuccess(ListPlayableMedia result) {
                        // A null or empty list changes nothing, so the cards and the button keep
                        // the state they already had.
                        if (result.getPlayableMedias() != null && result.getPlayableMedias().size() != 0) {
                            // сохраняем непустые элементы списка
                            similarMedias.clear();
                            for (PlayableMedia playableMediaEpisode : result.getPlayableMedias()) {
                                // Null entries are dropped before filling. For example, [a, null,
                                // b] becomes [a, b], so card 1 shows a and card 2 shows b.
                                if (playableMediaEpisode != null) {
                                    similarMedias.add(playableMediaEpisode);
                                }
                            }
                            // заполняем экран
                            fillContentInformation(similarMedias);
                        }
                    }

                    @Override
                    protected boolean onFailure(SpiceException spiceException) {
                        // Failures go to the default handling of DefaultRequestListener unchanged.
                        return super.onFailure(spiceException);
                    }
                };

        ((BaseActivity) getActivity()).getSpiceManager().execute(request, listener);
    }

    /**
     * Fills at most two cards, whatever the list size. Items from the third on are reached only
     * through the show-all button.
     */
    private void fillContentInformation(ArrayList<PlayableMedia> similarMedias) {
        // The button shows only when there are more items than cards. With 3 items it is visible;
        // with 2 it is INVISIBLE and still takes its space.
        showAllItemsButton.setVisibility(similarMedias.size() > 2 ? View.VISIBLE : View.INVISIBLE);
        rootLayout.setVisibility(similarMedias.size() > 0 ? View.VISIBLE : View.GONE);

        final PosterLoader imageHelper = PosterLoader.getInstance();
        // The poster size requested matches the small card dimensions, so the URL asks for an
        // image of the size it is shown at.
        Size posterSize = new Size(ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_width), ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_height));

        if (similarMedias.size() > 0) {
            // premiereCardHelper holds one media at a time. Its getters below describe whatever
            // setMedia last received, so each card's reads must follow its own setMedia.
            premiereCardHelper.setMedia(similarMedias.get(0).getSimilarMedia());
            imageHelper.loadPoster(backgroundImageView_1, premiereCardHelper.getPosterUrl(posterSize), premiereCardHelper.getDominantColor());
            cardFilmImdb_1.setProgress(premiereCardHelper.getRatingImdb());
            cardFilmKp_1.setProgress(premiereCardHelper.getRatingKp());
            titleTextView_1.setText(premiereCardHelper.getTitle());
            subtitleTextView_1.setText(premiereCardHelper.getGenreAndYear());
            itemFilmCard_1.setVisibility(View.VISIBLE);

            // Add tag to Views to item click handle
            itemFilmCard_1.setTag(similarMedias.get(0));
            // The tag is set just above so the shared click listener can tell which PlayableMedia
            // this card stands for.
            itemFilmCard_1.setOnClickListener(onCardItemClickListener);
        }

        // With only one item this block is skipped, and card 2 keeps whatever visibility the
        // layout gives it.
        if (similarMedias.size() > 1) {
            premiereCardHelper.setMedia(similarMedias.get(1).getSimilarMedia());
            imageHelper.loadPoster(backgroundImageView_2, premiereCardHelper.getPosterUrl(posterSize), premiereCardHelper.getDominantColor());
            cardFilmImdb_2.setProgress(premiereCardHelper.getRatingImdb());
            cardFilmKp_2.setProgress(premiereCardHelper.getRatingKp());
            titleTextView_2.setText(premiereCardHelper.getTitle());
            subtitleTextView_2.setText(premiereCardHelper.getGenreAndYear());
            itemFilmCard_2.setVisibility(View.VISIBLE);

            // Add tag to Views to item click handle
            itemFilmCard_2.setTag(similarMedias.get(1));
            itemFilmCard_2.setOnClickListener(onCardItemClickListener);
        }
    }

    /**
     * The cast needs the card's tag to be the PlayableMedia set in fillContentInformation. The
     * transaction runs on the parent fragment's manager and replaces R.id.container, so this
     * fragment has to sit inside a parent fragment.
     */
    View.OnClickListener onCardItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PlayableMedia playableMedia = (PlayableMedia) view.getTag();
            MediaElement media = playableMedia.getSimilarMedia();
            final NewsfeedFullMediaFragment fragment = NewsfeedFullMediaFragment.getInstance(media, media.id, playableMedia.getType());
            getParentFragment().getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(fragment.getClass().getName()).commit();
        }
    };

    /**
     * Passes the whole similarMedias list, not just the two items shown, to the full list screen.
     * It uses the same parent container and back-stack pattern as a card tap.
     */
    @OnClick(R.id.showAllFilmItemsButton)
    public void onAllButtonClick() {
        final FullPersonFilmsFragment fragment = FullPersonFilmsFragment.getInstance(similarMedias);
        getParentFragment().getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(fragment.getClass().getName()).commit();
    }
}
