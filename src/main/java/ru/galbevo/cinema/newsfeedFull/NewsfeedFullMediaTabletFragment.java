package ru.galbevo.cinema.newsfeedFull;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.octo.android.robospice.persistence.exception.SpiceException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.models.base.BaseObject;
import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.GalleryActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.cinema.api.feed.model.objects.Coub;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Picture;
import ru.galbevo.cinema.api.feed.model.objects.Promotable;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.api.genericmediaelements.model.LastUserVideoPosition;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRights;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRightsModel;
import ru.galbevo.cinema.api.genericmediaelements.model.Policy;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.api.genericmediaelements.model.Stream;
import ru.galbevo.cinema.api.genericmediaelements.model.Video;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.api.genericmediaelements.request.InformationRequest;
import ru.galbevo.cinema.api.genericmediaelements.request.MediaRightsRequest;
import ru.galbevo.cinema.billing.PaymentVariantsFragment;
import ru.galbevo.smart.mindbox.MindboxRepository;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.cards.viewholders.BaseExpandHolder;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.cinema.newsfeedFull.adapters.AdapterImagesGallery;
import ru.galbevo.cinema.newsfeedFull.adapters.PromotableElementsAdapter;
import ru.galbevo.cinema.newsfeedFull.customFragments.BaseBlockFragment;
import ru.galbevo.cinema.newsfeedFull.customFragments.BlockSeasonsFragment;
import ru.galbevo.cinema.newsfeedFull.customFragments.BlockTabletTabInformationFragment;
import ru.galbevo.cinema.newsfeedFull.customFragments.BlockTrailerFragment;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.factsAndReviewTab.FactsTablet;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.peopleTab.AdapterPersonGrid;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.peopleTab.PeopleTabFragment;
import ru.galbevo.cinema.newsfeedFull.person.FullPersonFragment;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.cinema.player.exo.CoubPlayer;
import ru.galbevo.cinema.profile.registration.RegisterLoginFragment;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.cinema.utils.ViewUtils;
import ru.galbevo.cinema.views.HorizontalCellLayout;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.RatingStarsView;
import ru.galbevo.cinema.views.circleVideoContainer.CircleVideoPlayerTablet;
import ru.galbevo.smart.views.customScrollControls.FullCardScrollView;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

/**
 * Registered as the people tab's person click listener in initTabsFragments and as the swipe
 * layout's refresh listener in onViewCreated.
 */
