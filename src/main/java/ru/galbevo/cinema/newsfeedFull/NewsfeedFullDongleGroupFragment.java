/*
 * Shows a horizontal strip of subjects for one of three sources: an editorial group, a person, or
 * a media element whose similar titles are listed. A title, a background poster and a description
 * follow whichever item has focus. Each getInstance overload stores exactly one source plus the
 * subject list. onCreate reads all four keys back, and the null ones decide the mode through
 * isGroup and isPerson. onCreateView sets the header texts, then checkOwnContent fetches media
 * rights for every subject. Only after that request succeeds are the rights attached and the
 * recycler built.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.feed.model.objects.Group;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Movie;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.api.my.model.MediaRightsPacketModel;
import ru.galbevo.cinema.api.my.request.GetMediaRightsPacketRequest;
import ru.galbevo.cinema.favorite.MediaElementListAdapter;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeedFull.person.FullPersonFragment;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;

public class NewsfeedFullDongleGroupFragment extends BaseFragment {

    /**
     * Argument keys. Each getInstance writes the subjects plus one of the other three keys, and
     * onCreate reads all four.
     */
    static final private String KEY_GROUP = "group";
    static final private String KEY_PERSON = "key_person";
    static final private String KEY_SUBJECTS = "subjects";
    static final private String KEY_ME = "key_me";
    private static final String TAG = "NewsfeedFullGroupFragment";

    @Bind(R.id.groupRecycler)
    RecyclerView recyclerView;
    @Bind(R.id.groupTitle)
    TextView groupTitle;
    @Bind(R.id.groupBG)
    ImageView groupBG;
    @Bind(R.id.groupText)
    TextView groupText;
    @Bind(R.id.editorsPack)
    View editorsPackTitle;
    @Bind(R.id.goBackPanel)
    View goBackPanel;
    @Bind(R.id.movieTitle)
    TextView movieTitle;
    @Bind(R.id.goBack)
    Button goBackButton;

    /**
     * -1 means no item has been focused yet; initItemRecycler stores the position of each item it
     * shows.
     */
    private int mLastPosition = -1;
    /**
     * Becomes "movies" or "serials" from the last subject shown by initItemRecycler. Subjects of
     * any other kind leave the previous value in place.
     */
    private String type = "movies";
    private LinearLayoutManager layoutManager;
    private ArrayList<Subject> subjects;
    private Group mGroup;
    private PosterLoader loader;
    private MediaElement mediaElement;
    private Person person;
    /**
     * Records that a DPAD_CENTER or DPAD_UP press started on the back button. goBack fires only
     * for a complete down-then-up pair.
     */
    private boolean isActionDownOnGoBack = false;

    public static NewsfeedFullDongleGroupFragment getInstance(Group group, ArrayList<Subject> subjectArrayList) {
        NewsfeedFullDongleGroupFragment f = new NewsfeedFullDongleGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_GROUP, group);
        bundle.putSerializable(KEY_SUBJECTS, subjectArrayList);
        f.setArguments(bundle);
        return f;
    }

    public static NewsfeedFullDongleGroupFragment getInstance(MediaElement mediaElement, ArrayList<Subject> subjectArrayList) {
        NewsfeedFullDongleGroupFragment f = new NewsfeedFullDongleGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ME, mediaElement);
        bundle.putSerializable(KEY_SUBJECTS, subjectArrayList);
        f.setArguments(bundle);
        return f;
    }

    public static NewsfeedFullDongleGroupFragment getInstance(Person person, ArrayList<Subject> subjectArrayList) {
        NewsfeedFullDongleGroupFragment f = new NewsfeedFullDongleGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PERSON, person);
        bundle.putSerializable(KEY_SUBJECTS, subjectArrayList);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializable returns null for a key that was never put, so two of the three source
        // fields stay null. isGroup is checked after isPerson in getTitle but before it in
        // onCreateView.
        mGroup = (Group) getArguments().getSerializable(KEY_GROUP);
        subjects = (ArrayList<Subject>) getArguments().getSerializable(KEY_SUBJECTS);
        mediaElement = (MediaElement) getArguments().getSerializable(KEY_ME);
        person = (Person) getArguments().getSerializable(KEY_PERSON);
    }

    private boolean isGroup() {
        return mGroup != null;
    }

    private boolean isPerson() {
        return person != null;
    }

    /**
     * A person gets a plural string chosen and formatted by playableWorksCount; for example, a
     * count of 5 selects the plural form for 5 and inserts 5. Otherwise a group shows its own
     * name, and a media element shows the similar_movies string.
     */
    private String getTitle() {
        if (isPerson()) {
            return getResources().getQuantityString(R.plurals.movies_on_galbevo, person.playableWorksCount, person.playableWorksCount);
        } else {
            return isGroup() ? mGroup.name : getString(R.string.similar_movies);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loader = PosterLoader.getInstance();
        View rootView = inflater.inflate(R.layout.fragment_feed_full_group, container, false);
        ButterKnife.bind(this, rootView);

        groupTitle.setText(getTitle());

        // The group mode shows the editors-pack label. The person and media-element modes show the
        // back panel, with the person's name or the element's title in «». Only the person mode
        // relabels the button to back_to_person.
        if (isGroup()) {
            editorsPackTitle.setVisibility(View.VISIBLE);
        } else if (isPerson()) {
            goBackPanel.setVisibility(View.VISIBLE);
            goBackButton.setText(R.string.back_to_person);
            movieTitle.setText(person.name);
        } else {
            goBackPanel.setVisibility(View.VISIBLE);
            movieTitle.setText(String.format("«%s»", mediaElement.title));
        }

        // Keys other than DPAD_CENTER and DPAD_UP clear any pending press and return false, so
        // normal handling goes on. Those two keys are always consumed. goBack runs on ACTION_UP
        // only if an ACTION_DOWN was seen first, so a release left over from a press that began
        // elsewhere does nothing.
        goBackButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                    isActionDownOnGoBack = false;
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    isActionDownOnGoBack = true;
                }
                if (event.getAction() == KeyEvent.ACTION_UP && isActionDownOnGoBack) {
                    isActionDownOnGoBack = false;

                    goBack();
                }
                return true;
            }
        });
        // Runs after binding because it shows a loading state and, on success, builds the bound
        // recyclerView.
        checkOwnContent();
        return rootView;
    }

    /**
     * Called only from the rights request's success callback, so subjects is non-empty and already
     * carries its media rights.
     */
    private void initRecycler() {
        recyclerView.invalidateItemDecorations();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Both item clicks push a new fragment with a back stack entry: a person opens
        // FullPersonFragment by id, and a media element opens NewsfeedFullMediaFragment with its
        // id and media type.
        MediaElementListAdapter adapter = new MediaElementListAdapter(subjects, getActivity(), recyclerView);
        adapter.setOnItemClickListener(new MediaElementListAdapter.OnItemClickListener() {
            @Override
            public void onPersonClick(Person person) {
                addFragmentWithBackStack(FullPersonFragment.newInstance(person.id));
            }

            @Override
            public void onMEClick(MediaElement mediaElement) {
                addFragmentWithBackStack(NewsfeedFullMediaFragment.getInstance(mediaElement, mediaElement.id, MediaElementUtils.getMediaType(mediaElement)));
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the strip itself gains focus, focus passes to the first visible item. The
                // child-count check skips this before any item has been laid out.
                if (hasFocus && !subjects.isEmpty() && recyclerView.getChildCount() > 0) {
                    View firstVisible = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                    if (firstVisible != null) {
                        firstVisible.requestFocus();
                    }
                }
            }
        });
        // FOCUS_AFTER_DESCENDANTS lets the RecyclerView hold focus itself only when no child takes
        // it.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        recyclerView.setFocusable(true);
        // Focus is requested in a posted task, so it happens after the adapter set just above has
        // had a chance to lay out children.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.requestFocus();
            }
        });
        // Shows the first subject's poster and description before any item is focused.
        initItemRecycler(subjects.get(0), 0);
        adapter.setOnItemFocusChangeListener(new MediaElementListAdapter.OnItemFocusChangeListener() {
            @Override
            public void OnItemFocusChange(Subject subject, int position) {
                initItemRecycler(subject, position);
                // Paging applies only to lists with more than 6 items. Reaching the last visible
                // item scrolls forward by the x offset of the fourth attached child, and reaching
                // the first visible item (unless it is item 0) scrolls back by the same amount.
                // For example, with that child at x=600, focusing the last visible item shifts the
                // strip 600 px.
                if (subjects.size() > 6) {
                    if (position == layoutManager.findLastVisibleItemPosition()) {
                        recyclerView.scrollBy((int) layoutManager.getChildAt(3).getX(), 0);
                    } else if (position == layoutManager.findFirstVisibleItemPosition() && layoutManager.findFirstVisibleItemPosition() != 0) {
                        recyclerView.scrollBy(-(int) layoutManager.getChildAt(3).getX(), 0);
                    }
                }
            }
        });
    }

    /**
     * The description comes from the element returned by findRootMediaElement, cast to
     * RootMediaElement. The poster comes from the subject's own media element.
     */
    private void initItemRecycler(Subject subject, int lastPosition) {
        if (subject.mediaElement instanceof Movie) {
            type = "movies";
        } else if (subject.mediaElement instanceof Serial) {
            type = "serials";
        }
        mLastPosition = lastPosition;
        loadPoster(subject.mediaElement);
        groupText.setText(((RootMediaElement) MediaElementUtils.findRootMediaElement(subject.mediaElement)).description);
    }

    private void loadPoster(MediaElement mediaElement) {
        // The poster is requested at the real screen size, with the poster's dominant color passed
        // along.
        loader.loadPoster(groupBG, mediaElement.poster.getImageForSize(ScreenUtils.getRealScreenSize(getActivity()).x, ScreenUtils.getRealScreenSize(getActivity()).y), mediaElement.poster.dominantColor);
    }

    @OnClick(R.id.goBack)
    void goBack() {
        // Same path as the Back key: the activity's back handling decides what is shown next.
        getActivity().onBackPressed();
    }

    private void checkOwnContent() {
        // With a null or empty list nothing happens: no loading indicator, no request and no
        // recycler.
        if (subjects != null && !subjects.isEmpty()) {
            showLoading();
            ArrayList<MediaElement> request = new ArrayList<>();
            // One media element is sent per subject, in subject order.
            for (Subject subject : subjects) {
                request.add(subject.mediaElement);
            }
            GetMediaRightsPacketRequest model = new GetMediaRightsPacketRequest(request);
            getSpiceManager().execute(model, new DefaultRequestListener<MediaRightsPacketModel>() {
                @Override
                protected void onSuccess(MediaRightsPacketModel mediaRightsPacketModel) {
                    // Rights are looked up by kind in the packet ("movies", "serial_seasons",
                    // "serial_episodes") and then by element id. A kind whose category is absent
                    // from the response is skipped, and Serial elements match none of these
                    // branches.
                    for (Subject subject : subjects) {
                        if (subject.mediaElement instanceof Movie && mediaRightsPacketModel.get("movies") != null) {
                            subject.mediaElement.setMediaRights(mediaRightsPacketModel.get("movies").get(subject.mediaElement.id));
                        } else if (subject.mediaElement instanceof SerialSeason && mediaRightsPacketModel.get("serial_seasons") != null) {
                            subject.mediaElement.setMediaRights(mediaRightsPacketModel.get("serial_seasons").get(subject.mediaElement.id));
                        } else if (subject.mediaElement instanceof SerialEpisode && mediaRightsPacketModel.get("serial_episodes") != null) {
                            subject.mediaElement.setMediaRights(mediaRightsPacketModel.get("serial_episodes").get(subject.mediaElement.id));
                        }
                    }
                    // Loading is hidden before the recycler is built; initRecycler then moves
                    // focus into the strip.
                    hideLoading();
                    initRecycler();
                }

                @Override
                protected boolean onFailure(SpiceException e) {
                    e.toString();
                    // On failure the loading state is cleared but the recycler is never set up.
                    // The return value comes from DefaultRequestListener's own handling.
                    hideLoading();
                    return super.onFailure(e);
                }
            });
        }
    }
}
