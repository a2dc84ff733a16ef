/*
 * Builds a remote-control feed screen: a horizontal promo carousel, then up to five horizontal
 * group lists stacked in a vertical container, alternating a full and a mini layout. Promo data is
 * requested first, and group loading runs when that request fails, or when it succeeds while the
 * fragment is still added. Several fields are shared by the focus and key callbacks: which list
 * was focused last, at which position, and the last vertical D-pad key, which a delayed focus
 * handler turns into a 300 px scroll of the outer ScrollView and then clears. Clicking an item
 * opens a person or media detail fragment on the back stack. While the fragment is resumed, each
 * back-stack change moves focus back to the remembered item.
 */
package ru.galbevo.cinema.newsfeed;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.models.events.SelectionEvent;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.events.BaseEvent;
import ru.galbevo.cinema.api.feed.model.events.GroupEvent;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.PremiereAndAnnounceAdapter;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.PromoDongleListAdapter;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaDongleFragment;
import ru.galbevo.cinema.newsfeedFull.person.FullPersonFragment;
import ru.galbevo.cinema.utils.HorizontalSpaceItemDecoration;
import ru.galbevo.cinema.views.GroupRecyclerView;
import ru.galbevo.cinema.views.PromoRecyclerView;

public class FeedDongleFragment extends BaseFragment {
    /**
     * The stored key code is read once by the next delayed focus handler of a group list and then
     * reset to 0, so a value set here affects only the next such scroll.
     */
    public void updateLastKeyEventPressedOnList(int lastKeyEventPressedOnLists) {
        this.lastKeyEventPressedOnLists = lastKeyEventPressedOnLists;
    }

    private static FeedDongleFragment instance;

    /**
     * Creates the shared fragment lazily on the first call and returns that same object on every
     * later call, so its remembered focus positions and promo list stay with it.
     */
    public static FeedDongleFragment getInstance() {
        instance = instance == null ? new FeedDongleFragment() : instance;

        return instance;
    }

