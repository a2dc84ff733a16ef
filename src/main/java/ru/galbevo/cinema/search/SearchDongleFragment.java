/*
 * Provides a D-pad search screen: a text field fed by an on-screen keyboard, a debounced search
 * request, and result rows hosted as child fragments. Each text change posts a delayed Handler
 * message, and only the last one within the delay reaches onLoadGrouped, which queries ApiSdk and
 * splits the results into serial and person lists shown in rows built lazily inside
 * mContainerLayout. Clicking an item opens a detail fragment and records the row and position. The
 * back-stack listener registered in onResume uses that record to put focus back. onCreateView
 * depends on the handler and filter made in onCreate, and onViewCreated enters search mode by
 * clicking the field.
 */
package ru.galbevo.cinema.search;

import android.animation.LayoutTransition;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.core.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Filter;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.smart.api.groups.model.ItemGroupModel;
import ru.galbevo.cinema.api.search.model.ItemSearchModel;
import ru.galbevo.cinema.api.search.request.SearchGroupedRequest;
import ru.galbevo.cinema.keyboard.GalbevoKeyboard;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaDongleFragment;
import ru.galbevo.cinema.newsfeedFull.person.FullPersonFragment;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.cinema.views.CustomGroupTableView;
import ru.galbevo.cinema.views.DongleEditText;

/**
 * Search screen driven by D-pad keys and the GalbevoKeyboard. A debounced query fills a serials
 * row and a persons row, each a SearchDongleListFragment inside mContainerLayout. The fragment
 * also listens for item changes in those lists and for keys from the on-screen keyboard.
 */
public class SearchDongleFragment extends BaseFragment implements SearchDongleListFragment.OnMediaElementChangeListener, GalbevoKeyboard.GalbevoKeyboardListener {

    public static SearchDongleFragment newInstacnce() {
        return new SearchDongleFragment();
    }

    /**
     * List fragment created in initFragments. The movies tab's D-pad DOWN handler casts it to
     * SearchDongleListFragment to move focus into it.
     */
    Fragment movieFragment;

    private SearchDongleListFragment serialsFragment;
    private SearchDongleListFragment personsFragment;

    /**
     * focusTabs is set by the tab key listeners and read by requestFocusButton. isClickSearch
     * guards the one-time setup in the edit text's click listener and is cleared by
     * backFromSearch. isLastSerialsFocusedFragment records which result row the last opened item
     * came from.
     */
    private boolean focusTabs, isClickSearch, isLastSerialsFocusedFragment;

    /**
     * Position in the result row of the item last clicked. The back-stack listener restores focus
     * to it when returning from a detail screen.
     */
    private int lastFocusedPosition;

    private FragmentManager.OnBackStackChangedListener backStackListener;

    private Disposable searchDisposable;

    @Bind(R.id.dongle_search_serials_text)
    Button mSerialsButton;
    @Bind(R.id.dongle_search_movies_text)
    Button mMoviesButton;
    @Bind(R.id.dongle_search_groups_text)
    Button mGroupsButton;

    @Bind(R.id.dongle_filter_button)
    Button mFilterButton;

    @Bind(R.id.dongle_image_profile)
    ImageView mBgImage;

    @Bind(R.id.dongle_search_edit_text)
    DongleEditText mSearchEditText;

    @Bind(R.id.dongle_search_groups)
    CustomGroupTableView mGroupTable;

    @Bind(R.id.search_container)
    LinearLayout mContainerLayout;

    @Bind(R.id.dongle_search_control_layout)
    LinearLayout mControlLayout;

    @Bind(R.id.dongle_edit_text_layout)
    LinearLayout mEditTextLayout;

    @Bind(R.id.dongle_search_result_layout)
    LinearLayout mControlSearchLayout;

    @Bind(R.id.dongle_search_nothing)
    TextView mNothing;

    /**
     * Recreated empty at the start of every search in onLoadGrouped and filled in its success
     * callback. The new list fragments are built from these fields.
     */
    ArrayList<ItemSearchModel> mSerialsResults;
    ArrayList<ItemSearchModel> mPersonsResults;

