/*
 * Shows the full card of one serial on a D-pad driven screen: header, description, picture
 * gallery, people, two information blocks, seasons, promoted items and a circular player that
 * shows a looping clip or a buy, play or "soon" button. Arguments give the element, and optionally
 * an explicit id and type or a season and episode. Each load fetches the serial by id, maps it to
 * the older model in mMediaElement and hands it to handleMediaData, which fills the blocks in a
 * fixed order. A load runs on every onResume, on swipe refresh and on either local broadcast, and
 * each request's disposable goes into compositeDisposable. The seasons child fragment reports
 * episode rights back, and that report sets what the circle button does, using the season and
 * episode numbers shared across these steps.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.SurfaceHolder;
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

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.octo.android.robospice.persistence.exception.SpiceException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.models.auth.response.BooleanResult;
import ru.galbevo.api.models.base.BaseObject;
import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.GalleryActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.feed.model.objects.Coub;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Picture;
import ru.galbevo.cinema.api.feed.model.objects.Promotable;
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
import ru.galbevo.cinema.api.utils.KeyDownEventBus;
import ru.galbevo.cinema.billing.PaymentVariantsFragment;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.PremiereAndAnnounceAdapter;
import ru.galbevo.cinema.newsfeedFull.adapters.AdapterImagesGallery;
import ru.galbevo.cinema.newsfeedFull.adapters.SeasonsViewAdapter;
import ru.galbevo.cinema.newsfeedFull.customFragments.BlockSeasonsDongleFragment;
import ru.galbevo.cinema.newsfeedFull.adapters.AdapterPersonGrid;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.peopleTab.PeopleTabFragment;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views.InformationBlockView;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views.ReviewRatingLine;
import ru.galbevo.cinema.newsfeedFull.person.FullPersonFragment;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.cinema.player.exo.CoubPlayer;
import ru.galbevo.cinema.profile.registration.RegisterLoginFragment;
import ru.galbevo.cinema.utils.HorizontalSpaceItemDecoration;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.cinema.views.HorizontalCellLayout;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.circleVideoContainer.CircleVideoPlayerTablet;
import ru.galbevo.smart.views.customScrollControls.FullCardScrollView;

/**
 * Person taps from the people grid arrive through onPersonClick, surface callbacks only record the
 * holder or release the clip player, and a swipe refresh reloads the serial.
 */