public class NewsfeedFullMediaTabletFragment extends BaseFragment
        implements AdapterPersonGrid.OnPersonClickListener, SwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.player_circle)
    CircleVideoPlayerTablet circleVideoPlayer;

    @Bind(R.id.coubTextView)
    TextView coubTextView;
    /**
     * Created in preparePlayer on the round control's video view. It is released in onPause and
     * before each replacement, and onResume plays the coub again, which builds a fresh player
     * after a pause. The start, resume and stop callbacks reach it only while this reference is
     * non-null.
     */
    private CoubPlayer player;

    /**
     * Argument keys. A caller supplies the id and type, the serialized element, or both, and
     * processArguments derives id and type from the element when either is missing. Only the
     * element factory writes the season and episode keys, and only for a season or an episode.
     */
    private static final String KEY_ID = "id_key"; // int
    private static final String KEY_TYPE="type_key"; // string
    private static final String KEY_MEDIA_ELEMENT = "key_media_element"; // Serializable
    private static final String KEY_MEDIA_SEASON_NUMBER = "KEY_MEDIA_SEASON_NUMBER"; // int
    private static final String KEY_MEDIA_EPISODE_NUMBER = "KEY_MEDIA_EPISODE_NUMBER"; //int
    /***
     * флаг запуска из активити плеера
     */
    private static final String KEY_IS_PLAYER_ACTIVITY = "key_is_player_activity";// boolean
    /**
     * Action names of the local broadcasts handled by refreshContentAfterBuying and
     * startPaymentAfterLogin, which onAttach registers and onDetach unregisters.
     */
    public static final String INTENT_REFRESH_CONTENT_AFTER_BUYING = "intent_refresh_after_buying";
    public static final String INTENT_START_BUYING_AFTER_LOGIN = "intent_start_buying_after_login";
    public static String TAG = "NewsfeedFullMediaTabletFragment";

    @Bind(R.id.tabletBlockMediaHeaderTvSlogan)
    TextView tvSlogan;
    @Bind(R.id.tabletBlockMediaHeaderTvTitle)
    TextView tvTitle;
    @Bind(R.id.tabletBlockMediaHeaderTvSubTitle)
    TextView tvSubTitle;
    @Bind(R.id.tabletBlockMediaHeaderTvCountry)
    TextView tvCountry;
    @Bind(R.id.tabletBlockMediaHeaderRatingImdb)
    RatingCircleView ratingImdb;
    @Bind(R.id.tabletBlockMediaHeaderRatingKp)
    RatingCircleView ratingKp;
    @Bind(R.id.tabletBlockMediaHeaderRatingSj)
    RatingStarsView ratingSj;
    @Bind(R.id.sellingTitleTextView)
    TextView sellingTitleTextView;
    @Bind(R.id.sellingLinearLayout)
    LinearLayout sellingLinearLayout;
    @Bind(R.id.tabletBlockMediaHeaderTvQuality)
    TextView tvQuality;
    @Bind(R.id.tabletBlockMediaHeaderTvAgeMark)
    TextView tvAgeMark;
    @Bind(R.id.tabletBlockMediaHeaderBtnTrailer)
    View trailerBtn;
    @Bind(R.id.likeButton)
    ImageButton likeButton;
    @Bind(R.id.backgroundContainer)
    FrameLayout backgroundContainer;
    @Bind(R.id.fullMediaIvPoster)
    ImageView ivPoster;
    @Bind(R.id.swipeRefreshLayoutFullCard)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.fullMediaGalleryCellLayout)
    HorizontalCellLayout galleryCellL;
    @Bind(R.id.fullMediaScrollView)
    FullCardScrollView scrollView;
    @Bind(R.id.fullMediaTabLayout)
    TabLayout newsfeedFullMediaTabs;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.backButtonView)
    View backButtonView;
    /**
     * Объект для отображения данных на экране
     */
    private MediaElement mMediaElement;
    private String strPosterUrl;

    /**
     * Built on the first successful load and then kept. Later loads set its listeners again and
     * ask it to refresh instead of adding a new one.
     */
    private BlockSeasonsFragment blockSeasonsFragment;
    /**
     * An empty mediaType or a mediaId of -1 means not set, and processArguments then takes both
     * from the element. Season and episode -1 mean no selection, which the rights listener and the
     * hideLoading checks treat as the default-episode case.
     */
    private String mediaType="";
    private int mediaId=-1;
    private boolean isFav=false;
    private int mediaSeasonNumber=-1;
    private int mediaEpisodeNumber=-1;
    /**
     * Back-stack depth recorded by onCreateOptionsMenu; 0 means nothing is recorded yet.
     */
    private int backStackCount;
    private BaseBlockFragment headerFragment;
    private PromotableElementsAdapter promotableElementsAdapter;
    /**
     * Recreated on each load by initTabsFragments and shown in fullMediaTabContainer by the tab
     * listener.
     */
    private Fragment tabInformation, tabFactsAndReviews, tabPeople;
    /**
     * Payment screen built for a guest before login; startPaymentAfterLogin shows it and then
     * clears it.
     */
    private PaymentVariantsFragment savedPayment;
    @Bind(R.id.studioImageView)
    ImageView studioImageView;

    /**
     * No element is stored, so mMediaElement stays null and the header stays empty until the
     * serial request returns.
     */
    public static NewsfeedFullMediaTabletFragment getInstance(int id, String type) {
        NewsfeedFullMediaTabletFragment fragment = new NewsfeedFullMediaTabletFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ID,id);
        args.putString(KEY_TYPE,type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Фабричный метод для создания фрагмента по медиаэлементу
     */
    public static NewsfeedFullMediaTabletFragment getInstance(MediaElement mediaElement, boolean isLaunchFromPlayerActivity) {
        // For a season the factory stores its number, and for an episode it stores both numbers;
        // episode 5 of season 2, for example, stores 2 and 5. processArguments copies them into
        // mediaSeasonNumber and mediaEpisodeNumber, which pick that episode in the seasons block
        // and in the clip caption.
        NewsfeedFullMediaTabletFragment fragment = new NewsfeedFullMediaTabletFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_MEDIA_ELEMENT,mediaElement);
        args.putBoolean(KEY_IS_PLAYER_ACTIVITY, isLaunchFromPlayerActivity);
        if (mediaElement instanceof SerialSeason) {
            args.putInt(KEY_MEDIA_SEASON_NUMBER, ((SerialSeason)mediaElement).number);
        } else if (mediaElement instanceof SerialEpisode) {
            args.putInt(KEY_MEDIA_SEASON_NUMBER, ((SerialEpisode)mediaElement).season.number);
            args.putInt(KEY_MEDIA_EPISODE_NUMBER, ((SerialEpisode)mediaElement).number);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument factory with the player flag off, so the toolbar path in
     * onViewCreated runs and the back button is shown.
     */
    public static NewsfeedFullMediaTabletFragment getInstance(MediaElement mediaElement){
        return getInstance(mediaElement, false);
    }

    /**
     * Stores an explicit id and type next to the element. When both are set they win over the
     * element's own values in processArguments, and no season or episode keys are written.
     */
    public static NewsfeedFullMediaTabletFragment getInstance(MediaElement mediaElement, int id, String type) {
        NewsfeedFullMediaTabletFragment fragment = new NewsfeedFullMediaTabletFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_MEDIA_ELEMENT, mediaElement);
        args.putInt(KEY_ID,id);
        args.putString(KEY_TYPE,type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is not called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // getFragmentManager below needs the fragment to be attached.
        if(!isAdded()) return;

        // The first call made at a non-zero back-stack depth fixes backStackCount. While it is
        // still 0 it is re-read on each call, so the comparison below holds. Once it is fixed, a
        // deeper stack leaves the menu and title untouched.
        if(backStackCount==0)   backStackCount = getFragmentManager().getBackStackEntryCount();
        if( backStackCount==getFragmentManager().getBackStackEntryCount() ) {
            restoreMenu(menu,inflater);
            if(mMediaElement!=null)
                setToolbarTitle(mMediaElement.title);
        }

    }
    private void restoreMenu(Menu menu, MenuInflater inflater) {
        // Empties the menu passed in, so this screen adds no option items of its own.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false lets the activity and other fragments handle every item, including the
        // up arrow.
        return false;
    }

    private void setToolbarTitle(String title) {
        // No title is set when launched from the player activity, where the toolbar is hidden, or
        // when the element has no title.
        if (title == null || isLaunchFromPlayerActivity()) return;
        toolbar.setTitle(title);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_media, container, false);
        // Runs the generated ViewBinder. Every @Bind field is null before this call and must not
        // be used earlier.
        ButterKnife.bind(this,view);

        // The cast requires an AppCompatActivity host. From the player activity the toolbar is
        // hidden here, and onViewCreated repeats or changes this setup depending on orientation.
        if (isLaunchFromPlayerActivity()) {
            toolbar.setVisibility(View.GONE);
        } else {
            ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the clip each time the screen resumes. On the first resume mMediaElement is the
        // root element from the arguments, if one was passed; after a load it is the mapped
        // serial.
        if (mMediaElement instanceof RootMediaElement) {
            Coub coub = ((RootMediaElement) mMediaElement).coub;
            if (coub != null) {
                playCoub(coub);
            }
        }

        // Lifecycle calls reach the player only when one exists; onStart and onStop follow the
        // same rule.
        if (player != null) {
            player.onResume();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (player != null) {
            player.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the element and player references and clears the memory cache of the shared
        // ImageLoader instance, a cache that every other screen using that loader also loses.
        mMediaElement = null;
        player = null;
        ImageLoader.getInstance().clearMemoryCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setControlsListener();

        // Only a launch from the player activity in portrait drops the swipe layout's margins and
        // hides the toolbar; the margin cast expects the swipe layout's parent to be a
        // FrameLayout. In landscape, even from the player, the toolbar becomes the action bar and
        // the back button is shown and wired to the activity's back handling.
        if (isLaunchFromPlayerActivity() && !ScreenUtils.isLandscape()) {
            ((FrameLayout.LayoutParams)swipeRefreshLayout.getLayoutParams()).setMargins(0,0,0,0);
            toolbar.setVisibility(View.GONE);
        }else {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

            backButtonView.setVisibility(View.VISIBLE);
            backButtonView.setOnClickListener(v -> getActivity().onBackPressed());
        }

        // Must run before the event and loadSerial below, because both read the mediaId and
        // mMediaElement that it fills.
        processArguments(getArguments());

        sendMindboxEvent(MindboxRepository.INSTANCE.openSerial(mediaId));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_background, R.color.main_accent);
        // Resolves the theme's actionBarSize attribute to its dimension resource and reads it in
        // pixels, so the refresh spinner ends that far down, below the toolbar. A 56dp bar at
        // density 2, for example, gives an offset of 112 px.
        TypedValue tv = new TypedValue();
        getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        int actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);
        swipeRefreshLayout.setProgressViewOffset(false,0,actionBarHeight);

        // Fills the header, starts the spinner and sends the serial request; the remaining setup
        // below runs right after the request is sent.
        loadSerial();

        if (isLaunchFromPlayerActivity()) {
            circleVideoPlayer.setVisibility(View.GONE);
        }

        // The promo holder's element size uses the real screen width and the
        // width_attached_promo_elements dimension; setPromotable later fills this holder.
        Size sizePromoHolder = new Size(ScreenUtils.getRealScreenSize(getActivity()).x, getResources().getDimensionPixelSize(R.dimen.width_attached_promo_elements));
        promoHolder = new BaseExpandHolder(view, onPromoClickListener, sizePromoHolder);
        promoHolder.attachedElementSize = sizePromoHolder;

        // Decodes the filled, empty and half star images on each view creation and hands them to
        // ratingSj in that order.
        Bitmap filledStar=BitmapFactory.decodeResource(ApplicationWrapper.getContext().getResources(),  R.drawable.icon_media_star_filled);
        Bitmap emptyStar =BitmapFactory.decodeResource(ApplicationWrapper.getContext().getResources(), R.drawable.icon_media_star_empty);
        Bitmap halfStar  =BitmapFactory.decodeResource(ApplicationWrapper.getContext().getResources(), R.drawable.icon_media_star_half);
        ratingSj.setResources(filledStar, emptyStar, halfStar );

        ivPoster.setColorFilter(getResources().getColor(R.color.black_alpha_30));
    }

    private void processArguments(Bundle arguments) {


        // Defaults mark a missing value: -1 for the id and an empty string for the type.
        mediaId   = arguments.getInt(KEY_ID,-1);
        mediaType = arguments.getString(KEY_TYPE,"");

        mMediaElement = (MediaElement)getArguments().getSerializable(KEY_MEDIA_ELEMENT);
        // A season or episode element is replaced by the result of findRootMediaElement. The
        // selected numbers survive in the separate season and episode keys.
        if(mMediaElement!=null) mMediaElement = MediaElementUtils.findRootMediaElement(mMediaElement);

        if(mediaId==-1 || mediaType.isEmpty() ){ //если параметров делегирования не установлено, то значит нужно самим выбрать параметры делегирования
            // Either value missing replaces both. An id of 42 with an empty type, for example,
            // still takes both the id and the type from the element.
            mediaId = MediaElementUtils.getMediaId(mMediaElement);
            mediaType = MediaElementUtils.getMediaType(mMediaElement);
        }
        log("id: " + mediaId + "| type: " + mediaType);

        // The episode number is read only together with a season number, so for a season argument
        // it stays -1.
        if(arguments.containsKey(KEY_MEDIA_SEASON_NUMBER)){
            mediaSeasonNumber = arguments.getInt(KEY_MEDIA_SEASON_NUMBER);
            if (arguments.containsKey(KEY_MEDIA_EPISODE_NUMBER)) {
                mediaEpisodeNumber = arguments.getInt(KEY_MEDIA_EPISODE_NUMBER);
            }
        }
    }

    private boolean isLaunchFromPlayerActivity() {
        // A missing flag counts as false.
        return getArguments().containsKey(KEY_IS_PLAYER_ACTIVITY) && getArguments().getBoolean(KEY_IS_PLAYER_ACTIVITY);
    }

    private void setControlsListener() {
        if (isLaunchFromPlayerActivity()) {

        }
    }

    private void loadSerial() {
        // Fills the header from the element already held, so old content stays visible while the
        // spinner runs, then requests fresh data. This also runs on swipe refresh, on network
        // return and on both broadcasts.
        setHeaderFragment();
        swipeRefreshLayout.setRefreshing(true);

        sendSerialRequest();
    }

    private void sendSerialRequest() {
        // On success the spinner stops, and toOldSerial maps the API serial into the older model,
        // which replaces mMediaElement. The view is then reported to analytics with title and id,
        // and the blocks are rebuilt. On error only the spinner stops, so the previous content
        // remains. The subscription goes into the inherited compositeDisposable.
        Disposable disposable = ApiSdk.INSTANCE.getSerial(mediaId)
                .subscribe(serial -> {
                            hideLoading();
                            mMediaElement = MapperKt.toOldSerial(serial);

                            AnalyticsUtil.sendContentViewCategory(
                                    getString(R.string.analytics_action_view),
                                    mMediaElement.title,
                                    mMediaElement.id);

                            handleNullableMediaData();
                        },
                        t -> {
                            swipeRefreshLayout.setRefreshing(false);
                        });
        compositeDisposable.add(disposable);
    }

    private void handleNullableMediaData() {
        // Any exception from handleMediaData is logged instead of reaching the subscriber. Blocks
        // set up before the failing step keep their new state, and later steps are skipped.
        try{
            handleMediaData(mMediaElement);
        } catch (Exception e){
            Log.e("GALBEVO_LOG","ERROR IN handleMediaData",e);
        }
    }

    @NonNull
    private String getRequestCacheKey(int mediaId, InformationRequest request) {
        return request.getClass().getSimpleName() + "_" + mediaType + "_" + mediaId;
    }
    private void handleMediaData(MediaElement mediaElement) {
        // When the root is a Serial and no season came with the arguments, the user's last watched
        // position becomes the selection, for example season 3 episode 7. It must be set before
        // setTextCoub and setBlockSeasonsFragment, which both read it.
        RootMediaElement rootMediaElement = new PremiereAndAnnounceEvent(mediaElement).getRootMedia();
        if (rootMediaElement instanceof ru.galbevo.cinema.api.genericmediaelements.model.Serial) {
            final ru.galbevo.cinema.api.genericmediaelements.model.Serial serial = (ru.galbevo.cinema.api.genericmediaelements.model.Serial) rootMediaElement;
            LastUserVideoPosition lastUserVideoPosition = serial.lastUserVideoPosition;
            if (lastUserVideoPosition != null && mediaSeasonNumber == -1) {
                mediaSeasonNumber = lastUserVideoPosition.seasonNumber;
                mediaEpisodeNumber = lastUserVideoPosition.episodeNumber;
            }
            setTextCoub(serial);
        }
        // The header is refreshed from the newly mapped element. The steps run in this order so
        // that the tab fragments exist before initTabs shows the first one.
        setHeaderFragment();
        setTrailerFragment(mediaElement);
        setGallery(rootMediaElement.pictures);
        setBlockSeasonsFragment(mediaId, mediaElement);
        // initTabsFragments casts the root to Serial, so a root of another type throws there.
        // handleNullableMediaData catches it, and tabs, promos and the clip are skipped.
        initTabsFragments(rootMediaElement, MediaElementUtils.getMediaId(rootMediaElement),MediaElementUtils.getMediaType(rootMediaElement));
        initTabs();
        promotableRequest(mediaId);
        // The clip is played only when the element passed in is itself a RootMediaElement.
        if (mediaElement instanceof RootMediaElement) {
            playCoub(((RootMediaElement) mediaElement).coub);
        }
    }

    private void setTextCoub(ru.galbevo.cinema.api.genericmediaelements.model.Serial serial) {
        if (!isLaunchFromPlayerActivity()) {
            // The caption is made visible unless launched from the player; its text depends on
            // whether a season is selected.
            coubTextView.setVisibility(View.VISIBLE);
        }

        // With a selected season, the loop looks for the episode whose number matches the
        // selection. If none matches, for example season 2 with episode -1, the generic caption is
        // shown instead.
        SerialSeason selectedSeason = serial.getSeason(mediaSeasonNumber);
        if (selectedSeason != null) {
            SerialEpisode selectedEpisode = null;
            for (SerialEpisode episode : selectedSeason.serialEpisodes) {
                if (episode.number == mediaEpisodeNumber) {
                    selectedEpisode = episode;
                    break;
                }
            }
            if (selectedEpisode == null) {
                coubTextView.setText(R.string.serial_moment_cap);
                return;
            }
            // The format string receives the season number, the episode number and the episode
            // title as three strings: "2", "5" and the title for episode 5 of season 2.
            String message = String.format(ApplicationWrapper.getContext().getResources().getString(R.string.coub_serial_episode_title_smart), String.valueOf(selectedSeason.number), String.valueOf(selectedEpisode.number), selectedEpisode.title);
            coubTextView.setText(message);
        } else { // no season selected: show the first episode of the last season after sorting
            // seasonsCount is used as the list size, so it has to equal serialSeasons.size(). An
            // empty season list gets the generic caption; an empty last season throws. The sort reorders the serial's own
            // episode list in place, and every later reader sees that order.
            if (serial.serialSeasons == null || serial.serialSeasons.isEmpty()) {
                coubTextView.setText(R.string.serial_moment_cap);
                return;
            }
            int lastSeasonNumber = serial.serialSeasons.get(serial.seasonsCount - 1).number;
            ArrayList<SerialEpisode> episodes = serial.serialSeasons.get(serial.seasonsCount - 1).serialEpisodes;
            Collections.sort(episodes);
            // This default episode is also the one the rights listener in setBlockSeasonsFragment
            // matches by number when no selection exists, so the caption and the priced episode
            // agree.
            SerialEpisode lastEpisode = episodes.get(0);
            String message = String.format(ApplicationWrapper.getContext().getResources().getString(R.string.coub_serial_episode_title_smart), "" + lastSeasonNumber, "" + lastEpisode.number, lastEpisode.title);
            coubTextView.setText(message);
        }
    }

    private void initTabsFragments(RootMediaElement rootMediaElement, int id, String type) {
        // New tab fragments are built on each load from the mapped root. The people tab reports
        // person taps to this fragment's onPersonClick.
        tabInformation = BlockTabletTabInformationFragment.newInstance(rootMediaElement);
        ru.galbevo.cinema.api.genericmediaelements.model.Serial serial = (ru.galbevo.cinema.api.genericmediaelements.model.Serial) rootMediaElement;
        tabFactsAndReviews = FactsTablet.newInstance(serial);
        tabPeople= PeopleTabFragment.newInstance(serial).setOnPersonClickListener(this);
    }

    private void initTabs() {
        // Old tabs are removed so a reload does not add a second set. The order of the addTab
        // calls fixes the positions 0, 1 and 2 used by the switch below.
        newsfeedFullMediaTabs.removeAllTabs();
        addTab(getResources().getString(R.string.full_media_tabs_title_information));
        addTab(getResources().getString(R.string.full_media_tabs_title_people));
        addTab(getResources().getString(R.string.full_media_tabs_title_facts_and_reviews));

        // This setter replaces a listener set on an earlier load. It is attached after the tabs
        // are added, so selecting the first tab while adding does not fire it, which is why the
        // information tab is shown explicitly at the end.
        newsfeedFullMediaTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment = null;
                switch (tab.getPosition()) {
                    case 0: fragment = tabInformation; break;
                    case 1:
                        fragment = tabPeople; break;
                    case 2:
                        fragment = tabFactsAndReviews; break;
                }
                if (fragment != null) {
                    // Tab contents are swapped in the child fragment manager without a back-stack
                    // entry, so Back does not step through tab changes.
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.fullMediaTabContainer, fragment)
                            .commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Shows content for position 0, the initially selected tab, because the listener did not
        // fire for it.
        if (tabInformation != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fullMediaTabContainer, tabInformation)
                    .commit();
        }
    }

    private void addTab(String tabName) {
        // Each tab uses a custom centred TextView with the BebasRegular font, loaded from assets
        // on every call. The size is applied as COMPLEX_UNIT_PX because getDimension already
        // returns pixels, so it is not scaled a second time.
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasRegular.ttf"));
        textView.setText(tabName);
        textView.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabbed_fragment_tabs_text));
        textView.setTextColor(getResources().getColor(R.color.full_media_text));
        newsfeedFullMediaTabs.addTab(newsfeedFullMediaTabs.newTab().setCustomView(textView));
    }

    private void promotableRequest(int mediaId) {
        Disposable disposable = ApiSdk.INSTANCE.getSerialPromoted(mediaId)
                .subscribe(promoted -> {
                    // Only persons and serials from the response become Promotable entries, in
                    // response order, and other object types are dropped. A failed request is only
                    // logged and leaves the promo strip as it was.
                    ArrayList<Promotable> promotableArrayList = new ArrayList<>();

                    for (BaseObject basePromotedObject: promoted) {
                        if (basePromotedObject instanceof ru.galbevo.api.models.person.Person) {
                            ru.galbevo.api.models.person.Person personModel = (ru.galbevo.api.models.person.Person) basePromotedObject;
                            promotableArrayList.add(MapperKt.toOldPromotable(personModel));
                        } else if (basePromotedObject instanceof Serial) {
                            Serial serialModel = (Serial) basePromotedObject;
                            promotableArrayList.add(MapperKt.toOldPromotable(serialModel));
                        }
                    }

                    setPromotable(promotableArrayList);
                }, throwable -> {
                    Log.d(TAG, "removeFavorite: error: " + throwable.toString());
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Шапка
     */
    private void setHeaderFragment() {
        // Returns without changes while no root element is known, for example on the first call
        // after an id-only factory. It runs at the start of each load and again with the mapped
        // serial, so fields missing from the data keep earlier text: country and age mark are set
        // only when present.
        RootMediaElement rootMediaElement = MediaElementUtils.castMediaToRootMedia(mMediaElement);
        if(rootMediaElement==null) return;
        tvSlogan.setText(rootMediaElement.slogan);
        tvTitle.setText(rootMediaElement.title);
        tvSubTitle.setText(rootMediaElement.originalTitle);
        if (rootMediaElement.countries!=null && rootMediaElement.countries.size() !=0)
            tvCountry.setText(rootMediaElement.countries.get(0));
        ratingImdb.setProgress(rootMediaElement.ratingImdb);
        ratingKp.setProgress(rootMediaElement.ratingKinopoisk);
        ratingSj.setRating(rootMediaElement.ratingSj);

        tvQuality.setText(rootMediaElement.quality);
        if (rootMediaElement.sellingTitle != null && !rootMediaElement.sellingTitle.isEmpty()) {
            sellingLinearLayout.setVisibility(View.VISIBLE);
            sellingTitleTextView.setText(rootMediaElement.sellingTitle);
        } else {
            sellingLinearLayout.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(rootMediaElement.ageMarkRus)) {
            tvAgeMark.setText(rootMediaElement.ageMarkRus);
        }
        // *ссылку на трейлер вешаем на кнопку
        if(rootMediaElement!=null && rootMediaElement.trailers != null && rootMediaElement.trailers.size() != 0){
            trailerBtn.setVisibility(View.VISIBLE);
            // The tag carries the current element to onButtonTrailerClick. This method only shows
            // the trailer button and never hides it.
            trailerBtn.setTag(mMediaElement);
        }
        loadPoster(mMediaElement);
        // The favourite state comes from the element on each header refresh, which overrides a
        // local toggle.
        isFav=rootMediaElement.favorite;
        settingIconFav();
        ViewUtils.initStudioLogo(rootMediaElement,studioImageView);
    }

    /**
     * Загрузка постера
     */
    private void loadPoster(MediaElement mediaElement) {
        int statusBarHeight = 0;

        // The system status bar and navigation bar heights are looked up by name among the
        // platform's dimen resources; each stays 0 when the resource is not found.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        }

        Resources resources = getActivity().getResources();
        int softNavBarHeight = 0;
        int softNavBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (softNavBarId > 0) {
            softNavBarHeight = resources.getDimensionPixelSize(softNavBarId);
        }

        Size sideBackground;
        // In landscape the background fills the real screen height minus both system bars and the
        // activity toolbar; on a 1920×1200 screen with bars of 48, 112 and 96 px it gets 1200 − 48
        // − 112 − 96 = 944 px. That size is applied to backgroundContainer.
        if (ScreenUtils.isLandscape()) {
            sideBackground = new Size(
                    ScreenUtils.getRealScreenSize(getActivity()).x,
                    ScreenUtils.getRealScreenSize(getActivity()).y - statusBarHeight - getActivityToolbar().getHeight() - softNavBarHeight);
            backgroundContainer.setLayoutParams(new LinearLayout.LayoutParams(sideBackground.getWidth(), sideBackground.getHeight()));
        } else {
            sideBackground = new Size(ScreenUtils.getRealScreenSize(getActivity()).x, getResources().getDimensionPixelSize(R.dimen.block_media_header_height));
        }

        // The poster address is the element's original image with a fixed suffix appended;
        // PosterLoader also receives the poster's dominant colour.
        strPosterUrl = mMediaElement.poster.getOriginalImage() + "/10x7/1050.jpg";
        PosterLoader.getInstance().loadPoster(ivPoster, strPosterUrl,mediaElement.poster.dominantColor);
    }

    /**
     * Запуск воспроизведения трейлера
     */
    @OnClick(R.id.tabletBlockMediaHeaderBtnTrailer)
    public void onButtonTrailerClick(){
        // Reads the element that setHeaderFragment stored in the button's tag. Only the first
        // trailer is played, and only when it has a video; analytics are sent before
        // PlayerActivity.playTrailer starts it.
        RootMediaElement rootMediaElement = MediaElementUtils.castMediaToRootMedia((MediaElement)trailerBtn.getTag());
        if(rootMediaElement==null) return;
        //Подготовка к запуску
        if(rootMediaElement.trailers != null && rootMediaElement.trailers.size()!=0
                && rootMediaElement.trailers.get(0)!=null
                && rootMediaElement.trailers.get(0).video != null) {
            AnalyticsUtil.sendPlayTrailerCategory(
                    getString(R.string.analytics_action_play),
                    rootMediaElement.title);

            PlayerActivity.playTrailer(getActivity(), rootMediaElement, rootMediaElement.trailers.get(0).video);
        }
    }
    @OnClick(R.id.likeButton)
    public void onButtonLikeClick(){
        // The icon flips as soon as the request is sent. isFav itself changes only in the success
        // callbacks of addToFavorite and removeFavorite, which set the icon again.
        if(!isFav) {
            addToFavorite(mediaId);
            likeButton.setImageResource(R.drawable.ic_fav_act);
        }else{
            removeFavorite(mediaId);
            likeButton.setImageResource(R.drawable.ic_fav);
        }
    }

    /**
     * Галерея
     */
    private void setGallery(ArrayList<Picture> mPictures) {
        // The pictures are converted to the newer model for the adapter and again on each tap, and
        // GalleryActivity opens at the tapped position.
        AdapterImagesGallery adapterImagesGallery = new AdapterImagesGallery(getActivity(), MapperKt.toNewPictures(mPictures));
        adapterImagesGallery .setOnItemClickListener(position -> {
            GalleryActivity.showImages(getActivity(), MapperKt.toNewPictures(mPictures), position);
        });
        galleryCellL.setAdapter(adapterImagesGallery);
    }

    /**
     * Трейлер - только на телефонах, на таблетах не показываем
     */
    private void setTrailerFragment(MediaElement mMediaElement) {
        // Tablets get no trailer block; other devices get one in fullMediaContainerTrailer.
        if(ScreenUtils.isTablet()) {
            return;
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fullMediaContainerTrailer, BlockTrailerFragment.newInstance(mMediaElement))
                .commit();
    }
    /**
     * Сезоны сериала
     */
    private void setBlockSeasonsFragment(int mediaId, MediaElement mMediaElement) {
        // The block is created once with the id, element, selection and title of the first load;
        // later calls keep it and only set its listeners again.
        if(blockSeasonsFragment==null) blockSeasonsFragment  = BlockSeasonsFragment.getInstance(mediaId, mMediaElement, mediaSeasonNumber, mediaEpisodeNumber, this.mMediaElement.title);
        blockSeasonsFragment.setOnVideoRightsGetedListener((mediaRights, mediaEpisode) -> {
                    // A selection needs both numbers above 0, so a season-only selection with
                    // episode -1 takes the default branch. With a selection, only the rights for
                    // that exact episode are priced; for selection 2/5 the callback for episode 5
                    // of season 2 is priced and all others are ignored. Without one, the episode
                    // priced is the one whose number matches the first episode after sorting the
                    // last season.
                    if (mediaSeasonNumber > 0 && mediaEpisodeNumber > 0) {
                        if (mediaEpisode != null && mediaEpisode.season != null && mediaSeasonNumber == mediaEpisode.season.number && mediaEpisodeNumber == mediaEpisode.number) {
                            getEpisodePrice(mediaRights, mMediaElement, mediaEpisode);
                        }
                    } else {

                        ru.galbevo.cinema.api.genericmediaelements.model.Serial rootMediaEvent = (ru.galbevo.cinema.api.genericmediaelements.model.Serial) new PremiereAndAnnounceEvent(mMediaElement).getRootMedia();
                        if (rootMediaEvent.serialSeasons != null && !rootMediaEvent.serialSeasons.isEmpty()) {
                            int lastSeasonNumber = rootMediaEvent.serialSeasons.get(rootMediaEvent.seasonsCount - 1).number;
                            ArrayList<SerialEpisode> episodes = rootMediaEvent.serialSeasons.get(rootMediaEvent.seasonsCount - 1).serialEpisodes;
                            Collections.sort(episodes);
                            SerialEpisode lastEpisode = episodes.get(0);
                            SerialSeason serialSeason = rootMediaEvent.serialSeasons.get(rootMediaEvent.seasonsCount - 1);
                            if (serialSeason.number == lastSeasonNumber && mediaEpisode.number == lastEpisode.number) {
                                getEpisodePrice(mediaRights, mMediaElement, mediaEpisode);
                            }
                        }
                    }
        });
        blockSeasonsFragment.setOnSeasonsLoadedListener(seasons -> {
            // This covers the spinner when a season is selected; getEpisodePrice hides it in the
            // other case through hideLoadingIfNotSeasonNumber.
            if(mediaSeasonNumber>-1) {
                hideLoading();
            }
        });

        // The first call adds the block to fullMediaContainerSeasons; later loads ask the already
        // added block to refresh its seasons from the server.
        if(!blockSeasonsFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fullMediaContainerSeasons, blockSeasonsFragment)
                    .commit();

        }
        else
            blockSeasonsFragment.updateSeasonsFromServer();

        // The one-fragment callback opens the payment screen directly. The two-fragment callback
        // saves the payment screen and shows the login screen, and startPaymentAfterLogin opens
        // the saved screen afterwards.
        blockSeasonsFragment.setOnBuyListener(new BlockSeasonsFragment.OnBuyListener() {
            @Override
            public void onBuyClick(PaymentVariantsFragment paymentVariantsFragment) {
                addFragmentWithBackStack(paymentVariantsFragment);
            }
            @Override
            public void onBuyClick(PaymentVariantsFragment paymentVariantsFragment, RegisterLoginFragment registerLoginFragment) {
                savedPayment=paymentVariantsFragment;
                addFragmentWithBackStack(registerLoginFragment);
            }
        });
        blockSeasonsFragment.setOnPlayClickListener((seasonNumber, episodeNumber) -> {
            // Inside a player activity with an active player that is not showing a trailer, the
            // episode is switched in place. Otherwise playSerial starts playback of mMediaElement,
            // which must be a Serial, with the numbers the seasons block gives.
            if (isPlayerActivity() && ((PlayerActivity) getActivity()).isPlayerActive() && !getActivity().getIntent().getBooleanExtra("extra_is_trailer", false)) {
                ((PlayerActivity) getActivity()).playEpisode(seasonNumber, episodeNumber);
            } else {
                ru.galbevo.cinema.api.genericmediaelements.model.Serial serial = (ru.galbevo.cinema.api.genericmediaelements.model.Serial) (mMediaElement);
                PlayerActivity.playSerial(getActivity(), serial, seasonNumber, episodeNumber);
            }
        });
    }

    /**
     * Промоблок
     */
    BaseExpandHolder promoHolder;
    /**
     * A promo tap on a media element hides the round control's video view and pushes a new
     * full-card fragment for that element; a person tap pushes a person screen. Null items are
     * ignored.
     */
    BaseFeedAdapter.OnMediaElementClickListener onPromoClickListener = new BaseFeedAdapter.OnMediaElementClickListener() {
        @Override
        public void onMediaClick(MediaElement mediaElement) {
            if (mediaElement != null) {
                circleVideoPlayer.getCircleVideoPlayer().setVisibility(View.INVISIBLE);
                addFragmentWithBackStack(getInstance(mediaElement));
            }
        }

        @Override
        public void onPersonClick(Person person) {
            if (person != null) {
                addFragmentWithBackStack(FullPersonFragment.newInstance(person));
            }
        }
    };

    /**
     * Passes on only each promotable's subject, in list order.
     */
    private void setPromotable(ArrayList<Promotable> promotables) {
        ArrayList<Subject> subjects = new ArrayList<>();
        for (Promotable promotable : promotables) {
            subjects.add(promotable.subject);
        }
        promoHolder.setAttachedElements(subjects, false, true);
    }

    @Override
    public void onPersonClick(Person person) {
        // Person taps from the people tab go through replaceFragmentWithBackStack, unlike promo
        // person taps, which use addFragmentWithBackStack.
        replaceFragmentWithBackStack(FullPersonFragment.newInstance(person));
    }

    private void addToFavorite(int mediaId) {
        // On success the flag and icon are set and a favourite event is sent for the same id.
        // Failures are only logged and leave isFav unchanged.
        Disposable disposable = ApiSdk.INSTANCE.addSerialToFavorites(mediaId)
                    .subscribe(result -> {
                        isFav=true;
                        settingIconFav();
                        sendMindboxEvent(MindboxRepository.INSTANCE.addFavSerial(mediaId));
                    }, throwable -> {
                        Log.d(TAG, "setFilmsOnGalbevo: error: " + throwable.toString());
                    });
        compositeDisposable.add(disposable);
    }

    private void removeFavorite(int mediaId) {
        Disposable disposable = ApiSdk.INSTANCE.removeSerialFromFavorites(mediaId)
                .subscribe(result -> {
                    isFav=false;
                    settingIconFav();
                    sendMindboxEvent(MindboxRepository.INSTANCE.removeFavSerial(mediaId));
                }, throwable -> {
                    Log.d(TAG, "setFilmsOnGalbevo: error: " + throwable.toString());
                });
        compositeDisposable.add(disposable);
    }

    private void settingIconFav(){
        // Reflects isFav; called from the header refresh and after each successful favourite
        // request.
        if(isFav) {
            likeButton.setImageResource(R.drawable.ic_fav_act);
        }
        else {
            likeButton.setImageResource(R.drawable.ic_fav);
        }
    }

    private void playCoub(Coub coub) {
        // Without clip-path support the round control shows a static image. With support, a clip
        // that has an Android stream is played; otherwise the image is shown, and made visible
        // unless the host is the player activity.
        if (ScreenUtils.isSupportClipPath()) {
            if (coub != null && coub.getVideo() != null && coub.getVideo().getAndroidStream() != null) {
                preparePlayer(coub.getVideo());
            } else {
                if (!(getActivity() instanceof PlayerActivity)) {
                    circleVideoPlayer.setVisibility(View.VISIBLE);
                }
                circleVideoPlayer.setType(CircleVideoPlayerTablet.TypeCircle.IMAGE);
            }
        } else {
            circleVideoPlayer.setVisibility(View.VISIBLE);
            circleVideoPlayer.setType(CircleVideoPlayerTablet.TypeCircle.IMAGE);
        }
    }

    /**
     * Подготовка плеера
     */
    public void preparePlayer(final Video video) {
        // Does nothing when launched from the player, so the round control stays hidden there.
        if (isLaunchFromPlayerActivity()) return;
        if (video != null) {
            Stream stream = video.getAndroidStream();
            if (stream == null) {
                circleVideoPlayer.setType(CircleVideoPlayerTablet.TypeCircle.IMAGE);
                return;
            }

            circleVideoPlayer.setType(CircleVideoPlayerTablet.TypeCircle.COUB);
            // The previous player is released before a new one takes the same video view.
            if (player != null) {
                player.release();
            }
            player=new CoubPlayer(circleVideoPlayer.getCircleVideoPlayer());
            player.prepare(stream);
            circleVideoPlayer.setVisibility(View.VISIBLE);
        } else {
            // A null video shows the image and ends the loading state.
            circleVideoPlayer.setType(CircleVideoPlayerTablet.TypeCircle.IMAGE);
            hideLoading();
        }
    }

    private void getPrices(int mediaId, String mediaType) {
        MediaRightsRequest mediaRightsRequest = new MediaRightsRequest(mediaId, mediaType);

        getSpiceManager().execute(mediaRightsRequest, new DefaultRequestListener<MediaRightsModel>(this) {

            @Override
            public void onSuccess(MediaRightsModel mediaRightsModel) {
                if (!isLaunchFromPlayerActivity()) {
                    circleVideoPlayer.setVisibility(View.VISIBLE);
                }

                MediaRights mediaRights = mediaRightsModel.getMediaRights();
                Policy policy = mediaRights.getAvailablePolicies().isEmpty() ? null : (Policy) mediaRights.getAvailablePolicies().get(0);
                if (policy != null) {
                    if (mediaRights.isBought()) {
                        circleVideoPlayer.setTypeContent(CircleVideoPlayerTablet.TypeContent.PLAY);
                        circleVideoPlayer.setOnClickListener(view -> PlayerActivity.playStream(getActivity(), mMediaElement));

                    } else {
                        circleVideoPlayer.setTypeContent(CircleVideoPlayerTablet.TypeContent.TEXT);
                        circleVideoPlayer.setText(ApplicationWrapper.getContext().getString(R.string.circle_player_buy));
                        circleVideoPlayer.setOnClickListener(view -> {
                            final User user = User.getCurrent();
                            if (!user.data.isGuest) {
                                //если уже это не гость, то просто покупаем...
                                Log.e("TAG", "BUY");
                                addFragmentWithBackStack(PaymentVariantsFragment.newInstance(mMediaElement, NewsfeedFullMediaTabletFragment.this.mediaType, mMediaElement.title));
                            } else {

                                Log.e("TAG", "REGISTER");
                                savedPayment=PaymentVariantsFragment.newInstance(mMediaElement, NewsfeedFullMediaTabletFragment.this.mediaType, mMediaElement.title);
                                addFragmentWithBackStack(RegisterLoginFragment.newInstance(user.hasFavoriteContent()));
                            }
                        });
                    }
                } else {
                    circleVideoPlayer.setTypeContent(CircleVideoPlayerTablet.TypeContent.TEXT);
                    circleVideoPlayer.setText(getString(R.string.soon));
                }
                hideLoadingIfNotSeasonNumber();
            }

            @Override
            public boolean onFailure(SpiceException spiceException) {
                if (!isLaunchFromPlayerActivity()) {
                    circleVideoPlayer.setVisibility(View.VISIBLE);
                }

                circleVideoPlayer.setTypeContent(CircleVideoPlayerTablet.TypeContent.TEXT);
                circleVideoPlayer.setText(getString(R.string.soon));

                return true;
            }
        });
    }

    private void getEpisodePrice(MediaRights mediaRights, MediaElement mMediaElement, SerialEpisode serialEpisode) {
        if (mediaRights != null) {
            // Only the first available policy decides; an empty list is handled like missing
            // rights.
            Policy policy = mediaRights.getAvailablePolicies().isEmpty() ? null : (Policy) mediaRights.getAvailablePolicies().get(0);
            if (policy != null) {
                // Bought or free content shows the play state at once, and again 200 ms later with
                // the control brought to the front, through a Handler on the calling thread's
                // looper.
                if (mediaRights.isBought() || policy.getType().contentEquals("FreePolicy")) {
                    new Handler().postDelayed(() -> {
                        circleVideoPlayer.setTypeContent(CircleVideoPlayerTablet.TypeContent.PLAY);
                        circleVideoPlayer.bringToFront();
                    }, 200L);
                    circleVideoPlayer.setTypeContent(CircleVideoPlayerTablet.TypeContent.PLAY);
                    circleVideoPlayer.setOnClickListener(view -> {
                        ru.galbevo.cinema.api.genericmediaelements.model.Serial serial = (ru.galbevo.cinema.api.genericmediaelements.model.Serial) mMediaElement;
                        // The stored selection takes precedence over the episode passed in. Both
                        // paths pass the episode number minus one, so selection 2/5 calls
                        // playSerial with season 2 and episode 4.
                        if (mediaSeasonNumber > 0 && mediaEpisodeNumber > 0) {
                            int episodeNum = mediaEpisodeNumber - 1;
                            PlayerActivity.playSerial(getActivity(), serial, mediaSeasonNumber, episodeNum);
                        } else {
                            int episodeNum = serialEpisode.number - 1;
                            PlayerActivity.playSerial(getActivity(), serial, serialEpisode.season.number, episodeNum);
                        }
                    });
                } else {
                    // Unbought content shows the buy text. A tap opens the payment screen for this
                    // episode with the type serial_episodes; for a guest that screen is saved
                    // instead and the login screen is shown.
                    circleVideoPlayer.setTypeContent(CircleVideoPlayerTablet.TypeContent.TEXT);
                    circleVideoPlayer.setText(ApplicationWrapper.getContext().getString(R.string.circle_player_buy));
                    circleVideoPlayer.setOnClickListener(view -> {
                        final User user = User.getCurrent();
                        ArrayList<SerialSeason> seasons = ((ru.galbevo.cinema.api.genericmediaelements.model.Serial)mMediaElement).serialSeasons;
                        if (!user.data.isGuest) {
                            //если уже это не гость, то просто покупаем...
                            addFragmentWithBackStack(PaymentVariantsFragment.newInstance(serialEpisode, "serial_episodes", this.mMediaElement.title));
                        } else {
                            savedPayment=PaymentVariantsFragment.newInstance(serialEpisode, "serial_episodes", this.mMediaElement.title);
                            addFragmentWithBackStack(RegisterLoginFragment.newInstance(user.hasFavoriteContent()));
                        }
                    });
                }
            } else {
                // Rights without a policy, and missing rights below, show the not-yet-available
                // text after 200 ms.
                new Handler().postDelayed(() -> {
                    circleVideoPlayer.setTypeContent(CircleVideoPlayerTablet.TypeContent.TEXT);
                    circleVideoPlayer.setText(ApplicationWrapper.getContext().getString(R.string.soon));
                    circleVideoPlayer.bringToFront();
                }, 200L);
            }
        } else {
            new Handler().postDelayed(() -> {
                circleVideoPlayer.setTypeContent(CircleVideoPlayerTablet.TypeContent.TEXT);
                circleVideoPlayer.setText(ApplicationWrapper.getContext().getString(R.string.soon));
                circleVideoPlayer.bringToFront();
            }, 200L);
        }
        // Ends loading only when no season is selected; otherwise the seasons-loaded listener does
        // it.
        hideLoadingIfNotSeasonNumber();
    }

    public void hideLoadingIfNotSeasonNumber() {
        // Both 0 and the -1 sentinel count as no season.
        if (mediaSeasonNumber <= 0) {
            hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Also stops the pull-to-refresh spinner that loadSerial started.
        super.hideLoading();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both receivers stay registered while the fragment is attached. onDetach unregisters them
        // from the same manager, since LocalBroadcastManager keeps a single instance per
        // application.
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).registerReceiver(refreshContentAfterBuying, new IntentFilter(INTENT_REFRESH_CONTENT_AFTER_BUYING));
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).registerReceiver(startPaymentAfterLogin, new IntentFilter(INTENT_START_BUYING_AFTER_LOGIN));
    }

    @Override
    public void onDetach() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshContentAfterBuying);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(startPaymentAfterLogin);

        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private BroadcastReceiver refreshContentAfterBuying = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A purchase broadcast reloads the serial and rebuilds the screen from fresh data.
            loadSerial();
        }
    };


    private BroadcastReceiver startPaymentAfterLogin = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // savedPayment is cleared once it is shown.
            if (savedPayment != null) {
                addFragmentWithBackStack(savedPayment);
                savedPayment = null;
            }
            // The serial is reloaded whether or not a payment was waiting.
            loadSerial();
        }
    };

    private void log(String  s){
        Log.d("TAG_FF", s);
    }



    @Override
    public void onRefresh() {
        // Swipe-to-refresh reloads the whole screen through loadSerial.
        loadSerial();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released on every pause; onResume replays the clip with a new one.
        if (player != null) {
            player.release();
        }
    }

    /**
     * Прокручивает до секции указанного сезона
     */
    private void scrollToSeason(final int scrollToSeasonNumber){
        if(mMediaElement!=null && mMediaElement instanceof ru.galbevo.cinema.api.genericmediaelements.model.Serial) {
            final ArrayList<SerialSeason> seasons = ((ru.galbevo.cinema.api.genericmediaelements.model.Serial)mMediaElement).serialSeasons;
            if(seasons==null) {
                return;
            }
            final int innerSeasonSize = seasons.size();

            final View blockSeasonsSwitcher = getView().findViewById(R.id.fullMediaContainerSeasons);
            blockSeasonsSwitcher.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int cellHeight = getResources().getDimensionPixelOffset(R.dimen.custom_block_season_height);
                    scrollView.scrollTo(0, (int) blockSeasonsSwitcher.getY()
                            + cellHeight * (innerSeasonSize - scrollToSeasonNumber)
                            + NewsfeedFullMediaTabletFragment.this.getView().getHeight() / 2 + cellHeight);

                    if (mediaSeasonNumber > 0) {
                        hideLoading();
                    }
                }
            }, 200);

        }
    }

    @Override
    public void onNetworkEnabledCallback() {
        // Reloads the same way as a swipe refresh.
        onRefresh();
    }

}