    /**
     * Outer vertical scroller. Promo focus sends it back to its top, and group focus moves it by
     * 300 px up or down.
     */
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.bgPromoImageView)
    ImageView bgPromoImageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated with attachToRoot false because the fragment's container attaches
        // the returned view. ButterKnife.bind then fills the @Bind fields, and no bound field may
        // be used before this call.
        View view = inflater.inflate(R.layout.fragment_news_feed_dongle, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initPromoList sets up the layout manager that setPromoAdapter later scrolls, so this
        // order relies on the promo result arriving after initPromoList has returned.
        loadFeed();

        initPromoList();
    }

    /**
     * Chooses which list the back-stack listener restores focus into. Promo focus or a promo click
     * sets it to true, and a group item's delayed focus handler sets it to false.
     */
    private boolean isLastFocusedPromoRecyclerView;

    private FragmentManager.OnBackStackChangedListener backStackChangedListener;

    @Override
    public void onResume() {
        super.onResume();
        // A new listener is registered on each resume and removed in onPause, so restoring focus
        // happens only while the fragment is resumed.
        backStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Restore focus to the last focused item when coming back from a child fragment
                if (isAdded() && promoRecyclerView != null) {
                    if (isLastFocusedPromoRecyclerView) {
                        // The scroll tries to bring the remembered position on screen. The holder
                        // lookup can still return null when that position is not laid out yet, and
                        // focus then stays where it is.
                        promoRecyclerView.scrollToPosition(lastFocusedPromoRecyclerViewPosition);
                        RecyclerView.ViewHolder promoHolder = promoRecyclerView.findViewHolderForAdapterPosition(lastFocusedPromoRecyclerViewPosition);
                        if (promoHolder != null)
                            promoHolder.itemView.requestFocus();
                    } else if (lastFocusedGroupRecyclerView != null) {
                        lastFocusedGroupRecyclerView.scrollToPosition(lastFocusedGroupRecyclerViewPosition);
                        RecyclerView.ViewHolder groupHolder = lastFocusedGroupRecyclerView.findViewHolderForAdapterPosition(lastFocusedGroupRecyclerViewPosition);
                        if (groupHolder != null)
                            groupHolder.itemView.requestFocus();
                        Log.d(TAG, "lastFocusedGroupRecyclerViewPosition = " + lastFocusedGroupRecyclerViewPosition);
                    }
                }
            }
        };
        getFragmentManager().addOnBackStackChangedListener(backStackChangedListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        getFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
    }

    @Bind(R.id.promoRecyclerView)
    PromoRecyclerView promoRecyclerView;

    @Bind(R.id.newsRecyclerView)
    RecyclerView newsRecyclerView;

    @Bind(R.id.groupContainer)
    LinearLayout groupContainer;

    private void initPromoList() {
        // INVISIBLE keeps the carousel's space in the layout while it is hidden. The carousel
        // becomes visible only when the group request succeeds.
        promoRecyclerView.setVisibility(View.INVISIBLE);
        final LinearLayoutManager promoLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        promoLayoutManager.setSmoothScrollbarEnabled(true);
        promoRecyclerView.setLayoutManager(promoLayoutManager);
        // Making the list itself focusable lets the D-pad move focus onto the container, and the
        // listener below then passes that focus on to an item.
        promoRecyclerView.setFocusableInTouchMode(true);
        promoRecyclerView.setFocusable(true);

        promoRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v == promoRecyclerView && hasFocus && promoMediaElements != null && !promoMediaElements.isEmpty()) {
                    isLastFocusedPromoRecyclerView = true;
                    // getChildAt counts attached child views, not adapter positions, so this is
                    // the second view laid out at the moment. It returns null when fewer than two
                    // items are attached.
                    View childAt = promoRecyclerView.getChildAt(1);
                    if (childAt != null)
                        childAt.requestFocus();
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Stays null until the promo request succeeds. While it is null or empty, the focus listener
     * does not redirect focus.
     */
    private ArrayList<MediaElement> promoMediaElements;

    private void setPromoAdapter(ArrayList<MediaElement> mediaElements) {
        PromoDongleListAdapter promoDongleListAdapter = new PromoDongleListAdapter(mediaElements, getActivity(), promoRecyclerView);
        promoDongleListAdapter.setOnItemClickListener(new PromoDongleListAdapter.OnItemClickListener() {
            @Override
            public void onClick(MediaElement mediaElement, String mediaType, int position) {
                // The clicked position is remembered before the detail fragment opens, so
                // returning from it restores focus to this promo item.
                isLastFocusedPromoRecyclerView = true;
                lastFocusedPromoRecyclerViewPosition = position;

                // The comparison ignores case. Any other media type, including null, opens the
                // generic media screen with the element and its id.
                if ("Person".equalsIgnoreCase(mediaType)) {
                    addFragmentWithBackStack(FullPersonFragment.newInstance(mediaElement.id));
                } else {
                    addFragmentWithBackStack(NewsfeedFullMediaDongleFragment.getInstance(mediaElement, mediaElement.id, mediaType));
                }
            }
        });
        promoDongleListAdapter.setOnItemFocusChangeListener(new PromoDongleListAdapter.OnItemFocusChangeListener() {
            @Override
            public void onItemFocusChange(MediaElement element, int position) {
                promoRecyclerView.setCanScrolled(true);
                promoRecyclerView.getLayoutManager().smoothScrollToPosition(promoRecyclerView, null, position);

                scrollView.smoothScrollTo(0, 0);
                // Recording DOWN here means the next focus change into a group list scrolls the
                // ScrollView down by 300 px after its 60 ms delay.
                lastKeyEventPressedOnLists = KeyEvent.KEYCODE_DPAD_DOWN;
            }
        });
        promoRecyclerView.setAdapter(promoDongleListAdapter);
        // The decoration receives the negated pixel size of the promo spacing dimension.
        int horizontal_space_size = (int) getResources().getDimensionPixelOffset(R.dimen.horizontal_spice_item_decoration_promo_size);
        promoRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(-horizontal_space_size));

        // The list first jumps without animation to the item before MIDDLE, then animates one step
        // 100 ms later. For example, with MIDDLE = 10 it jumps to 9 and then smoothly scrolls to
        // 10. new Handler() binds to the calling thread's Looper, so this must run on a thread
        // that has one.
        final int firstPromoElementPositionToCenter = promoDongleListAdapter.MIDDLE;
        promoRecyclerView.getLayoutManager().scrollToPosition(firstPromoElementPositionToCenter - 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                promoRecyclerView.getLayoutManager().smoothScrollToPosition(promoRecyclerView, null, firstPromoElementPositionToCenter);
            }
        }, 100);
    }

    private void loadFeed() {
        // Group loading is passed as a callback, so groups are requested only after the promo
        // request has finished.
        loadPromo(new Runnable() {
            @Override
            public void run() {
                loadGroups();
            }
        });
    }

    /**
     * Page size for the group request, which starts at offset 0.
     */
    private final int GROUP_ITEMS_LOAD_LIMIT = 5;

    private void loadPromo(Runnable onDataLoadedListener) {
        // On promo success the loading indicator stays visible until the group request finishes.
        // On promo failure it is hidden right away.
        showLoading();
        Disposable disposable = ApiSdk.INSTANCE
                .getPromoEvent()
                .subscribe(promoEvents -> {
                    // If the result arrives after the fragment has been detached, it is dropped
                    // and groups are never requested.
                    if (!isAdded()) {
                        return;
                    }

                    // The promo response is mapped to the older event model, and its media list is
                    // kept for the carousel's focus listener.
                    promoMediaElements = MapperKt.toOldPromoEvent(promoEvents).mediaElements;
                    setPromoAdapter(promoMediaElements);
                    onDataLoadedListener.run();
                }, throwable -> {
                    // On failure promoMediaElements keeps its earlier value (null on the first
                    // load), and groups are still requested.
                    hideLoading();
                    Log.d("rpromo", "error: " + throwable);
                    onDataLoadedListener.run();
                });

        compositeDisposable.add(disposable);
    }

    private void loadGroups() {
        // The group request is limited by GROUP_ITEMS_LOAD_LIMIT, and its subscription goes into
        // the same inherited compositeDisposable as the promo request.
        Disposable disposable = ApiSdk.INSTANCE
                .getGroupEvents(0, GROUP_ITEMS_LOAD_LIMIT)
                .subscribe(selectionEvents -> {
                    if (!isAdded()) {
                        return;
                    }

                    // The carousel is shown here even if the promo request failed, in which case
                    // it has no adapter.
                    promoRecyclerView.setVisibility(View.VISIBLE);
                    hideLoading();

                    List<BaseEvent> events = new ArrayList<>();
                    for (SelectionEvent event : selectionEvents) {
                        events.add(MapperKt.toOldGroupEvent(event));
                    }
                    // The index alternates the layout: groups 0, 2 and 4 use the full layout, and
                    // groups 1 and 3 use the mini one.
                    for (int i = 0; i < events.size(); i++) {

                        // every second group is shown in the mini layout
                        boolean isMiniGroup = i % 2 != 0;

                        // The cast throws ClassCastException if the mapper returns a BaseEvent
                        // that is not a GroupEvent.
                        GroupEvent groupEvent = (GroupEvent) events.get(i);

                        initGroupLayout(groupEvent, groupEvent.mediaElements, isMiniGroup);
                    }
                }, throwable -> {
                    hideLoading();
                    Log.d(TAG, "loadGroups: error: " + throwable.getMessage());
                });

        compositeDisposable.add(disposable);
    }

    private void initGroupLayout(final GroupEvent groupEvent, final ArrayList<MediaElement> mediaElementS, boolean isMiniGroup) {
        // In the mini layout the list is added to the FrameLayout before the title, so the title
        // is drawn on top of the list. In the full layout the title and then the list go straight
        // into the vertical groupContainer, which puts the title above its list.
        if (isMiniGroup) {
            final FrameLayout groupMiniContainer = new FrameLayout(getActivity());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            groupMiniContainer.setLayoutParams(layoutParams);
            initGroupRecyclerView(mediaElementS, isMiniGroup, groupMiniContainer);
            initGroupTitle(groupEvent, isMiniGroup, groupMiniContainer);
            groupContainer.addView(groupMiniContainer);
        } else {
            initGroupTitle(groupEvent, isMiniGroup, null);
            initGroupRecyclerView(mediaElementS, isMiniGroup, null);
        }
    }

    /**
     * groupMiniContainer must be non-null when isMiniGroup is true, because the title is added to
     * it. The text size is set in raw pixels from the dimension resource.
     */
    private void initGroupTitle(final GroupEvent groupEvent, boolean isMiniGroup, @Nullable FrameLayout groupMiniContainer) {
        TextView groupTitleTextView = new TextView(getActivity());
        groupTitleTextView.setText(groupEvent.group.name);
        groupTitleTextView.setTextColor(getResources().getColor(android.R.color.black));
        groupTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.feed_title_text_size));
        if (isMiniGroup) {
            // The layout params type matches the parent: FrameLayout params for the mini
            // container, LinearLayout params for groupContainer.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.feed_group_title_left_margin), getResources().getDimensionPixelOffset(R.dimen.feed_group_title_top_margin), 0, 0);
            groupTitleTextView.setLayoutParams(layoutParams);
            groupMiniContainer.addView(groupTitleTextView);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.feed_group_title_left_margin), getResources().getDimensionPixelOffset(R.dimen.feed_group_title_top_margin), 0, 0);
            groupTitleTextView.setLayoutParams(layoutParams);
            groupContainer.addView(groupTitleTextView);
        }
    }

    private void initGroupRecyclerView(final ArrayList<MediaElement> mediaElements, boolean isMiniGroup, @Nullable FrameLayout groupMiniContainer) {
        // Each group gets its own new list with a horizontal layout manager, and its adapter is
        // set before the list is added to a parent.
        final GroupRecyclerView recyclerView = new GroupRecyclerView(getActivity());
        recyclerView.setFocusable(true);
        recyclerView.setFocusableInTouchMode(true);


        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        setGroupAdapter(recyclerView, mediaElements, isMiniGroup);

        if (isMiniGroup) {
            // Only mini lists get the group_mini_background drawable, and they go into the mini
            // container, which must then be non-null.
            recyclerView.setBackground(getResources().getDrawable(R.drawable.group_mini_background));
            groupMiniContainer.addView(recyclerView);
        } else {
            groupContainer.addView(recyclerView);
        }

        recyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v == recyclerView && hasFocus && mediaElements != null && !mediaElements.isEmpty()) {
                    // Focus on the list itself is passed to the first visible item. If no item is
                    // visible, the position is NO_POSITION (-1), the lookup returns null, and
                    // nothing happens.
                    View childAt = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
                    if (childAt != null) {
                        childAt.requestFocus();

                        // After 60 ms a pending UP scrolls the ScrollView by -300 px and a pending
                        // DOWN by +300 px. The key is then cleared to 0, so a later focus change
                        // without a new key press does not scroll.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (lastKeyEventPressedOnLists == KeyEvent.KEYCODE_DPAD_UP) {
                                    Log.d(TAG, "group; smoothScrollTo(0, -300);; lastKeyEventPressedOnLists = " + lastKeyEventPressedOnLists);
                                    scrollView.smoothScrollBy(0, -300);
                                } else if (lastKeyEventPressedOnLists == KeyEvent.KEYCODE_DPAD_DOWN) {
                                    Log.d(TAG, "group; smoothScrollTo(0, 300);; lastKeyEventPressedOnLists = " + lastKeyEventPressedOnLists);
                                    scrollView.smoothScrollBy(0, 300);
                                }
                                lastKeyEventPressedOnLists = 0;
                            }
                        }, 60);
                    }
                }

            }
        });


    }

    /**
     * Handles item focus for one list. It always smooth-scrolls that list to the focused position.
     * For a promo list it marks the promo list as last focused. For lists with a
     * PremiereAndAnnounceAdapter it applies the pending vertical scroll after 60 ms, and for a
     * group list it then records that list and position for back-stack restore.
     */
    private class PremiereAndAnnounceOnItemFocusChangeListener implements PremiereAndAnnounceAdapter.OnItemFocusChangeListener {
        private final RecyclerView recyclerView;

        public PremiereAndAnnounceOnItemFocusChangeListener(RecyclerView rv) {
            recyclerView = rv;
        }

        @Override
        public void onItemFocusChange(MediaElement mediaElement, int position) {
            // The focused position is copied so the delayed Runnable can use it.
            final int focusedPosition = position;
            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, position);

            if (recyclerView instanceof PromoRecyclerView) {
                ((PromoRecyclerView) recyclerView).setCanScrolled(true);

                isLastFocusedPromoRecyclerView = true;

                if (position == 0) {
                    recyclerView.smoothScrollBy(0, 0);
                }
            }

            if (recyclerView.getAdapter() instanceof PremiereAndAnnounceAdapter) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (lastKeyEventPressedOnLists == KeyEvent.KEYCODE_DPAD_UP) {
                            Log.d(TAG, "group; smoothScrollTo(0, -300);; lastKeyEventPressedOnLists = " + lastKeyEventPressedOnLists);
                            scrollView.smoothScrollBy(0, -300);
                        } else if (lastKeyEventPressedOnLists == KeyEvent.KEYCODE_DPAD_DOWN) {
                            Log.d(TAG, "group; smoothScrollTo(0, 300);; lastKeyEventPressedOnLists = " + lastKeyEventPressedOnLists);
                            scrollView.smoothScrollBy(0, 300);
                        }
                        lastKeyEventPressedOnLists = 0;

                        // Because this runs inside the delayed Runnable, back-stack restore uses
                        // the position that gained focus 60 ms earlier. Setting the promo flag to
                        // false makes restore target this group list.
                        if (recyclerView instanceof GroupRecyclerView) {
                            lastFocusedGroupRecyclerView = recyclerView;
                            lastFocusedGroupRecyclerViewPosition = focusedPosition;

                            isLastFocusedPromoRecyclerView = false;
                        }

                    }
                }, 60);
            }
        }
    }

    /**
     * Stays null until a group item's delayed focus handler has run.
     */
    private RecyclerView lastFocusedGroupRecyclerView;
    private int lastFocusedGroupRecyclerViewPosition;
    /**
     * Defaults to 0 until a promo item is clicked.
     */
    private int lastFocusedPromoRecyclerViewPosition;
    /**
     * Holds KEYCODE_DPAD_UP or KEYCODE_DPAD_DOWN while a vertical scroll is pending, and 0 when
     * none is.
     */
    private int lastKeyEventPressedOnLists;

    private void setGroupAdapter(final RecyclerView recyclerView, final ArrayList<MediaElement> mediaElements, final boolean isMini) {
        final PremiereAndAnnounceAdapter adapter = new PremiereAndAnnounceAdapter(mediaElements, getActivity(), recyclerView, isMini);
        adapter.setOnItemClickListener(new PremiereAndAnnounceAdapter.OnItemClickListener() {
            @Override
            public void onClick(MediaElement mediaElement, String mediaType, int positionOfMedia) {
                if ("Person".equalsIgnoreCase(mediaType)) {
                    addFragmentWithBackStack(FullPersonFragment.newInstance(mediaElement.id));
                } else {
                    addFragmentWithBackStack(NewsfeedFullMediaDongleFragment.getInstance(mediaElement, mediaElement.id, mediaType));
                }
            }
        });
        adapter.setOnLastKeyDownPressed(new PremiereAndAnnounceAdapter.OnLastKeyDownPressed() {
            @Override
            public void onLastKeyDownPressed(MediaElement element, KeyEvent keyEvent) {
                // Only ACTION_DOWN events count, so key-up events and keys other than DPAD_UP or
                // DPAD_DOWN leave the pending key unchanged.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        lastKeyEventPressedOnLists = KeyEvent.KEYCODE_DPAD_DOWN;
                        Log.d(TAG, "keyEventAction = " + keyEvent + "\n  __ lastKeyEventPressedOnLists = " + lastKeyEventPressedOnLists);
                    } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        lastKeyEventPressedOnLists = KeyEvent.KEYCODE_DPAD_UP;
                        Log.d(TAG, "keyEventAction = " + keyEvent + "\n __ lastKeyEventPressedOnLists = " + lastKeyEventPressedOnLists);
                    }
                }

            }
        });
        recyclerView.setAdapter(adapter);
        int horizontal_space_size = (int) getResources().getDimensionPixelOffset(R.dimen.horizontal_spice_item_decoration_size);
        // The decoration receives the negated pixel size of the group spacing dimension, which is
        // a different resource from the promo one.
        recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(-horizontal_space_size));

        adapter.setOnItemFocusChangeListener(new PremiereAndAnnounceOnItemFocusChangeListener(recyclerView));
    }

    /**
     * Walks the tree depth-first and gives the same key listener to v and to every descendant.
     * Nested ViewGroups receive it through their own recursive call.
     */
    private void onKeyListenChildren(ViewGroup v, View.OnKeyListener onKeyListener) {
        v.setOnKeyListener(onKeyListener);
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if (child instanceof ViewGroup) {
                onKeyListenChildren((ViewGroup) child, onKeyListener);
            } else {
                child.setOnKeyListener(onKeyListener);
            }
        }
    }

    /**
     * Same walk as onKeyListenChildren, but it installs one focus-change listener on v and on all
     * of its descendants.
     */
    private void onFocusistenChildren(ViewGroup v, View.OnFocusChangeListener onFocusChangeListener) {
        v.setOnFocusChangeListener(onFocusChangeListener);
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if (child instanceof ViewGroup) {
                onFocusistenChildren((ViewGroup) child, onFocusChangeListener);
            } else {
                child.setOnFocusChangeListener(onFocusChangeListener);
            }
        }
    }

    /**
     * Returns true as soon as v or any descendant is itself focused, searching depth-first in
     * child order, and returns false when nothing under v has focus.
     */
    private boolean isFocusOnSomeChild(ViewGroup v) {
        if (v.isFocused())
            return true;
        else
            for (int i = 0; i < v.getChildCount(); i++) {
                View child = v.getChildAt(i);
                if (child instanceof ViewGroup) {
                    if (isFocusOnSomeChild((ViewGroup) child))
                        return true;
                } else if (child.isFocused())
                    return true;
            }

        return false;
    }

    /**
     * Log tag used by this fragment's debug messages. The promo error message uses a separate
     * literal tag.
     */
    public static final String TAG = "FeedDongleFragment";
}
