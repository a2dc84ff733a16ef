/*
 * Shows a review dialog with a title, an integer rating, a description and a vertical list of
 * Subject items, all read from the argument bundle that newInstance builds. onCreateView inflates
 * the layout and binds the views. It fills them from the bundle, passes focus from the list to a
 * row, and wires two buttons that scroll the page by fixed steps. onViewCreated then takes focus
 * and keeps each scroll button visible only while the scroll view can still move in that
 * direction. The focus listener reads mList and mLinearLayoutManager, so both must be set before
 * the list can gain focus.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseDialogFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.favorite.MediaElementNewsListAdapter;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.views.NonFocusableScrollView;

public class NewsfeedFullDongleReviewFragment extends BaseDialogFragment {

    @Bind(R.id.dongle_review_title)
    TextView mTitleTextView;

    @Bind(R.id.dongle_review_detail)
    TextView mDescriptionTextView;

    @Bind(R.id.dongle_review_list_me)
    RecyclerView mRecyclerView;

    @Bind(R.id.dongle_review_rating)
    RatingBar mRatingBar;

    @Bind(R.id.dongle_review_scrollview)
    NonFocusableScrollView mScrollView;

    @Bind(R.id.dongle_review_scroll_down)
    ImageButton mScrollDownButton;

    @Bind(R.id.dongle_review_scroll_up)
    ImageButton mScrollUpButton;

    private String mTitle;
    private int mRating;
    private String mDescription;
    private PosterLoader mLoader;
    private ArrayList<Subject> mList;
    private MediaElementNewsListAdapter mMediaListAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * The bundle keys "rate", "title", "description" and "list" must match the keys onCreateView
     * reads. The list goes in as a Serializable, which ArrayList is.
     */
    public static NewsfeedFullDongleReviewFragment newInstance(int rate, String title, String desc, ArrayList<Subject> list) {

        NewsfeedFullDongleReviewFragment fragment = new NewsfeedFullDongleReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rate", rate);
        bundle.putString("title", title);
        bundle.putString("description", desc);
        bundle.putSerializable("list", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dongle_news_full_review, container, false);
        // Must run before any @Bind field is touched, since every line below uses them.
        ButterKnife.bind(this, view);

        // Kept in a field because the focus listener asks it for the first visible row.
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mLoader = PosterLoader.getInstance();

        // The title is applied only when present; otherwise mTitle stays null and the text view
        // keeps its layout text.
        if (getArguments().getString("title") != null) {
            mTitle = getArguments().getString("title");
            mTitleTextView.setText(mTitle);
        }

        // getInt yields 0 when "rate" is absent, so the bar then shows an empty rating.
        mRating = getArguments().getInt("rate");
        mRatingBar.setRating(mRating);

        if (getArguments().getString("description") != null) {
            mDescription = getArguments().getString("description");
            mDescriptionTextView.setText(mDescription);
        }
        // Without a list, no adapter or focus listener is set and the recycler shows nothing.
        if (getArguments().getSerializable("list") != null) {
            mList = (ArrayList) getArguments().getSerializable("list");
            mMediaListAdapter = new MediaElementNewsListAdapter(mList, getActivity());
            mRecyclerView.setAdapter(mMediaListAdapter);
            mRecyclerView.setFocusable(true);
            mRecyclerView.setFocusableInTouchMode(true);

            // When the recycler itself gains focus, focus moves on to its first visible row. For
            // example, with rows 3 to 7 on screen, row 3 takes focus. If that row has no laid-out
            // view, focus stays on the recycler.
            mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (v == mRecyclerView) {
                        if (hasFocus) {
                            if (!mList.isEmpty()) {
                                View child = mLinearLayoutManager.findViewByPosition(
                                        mLinearLayoutManager.findFirstVisibleItemPosition());
                                if (child != null) {
                                    child.requestFocus();
                                }
                            }
                        }
                    }
                }
            });
        }

        // Each click targets a scroll offset 200 pixels higher; from scrollY 350 the target is
        // 150.
        mScrollUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrollView.smoothScrollTo(mScrollView.getScrollX(), mScrollView.getScrollY() - 200);
            }
        });
        // Each click targets a scroll offset 200 pixels lower; from scrollY 150 the target is 350.
        mScrollDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrollView.smoothScrollTo(mScrollView.getScrollX(), mScrollView.getScrollY() + 200);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Asks focus for the root view once the view exists.
        getView().requestFocus();

        // Recomputes both buttons on every scroll change. canScrollVertically(1) means content
        // remains below and (-1) means content remains above. At the very top, only the down
        // button shows.
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (mScrollView.canScrollVertically(1)) {
                    mScrollDownButton.setVisibility(View.VISIBLE);
                } else {
                    mScrollDownButton.setVisibility(View.GONE);
                }
                if (mScrollView.canScrollVertically(-1)) {
                    mScrollUpButton.setVisibility(View.VISIBLE);
                } else {
                    mScrollUpButton.setVisibility(View.GONE);
                }
            }
        });

        // Sets the initial state before any scroll event has fired. The down button appears only
        // if content already overflows; the up button keeps its layout visibility until the first
        // scroll change.
        if (mScrollView.canScrollVertically(1)) {
            mScrollDownButton.setVisibility(View.VISIBLE);
        }
    }
}