    /**
     * Index of the tab that focusButton refocuses: 0 for serials, 1 for movies, 2 for groups. Any
     * other value moves no focus.
     */
    private int mLastFragment = 0;

    private Filter mFilter;

    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @Bind(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @Bind(R.id.galbevoKeyboard)
    GalbevoKeyboard galbevoKeyboard;

    private LinearLayout personLinearLayout;
    private LinearLayout serialLinearLayout;

    private SearchDongleListFragment.OnItemClickListener onItemClickListener;

    public static final String TAG = "SearchDongleFragment";
    /**
     * Compared exactly against each result's type when splitting results, but case-insensitively
     * in the item click listener.
     */
    public static final String TYPE_SERIAL = "Serial";
    public static final String TYPE_PERSON = "Person";

    private static final String SEARCH_MESSAGE_KEY = "SEARCH_MESSAGE_KEY";
    /**
     * Debounce window in milliseconds. A search runs only after the text has stayed unchanged this
     * long.
     */
    private static final int DELAY_IN_MLS = 500;
    /**
     * Equals the default what of a new Message, which sendMessageWithDelay never sets, so
     * removeMessages with this key cancels the pending search.
     */
    private static final int SEARCH_MESSAGE_DELAY_WHAT_KEY = 0;

    private Handler requestDelayHandler;

    private int tempLinearLayoutId = 123;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filter is a shared instance, so year and genre choices made on the filter screen are
        // seen by the next search.
        mFilter = Filter.getInstance();
        // The handler is built on the thread running onCreate, the main thread, so
        // loadListDelayCallback and the UI work it triggers run there.
        requestDelayHandler = new Handler(loadListDelayCallback);
        mLastFragment = 0;
    }

