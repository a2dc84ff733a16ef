/*
 * Shows up to three facts and the first review of a media element, with read-more links that open
 * a full list. The data either comes serialized in the arguments, or, given only an id and type,
 * the reviews are fetched asynchronously. Order matters: onCreate loads the typeface used by
 * getStyledTv, onCreateView binds the views and installs the toolbar, and onViewCreated runs
 * initData, whose setters write to those bound views. Both setters hide the shared progress bar
 * and keep their list for the read-more clicks.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.factsAndReviewTab;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseActivity;
import ru.galbevo.cinema.R;
import com.octo.android.robospice.persistence.exception.SpiceException;

import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.feed.model.objects.Fact;
import ru.galbevo.cinema.api.feed.model.objects.Review;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.request.ReviewsRequest;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views.ReviewRatingLine;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.newsfeedFull.mediaTabbedFragment.factsAndReviewTab.ReadMoreFragment;

public class FactsAndReviewsFragment extends Fragment {

    /**
     * Loaded in onCreate and applied to every fact row built by getStyledTv.
     */
    Typeface typeface;
    /**
     * These start as empty lists; the setters replace them, possibly with null.
     */
    private ArrayList<Fact> facts = new ArrayList<>();
    private ArrayList<Review> reviews = new ArrayList<>();
    private String title = "";
    private String posterUrl = "";
    private static final String EXTRA_MEDIA = "extra_media";
    private static final String EXTRA_MEDIA_TYPE = "extra_type";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_ID = "extra_id";
    ProgressBar progress;
    LinearLayout factsContainer;
    LinearLayout factsContent;
    TextView factsReadMore;
    LinearLayout reviewsContainer;
    TextView reviewsText;
    TextView reviewsReadMore;
    ReviewRatingLine reviewRatingLine;
    Toolbar toolbar;

    private RootMediaElement rootMediaElement;

    /**
     * Builds one fact row from the application context with colour, top padding and text size from
     * resources. The size is passed in pixels, so the pixel dimension is not scaled a second time.
     */
    private TextView getStyledTv(String text) {
        TextView tv = new TextView(ApplicationWrapper.getContext());
        tv.setTypeface(typeface);
        tv.setTextColor(ApplicationWrapper.getContext().getResources().getColor(R.color.feedInfoAlphaTextColor));
        tv.setPadding(0, ApplicationWrapper.getContext().getResources().getDimensionPixelOffset(R.dimen.newsfeed_full_main_info_primary_padding), 0, 0);
        tv.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.newsfeed_full_main_info_text_medium)
        );
        tv.setText(text);
        return tv;
    }

    /**
     * The EXTRA_MEDIA argument decides the source. Without it, facts are never set and posterUrl
     * stays "". Reviews are requested only for a non-null type other than "people"; otherwise, or
     * when the request fails, setReviews(null) hides the progress bar.
     */
    private void initData() {
        if (getArguments().getSerializable(EXTRA_MEDIA) == null) {
            int id = getArguments().getInt(EXTRA_ID);
            String mediaType = getArguments().getString(EXTRA_MEDIA_TYPE);
            // In this branch only setReviews hides the progress bar, so it stays visible until the
            // request answers.
            if (mediaType != null && !mediaType.equals("people")) reviewsRequest(id, mediaType);
            else setReviews(null);
            title = getArguments().getString(EXTRA_TITLE);
        } else {
            rootMediaElement = (RootMediaElement) getArguments().getSerializable(EXTRA_MEDIA);
            setFacts(rootMediaElement.facts);
            setReviews(rootMediaElement.reviews);
            title = rootMediaElement.title;
            // The poster URL is sized to the real screen width and height and is used only when
            // passed on to ReadMoreFragment.
            posterUrl = rootMediaElement.poster.getImageForSize(ScreenUtils.getRealScreenSize(getActivity()).x, ScreenUtils.getRealScreenSize(getActivity()).y);
        }
    }

    /**
     * This fetch path stores no EXTRA_MEDIA, which makes initData request reviews by id and type.
     */
    public static FactsAndReviewsFragment newInstance(String title, int id, String mediaType) {
        FactsAndReviewsFragment factsAndReviewsFragment = new FactsAndReviewsFragment();

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putInt(EXTRA_ID, id);
        bundle.putString(EXTRA_MEDIA_TYPE, mediaType);

        factsAndReviewsFragment.setArguments(bundle);
        return factsAndReviewsFragment;
    }

    /**
     * This preloaded path serializes the element into the bundle, and initData reads it back.
     */
    public static FactsAndReviewsFragment newInstance(RootMediaElement rootMediaElement) {
        FactsAndReviewsFragment factsAndReviewsFragment = new FactsAndReviewsFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_MEDIA, rootMediaElement);

        factsAndReviewsFragment.setArguments(bundle);
        return factsAndReviewsFragment;
    }

    /**
     * Adds the read-more screen to R.id.container through the parent fragment's manager, so this
     * fragment must be nested in another fragment. The back-stack entry lets Back remove it, and
     * commitAllowingStateLoss lets the commit run even after the activity has saved its state.
     */
    private void openFragment(ArrayList<String> list, String type) {
        getParentFragment().getFragmentManager().beginTransaction().add(R.id.container, ReadMoreFragment.newInstance(title, list, posterUrl ,type)).addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * RoboSpice keeps the result cached for up to one minute under the key given. A failure sets no
     * reviews.
     */
    private void reviewsRequest(int id, String mediaType) {
        // The cache key joins the class name, type and id. For id 42 and type t it is
        // "ReviewsRequest_t_42", so each id and type pair has its own entry. The host activity
        // must be a BaseActivity.
        ReviewsRequest reviewsRequest = new ReviewsRequest(id, mediaType);
        ((BaseActivity) getActivity()).getSpiceManager().execute(reviewsRequest, reviewsRequest.getClass().getSimpleName() + "_" + mediaType + "_" + id, DateUtils.MINUTE_IN_MILLIS, new DefaultRequestListener<Review.ListResponse>() {
            @Override
            public void onSuccess(Review.ListResponse reviewListResponse) {
                setReviews(reviewListResponse.data);
            }

            @Override
            protected boolean onFailure(SpiceException spiceException) {
                setReviews(null);
                return super.onFailure(spiceException);
            }
        });
    }

    private void setFacts(ArrayList<Fact> facts) {
        // The list is stored before the empty check, so readMoreFactsClick later iterates exactly
        // what was passed here.
        this.facts = facts;
        // Either setter may run first, and whichever does hides the shared progress bar.
        progress.setVisibility(View.GONE);

        if (facts == null || facts.size() == 0) {
            return;
        }
        factsContainer.setVisibility(View.VISIBLE);

        int n = 3; // number of facts displayed in layout
        // This takes the smaller of 3 and the list size: 5 facts add 3 rows, 2 facts add 2.
        n = facts.size() > 3 ? n : facts.size();
        for (int i = 0; i < n; i++) {
            factsContent.addView(getStyledTv(facts.get(i).toString()));
        }

        // The label is formatted with the full count, so with 5 facts 3 rows appear and the link
        // reports 5.
        if (facts.size() > 1) {
            factsReadMore.setText(String.format(ApplicationWrapper.getContext().getResources().getString(R.string.tabbed_fragment_fact_read_more), facts.size()));
            factsReadMore.setVisibility(View.VISIBLE);
        }
    }

    private void setReviews(ArrayList<Review> reviews) {
        this.reviews = reviews;
        progress.setVisibility(View.GONE);

        if (reviews == null || reviews.size() == 0) {
            return;
        }

        reviewsContainer.setVisibility(View.VISIBLE);
        // Only the first review's text and rating are shown inline; all reviews' texts go through
        // the read-more link.
        reviewsText.setText(reviews.get(0).text);
        reviewRatingLine.setReviewRating(reviews.get(0).rate);

        if (reviews.size() > 1) {
            // The facts link's string resource is reused and formatted with the review count; 4
            // reviews put 4 into it.
            reviewsReadMore.setText(String.format(ApplicationWrapper.getContext().getResources().getString(R.string.tabbed_fragment_fact_read_more), reviews.size()));
            reviewsReadMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is loaded once per instance before any view exists, so getStyledTv has it when
        // initData runs from onViewCreated.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Stem.ttf");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragments_tabbed_layout_tab_facts_and_reviews, container, false);
        // Binding must come before the toolbar is installed, because toolbar is filled by the
        // binder. The host must be an AppCompatActivity for the casts that follow.
        ButterKnife.bind(this, v);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs here, after binding, because both setters write to the bound views.
        initData();
    }

    public void readMoreFactsClick() {
        ArrayList<String> factsArr = new ArrayList<>();
        // Only each fact's text is handed on, while the inline rows use its toString.
        for (Fact fact : facts) {
            factsArr.add(fact.text);
        }

        openFragment(factsArr, ReadMoreFragment.TYPE_REVIEWS);
    }

    public void readMoreReviewsClick() {
        ArrayList<String> reviewsArr = new ArrayList<>();
        // Only each review's text is passed on; ratings are not.
        for (Review review : reviews) {
            reviewsArr.add(review.text);
        }

        openFragment(reviewsArr, ReadMoreFragment.TYPE_REVIEWS);
    }
}