public class NewsfeedFullMediaDongleFragment extends BaseFragment implements AdapterPersonGrid.OnPersonClickListener, SurfaceHolder.Callback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Local broadcast actions; the receivers below are registered for them in onAttach and removed
     * in onDetach.
     */
    public static final String INTENT_REFRESH_CONTENT_AFTER_BUYING = "intent_refresh_after_buying";
    public static final String INTENT_START_BUYING_AFTER_LOGIN = "intent_start_buying_after_login";

    /**
     * Argument keys written by the getInstance factories and read back in processArguments and
     * isLaunchFromPlayerActivity.
     */
    private static final String KEY_MEDIA_ELEMENT = "key_media_element";
    private static final String KEY_IS_PLAYER_ACTIVITY = "key_is_player_activity";
    private static final String KEY_ID = "id_key";
    private static final String KEY_TYPE = "type_key";
    static public String TAG = "NewsfeedFullMediaDongleFragment";

    /**
     * These fields stay null until ButterKnife.bind in onCreateView fills them, so no method that
     * touches a view may run before the view exists.
     */
    @Bind(R.id.player_circle)
    CircleVideoPlayerTablet circleVideoPlayer;
    @Bind(R.id.coubTextView)
    TextView coubTextView;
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
    ReviewRatingLine ratingSj;
    @Bind(R.id.tabletBlockMediaHeaderIsSjExclusive)
    TextView isSjExclusive;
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
    @Bind(R.id.fullMediaGalleryCellLayout)
    HorizontalCellLayout galleryCellL;
    @Bind(R.id.fullMediaScrollView)
    FullCardScrollView scrollView;
    @Bind(R.id.shortInfoTextView)
    TextView shortInfoTextView;
    @Bind(R.id.personFactsLayout)
    LinearLayout personFactsLayout;
    @Bind(R.id.firstFactTextView)
    TextView firstFactTextView;
    @Bind(R.id.peopleFrameLayout)
    FrameLayout peopleFrameLayout;
    @Bind(R.id.tabbedInformationListContainer)
    LinearLayout tabbedInformationListContainer;
    @Bind(R.id.tabbedSecondInformationListContainer)
    LinearLayout tabbedSecondInformationListContainer;
    @Bind(R.id.promotRecyclerView)
    HorizontalGridView promotRecyclerView;
    @Bind(R.id.trailerAndLikeLinearLayout)
    LinearLayout trailerAndLikeLinearLayout;
    @Bind(R.id.peopleTextView)
    TextView peopleTextView;
    @Bind(R.id.infoTextView)
    TextView infoTextView;
    @Bind(R.id.bgBlurImageView)
    ImageView bgBlurImageView;

    /**
     * Starts as the root of the element passed in the arguments and is replaced by the freshly
     * mapped serial on each successful load.
     */
    private MediaElement mMediaElement;
    /**
     * Payment screen remembered by the seasons block's buy callback, so that it can be reopened
     * once login succeeds.
     */
    private PaymentVariantsFragment savedPayment;
    /**
     * -1 and an empty type mean "not passed"; processArguments then derives both from the element.
     */
    private int mediaId = -1;
    private String mediaType = "";
    /**
     * The server's answer on favorites; the like button may run ahead of it until a request
     * returns.
     */
    private boolean isFav = false;
    /**
     * Created at most once per preparePlayer cycle; releasePlayer nulls it so the next resume
     * builds a fresh one.
     */
    private CoubPlayer player;
    private SurfaceHolder mSurfaceHolder;

    /**
     * URL of the last poster size requested by loadPoster.
     */
    private String strPosterUrl;
    private String strOldToolbarTitle;

    /**
     * Back stack depth seen when this fragment first builds its menu; zero means it has not been
     * captured yet.
     */
    private int backStackCount;
    /**
     * -1 (or 0) means no season or episode was chosen. Episode numbers are 1-based here and are
     * turned into 0-based indexes only when starting playback.
     */
    private int mediaSeasonNumber = -1;
    private int mediaEpisodeNumber = -1;

    /**
     * Created once and kept, so later loads refresh the same child instead of adding a new one.
     */
    private BlockSeasonsDongleFragment blockSeasonsFragment;
    /**
     * Last D-pad up or down press seen on the key bus, or -1 after the gallery has consumed it.
     */
    private int lastUpDownKeyCode = -1;

    /**
     * Reloads the card so that rights and buttons reflect a purchase made elsewhere.
     */
    private BroadcastReceiver refreshContentAfterBuying = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadSerial();
        }
    };
    /**
     * After login, reopens the payment screen saved by the buy callback, if any, then reloads the
     * card for the new user.
     */
    private BroadcastReceiver startPaymentAfterLogin = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (savedPayment != null) {
                addFragmentWithBackStack(savedPayment);
            }
            loadSerial();
        }
    };
    /**
     * Listener for promo cards. Opening another element hides this card's circle video surface
     * before the new instance is pushed on top; null elements and persons are ignored.
     */
    BaseFeedAdapter.OnMediaElementClickListener onPromoClickListener = new BaseFeedAdapter.OnMediaElementClickListener() {
        @Override
        public void onMediaClick(MediaElement element) {
            if (element != null) {
                circleVideoPlayer.getCircleVideoPlayer().setVisibility(View.INVISIBLE);
                addFragmentWithBackStack(NewsfeedFullMediaDongleFragment.getInstance(element));
            }
        }

        @Override
        public void onPersonClick(Person person) {
            if (person != null) {
                addFragmentWithBackStack(FullPersonFragment.newInstance(person));
            }
        }
    };

    public NewsfeedFullMediaDongleFragment() {
    }

    /**
     * Same as the two-argument factory with isPlayerActivity false.
     */
    public static NewsfeedFullMediaDongleFragment getInstance(MediaElement mediaElement) {
        return NewsfeedFullMediaDongleFragment.getInstance(mediaElement, false);
    }

    /**
     * Besides the element, stores where to open it. A SerialSeason stores its number, and a
     * SerialEpisode stores both its season's number and its own, so episode 3 of season 2 gives
     * season 2 and episode 3. A plain serial stores neither, and the card may later fall back to
     * the last watched position.
     */
    public static NewsfeedFullMediaDongleFragment getInstance(MediaElement mediaElement, boolean isPlayerActivity) {
        NewsfeedFullMediaDongleFragment fragment = new NewsfeedFullMediaDongleFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_MEDIA_ELEMENT, mediaElement);
        args.putBoolean(KEY_IS_PLAYER_ACTIVITY, isPlayerActivity);
        if (mediaElement instanceof SerialSeason) {
            args.putInt(KEY_MEDIA_SEASON_NUMBER, ((SerialSeason) mediaElement).number);
        } else if (mediaElement instanceof SerialEpisode) {
            SerialEpisode serialEpisode = (SerialEpisode) mediaElement;
            args.putInt(KEY_MEDIA_SEASON_NUMBER, serialEpisode.season.number);
            args.putInt(KEY_MEDIA_EPISODE_NUMBER, serialEpisode.number);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for promo items whose id and type are known; these explicit values win over the ones
     * derived from the element, and no season, episode or player flag is stored.
     */
    public static NewsfeedFullMediaDongleFragment getInstance(MediaElement mediaElement, int id, String type) {
        NewsfeedFullMediaDongleFragment fragment = new NewsfeedFullMediaDongleFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_MEDIA_ELEMENT, mediaElement);
        args.putInt(KEY_ID, id);
        args.putString(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String KEY_MEDIA_EPISODE_NUMBER = "KEY_MEDIA_EPISODE_NUMBER";
    private static final String KEY_MEDIA_SEASON_NUMBER = "KEY_MEDIA_SEASON_NUMBER";

    /**
     * Clears the menu only while the back stack depth equals the one recorded at first build, that
     * is, while nothing has been pushed above this card. Example: captured at depth 3, then a
     * person screen is pushed, giving 4 ≠ 3, so the menu is left alone. If the first depth is 0 it
     * stays 0, is re-read on every call and therefore always matches.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (!isAdded()) return;
        if (backStackCount == 0) {
            backStackCount = getFragmentManager().getBackStackEntryCount();
        }
        if (backStackCount == getFragmentManager().getBackStackEntryCount()) {
            restoreMenu(menu, inflater);
        }
    }

    /**
     * Restoring the menu for this screen amounts to removing all items.
     */
    private void restoreMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    private void settingIconFav() {
    }

    /**
     * Inflates the full-media layout and binds the annotated fields, which every later step needs.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_media, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Expects processArguments to have set mMediaElement to a root element, since the cast and the
     * coub lookup run before any load. It re-shows the circle surface where clip paths are
     * supported, resumes an existing player, subscribes to key events again and starts a fresh
     * load, so each resume adds one more key subscription to compositeDisposable.
     */
    @Override
    public void onResume() {
        super.onResume();
        playCoub(((RootMediaElement) mMediaElement).coub);

        if (ScreenUtils.isSupportClipPath()) {
            circleVideoPlayer.getCircleVideoPlayer().setVisibility(View.VISIBLE);
        }

        if (player != null) {
            player.onResume();
        }
        setOnKeyListener();

        loadSerial();
    }

    // Remembers the last D-pad up/down press so the gallery can scroll the card accordingly
    private void setOnKeyListener() {
        // Events are observed on the main thread, so lastUpDownKeyCode is written on the same
        // thread that the gallery's delayed scroll reads it on. Only ACTION_DOWN of up or down is
        // kept, and all other keys and key releases are ignored.
        Disposable disposable = KeyDownEventBus.Companion.subscribe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<KeyEvent>() {
                    @Override
                    public void accept(KeyEvent keyEvent) throws Exception {
                        int keyCode = keyEvent.getKeyCode();
                        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_DPAD_DOWN:
                                    lastUpDownKeyCode = keyCode;
                                    Log.d(TAG, "Focus  change DOWN; lastKeyEventPressedOnLists = " + keyEvent.getAction());
                                    break;
                                case KeyEvent.KEYCODE_DPAD_UP:
                                    lastUpDownKeyCode = keyCode;
                                    Log.d(TAG, "Focus change Up; lastKeyEventPressedOnLists = " + keyEvent.getAction());
                                    break;
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // processArguments must run here, before onResume, because onResume casts and reads
        // mMediaElement.
        super.onViewCreated(view, savedInstanceState);
        setControlsListener();
        processArguments(getArguments());

        TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);

        // Inside the player screen the circle player is hidden entirely, and preparePlayer also
        // skips building a clip player there.
        if (isLaunchFromPlayerActivity()) {
            circleVideoPlayer.setVisibility(View.GONE);
        }

        // Darkens the poster with a translucent black filter so the header text stays legible over
        // it.
        ivPoster.setColorFilter(getResources().getColor(R.color.black_alpha_30));

        initTrailerAndLikeLinearLayout();
    }

    /**
     * Focus arriving at the container is passed on to the trailer button, and focusing either
     * button scrolls the card back to the top.
     */
    private void initTrailerAndLikeLinearLayout() {
        trailerAndLikeLinearLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                trailerBtn.requestFocus();
            }
        });

        setOnFocusChangedListenerForTopScroll(trailerBtn);
        setOnFocusChangedListenerForTopScroll(likeButton);
    }

    private void setOnFocusChangedListenerForTopScroll(View view) {
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollToTop();
                }
            }
        });
    }

    /**
     * Scrolls only after a 300 ms delay, posted on the current thread's looper.
     */
    private void scrollToTop() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        }, 300);
    }

    /**
     * Reads the explicit id and type first. If either is missing, both are derived from the root
     * element, which must then be non-null. An episode number is read only when a season number is
     * also present, so an episode alone is ignored.
     */
    private void processArguments(Bundle arguments) {
        mediaId = arguments.getInt(KEY_ID, -1);
        mediaType = arguments.getString(KEY_TYPE, "");
        mMediaElement = (MediaElement) getArguments().getSerializable(KEY_MEDIA_ELEMENT);
        if (mMediaElement != null) {
            mMediaElement = MediaElementUtils.findRootMediaElement(mMediaElement);
        }
        if (mediaId == -1 || mediaType.isEmpty()) {
            mediaId = MediaElementUtils.getMediaId(mMediaElement);
            mediaType = MediaElementUtils.getMediaType(mMediaElement);
        }
        log("id: " + mediaId + "| type: " + mediaType);

        if (arguments.containsKey(KEY_MEDIA_SEASON_NUMBER)) {
            mediaSeasonNumber = arguments.getInt(KEY_MEDIA_SEASON_NUMBER);
            if (arguments.containsKey(KEY_MEDIA_EPISODE_NUMBER)) {
                mediaEpisodeNumber = arguments.getInt(KEY_MEDIA_EPISODE_NUMBER);
            }
        }
    }

    private boolean isLaunchFromPlayerActivity() {
        // A missing key counts as false, so the two factories that never set the flag behave as
        // "not from the player".
        return getArguments().containsKey(KEY_IS_PLAYER_ACTIVITY) && getArguments().getBoolean(KEY_IS_PLAYER_ACTIVITY);
    }

    private void setControlsListener() {
        if (isLaunchFromPlayerActivity()) return;
    }

    private void loadSerial() {
        sendSerialRequest();
    }

    /**
     * Shows loading and fetches the serial by mediaId. On success it maps the result into
     * mMediaElement and renders it. On error it only hides loading, so whatever the card showed
     * before stays in place.
     */
    private void sendSerialRequest() {
        showLoading();
        final NewsfeedFullMediaDongleFragment mainFragment = this;
        Disposable disposable = ApiSdk.INSTANCE.getSerial(mediaId)
                .subscribe(new Consumer<ru.galbevo.api.models.serial.Serial>() {
                               @Override
                               public void accept(ru.galbevo.api.models.serial.Serial serial) throws Exception {
                                   mainFragment.hideLoading();
                                   mMediaElement = MapperKt.toOldSerial(serial);
                                   mainFragment.handleNullableMediaData();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mainFragment.hideLoading();
                            }
                        }
                );
        compositeDisposable.add(disposable);
    }

    /**
     * Any exception thrown while rendering is logged rather than crashing the screen, but the
     * steps after the failing one are skipped, which leaves the card partly filled.
     */
    private void handleNullableMediaData() {
        try {
            handleMediaData(mMediaElement);
        } catch (Exception e) {
            Log.e("GALBEVO_LOG", "ERROR IN handleMediaData", e);
        }
    }

    @NonNull
    private String getRequestCacheKey(int id, InformationRequest request) {
        return request.getClass().getSimpleName() + "_" + mediaType + "_" + id;
    }

    /**
     * Fills the card in a fixed order: header, description, gallery, people, information blocks,
     * seasons, promoted items and finally the clip. For a serial opened without a season (-1 or 0)
     * the last watched position, if any, becomes the target. Example: last position season 2
     * episode 5 gives mediaSeasonNumber 2 and mediaEpisodeNumber 5 before the coub label and the
     * seasons block read them.
     */
    private void handleMediaData(MediaElement mediaElement) {
        RootMediaElement rootMediaElement = MediaElementUtils.castMediaToRootMedia(mediaElement);

        if (rootMediaElement instanceof ru.galbevo.cinema.api.genericmediaelements.model.Serial) {
            ru.galbevo.cinema.api.genericmediaelements.model.Serial serial = (ru.galbevo.cinema.api.genericmediaelements.model.Serial) rootMediaElement;

            LastUserVideoPosition lastUserVideoPosition = serial.lastUserVideoPosition;
            if (lastUserVideoPosition != null && (mediaSeasonNumber == -1 || mediaSeasonNumber == 0)) {
                mediaSeasonNumber = lastUserVideoPosition.seasonNumber;
                mediaEpisodeNumber = lastUserVideoPosition.episodeNumber;
            }

            setTextCoub(serial);
        }

        setHeaderFragment();
        setInfo(rootMediaElement);
        setTrailerFragment(mediaElement);
        setGallery(rootMediaElement.pictures);

        personFactsLayout.setVisibility(View.GONE);

        // setPeople casts to the serial model, so for any other root type it throws here and the
        // catch in handleNullableMediaData skips the rest.
        setPeople(rootMediaElement);

        setSecondInfo(rootMediaElement);

        // Only the "serials" type gets a seasons block; for every other type its container is
        // hidden, provided the view still exists.
        if (mediaType.contentEquals("serials")) {
            setBlockSeasonsFragment(mediaId, mediaElement, false);
        } else {
            if (getView() != null)
                getView().findViewById(R.id.fullMediaContainerSeasons).setVisibility(View.GONE);
        }
        promotableRequest(mediaId);
        playCoub(rootMediaElement.coub);
    }

    /**
     * Two information blocks are filled from the same element, one per container.
     */
    private void setSecondInfo(RootMediaElement rootMediaElement) {
        if (rootMediaElement != null) {
            // Both views are built with the application context and add themselves to the
            // container they are given.
            InformationBlockView informationBlockView = new InformationBlockView(ApplicationWrapper.getContext(), tabbedInformationListContainer);
            informationBlockView.setMedia(rootMediaElement);
            InformationBlockView secondInformationBlockView = new InformationBlockView(ApplicationWrapper.getContext(), tabbedSecondInformationListContainer);
            secondInformationBlockView.setMedia(rootMediaElement);
        }
    }

    /**
     * Shows "continue" only when the target season exists and contains an episode whose number
     * equals mediaEpisodeNumber; otherwise it shows "begin". Example: no episode chosen (-1) never
     * matches, giving "begin play".
     */
    private void setTextCoub(ru.galbevo.cinema.api.genericmediaelements.model.Serial serial) {
        coubTextView.setVisibility(View.VISIBLE);

        SerialSeason serialSeason = serial.getSeason(mediaSeasonNumber);

        if (serialSeason != null) {
            SerialEpisode resultSeasonEpisode = null;
            for (SerialEpisode serialEpisode : serialSeason.serialEpisodes) {
                if (serialEpisode.number == mediaEpisodeNumber) {
                    resultSeasonEpisode = serialEpisode;
                    break;
                }
            }
            if (resultSeasonEpisode == null) {
                coubTextView.setText(R.string.serial_begin_play);
            } else {
                coubTextView.setText(R.string.serial_continue_play);
            }
        } else {
            coubTextView.setText(R.string.serial_begin_play);
        }
    }

    private void setInfo(RootMediaElement rootMediaElement) {
        // A null or empty description leaves the text view in its layout state.
        if (rootMediaElement.description != null && !rootMediaElement.description.isEmpty()) {
            shortInfoTextView.setVisibility(View.VISIBLE);
            shortInfoTextView.setText(rootMediaElement.description);
            // Returning true for left and right consumes those keys, so horizontal D-pad presses
            // cannot move focus out of the description.
            shortInfoTextView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void setPeople(RootMediaElement mediaElement) {
        // Replaces any earlier people fragment in the container on each load; an empty people list
        // hides the section heading.
        PeopleTabFragment peopleTabFragment = PeopleTabFragment.newInstance((ru.galbevo.cinema.api.genericmediaelements.model.Serial) mediaElement);
        peopleTabFragment.setOnPeopleTabFragmentListener(new PeopleTabFragment.OnPeopleTabFragmentListener() {
            @Override
            public void onEmptyPeople() {
                peopleTextView.setVisibility(View.GONE);
            }
        });
        getChildFragmentManager().beginTransaction().replace(R.id.peopleFrameLayout, peopleTabFragment).commit();
    }

    /**
     * Fetches promoted items for the serial and converts only persons and serials from the new API
     * model to the older Promotable type. Any other item type is dropped. On error it only logs,
     * and the promo row keeps its previous content.
     */
    private void promotableRequest(int id) {
        showLoading();
        final NewsfeedFullMediaDongleFragment mainFragment = this;
        Disposable disposable = ApiSdk.INSTANCE.getSerialPromoted(id)
                .subscribe(new Consumer<List<BaseObject>>() {
                               @Override
                               public void accept(List<BaseObject> responses) throws Exception {
                                   mainFragment.hideLoading();
                                   ArrayList<Promotable> promotables = new ArrayList<>();
                                   for (BaseObject item : responses) {
                                       if (item instanceof ru.galbevo.api.models.person.Person) {
                                           promotables.add(
                                                   MapperKt.toOldPromotable(
                                                           (ru.galbevo.api.models.person.Person) item));
                                       } else if (item instanceof Serial) {
                                           promotables.add(
                                                   MapperKt.toOldPromotable(
                                                           (Serial) item));
                                       }
                                   }
                                   mainFragment.setPromotable(promotables);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mainFragment.hideLoading();
                                Log.d(TAG, "promotableRequest: error: " + throwable.toString());
                            }
                        }
                );
        compositeDisposable.add(disposable);
    }

    private void setHeaderFragment() {
        // Works from mMediaElement rather than a parameter, so it shows whatever the last load
        // stored.
        RootMediaElement item = MediaElementUtils.castMediaToRootMedia(mMediaElement);
        if (item == null) {
            return;
        }
        tvSlogan.setText(item.slogan);
        tvTitle.setText(item.title);
        tvSubTitle.setText(item.originalTitle);
        tvCountry.setText(MediaElementUtils.getReadableShortInfoSearch(item));
        ratingImdb.setProgress(item.ratingImdb);
        ratingKp.setProgress(item.ratingKinopoisk);
        ratingSj.setReviewRating(item.ratingSj);
        tvQuality.setText(item.quality);
        // An empty age mark leaves the earlier text, from the layout or a previous load,
        // unchanged.
        if (!TextUtils.isEmpty(item.ageMarkRus)) {
            tvAgeMark.setText(item.ageMarkRus);
        }
        // The element stored as the tag is what onButtonTrailerClick reads, so the button only
        // works once a load with trailers has run.
        if (item != null && item.trailers != null && item.trailers.size() != 0) {
            trailerBtn.setVisibility(View.VISIBLE);
            trailerBtn.setTag(mMediaElement);
        }
        loadPoster(mMediaElement);
        // The header sets both isFav and the like button from the server's favorite flag, which
        // discards any pending local toggle.
        isFav = item.favorite;
        likeButton.setSelected(isFav);
    }


    private void loadPoster(MediaElement mediaElement) {
        // The same 1280x600 poster URL feeds both the sharp poster and the background.
        strPosterUrl = mediaElement.poster.getImageForSize(1280, 600);
        PosterLoader.getInstance().loadPoster(ivPoster, strPosterUrl, mediaElement.poster.dominantColor);
        // The blur runs only after the background image has loaded. It captures what the view
        // shows, then writes a blurred and tinted copy back into the same view asynchronously.
        PosterLoader.getInstance().loadPoster(bgBlurImageView, strPosterUrl, mediaElement.poster.dominantColor, drawable ->
                Blurry.with(getContext())
                        .radius(10)
                        .sampling(8)
                        .color(Color.parseColor("#60ffffff"))
                        .async()
                        .capture(bgBlurImageView)
                        .into(bgBlurImageView));
    }

    @OnClick(R.id.tabletBlockMediaHeaderBtnTrailer)
    public void onButtonTrailerClick() {
        // Plays only the first trailer of the element stored on the button; a missing tag or an
        // empty trailer list does nothing.
        RootMediaElement item = MediaElementUtils.castMediaToRootMedia((MediaElement) trailerBtn.getTag());
        if (item != null && item.trailers != null && item.trailers.size() != 0) {
            PlayerActivity.playTrailer(getActivity(), item, item.trailers.get(0).video);
        }
    }

    @OnClick(R.id.likeButton)
    public void onButtonLikeClick() {
        changeFavorite();
    }

    private void setGallery(ArrayList<Picture> pictures) {
        // The click handler converts the pictures again, so GalleryActivity gets the full list and
        // opens at the tapped position.
        AdapterImagesGallery adapterImagesGallery = new AdapterImagesGallery(getActivity(), MapperKt.toNewPictures(pictures));
        adapterImagesGallery.setOnItemClickListener(new AdapterImagesGallery.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                GalleryActivity.showImages(getActivity(), MapperKt.toNewPictures(pictures), position);
            }
        });
        // When a gallery item gains focus, 300 ms later the card scrolls 300 px in the direction
        // of the last up or down press and the key is reset. Example: pressing down onto the
        // gallery scrolls once by +300, and a focus change with no recorded key scrolls nothing.
        adapterImagesGallery.setOnItemFocusChangedListener(new AdapterImagesGallery.OnItemFocusChangedListener() {
            @Override
            public void onFocusChanged(View itemView, int position) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (lastUpDownKeyCode) {
                            case KeyEvent.KEYCODE_DPAD_UP:
                                scrollView.smoothScrollBy(0, -300);
                                lastUpDownKeyCode = -1;
                                break;
                            case KeyEvent.KEYCODE_DPAD_DOWN:
                                scrollView.smoothScrollBy(0, 300);
                                lastUpDownKeyCode = -1;
                                break;
                        }
                    }
                }, 300);
            }
        });
        galleryCellL.setAdapter(adapterImagesGallery);
    }

    private void setTrailerFragment(MediaElement mediaElement) {
        if (ScreenUtils.isTablet()) {
            return;
        }
    }

    private void setBlockSeasonsFragment(int id, final MediaElement mediaElement, final boolean isCached) {
        // The numbers and title are fixed when the child is first created; later calls reuse it
        // and only swap listeners.
        if (blockSeasonsFragment == null) {
            blockSeasonsFragment = BlockSeasonsDongleFragment.getInstance(id, mediaElement, mediaSeasonNumber, mediaEpisodeNumber, mMediaElement.title, isCached);
        }

        // Only one episode's rights drive the circle button: the chosen season and episode, or
        // season 1 episode 1 when none is chosen. Example: target season 2 episode 5 ignores the
        // reports for every other episode.
        blockSeasonsFragment.setOnVideoRightsGetedListener(new SeasonsViewAdapter.OnVideoRightsGeted() {
            @Override
            public void onGet(MediaRights mediaRights, SerialEpisode episode) {
                if (mediaSeasonNumber > 0 && mediaEpisodeNumber > 0) {
                    if ((mediaSeasonNumber == episode.season.number) && (mediaEpisodeNumber == episode.number)) {
                        getEpisodePrice(mediaRights, mediaElement, episode);
                    }
                } else {
                    if (episode.season.number == 1 && episode.number == 1) {
                        getEpisodePrice(mediaRights, mediaElement, episode);
                    }
                }
            }
        });

        blockSeasonsFragment.setOnSeasonsLoadedListener(new BlockSeasonsDongleFragment.OnSeasonsLoadedListener() {
            @Override
            public void onSeasonsLoaded(List<SerialSeason> seasons) {
                // Called with isCached false from handleMediaData, so the 2000 ms reload runs only
                // for cached callers.
                if (isCached) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadSerial();
                        }
                    }, 2000);
                }
            }

            @Override
            public void onSeasonsLoadedError() {
                hideLoading();
            }
        });

        // The first call adds the child; later loads ask the existing child to fetch seasons
        // again.
        if (!blockSeasonsFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().replace(R.id.fullMediaContainerSeasons, blockSeasonsFragment).commit();
        } else {
            blockSeasonsFragment.updateSeasonsFromServer();
        }

        // Only the variant that includes a login screen records the payment screen, for the
        // after-login broadcast.
        blockSeasonsFragment.setOnBuyListener(new BlockSeasonsDongleFragment.OnBuyListener() {
                                                  @Override
                                                  public void onBuyClick(PaymentVariantsFragment variantsFragment) {

                                                  }

                                                  @Override
                                                  public void onBuyClick(PaymentVariantsFragment variantsFragment, RegisterLoginFragment registerLoginFragment) {
                                                      savedPayment = variantsFragment;
                                                  }
                                              }
        );
    }

    /**
     * Passes the subject's media element of each promotable, keeping their order, to the promo
     * row.
     */
    private void setPromotable(ArrayList<Promotable> promotables) {
        ArrayList<MediaElement> mediaElements = new ArrayList<>();
        for (Promotable promotable : promotables) {
            mediaElements.add(promotable.subject.mediaElement);
        }
        initpromotRecyclerView(mediaElements, true);
    }

    private void initpromotRecyclerView(final ArrayList<MediaElement> mediaElements, boolean mini) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        promotRecyclerView.setLayoutManager(linearLayoutManager);
        promotRecyclerView.setFocusableInTouchMode(true);
        promotRecyclerView.setFocusable(true);
        // When the row itself takes focus with items present, focus moves to its first visible
        // card so the D-pad lands on an item.
        promotRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (view == promotRecyclerView && b) {
                    if (!mediaElements.isEmpty()) {
                        View child = promotRecyclerView.getChildAt(0);
                        if (child != null) {
                            child.requestFocus();
                        }
                    }
                }
            }
        });
        setGroupAdapter(promotRecyclerView, mediaElements, mini);
        if (mini) {
            promotRecyclerView.setBackground(getResources().getDrawable(R.drawable.group_mini_background));
        }
    }

    /**
     * A type equal to "Person", ignoring case, opens a person screen by id; any other type opens a
     * new card with the explicit id and type. The spacing decoration is added only when none
     * exists, because this runs again on each load.
     */
    private void setGroupAdapter(RecyclerView recyclerView, ArrayList<MediaElement> list, boolean miniElementsStyle) {
        PremiereAndAnnounceAdapter adapter = new PremiereAndAnnounceAdapter(list, getActivity(), recyclerView, miniElementsStyle);
        adapter.setOnItemClickListener(new PremiereAndAnnounceAdapter.OnItemClickListener() {
            @Override
            public void onClick(MediaElement item, String type, int position) {
                String KEY_TYPE_PERSON = "Person";
                if (KEY_TYPE_PERSON.equalsIgnoreCase(type)) {
                    addFragmentWithBackStack(FullPersonFragment.newInstance(item.id));
                } else {
                    addFragmentWithBackStack(NewsfeedFullMediaDongleFragment.getInstance(item, item.id, type));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        int margin = getResources().getDimensionPixelOffset(R.dimen.horizontal_spice_item_decoration_size);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(-margin));
        }
    }

    @Override
    public void onPersonClick(int id) {
        addFragmentWithBackStack(FullPersonFragment.newInstance(id));
    }

    /**
     * On success isFav takes the server's result. On error the button is reset to isFav, which
     * undoes the optimistic toggle made in changeFavorite because isFav was not changed.
     */
    private void addToFavorite(int id) {
        final NewsfeedFullMediaDongleFragment mainFragment = this;
        Disposable disposable = ApiSdk.INSTANCE.addSerialToFavorites(id)
                .subscribe(new Consumer<BooleanResult>() {
                               @Override
                               public void accept(BooleanResult result) throws Exception {
                                   mainFragment.isFav = result.getResult();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d(TAG, "setFilmsOnGalbevo: error: " + throwable.toString());
                                likeButton.setSelected(mainFragment.isFav);
                            }
                        }
                );
        compositeDisposable.add(disposable);
    }

    /**
     * Mirror of addToFavorite: it keeps the server's result, or resets the button to the last
     * known state on error.
     */
    private void removeFavorite(int id) {
        final NewsfeedFullMediaDongleFragment mainFragment = this;
        Disposable disposable = ApiSdk.INSTANCE.removeSerialFromFavorites(id)
                .subscribe(new Consumer<BooleanResult>() {
                               @Override
                               public void accept(BooleanResult result) throws Exception {
                                   mainFragment.isFav = result.getResult();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d(TAG, "setFilmsOnGalbevo: error: " + throwable.toString());
                                likeButton.setSelected(mainFragment.isFav);
                            }
                        }
                );
        compositeDisposable.add(disposable);
    }

    /**
     * The button flips at once, while isFav changes only when the request returns. Until then,
     * another tap sends the same kind of request again.
     */
    private void changeFavorite() {
        if (!isFav) {
            addToFavorite(mediaId);
            likeButton.setSelected(true);
        } else {
            removeFavorite(mediaId);
            likeButton.setSelected(false);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
    }

    /**
     * A coub without a video or an Android stream shows the static image (the circle is made
     * visible unless the host is PlayerActivity) and ends loading. Otherwise the stream is
     * prepared. In every case the circle takes focus and scrolls the card to the top when its clip
     * ends.
     */
    private void playCoub(Coub coub) {
        if (coub == null || coub.getVideo() == null || coub.getVideo().getAndroidStream() == null) {
            if (!(getActivity() instanceof PlayerActivity)) {
                circleVideoPlayer.setVisibility(View.VISIBLE);
            }
            circleVideoPlayer.setType(CircleVideoPlayerTablet.TypeCircle.IMAGE);
            hideLoading();
        } else {
            preparePlayer(coub.getVideo());
        }
        circleVideoPlayer.requestFocus();
        circleVideoPlayer.setCallback(new CircleVideoPlayerTablet.PlayerViewStateCallback() {
            @Override
            public void onVideoEnds() {
                scrollToTop();
            }
        });
    }

    /**
     * Does nothing when opened from the player. An existing player is kept, so later calls only
     * set the circle type; the player is built and the circle made visible only after a release.
     */
    public void preparePlayer(Video video) {
        if (isLaunchFromPlayerActivity()) {
            return;
        }
        if (video != null) {
            Stream stream = video.getAndroidStream();
            if (stream == null) {
                circleVideoPlayer.setType(CircleVideoPlayerTablet.TypeCircle.IMAGE);
                return;
            }
            circleVideoPlayer.setType(CircleVideoPlayerTablet.TypeCircle.COUB);
            if (player == null) {
                player = new CoubPlayer(circleVideoPlayer.getCircleVideoPlayer());
                player.prepare(stream);
                circleVideoPlayer.setVisibility(View.VISIBLE);
            }
        } else {
            circleVideoPlayer.setType(CircleVideoPlayerTablet.TypeCircle.IMAGE);
            hideLoading();
        }
    }

    /**
     * Nulling the reference lets the next preparePlayer build a new player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releasePlayer();
    }

    /**
     * Requests rights for the given id and type and uses only the first available policy. Not
     * bought shows a buy label, where a tap sends guests to register; bought shows play and opens
     * the stream; no policy shows "soon". A failure also shows "soon", and returning true marks it
     * as handled.
     */
    private void getPrices(final int id, final String type) {
        MediaRightsRequest mediaRightsRequest = new MediaRightsRequest(id, type);
        getSpiceManager().execute(mediaRightsRequest, new DefaultRequestListener<MediaRightsModel>(this) {
            @Override
            public void onSuccess(MediaRightsModel mediaRightsModel) {
                if (!isLaunchFromPlayerActivity()) {
                    circleVideoPlayer.setVisibility(View.VISIBLE);
                }
                final MediaRights mediaRights = mediaRightsModel.getMediaRights();

                Policy policy = mediaRights.getAvailablePolicies().isEmpty() ? null : mediaRights.getAvailablePolicies().get(0);

                if (policy != null) {
                    if (!mediaRights.isBought()) {
                        circleVideoPlayer.setTypeContent(CircleVideoPlayerTablet.TypeContent.TEXT);
                        circleVideoPlayer.setText(ApplicationWrapper.getContext().getString(R.string.circle_player_buy));
                        circleVideoPlayer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                User userConstant = User.getCurrent();
                                if (!userConstant.data.isGuest) {
                                    Log.e("TAG", "BUY");
                                } else {
                                    Log.e("TAG", "REGISTER");
                                    addFragmentWithBackStack(
                                            RegisterLoginFragment.newInstance(userConstant.hasFavoriteContent()));
                                }
                            }
                        });
                    } else {
                        circleVideoPlayer.setTypeContent(CircleVideoPlayerTablet.TypeContent.PLAY);
                        circleVideoPlayer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PlayerActivity.playStream(getActivity(), mMediaElement);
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
                hideLoading();
                return true;
            }
        });
    }

    private void getEpisodePrice(final MediaRights mediaRights, final MediaElement mediaElement, final SerialEpisode episode) {
        // Posted to the current looper, so the update runs after the callback that reported the
        // rights has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mediaRights != null) {
                    Policy policy = mediaRights.getAvailablePolicies().isEmpty() ? null : mediaRights.getAvailablePolicies().get(0);

                    if (policy != null) {
                        // A free first policy is treated like a bought one and shows play.
                        if (!mediaRights.isBought() && !policy.getType().contentEquals("FreePolicy")) {
                            circleVideoPlayer.setTypeContent(CircleVideoPlayerTablet.TypeContent.TEXT);
                            circleVideoPlayer.setText(ApplicationWrapper.getContext().getString(R.string.circle_player_buy));
                            circleVideoPlayer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<SerialSeason> serialSeasons = ((ru.galbevo.cinema.api.genericmediaelements.model.Serial) mediaElement).serialSeasons;
                                }
                            });
                        } else {
                            // The play state and bringToFront are applied 200 ms later, so the
                            // circle is redrawn above its siblings after the others settle.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    circleVideoPlayer.setTypeContent(CircleVideoPlayerTablet.TypeContent.PLAY);
                                    circleVideoPlayer.bringToFront();
                                }
                            }, 200);

                            circleVideoPlayer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ru.galbevo.cinema.api.genericmediaelements.model.Serial serial = ((ru.galbevo.cinema.api.genericmediaelements.model.Serial) mediaElement);
                                    // Player indexes are 0-based. Example: chosen season 2 episode
                                    // 5 calls playSerial with 2 and 4; with no choice the reported
                                    // episode's own numbers are used the same way.
                                    if (mediaSeasonNumber > 0 && mediaEpisodeNumber > 0) {
                                        PlayerActivity.playSerial(getActivity(), serial, mediaSeasonNumber, mediaEpisodeNumber - 1);
                                    } else {
                                        PlayerActivity.playSerial(getActivity(), serial, episode.season.number, episode.number - 1);
                                    }

                                }
                            });
                        }
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                circleVideoPlayer.setTypeContent(CircleVideoPlayerTablet.TypeContent.TEXT);
                                circleVideoPlayer.setText(ApplicationWrapper.getContext().getString(R.string.soon));
                                circleVideoPlayer.bringToFront();
                            }
                        }, 200);
                    }
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            circleVideoPlayer.setTypeContent(CircleVideoPlayerTablet.TypeContent.TEXT);
                            circleVideoPlayer.setText(ApplicationWrapper.getContext().getString(R.string.soon));
                            circleVideoPlayer.bringToFront();
                        }
                    }, 200);
                }
                hideLoadingIfNotSeasonNumber();
            }
        });
    }

    /**
     * With a target season, loading stays visible here and scrollToSeason hides it instead.
     */
    public void hideLoadingIfNotSeasonNumber() {
        if (mediaSeasonNumber <= 0) {
            hideLoading();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered once per attach. onDetach unregisters via the activity, and both calls reach
        // the same process-wide LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).registerReceiver(refreshContentAfterBuying, new IntentFilter(INTENT_REFRESH_CONTENT_AFTER_BUYING));
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).registerReceiver(startPaymentAfterLogin, new IntentFilter(INTENT_START_BUYING_AFTER_LOGIN));
    }

    @Override
    public void onDetach() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshContentAfterBuying);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(startPaymentAfterLogin);
        super.onDetach();
    }

    private void log(String msg) {
        Log.d("TAG_FF", msg);
    }

    @Override
    public void onRefresh() {
        loadSerial();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The clip player is freed on every pause; onResume rebuilds it through playCoub.
        releasePlayer();
    }

    /**
     * Does nothing unless mMediaElement is a serial with a season list. Example: container y 800,
     * 5 seasons, season 2, season height 100 and view height 1000 give 800 + 300 + 500 + 100 =
     * 1700.
     */
    private void scrollToSeason(final int seasonNumber) {
        if (mMediaElement == null || !(mMediaElement instanceof ru.galbevo.cinema.api.genericmediaelements.model.Serial)) {
            return;
        }
        List<SerialSeason> serialSeasons = ((ru.galbevo.cinema.api.genericmediaelements.model.Serial) mMediaElement).serialSeasons;

        if (serialSeasons == null) {
            return;
        }
        final int seasonsCount = serialSeasons.size();

        final View seasonsContainer = getView().findViewById(R.id.fullMediaContainerSeasons);

        seasonsContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                final int HEIGHT_SEASON = getResources().getDimensionPixelOffset(R.dimen.custom_block_season_height);
                scrollView.scrollTo(0, (int) seasonsContainer.getY() + (seasonsCount - seasonNumber) * HEIGHT_SEASON + getView().getHeight() / 2 + HEIGHT_SEASON);

                if (mediaSeasonNumber > 0) {
                    hideLoading();
                }
            }
        }, 200);
    }

    /**
     * Leanback presenter that shows a serial as an image card with title, quality and poster; its
     * items must be the serial model.
     */
    private class PromoPresenter extends Presenter {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            ImageCardView view = new ImageCardView(parent.getContext());
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setMainImageScaleType(ImageView.ScaleType.CENTER_CROP);
            return new PromoCardView(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, Object item) {
            ((PromoCardView) viewHolder).setSerial(((ru.galbevo.cinema.api.genericmediaelements.model.Serial) item));
        }

        @Override
        public void onUnbindViewHolder(ViewHolder viewHolder) {

        }

        private class PromoCardView extends Presenter.ViewHolder {

            private final ImageCardView card;

            public PromoCardView(ImageCardView itemView) {
                super(itemView);
                card = itemView;
            }

            /**
             * Loads a 500x500 poster without the dominant-color placeholder used elsewhere.
             */
            public void setSerial(ru.galbevo.cinema.api.genericmediaelements.model.Serial serial) {
                card.setTitleText(serial.title);
                card.setContentText(serial.quality);
                String posterUrl = serial.poster.getImageForSize(500, 500);
                PosterLoader.getInstance().loadPosterWithoutColor(card.getMainImageView(), posterUrl);
            }
        }
    }
}
