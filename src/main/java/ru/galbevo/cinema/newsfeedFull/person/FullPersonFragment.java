/*
 * Shows a person's profile screen: the header text, a background image, a grid of the person's
 * works, two grids of related people (collaborators and private relations), and a toolbar toggle
 * for favorites. onCreate reads the arguments, and onCreateView binds the views and calls
 * loadPerson. loadPerson takes the Person from the arguments or fetches it by id, and then
 * loadData fans out to the text, image, works and relation loaders. Each network subscription is
 * added to the inherited compositeDisposable. The works and relation lists are filled only once,
 * so a pull-to-refresh draws them again from memory. isFav, mPerson.favorite and the menu icon are
 * kept in step through settingIconFav.
 */
package ru.galbevo.cinema.newsfeedFull.person;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.lang3.LocaleUtils;
import org.joda.time.LocalDate;
import org.joda.time.Years;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.models.person.PersonRelation;
import ru.galbevo.api.models.person.RelationResponse;
import ru.galbevo.api.models.person.RelationType;
import ru.galbevo.api.models.serial.Poster;
import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.feed.model.objects.Fact;
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Promotable;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.api.my.model.Gender;
import ru.galbevo.cinema.api.people.model.PlayableMedia;
import ru.galbevo.smart.mindbox.MindboxRepository;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.cards.viewholders.BaseExpandHolder;
import ru.galbevo.cinema.newsfeed.recyclerView.GridSpacingItemDecoration;
import ru.galbevo.cinema.newsfeedFull.FullFactsFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaTabletFragment;
import ru.galbevo.cinema.newsfeedFull.person.adapters.SmallFilmCardsAdapter;
import ru.galbevo.cinema.newsfeedFull.person.adapters.SmallPersonCardsAdapter;
import ru.galbevo.cinema.newsfeedFull.person.objects.PersonFullPerson;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.Size;