    /**
     * Fixed view ids for the two lazily created result rows. Child fragment transactions need a
     * container id to replace into.
     */
    int idSerialLinearLayout = 123;
    int idPersonLinearLayout = 456;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dongle_search, container, false);
        ButterKnife.bind(this, rootView);
        // Routes on-screen keyboard input to onCommitText and onRemoveLastSymbol, which edit the
        // field and so trigger the TextWatcher below.
        galbevoKeyboard.setGalbevoKeyboardListener(this);
        initFragments();
        mSearchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The setup runs only while not already in search mode. Without the guard, every
                // click would add another TextWatcher and run duplicate searches.
                if (!isClickSearch) {
                    isClickSearch = true;
                    mSearchEditText.requestFocus();
                    showKeyboard(mSearchEditText);
                    mFilterButton.setVisibility(View.GONE);

                    setVisibilityContaier();
                    mControlLayout.setVisibility(View.GONE);
                    SearchDongleListFragment.newInstance(new ArrayList<ItemSearchModel>()).setGalbevoKeyboardListener(SearchDongleFragment.this);
                    // Animates the edit text layout as it changes from wrap-content to the fixed,
                    // centred search width set next.
                    LayoutTransition lt = new LayoutTransition();
                    mEditTextLayout.setLayoutTransition(lt);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.search_edit_text_width), ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    mEditTextLayout.setLayoutParams(lp);
                    mSearchEditText.setOnKeyboardAction(new DongleEditText.OnKeyboardAction() {
                        @Override
                        public void onRightButtonClick() {
                            SearchDongleFragment.this.closeKeyboard();
                        }

                        @Override
                        public void onLeftButtonClick() {
                            super.onLeftButtonClick();
                        }
                    });
                    mSearchEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // Every change, from typing or from keyboard callbacks, restarts the
                            // debounce. Typing "m", "ma", "mat" within 500 ms cancels the first
                            // two and searches only "mat".
                            sendMessageWithDelay(charSequence);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                }
            }
        });
        mSearchEditText.setCustomOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                FragmentActivity activity = SearchDongleFragment.this.getActivity();
                if (activity != null) {
                    // Focus shows the keyboard while in search mode. Outside it, gaining focus
                    // closes the keyboard instead.
                    if (b && isClickSearch) {
                        mSearchEditText.requestFocus();
                        showKeyboard(mSearchEditText);
                    } else if (b) {
                        closeKeyboard();
                    }
                }
            }
        });
        initKeyListenerTabs();
        mFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFragmentWithBackStack(new FilterDongleFragment());
            }
        });
        // Posts an empty query to clear mNothing. When it fires, onLoadGrouped returns at once
        // because the text is shorter than three characters.
        sendMessageWithDelay("");
        nestedScrollView.setSmoothScrollingEnabled(true);
        return rootView;
    }

    // Debounces typing: any pending search is dropped and a new one is scheduled
    private void sendMessageWithDelay(CharSequence charSequence) {
        // Cancels any search still waiting, so a new keystroke replaces rather than adds to the
        // queued request.
        if (requestDelayHandler != null) {
            requestDelayHandler.removeMessages(SEARCH_MESSAGE_DELAY_WHAT_KEY);
        }
        mNothing.setVisibility(View.GONE);
        Message message = new Message();
        Bundle bundle = new Bundle();
        // The query is copied to a String now, so later edits to the field do not change the text
        // this message searches for.
        bundle.putString(SEARCH_MESSAGE_KEY, charSequence.toString());
        message.setData(bundle);
        requestDelayHandler.sendMessageDelayed(message, DELAY_IN_MLS);
    }

    Handler.Callback loadListDelayCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Runs the actual search with the text captured when the message was posted. Returning
            // true marks the message as handled.
            onLoadGrouped(message.getData().getString(SEARCH_MESSAGE_KEY));
            return true;
        }
    };

    /**
     * Places a result list fragment into its row, creating the row and its title only on first
     * use. Later searches call replace on the same row id, so the old list fragment is swapped out
     * instead of another row being added. The title is added before the row so it sits above it in
     * mContainerLayout.
     */
    private void addFragmentToMainLinearLayout(Fragment fragment, String serialOrPerson) {
        if (serialOrPerson.equals(TYPE_SERIAL)) {
            if (serialLinearLayout == null) {
                initGroupTitle(getString(R.string.search_serial_title));
                serialLinearLayout = new LinearLayout(getActivity());
                serialLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                serialLinearLayout.setId(idSerialLinearLayout);
                mContainerLayout.addView(serialLinearLayout);
            }
            getChildFragmentManager().beginTransaction().replace(serialLinearLayout.getId(), fragment).commit();
        } else {
            if (personLinearLayout == null) {
                // A person title is only added when there are person results. onLoadGrouped only
                // reaches this branch in that case and later toggles the title's visibility by id.
                if (mPersonsResults.size() > 0) {
                    initGroupTitle(getString(R.string.search_person_title));
                }
                personLinearLayout = new LinearLayout(getActivity());
                personLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                personLinearLayout.setId(idPersonLinearLayout);
                mContainerLayout.addView(personLinearLayout);
            }
            getChildFragmentManager().beginTransaction().replace(personLinearLayout.getId(), fragment).commit();
        }
    }

    private void initGroupTitle(String title) {
        TextView textView = new TextView(getActivity());
        // Only the person title gets an id, because onLoadGrouped must find it to hide or show it.
        // The serial title is never looked up.
        if (title.equals(getString(R.string.search_person_title))) {
            textView.setId(R.id.search_person_title);
        }
        textView.setText(title);
        textView.setTextColor(getResources().getColor(android.R.color.black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.feed_title_text_size));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int left = getResources().getDimensionPixelOffset(R.dimen.feed_group_title_left_margin);
        int top = getResources().getDimensionPixelOffset(R.dimen.feed_group_title_top_margin);
        // Only the left margin is applied, so titles line up with the rows' left edge without
        // extra space above.
        layoutParams.setMargins(left, 0, 0, 0);
        textView.setLayoutParams(layoutParams);
        mContainerLayout.addView(textView);
    }

    private void initKeyListenerTabs() {
        // Tab key handlers record D-pad direction in focusTabs. They return false for other keys
        // so the default focus movement still happens. DOWN on the serials tab is consumed, so
        // focus stays on the tab.
        mSerialsButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        focusTabs = true;
                    }
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        focusTabs = false;
                    }
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        focusTabs = false;
                    }
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        focusTabs = false;
                        return true;
                    }
                }
                return false;
            }
        });
        mMoviesButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        focusTabs = true;
                    }
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        focusTabs = true;
                    }
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        focusTabs = false;
                    }
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // DOWN on the movies tab moves focus straight into the movie list's last
                        // viewed item and consumes the key so default navigation does not also
                        // move focus.
                        focusTabs = false;
                        ((SearchDongleListFragment) movieFragment).focusLastViewedItem();
                        return true;
                    }
                }
                return false;
            }
        });
        mGroupsButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        focusTabs = false;
                    }
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        focusTabs = true;
                    }
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        focusTabs = false;
                    }
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        focusTabs = false;
                    }
                }
                // The groups tab never consumes a key, so every direction falls through to default
                // focus search.
                return false;
            }
        });
    }

    /**
     * Resets all three tabs to the secondary colour, then paints only the chosen one white, so
     * exactly one tab looks selected.
     */
    public void swipeColor(Button button) {
        mSerialsButton.setTextColor(ApplicationWrapper.getContext().getResources().getColor(R.color.secondary_title_color));
        mMoviesButton.setTextColor(ApplicationWrapper.getContext().getResources().getColor(R.color.secondary_title_color));
        mGroupsButton.setTextColor(ApplicationWrapper.getContext().getResources().getColor(R.color.secondary_title_color));
        button.setTextColor(Color.WHITE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSearchEditText.requestFocus();
        // Clicking the field here runs the click listener, which enters search mode and attaches
        // the TextWatcher. That click also shows the keyboard, so it is closed right after to
        // leave the screen in search mode with the keyboard hidden.
        mSearchEditText.performClick();
        closeKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes the listener from an earlier resume first, so repeated pause and resume cycles
        // keep a single listener instead of stacking them.
        if (backStackListener != null) {
            getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        }
        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // The back stack can change after this fragment is detached, and the row fragments
                // must not be touched then.
                if (!isAdded()) {
                    return;
                }
                // Returning from a detail screen puts focus back on the item that opened it, in
                // whichever row the click listener recorded.
                if (isLastSerialsFocusedFragment) {
                    if (serialsFragment != null) {
                        serialsFragment.focusedPosition(lastFocusedPosition);
                    }
                } else if (personsFragment != null) {
                    personsFragment.focusedPosition(lastFocusedPosition);
                }
            }
        };
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onDestroy() {
        // The fragment manager can already be null at this point, so the removal is skipped rather
        // than failing.
        if (backStackListener != null && getFragmentManager() != null) {
            getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        }
        super.onDestroy();
    }

    @Override
    public void onChange(ItemSearchModel model) {
        if (model != null) {
            ScreenUtils.getRealScreenSize(getActivity());
            PosterLoader.getInstance();
            // Person results sit in the lower row, so focusing one scrolls 1000 px down. Any other
            // type scrolls back to the top, where the serials row is.
            if (model.getType().equals("Person")) {
                nestedScrollView.smoothScrollTo(0, 1000);
            } else {
                nestedScrollView.smoothScrollTo(0, 0);
            }
        }
    }

    @Override
    public void onHasFous() {
    }

    public void backFromSearch() {
        // Clearing the flag lets the next click on the field run the search-mode setup again.
        // Removing the pending message stops a debounced search from repopulating results after
        // leaving search mode.
        isClickSearch = false;
        closeKeyboard();
        mSearchEditText.clearFocus();
        if (requestDelayHandler != null) {
            requestDelayHandler.removeMessages(SEARCH_MESSAGE_DELAY_WHAT_KEY);
        }
        mFilterButton.setVisibility(View.VISIBLE);
        focusButton();
        // Restores wrap-content sizing, undoing the fixed centred width set when search mode
        // began.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mEditTextLayout.setLayoutParams(lp);
        mControlLayout.setVisibility(View.VISIBLE);
        mControlSearchLayout.setVisibility(View.GONE);

    }

    public void backFromFilterOrGroup() {
        focusButton();
        // getView is assumed non-null here. This is called when returning from the filter or group
        // screens, after the view may have been hidden.
        getView().setVisibility(View.VISIBLE);
    }

    private void focusButton() {
        if (mLastFragment == 0) {
            mSerialsButton.requestFocus();
        } else if (mLastFragment == 1) {
            mMoviesButton.requestFocus();
        } else if (mLastFragment == 2) {
            mGroupsButton.requestFocus();
        }
    }

    /**
     * Moves focus back to the last tab only when focusTabs is false and id differs from
     * mLastFragment. For example, with mLastFragment 1 and id 0, the movies tab regains focus.
     */
    private void requestFocusButton(int id) {
        if (!focusTabs) {
            if (mLastFragment != id) {
                if (mLastFragment == 0) {
                    mSerialsButton.requestFocus();
                } else if (mLastFragment == 1) {
                    mMoviesButton.requestFocus();
                } else if (mLastFragment == 2) {
                    mGroupsButton.requestFocus();
                }
            }
        }
    }

    /**
     * The result container and the group table are shown one at a time. Each of these two helpers
     * shows one and hides the other.
     */
    private void setVisibilityContaier() {
        mContainerLayout.setVisibility(View.VISIBLE);
        mGroupTable.setVisibility(View.GONE);
    }

    private void setVisibilityGroupTable() {
        mContainerLayout.setVisibility(View.GONE);
        Log.e("GROUPS", "VISIBLE");
        mGroupTable.setVisibility(View.VISIBLE);
    }

    private void initFragments() {
        movieFragment = SearchDongleListFragment.newInstance("movie");
    }

    /**
     * Adds every group without drawing, then draws all tags in one call.
     */
    private void initTable(final CustomGroupTableView table, ArrayList<ItemGroupModel> list) {
        for (ItemGroupModel model : list) {
            table.add(model, false);
        }
        table.drawTags();
        Log.e("GROUPS", "VISIBLE");
        table.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focus landing on the table itself is passed to its first child so the D-pad has
                // a tag to act on.
                table.getChildAt(0).requestFocus();
            }
        });
        table.setOnGroupSelectListener(new CustomGroupTableView.OnGroupSelectListener() {
            @Override
            public void onGroupSelected(ItemGroupModel model, int id) {
                // Picking a group opens a group search by the group's name on the back stack.
                addFragmentWithBackStack(SearchDongleGroupFragment.newInstance(model.getName()));
            }
        });
    }

    /**
     * Builds a grouped request from the query and the shared filter's year range and genre ids.
     * setGenresIds is called first so getGenresIds returns the current selection.
     */
    private SearchGroupedRequest setGroupRequest(String query) {
        SearchGroupedRequest request = new SearchGroupedRequest();
        request.setTerm(query);
        request.setYearsl(mFilter.getYear().yearBegin);
        request.setYearsh(mFilter.getYear().yearEnd);
        mFilter.setGenresIds();
        request.setGenre_ids(mFilter.getGenresIds());
        return request;
    }

    private void onLoadGrouped(String string) {
        // Queries under three characters do nothing and leave the previous results on screen. "ab"
        // is ignored; "abc" searches.
        if (string.length() < 3) {
            return;
        }
        if (searchDisposable != null) {
            // remove disposes it and drops it from the set, so finished searches don't pile up.
            compositeDisposable.remove(searchDisposable);
        }
        // Fresh lists per search. The success callback fills these fields, so results from
        // different queries never mix.
        mSerialsResults = new ArrayList<>();
        mPersonsResults = new ArrayList<>();
        mFilter.setGenresIds();

        Integer yearsHigh = mFilter.getYear().yearEnd;
        // A missing end year becomes 0 before it is passed to the search call.
        int yearsh = yearsHigh != null ? yearsHigh : 0;

        showLoading();
        SearchDongleFragment fragment = this;
        // The search takes the query, a fixed 0, the end year, the filter's genre ids and 0.0F.
        // Both outcomes hide the loading indicator started above.
        Disposable disposable = ApiSdk.INSTANCE.search(
                string, 0,
                yearsh,
                mFilter.getGenresIds(),
                0.0F
        ).subscribe(searchModels -> {
            fragment.hideLoading();
            // An empty response only makes the result area INVISIBLE, so it keeps its space. A
            // non-empty one shows it and splits results by type.
            if (!searchModels.isEmpty()) {
                fragment.mControlSearchLayout.setVisibility(View.VISIBLE);
                ArrayList<ItemSearchModel> serialResult = new ArrayList<ItemSearchModel>();
                ArrayList<ItemSearchModel> personsResult = new ArrayList<ItemSearchModel>();
                for (ItemSearchModel model : MapperKt.toOldItemSearchModelList(searchModels)) {
                    // Only "Serial" and "Person" types are kept; any other type is dropped. So a
                    // non-empty response can still yield no rows, which is when mNothing is shown.
                    if (model.getType().equals(TYPE_SERIAL)) {
                        serialResult.add(model);
                    } else if (model.getType().equals(TYPE_PERSON)) {
                        personsResult.add(model);
                    }
                }

                mSerialsResults.addAll(serialResult);
                mPersonsResults.addAll(personsResult);

                if (mSerialsResults.isEmpty() && mPersonsResults.isEmpty()) {
                    mNothing.setVisibility(View.VISIBLE);
                }

                // The listener is shared by both rows. Persons open a person screen; everything
                // else opens the media screen. Each click also records the row and position that
                // the back-stack listener later restores focus to.
                fragment.onItemClickListener = (element, type, lastFocusedPosition) -> {
                    if (TYPE_PERSON.equalsIgnoreCase(type)) {
                        fragment.addFragmentWithBackStack(FullPersonFragment.newInstance(element.id));
                        fragment.isLastSerialsFocusedFragment = false;
                    } else {
                        fragment.addFragmentWithBackStack(NewsfeedFullMediaDongleFragment.getInstance(element, element.id, type));
                        fragment.isLastSerialsFocusedFragment = true;
                    }
                    fragment.lastFocusedPosition = lastFocusedPosition;

                };
                // The serials row is always rebuilt, even with no serial results, replacing the
                // previous serial list fragment.
                fragment.serialsFragment = SearchDongleListFragment.newInstance(fragment.mSerialsResults);
                fragment.serialsFragment.setOnItemClickListener(onItemClickListener);
                fragment.addFragmentToMainLinearLayout(fragment.serialsFragment, TYPE_SERIAL);

                // With no persons, the old persons fragment is removed and its title hidden if the
                // row exists. Otherwise a new persons list replaces the old one and its title is
                // shown again.
                if (mPersonsResults.isEmpty()) {
                    if (fragment.personsFragment != null) {
                        getChildFragmentManager().beginTransaction().remove(fragment.personsFragment).commit();
                    }
                    if (personLinearLayout != null) {
                        mContainerLayout.findViewById(R.id.search_person_title).setVisibility(View.GONE);
                    }
                } else {
                    fragment.personsFragment = SearchDongleListFragment.newInstance(fragment.mPersonsResults);
                    fragment.personsFragment.setOnItemClickListener(onItemClickListener);
                    fragment.addFragmentToMainLinearLayout(fragment.personsFragment, TYPE_PERSON);
                    mContainerLayout.findViewById(R.id.search_person_title).setVisibility(View.VISIBLE);
                }
            } else {
                fragment.mControlSearchLayout.setVisibility(View.INVISIBLE);
            }
        }, throwable -> {
            // A failed search only hides loading and logs. The previous result rows stay as they
            // were.
            fragment.hideLoading();
            Log.d(TAG, "loadList: error: ".concat(throwable.toString()));
        });
        // Tracked both in the shared set, so it is disposed with the fragment, and in
        // searchDisposable, so the next search can drop it.
        compositeDisposable.add(disposable);
        searchDisposable = disposable;
    }

    @Override
    public void onCommitText(String string) {
        // Appending changes the text, so the TextWatcher debounces a new search for each key.
        mSearchEditText.append(string);
    }

    @Override
    public void onRemoveLastSymbol() {
        int length = mSearchEditText.getText().length();
        // Deletes the final character only when there is one. "abc" (length 3) deletes range 2 to
        // 3 and leaves "ab"; an empty field is left unchanged.
        if (length > 0) {
            mSearchEditText.getText().delete(length - 1, length);
        }
    }

}
