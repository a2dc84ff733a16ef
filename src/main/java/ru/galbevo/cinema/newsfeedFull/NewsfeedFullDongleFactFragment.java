/*
 * A dialog fragment that shows a description and a list of subjects. The header title and
 * background come from the first subject, and the list fills a vertical RecyclerView inside a
 * scroll view. newInstance packs the text and the list into arguments, and onCreateView reads them
 * back, binds the views, fills them, and wires the scroll buttons and D-pad focus. onViewCreated
 * then keeps each scroll button visible only while the scroll view can move that way.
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
import android.widget.ImageView;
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

public class NewsfeedFullDongleFactFragment extends BaseDialogFragment {

    @Bind(R.id.dongle_fact_title)
    TextView mTitleTextView;

    @Bind(R.id.dongle_fact_detail)
    TextView mDescriptionTextView;

    @Bind(R.id.dongle_fact_bg)
    ImageView mBgImageView;

    @Bind(R.id.dongle_fact_list_me)
    RecyclerView mRecyclerView;

    @Bind(R.id.dongle_fact_scrollview)
    NonFocusableScrollView mScrollView;

    @Bind(R.id.dongle_fact_scroll_down)
    ImageButton mScrollDownButton;

    @Bind(R.id.dongle_fact_scroll_up)
    ImageButton mScrollUpButton;

    private PosterLoader mLoader;
    private int lastId;
    private String mTitle;
    private String mDescription;
    private ArrayList<Subject> mList;
    private MediaElementNewsListAdapter mMediaListAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * The text is stored under "description" and the list under "list". onCreateView reads these
     * exact keys without a fallback, so instances should be built through this method.
     */
    public static NewsfeedFullDongleFactFragment newInstance(final String text, ArrayList<Subject> list) {
        NewsfeedFullDongleFactFragment fragment = new NewsfeedFullDongleFactFragment();
        Bundle bundle = new Bundle();
        bundle.putString("description", text);
        bundle.putSerializable("list", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dongle_news_full_fact, container, false);
        ButterKnife.bind(this, rootView);

        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mLoader = PosterLoader.getInstance();
        // The description must be read before setViews, which copies it into mDescriptionTextView.
        mDescription = getArguments().getString("description");
        setFact();
        // The list has to be in place before setViews and the adapter use it. setViews reads
        // element 0, so the list needs at least one subject.
        mList = (ArrayList<Subject>) getArguments().getSerializable("list");
        setViews();

        mMediaListAdapter = new MediaElementNewsListAdapter(mList, getActivity());
        mRecyclerView.setAdapter(mMediaListAdapter);

        mScrollUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the horizontal position and aims 200 px higher than the current scrollY.
                // For example, at scrollY 350 it scrolls smoothly toward 150. The down button
                // below mirrors this with +200.
                mScrollView.smoothScrollTo(mScrollView.getScrollX(), mScrollView.getScrollY() - 200);
            }
        });

        mScrollDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrollView.smoothScrollTo(mScrollView.getScrollX(), mScrollView.getScrollY() + 200);
            }
        });

        // Making the list focusable lets D-pad focus land on it; the listener below then hands
        // that focus on to a row.
        mRecyclerView.setFocusable(true);
        mRecyclerView.setFocusableInTouchMode(true);

        mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the list itself gains focus, focus moves to the first visible row.
                // findViewByPosition gives null when that position has no laid-out view, hence the
                // null check.
                if (v == mRecyclerView && hasFocus && !mList.isEmpty()) {
                    View firstVisible = mLinearLayoutManager.findViewByPosition(mLinearLayoutManager.findFirstVisibleItemPosition());
                    if (firstVisible != null) firstVisible.requestFocus();
                }
            }
        });

        return rootView;
    }

    private void setViews() {
        // Element 0 decides the header. A MEDIA_ELEMENT subject supplies its title and poster; any
        // other type is read as a person, using its name and profile image. The image is requested
        // at the background view's current width and height.
        if (mList.get(0).type.equals(Subject.SubjectType.MEDIA_ELEMENT)) {
            mTitleTextView.setText(mList.get(0).mediaElement.title);
            mLoader.loadPosterWithoutColor(mBgImageView, mList.get(0).mediaElement.poster.getImageForSize(mBgImageView.getWidth(), mBgImageView.getHeight()));
        } else {
            mTitleTextView.setText(mList.get(0).person.name);
            mLoader.loadPosterWithoutColor(mBgImageView, mList.get(0).person.profileImage.getImageForSize(mBgImageView.getWidth(), mBgImageView.getHeight()));
        }
        mDescriptionTextView.setText(mDescription);
    }

    private void setFact() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the inflated root view focus as soon as it exists, before the scroll listener is
        // attached.
        getView().requestFocus();

        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // canScrollVertically(1) is true while content remains below, and (-1) while
                // content remains above. On every scroll change, each button is shown only while
                // movement in its direction is still possible.
                if (mScrollView.canScrollVertically(1)) mScrollDownButton.setVisibility(View.VISIBLE);
                else mScrollDownButton.setVisibility(View.GONE);

                if (mScrollView.canScrollVertically(-1)) mScrollUpButton.setVisibility(View.VISIBLE);
                else mScrollUpButton.setVisibility(View.GONE);
            }
        });

        // The listener runs only on scroll changes, so the down button's starting state is set
        // here. The up button keeps its layout visibility until the first scroll.
        if (mScrollView.canScrollVertically(1)) {
            mScrollDownButton.setVisibility(View.VISIBLE);
        }
    }
}