/**
 * Use the {@link FullPersonFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FullPersonFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static String TAG = FullPersonFragment.class.getSimpleName();
    /**
     * This view is bound as optional. It is used only on tablets in landscape, where it is resized
     * to fill the screen.
     */
    public @Nullable
    @Bind(R.id.backgroundContainer)
    FrameLayout backgroundContainer;
    public @Bind(R.id.similarFilmsLayout)
    LinearLayout similarFilmsLayout;
    public @Bind(R.id.showAllFilmItemsButton)
    Button showAllFilmItemsButton;
    public @Bind(R.id.cooperationPersonLayout)
    LinearLayout cooperationPersonLayout;
    public @Bind(R.id.showAllCooperationItemsButton)
    Button showAllCooperationItemsButton;
    public @Bind(R.id.privatePersonsLayout)
    LinearLayout privatePersonsLayout;
    public @Bind(R.id.showAllPrivateItemsButton)
    Button showAllPrivateItemsButton;
    public @Bind(R.id.personFactsLayout)
    LinearLayout personFactsLayout;
    public @Bind(R.id.showAllFactsButton)
    Button showAllFactsButton;

    /**
     * Holds the person's works, wrapped as PlayableMedia. It is filled by the first successful
     * request and reused on every later render and by the "show all" screen.
     */
    private ArrayList<PlayableMedia> similarMedias = new ArrayList<>();
    /**
     * The person id used for every request and for the favorite toggle. It comes from the Person
     * argument when there is one, and otherwise from the "id" argument.
     */
    private int id;
    /**
     * Holds the back stack depth recorded the first time the menu is created. The menu is rebuilt
     * only while the stack is at that depth.
     */
    private int backStackCount;
    private ArrayList<Fact> facts = new ArrayList<>();
    /**
     * Holds the favorite state shown by the menu icon. It is set from mPerson when data loads and
     * flipped after a successful add or remove request.
     */
    boolean isFav = false;
    @Bind(R.id.firstFactTextView)
    TextView firstFactTextView;
    /**
     * Once this is set, either from the arguments or by the first fetch, loadPerson stops calling
     * the network.
     */
    Person mPerson;
    @Bind(R.id.backgroundImageView)
    ImageView backgroundImageView;
    @Bind(R.id.full_person_name)
    TextView nameFullPerson;
    @Bind(R.id.full_person_name_en)
    TextView nameEnFullPerson;
    @Bind(R.id.full_person_genres)
    TextView genresFullPerson;
    @Bind(R.id.full_person_prof)
    TextView profFullPerson;
    @Bind(R.id.full_person_place)
    TextView placeFullPerson;
    BaseExpandHolder promoHolder;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Stored by onCreateOptionsMenu. Until then settingIconFav does nothing.
     */
    private Menu menu;
    private ArrayList<Promotable> promotable;
    Size smallCardSize;
    int spaceWidth;
    private int heightItemList;
    private int widthItemList;


    /**
     * Sets the column count of all three grids. It also caps how many collaborators the preview
     * grid shows.
     */
    int columnsNumber;

    @Bind(R.id.filmsOnGalbevoRecyclerView)
    RecyclerView filmsOnGalbevoRecyclerView;
    @Bind(R.id.personCooperationRecyclerView)
    RecyclerView personCooperationRecyclerView;
    @Bind(R.id.personPrivateRecyclerView)
    RecyclerView personPrivateRecyclerView;

    /**
     * Holds the full relation lists. These are the lists handed to the "show all" screens, while
     * the preview grid may show a trimmed copy. While either list is non-empty, no new relations
     * request is made.
     */
    final ArrayList<PersonFullPerson> personCollaborations = new ArrayList<>();
    final ArrayList<PersonFullPerson> personPrivate = new ArrayList<>();

    public FullPersonFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param id id of the person to show.
     * @return A new instance of fragment FullPersonFragment.
     */
    public static FullPersonFragment newInstance(int id) {
        // Stores only the id under "id". onCreate reads it when no "person" argument is present,
        // and the person is then fetched.
        FullPersonFragment fragment = new FullPersonFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the whole Person as a Serializable, so the screen can render without a request. The
     * id is taken from this Person.
     */
    public static FullPersonFragment newInstance(Person person) {
        FullPersonFragment fragment = new FullPersonFragment();
        Bundle args = new Bundle();
        args.putSerializable("person", person);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_full_person_fragment));
        // Width and height come from the same dimension, so the item size is square.
        widthItemList = getActivity().getResources().getDimensionPixelSize(R.dimen.item_full_person_image_size);
        heightItemList = getActivity().getResources().getDimensionPixelSize(R.dimen.item_full_person_image_size);
        smallCardSize = new Size(ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_width),
                ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_height));
        // Requires arguments set by one of the newInstance factories. A "person" argument takes
        // precedence over "id".
        if (getArguments().containsKey("person")) mPerson = (Person) getArguments().getSerializable("person");
        if (mPerson != null) id = mPerson.id;
        else id = getArguments().getInt("id");
        // Without this call, onCreateOptionsMenu would not run and the favorite toggle would never
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The column count and spacing are read before loading starts because every grid binder
        // reads them.
        columnsNumber = getResources().getInteger(R.integer.mini_films_cards_count);
        spaceWidth = getResources().getDimensionPixelSize(R.dimen.activity_half_margin);
        View root = inflater.inflate(R.layout.fragment_full_person, container, false);
        // Views must be bound before the toolbar, the refresh layout and the recycler views are
        // touched below. errorViewGroup is an inherited field.
        ButterKnife.bind(this, root);
        errorViewGroup = (ViewGroup) root.findViewById(R.id.error_container);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // A pull gesture calls onRefresh, which runs loadPerson again.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_background, R.color.main_accent);
        swipeRefreshLayout.setProgressViewOffset(false, 0, ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin));

        // On tablets the background image is darkened with a translucent black filter.
        if (ScreenUtils.isTablet())
            backgroundImageView.setColorFilter(ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30));
        // Promo elements span the full real screen width and use a fixed height from resources.
        Size size = new Size(ScreenUtils.getRealScreenSize(getActivity()).x,
                getResources().getDimensionPixelSize(R.dimen.width_attached_promo_elements));

        promoHolder = new BaseExpandHolder(root, onPromoClickListener, size);
        promoHolder.attachedElementSize = size;

        // Each of the three grids gets a fixed height of one small card plus a half margin, so
        // only the first row of a grid is visible.
        filmsOnGalbevoRecyclerView.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.small_film_card_height) +
                                getResources().getDimensionPixelSize(R.dimen.activity_half_margin)));

        personPrivateRecyclerView.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.small_film_card_height) +
                                getResources().getDimensionPixelSize(R.dimen.activity_half_margin)));
        personCooperationRecyclerView.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.small_film_card_height) +
                                getResources().getDimensionPixelSize(R.dimen.activity_half_margin)));

        // Nested scrolling is turned off so that the enclosing scroll container handles the scroll
        // gestures.
        filmsOnGalbevoRecyclerView.setNestedScrollingEnabled(false);
        personPrivateRecyclerView.setNestedScrollingEnabled(false);
        personCooperationRecyclerView.setNestedScrollingEnabled(false);
        // Loading starts only after the views and layout parameters are set up, because the
        // results write straight into them.
        loadPerson();
        return root;
    }

    private void loadPerson() {
        // The spinner is shown first. Both branches end with it hidden, either in loadData or in
        // the error handler.
        swipeRefreshLayout.setRefreshing(true);
        if (mPerson != null) {
            loadData(mPerson);
            AnalyticsUtil.sendPersonViewCategory(getString(R.string.analytics_action_view), mPerson.name);
        } else {
            Disposable disposable = ApiSdk.INSTANCE.getPerson(id)
                    .subscribe(it -> {
                        swipeRefreshLayout.setRefreshing(false);
                        // The response is mapped to the Person model this screen uses and stored,
                        // so later refreshes take the branch above and skip the request.
                        mPerson = MapperKt.toOldPerson(it);
                        AnalyticsUtil.sendPersonViewCategory(
                                getString(R.string.analytics_action_view),
                                mPerson.name
                        );
                        loadData(mPerson);
                    }, throwable -> {
                        // On failure the spinner is hidden and the error is logged. No other state
                        // changes, so the screen stays as it was.
                        swipeRefreshLayout.setRefreshing(false);
                        Log.d(TAG, "loadPersonsCollaborations: error: " + throwable.toString());
                    });
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Renders a person in this order: title, relations, image, text, works, then favorite state.
     * The relations and works loaders may start requests that finish after this method returns.
     */
    private void loadData(Person it) {
        setToolbarTitle(it.name);
        loadPersonsCollaborations(it.id);
        loadImage(it);
        loadInformation(it);
        setFilmsOnGalbevo(it.id);
        // This reads mPerson rather than the parameter. Both callers pass mPerson, so the two are
        // the same object. If the menu does not exist yet, settingIconFav does nothing and
        // onCreateOptionsMenu applies the state later.
        isFav = mPerson.favorite;
        settingIconFav();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A click on the favorite item sends an add or remove request depending on the current
        // state. Returning false leaves the item unconsumed for other handlers.
        if (item.getItemId() == R.id.toggle_favorite) {
            if (!isFav)
                addToFavorite(id);
            else removeFromFavorite(id);
        }
        return false;
    }

    /**
     * Shows the collaborator and private grids. The "show all" button becomes visible when a list
     * has more than two entries; INVISIBLE keeps the button's space in the layout. Empty or null
     * lists leave their section as it was.
     */
    private void loadPersons(ArrayList<PersonFullPerson> privates, ArrayList<PersonFullPerson> collaborations) {
        swipeRefreshLayout.setRefreshing(false);
        if (collaborations != null && !collaborations.isEmpty()) {

            showAllCooperationItemsButton.setVisibility(collaborations.size() > 2 ? View.VISIBLE : View.INVISIBLE);
            // Inside this branch the list is never empty, so the section always becomes visible
            // here.
            cooperationPersonLayout.setVisibility(collaborations.size() > 0 ? View.VISIBLE : View.GONE);
            // Only the collaborator preview is trimmed to one row. For example, with 4 columns and
            // 7 collaborators, the button shows and the first 4 are drawn. The private list is not
            // trimmed here.
            if (collaborations.size() > columnsNumber) {
                ArrayList<PersonFullPerson> collaboration= new ArrayList<>();
                for (int i=0; i<columnsNumber; i++)
                    collaboration.add(collaborations.get(i));
                // This reassigns the local parameter only. The personCollaborations field keeps
                // every entry for the "show all" screen.
                collaborations=collaboration;
            }
            personCooperationRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnsNumber));
            // This method runs again on each relation entry and on each refresh. The check keeps
            // the spacing decorations from stacking up.
            if (personCooperationRecyclerView.getItemDecorationCount() == 0)
            personCooperationRecyclerView.addItemDecoration(
                    new GridSpacingItemDecoration(columnsNumber, spaceWidth, true));

            personCooperationRecyclerView.setAdapter(new SmallPersonCardsAdapter(getActivity(), onPersonCardItemClickListener).setPersons(collaborations));
        }


        if (privates != null && !privates.isEmpty()) {
            showAllPrivateItemsButton.setVisibility(privates.size() > 2 ? View.VISIBLE : View.INVISIBLE);
            privatePersonsLayout.setVisibility(privates.size() > 0 ? View.VISIBLE : View.GONE);
            personPrivateRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnsNumber));
            if (personPrivateRecyclerView.getItemDecorationCount() == 0)
            personPrivateRecyclerView.addItemDecoration(
                    new GridSpacingItemDecoration(columnsNumber, spaceWidth, true));

            personPrivateRecyclerView.setAdapter(new SmallPersonCardsAdapter(getActivity(), onPersonCardItemClickListener).setPersons(privates));
        }



    }

    /**
     * Works are requested only while the cache is empty. Each returned Serial is wrapped as a
     * PlayableMedia of type "Serial" holding the mapped model, then the list is drawn. On failure
     * the error is only logged and the section keeps its current visibility.
     */
    private void setFilmsOnGalbevo(int id) {
        if (similarMedias == null || similarMedias.size() == 0) {
           Disposable disposable = ApiSdk.INSTANCE.getPersonWorks(id)
                    .subscribe(it -> {
                        Log.d(TAG, "setFilmsOnGalbevo: list size: " + it.size());
                        for (Serial serial : it) {
                            PlayableMedia media = new PlayableMedia();
                            media.type = "Serial";
                            media.mSimilarMedia = MapperKt.toOldSerial(serial);
                            similarMedias.add(media);
                        }
                        fillContentInformation(similarMedias);

                    }, throwable -> Log.d(TAG, "setFilmsOnGalbevo: error: " + throwable.toString()));
            compositeDisposable.add(disposable);
        } else  fillContentInformation(similarMedias);
    }

    /**
     * Draws the whole list. The fixed row height set in onCreateView limits what is seen. More
     * than two items show the button, and an empty list hides the section.
     */
    private void fillContentInformation(ArrayList<PlayableMedia> list) {
        showAllFilmItemsButton.setVisibility(list.size() > 2 ? View.VISIBLE : View.INVISIBLE);
        similarFilmsLayout.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);

        filmsOnGalbevoRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnsNumber));
        if (filmsOnGalbevoRecyclerView.getItemDecorationCount() == 0)
            filmsOnGalbevoRecyclerView.addItemDecoration(new GridSpacingItemDecoration(columnsNumber, spaceWidth, true));
        filmsOnGalbevoRecyclerView.setAdapter(new SmallFilmCardsAdapter(getActivity(), onFilmCardItemClickListener)
                .setMedias(list));
    }

    /**
     * Each "show all" handler opens a new screen on the back stack with the full cached list, not
     * the trimmed preview.
     */
    @OnClick(R.id.showAllFilmItemsButton)
    public void onAllButtonClick() {
        addFragmentWithBackStack(FullPersonFilmsFragment.getInstance(similarMedias));
    }

    @OnClick(R.id.showAllCooperationItemsButton)
    public void onAllCooperationButtonClick() {
        addFragmentWithBackStack(FullPersonConnectedPersonsFragment.getInstance(personCollaborations, getString(R.string.full_person_title_tab_2)));
    }

    @OnClick(R.id.showAllPrivateItemsButton)
    public void onAllPrivateButtonClick() {
        addFragmentWithBackStack(FullPersonConnectedPersonsFragment.getInstance(personPrivate, getString(R.string.full_person_title_tab_1)));
    }

    @OnClick(R.id.showAllFactsButton)
    public void onShowAllFactsButtonClick() {
        addFragmentWithBackStack(FullFactsFragment.getInstance(facts));
    }

    View.OnClickListener onFilmCardItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expects the clicked card's tag to be the PlayableMedia it shows. Tablets and phones
            // open different media screens.
            PlayableMedia item = (PlayableMedia) v.getTag();
            MediaElement media = item.getSimilarMedia();

            BaseFragment fragment;
            if (ScreenUtils.isTablet()) {
                fragment = NewsfeedFullMediaTabletFragment.getInstance(media, media.id, item.getType());
            } else {
                fragment = NewsfeedFullMediaFragment.getInstance(media, media.id, item.getType());
            }
            addFragmentWithBackStack(fragment);
        }
    };
    View.OnClickListener onPersonCardItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens another person by id only, so that screen fetches the person itself.
            PersonFullPerson item = (PersonFullPerson) v.getTag();
            addFragmentWithBackStack(newInstance(item.getId()));
        }
    };


    private void loadInformation(Person person) {
        nameFullPerson.setText(person.name);
        nameEnFullPerson.setText(person.internationalName);
        // The profession line is hidden when the person has no ampluas.
        if (person.ampluas != null && !person.ampluas.isEmpty()) {
            profFullPerson.setVisibility(View.VISIBLE);
            profFullPerson.setText(getStringAmpluas(person));
        }
        else profFullPerson.setVisibility(View.GONE);
        if (person.genres != null && !person.genres.isEmpty()) {
            genresFullPerson.setVisibility(View.VISIBLE);
            // Capitalises the first character of the joined genres. For example, genres "drama"
            // and "comedy" produce "Drama, comedy.". The joined string always ends with ".", so it
            // is never empty.
            genresFullPerson.setText(getStringGenres(person.genres).substring(0, 1).toUpperCase() + getStringGenres(person.genres).substring(1));
        } else genresFullPerson.setVisibility(View.GONE);
        placeFullPerson.setText(getStringPlace(person));
    }

    private void loadPersonsCollaborations(int id) {
        // Relations are fetched only while no collaborator or private relation is stored. Once
        // filled, the stored lists are rebound as they are.
        if (personCollaborations.size()==0 && personPrivate.size()==0) {
            Disposable disposable = ApiSdk.INSTANCE.getPersonRelations(id)
                    .subscribe(it -> {
                        Log.d(TAG, "loadPersonsCollaborations: list size: " + it.size());
                        // Entries are sorted by key into the two lists, and keys other than these
                        // two are ignored. loadPersons runs after every entry, so the grids are
                        // redrawn once per entry.
                        for (RelationResponse relationResponse : it) {
                            if (relationResponse.key.equals(RelationType.COLLABORATION))
                                addCollaborations(relationResponse);
                            else if (relationResponse.key.equals(RelationType.PRIVATE)) {
                                if (relationResponse.key.equals(RelationType.PRIVATE))
                                    addPrivates(relationResponse);
                            }
                            loadPersons(personPrivate, personCollaborations);
                        }
                    }, throwable -> Log.d(TAG, "loadPersonsCollaborations: error: " + throwable.toString()));
            compositeDisposable.add(disposable);
        } else loadPersons(personPrivate, personCollaborations);
    }

    /**
     * Appends mapped relations to the field without removing duplicates. Because of the size check
     * in loadPersonsCollaborations, this runs only while both relation lists are empty.
     */
    private void addCollaborations(RelationResponse relationResponse) {
        for (PersonRelation item : relationResponse.getItems()) {
            PersonFullPerson personFullPerson;
            personFullPerson = getPersonFullPerson(item);
            personCollaborations.add(personFullPerson);
        }
    }

    @NonNull
    private PersonFullPerson getPersonFullPerson(PersonRelation item) {
        PersonFullPerson personFullPerson;
        Poster p = item.getPerson().getPoster();
        String posterUrl = "";
        if (p != null) {
            posterUrl = p.getUrl();
        }
        personFullPerson = new PersonFullPerson(item.getPerson().getId(), item.getPerson().getTitle(),
                item.getPerson().getOriginalTitle(), posterUrl, MapperKt.toOldPerson(item.getPerson()));
        return personFullPerson;
    }

    private void addPrivates(RelationResponse relationResponse) {
        for (PersonRelation item : relationResponse.getItems()) {
            PersonFullPerson personFullPerson;
            personFullPerson = getPersonFullPerson(item);
            personPrivate.add(personFullPerson);
        }
    }

    /**
     * Only forwards an already stored promotable list; it makes no request.
     */
    private void loadPromotable(int id) {
        if (promotable != null) setPromotable(promotable);

    }

    /**
     * Nothing is loaded when the person has no profile image. Phones append a fixed size path to
     * the original image URL and pass the image's dominant color to the loader.
     */
    private void loadImage(Person person) {

        if (null != person.profileImage) {

            if (ScreenUtils.isTablet()) {
                // tablet
                loadPosterForTablet(person);
            } else {
                PosterLoader loader = PosterLoader.getInstance();
                String posterUrl = person.profileImage.getOriginalImage() + "/8x10/950.jpg";
                loader.loadPoster(backgroundImageView, posterUrl, person.profileImage.dominantColor);
            }

        }
    }

    /**
     * Reads the status bar and navigation bar heights from platform dimension resources, using 0
     * when a resource is missing. In landscape the container fills the rest of the screen. For
     * example, a 2560x1600 screen with a 48 px status bar, a 112 px toolbar and a 96 px navigation
     * bar gives 2560x1344. In portrait the container is not resized.
     */
    private void loadPosterForTablet(Person person) {
        Size size;
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        int navigationBarHeight = 0;
        Resources resources = getActivity().getResources();
        resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) navigationBarHeight = resources.getDimensionPixelSize(resourceId);

        if (ScreenUtils.isLandscape()) {
            size = new Size(ScreenUtils.getRealScreenSize(getActivity()).x,
                    ScreenUtils.getRealScreenSize(getActivity()).y - statusBarHeight - getActivityToolbar().getHeight() - navigationBarHeight);
            backgroundContainer.setLayoutParams(new LinearLayout.LayoutParams(size.getWidth(), size.getHeight()));
        } else {
            size = new Size(ScreenUtils.getRealScreenSize(getActivity()).x,
                    getResources().getDimensionPixelSize(R.dimen.block_media_header_height));
        }
        person.profileImage.getImageForSize(size.getWidth(), size.getHeight());

        String posterUrl =  person.profileImage.getOriginalImage() + "/10x7/800.jpg";
        PosterLoader loader = PosterLoader.getInstance();
        loader.loadPoster(backgroundImageView, posterUrl, person.profileImage.dominantColor);
    }


    /**
     * Builds "<first amplua in gendered form>, <birth place>". A "-" birth place is treated as
     * missing. This requires ampluas to be non-null.
     */
    private String getCity(Person item) {
        StringBuilder city = new StringBuilder();
        if (!item.ampluas.isEmpty()) {
            Amplua amplua = item.ampluas.get(0);
            city.append(Amplua.toString(amplua, item.gender));
        }
        if (item.birthPlace != null && !item.birthPlace.isEmpty() && !item.birthPlace.equals("-")) {
            city.append(", ");
            city.append(item.birthPlace);
        }
        return city.toString();
    }

    /**
     * Puts the ", " separator only before a non-empty name that follows earlier text. For example,
     * "drama", "", "comedy" gives "drama, comedy.". The result always ends with ".".
     */
    public String getStringGenres(ArrayList<Genre> genres) {
        StringBuilder builder = new StringBuilder();
        for (Genre genre : genres) {
            if (!TextUtils.isEmpty(genre.name) && builder.length() != 0) {
                builder.append(", ");
            }
            builder.append(genre.name);
        }
        builder.append(".");
        return builder.toString();
    }

    /**
     * Keeps the first amplua's case and lowercases the rest, then joins them with ", " and adds a
     * final ".". For example, forms "Actor" and "Director" give "Actor, director.".
     */
    public String getStringAmpluas(Person person) {
        ArrayList<Amplua> ampluas = person.ampluas;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ampluas.size(); i++) {
            if (builder.length() != 0) {
                builder.append(", ");
            }
            if (i == 0)
                builder.append(Amplua.toString(ampluas.get(i), person.gender));
            else builder.append(Amplua.toString(ampluas.get(i), person.gender).toLowerCase());
        }
        builder.append(".");
        return builder.toString();
    }

    /**
     * Fills a gender-specific template with the day, the month name formatted in the ru locale,
     * the year and the age text, in that order. The age is the number of whole years from the
     * birth date to today.
     */
    public String getStringPlace(Person person) {
        StringBuilder city = new StringBuilder();
        if (person.birthDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(person.birthDate.dateTime);
            String template = person.gender == Gender.FEMALE ? getResources().getString(R.string.full_person_text_place_female) : getResources().getString(R.string.full_person_text_place);
            final String day = String.valueOf(calendar.get(Calendar.DATE));
            final String month = new SimpleDateFormat("MMMM", LocaleUtils.toLocale("ru")).format(person.birthDate.dateTime);
            final String year = String.valueOf(calendar.get(Calendar.YEAR));
            final int yearOld = Integer.parseInt(String.valueOf(
                    Years.yearsBetween(new LocalDate(calendar.getTime()), new LocalDate()).getYears()));
            String yearsWord = "";
            // pick the plural form of "year" by the last digits of the age
            switch (yearOld % 100 >= 11 && yearOld % 100 <= 14 ? 5 : yearOld % 10) {
                case 0:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    yearsWord = ApplicationWrapper.getContext().getString(R.string.year_5);
                    break;
                case 1:
                    yearsWord = ApplicationWrapper.getContext().getString(R.string.year_1);
                    break;
                case 2:
                case 3:
                case 4:
                    yearsWord = ApplicationWrapper.getContext().getString(R.string.year_2);
                    break;
            }
            city.append(String.format(template, day, month, year, yearOld + " " + yearsWord));
        }

        // The birth place is appended only together with a birth date, so a place without a date
        // gives an empty string. A non-empty date text without a place just gets a final ".".
        if (person.birthPlace != null && !person.birthPlace.isEmpty() && !person.birthPlace.equals("-") && person.birthDate != null) {
            city.append(person.birthPlace + ".");
        } else if (city.length() > 0) city.append(".");
        return city.toString();
    }


    /**
     * Passes the subject of each promotable item to the promo holder.
     */
    private void setPromotable(ArrayList<Promotable> promotable) {
        ArrayList<Subject> promo = new ArrayList<>();
        for (Promotable item : promotable) promo.add(item.subject);
        promoHolder.setAttachedElements(promo, false);

    }

    /**
     * Shows the first fact's text when there is at least one fact. The "show all" button appears
     * only when there are two or more.
     */
    private void setFacts() {
        if (facts.size() > 0) {
            personFactsLayout.setVisibility(View.VISIBLE);
            firstFactTextView.setText(facts.get(0).text);

        } else personFactsLayout.setVisibility(View.GONE);
        if (facts.size() > 1) showAllFactsButton.setVisibility(View.VISIBLE);
        else showAllFactsButton.setVisibility(View.GONE);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
        // The first call records the back stack depth. When a screen added on top changes the
        // depth, later calls leave the menu alone. When the recorded depth is 0, it is read again
        // on each call.
        if (backStackCount == 0) backStackCount = getFragmentManager().getBackStackEntryCount();
        if (backStackCount == getFragmentManager().getBackStackEntryCount()) {
            // The menu is cleared and inflated, and the favorite state is applied only when that
            // first inflation yields no visible items.
            menu.clear();
            inflater.inflate(R.menu.menu_full_person, menu);
            if (!menu.hasVisibleItems()) {
                inflater.inflate(R.menu.menu_full_person, menu);
                isFavorite(id, menu);
            }
        }

    }

    /**
     * The state is read from mPerson. Before the person is loaded it counts as not a favorite.
     */
    private void isFavorite(int id, Menu menu) {
        if (mPerson == null) {
            isFav = false;
        } else isFav = mPerson.favorite;
        settingIconFav();
    }

    /**
     * On success the local state, mPerson and the icon are updated and a Mindbox event is sent. On
     * failure the error is only logged and the icon keeps its old state.
     */
    private void addToFavorite(int id) {
        Disposable disposable = ApiSdk.INSTANCE.addPersonToFavorites(id)
                .subscribe(it -> {
                    isFav = true;
                    if (mPerson != null) mPerson.favorite = true;
                    settingIconFav();
                    sendMindboxEvent(MindboxRepository.INSTANCE.addFavPerson(id));
                }, throwable -> Log.d(TAG, "setFilmsOnGalbevo: error: " + throwable.toString()));
        compositeDisposable.add(disposable);
    }

    /**
     * This mirrors addToFavorite: it clears the flag, updates the icon and sends the matching
     * Mindbox event.
     */
    private void removeFromFavorite(int id) {
        Disposable disposable = ApiSdk.INSTANCE.removePersonFromFavorites(id)
                .subscribe(it -> {
                    isFav = false;
                    if (mPerson != null) mPerson.favorite = false;
                    settingIconFav();
                    sendMindboxEvent(MindboxRepository.INSTANCE.removeFavPerson(id));
                }, throwable -> Log.d(TAG, "setFilmsOnGalbevo: error: " + throwable.toString()));
        compositeDisposable.add(disposable);
    }

    public void setToolbarTitle(String text) {
        toolbar.setTitle(text);
    }


    /**
     * Swaps the icon and title to match isFav and makes the item visible. It does nothing when the
     * menu or the item is not there yet.
     */
    private void settingIconFav() {
        if (menu == null) return;
        MenuItem item = menu.findItem(R.id.toggle_favorite);
        if (item != null) {
            if (!isFav) {
                menu.findItem(R.id.toggle_favorite).setIcon(ApplicationWrapper.getContext().getResources().getDrawable(R.drawable.white_like_button_void));
                menu.findItem(R.id.toggle_favorite).setTitle(R.string.favorite_add);
            } else {
                menu.findItem(R.id.toggle_favorite).setIcon(ApplicationWrapper.getContext().getResources().getDrawable(R.drawable.white_like_button));
                menu.findItem(R.id.toggle_favorite).setTitle(R.string.favorite_remove);
            }
            item.setVisible(true);
        }
    }

    @Override
    public void onRefresh() {
        // mPerson and the cached lists survive a refresh, so a refresh draws the screen again from
        // memory and sends no new person, works or relations request.
        loadPerson();
    }
}
