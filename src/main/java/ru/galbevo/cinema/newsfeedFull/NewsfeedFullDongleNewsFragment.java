/*
 * Shows one news item full screen for remote-control navigation: title, formatted date, body text
 * and an optional list of related media. newInstance packs the values into the argument bundle,
 * and onCreateView inflates the layout, binds the widgets and calls setData, which reads the
 * bundle back. Two image buttons scroll the text by 200 pixels per press. A scroll listener shows
 * or hides each button depending on whether more content lies in that direction, and moves focus
 * to the remaining button. When the related list gains focus, it hands focus on to its first
 * visible row.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Date;

import ru.galbevo.cinema.BaseDialogFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Picture;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.favorite.MediaElementNewsListAdapter;
import ru.galbevo.cinema.utils.DateFormatter;
import ru.galbevo.cinema.views.NonFocusableScrollView;

public class NewsfeedFullDongleNewsFragment extends BaseDialogFragment {

    @Bind(R.id.newsText)
    TextView newsText;
    @Bind(R.id.newsTitle)
    TextView newsTitle;
    @Bind(R.id.newsTime)
    TextView newsTime;
    @Bind(R.id.newsList)
    RecyclerView newsList;
    @Bind(R.id.newsScrollview)
    NonFocusableScrollView mScrollView;
    @Bind(R.id.newsDown)
    ImageButton downButton;
    @Bind(R.id.newsUp)
    ImageButton upButton;

    /**
     * Bundle keys shared by newInstance and setData; a key changed in one place must change in the
     * other. POSTER is written but never read back here.
     */
    private static final String TITLE = "title";
    private static final String DETAILED = "text";
    private static final String DATE = "date";
    private static final String POSTER = "poster";
    private static final String EXTRA_MEDIA = "extra_media";

    /**
     * Read from the arguments in setData and kept so the list's focus listener can check for
     * emptiness later.
     */
    private ArrayList<Subject> subjects;

    /**
     * The date, poster and media list travel as Serializable values; media must be non-null
     * because setData calls size on it.
     */
    public static NewsfeedFullDongleNewsFragment newInstance(Date date, String title, String text, Picture poster, ArrayList<Subject> media) {
        NewsfeedFullDongleNewsFragment fragment = new NewsfeedFullDongleNewsFragment();

        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(DETAILED, text);
        args.putSerializable(DATE, date);
        args.putSerializable(POSTER, poster);
        args.putSerializable(EXTRA_MEDIA, media);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_feed_full_dongle_news, container, false);
        // Binding must come before setData, since setData writes straight into the bound views.
        ButterKnife.bind(this, view);
        setData();
        return view;
    }

    private void setData() {
        Bundle bundle = getArguments();
        // The Date is turned into its default toString text before DateFormatter parses it, so a
        // null date argument throws here.
        String date = DateFormatter.getReadableString(bundle.getSerializable(DATE).toString());
        newsTime.setText(date);
        newsTitle.setText(bundle.getString(TITLE));
        newsText.setText(bundle.getString(DETAILED));
        subjects = (ArrayList<Subject>) bundle.getSerializable(EXTRA_MEDIA);
        // An empty media list leaves the RecyclerView without layout manager or adapter, so
        // nothing is listed.
        if (subjects.size() > 0) {
            initRecycler();
        }
        // Initial focus goes to the down button, so the first remote press can scroll the text.
        downButton.requestFocus();
        upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves 200 pixels up from the current offset, keeping the horizontal position;
                // the down button mirrors this with +200.
                mScrollView.smoothScrollTo(mScrollView.getScrollX(), mScrollView.getScrollY() - 200);
            }
        });
        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrollView.smoothScrollTo(mScrollView.getScrollX(), mScrollView.getScrollY() + 200);
            }
        });
        // Runs on every scroll change. At the bottom the down button is hidden and focus moves up;
        // at the top the up button is hidden and focus moves down. Focus therefore never rests on
        // a hidden button.
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (mScrollView.canScrollVertically(1)) {
                    downButton.setVisibility(View.VISIBLE);
                } else {
                    downButton.setVisibility(View.GONE);
                    upButton.requestFocus();
                }
                if (mScrollView.canScrollVertically(-1)) {
                    upButton.setVisibility(View.VISIBLE);
                } else {
                    upButton.setVisibility(View.GONE);
                    downButton.requestFocus();
                }
            }
        });
        // This check runs only once, while the view is being created. The down button is shown
        // here only if scrolling down is already possible; otherwise its visibility waits for the
        // first scroll change.
        if (mScrollView.canScrollVertically(1)) {
            downButton.setVisibility(View.VISIBLE);
            downButton.setFocusableInTouchMode(true);
        }
    }


    private void initRecycler() {
        // Vertical, non-reversed layout, so the first visible position is the topmost row.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        newsList.setLayoutManager(layoutManager);
        newsList.setAdapter(new MediaElementNewsListAdapter(subjects, getActivity()));

        // When the RecyclerView itself takes focus, focus is passed on to the topmost visible row,
        // so remote navigation lands on an item rather than the container. findViewByPosition
        // returns null when that row has no laid-out view, so the null check skips the handoff.
        newsList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!subjects.isEmpty()) {
                        View first = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                        if (first != null) {
                            first.requestFocus();
                        }
                    }
                }
            }
        });

    }
}
