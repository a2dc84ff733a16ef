/*
 * Shows a preview of facts and reviews for one media element, with read-more links that open the
 * full lists. One factory passes only a title, id and type. Reviews for these are fetched through
 * the host activity's spice manager, and facts are never filled. The other factory passes the
 * whole serialized element, and facts, reviews, title and poster URL come from it directly.
 * onViewCreated calls initData, which chooses the path. setFacts and setReviews both hide the
 * shared progress bar and show their section only when the list has items. The read-more handlers
 * add a ReadMoreFragment through the parent fragment's manager.
 */
package ru.galbevo.smart.newsfeedFull.mediaTabbedFragment.factsAndReviewTab;

import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.ArrayList;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.BaseActivity;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.base.DefaultRequestListener;
import ru.galbevo.smart.api.feed.model.objects.Fact;
import ru.galbevo.smart.api.feed.model.objects.Review;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.api.genericmediaelements.request.ReviewsRequest;
import ru.galbevo.smart.newsfeedFull.mediaTabbedFragment.views.ReviewRatingLine;
import ru.galbevo.smart.utils.ScreenUtils;

public class FactsAndReviewsFragment extends Fragment {

    /**
     * Argument keys. The presence of EXTRA_MEDIA decides which loading path initData takes.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_MEDIA = "extra_media";
    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_MEDIA_TYPE = "extra_type";
    ProgressBar progress;
    LinearLayout factsContainer;
    LinearLayout factsContent;
    TextView factsReadMore;

    LinearLayout reviewsContainer;
    TextView reviewsText;
    TextView reviewsReadMore;
    ReviewRatingLine reviewRatingLine;
    Typeface typeface;

    Toolbar toolbar;

    /**
     * setFacts and setReviews replace these lists and may store null. The read-more links are made
     * visible only when a list has more than one element, so a click iterates a non-null list.
     */
    private ArrayList<Fact> facts = new ArrayList<>();
    private ArrayList<Review> reviews = new ArrayList<>();
    private RootMediaElement rootMediaElement;
    private String title = "";
    /**
     * Passed to ReadMoreFragment. It stays empty on the id-based path, which has no poster.
     */
    private String posterUrl = "";

    /**
     * Reviews are loaded over the network after the view is created; this path shows no facts.
     */
    public static FactsAndReviewsFragment newInstance(String title, int id, String mediaType){
        FactsAndReviewsFragment factsAndReviewsFragment = new FactsAndReviewsFragment();
        Bundle args = new Bundle();
        args.putString(FactsAndReviewsFragment.EXTRA_TITLE, title);
        args.putInt(FactsAndReviewsFragment.EXTRA_ID, id);
        args.putString(FactsAndReviewsFragment.EXTRA_MEDIA_TYPE, mediaType);
        factsAndReviewsFragment.setArguments(args);
        return factsAndReviewsFragment;
    }

    /**
     * The element is stored as a Serializable, and initData reads facts, reviews, title and poster
     * from it.
     */
    public static FactsAndReviewsFragment newInstance(RootMediaElement rootMediaElements){
        FactsAndReviewsFragment factsAndReviewsFragment = new FactsAndReviewsFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_MEDIA, rootMediaElements);
        factsAndReviewsFragment.setArguments(args);
        return factsAndReviewsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded once per fragment creation and reused by getStyledTv for every fact line.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Stem.ttf");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragments_tabbed_layout_tab_facts_and_reviews, container, false);
        progress = rootView.findViewById(R.id.tabbedFactsProgress);
        factsContainer = rootView.findViewById(R.id.tabbedFactsContainer);
        factsContent = rootView.findViewById(R.id.tabbedFactsContent);
        factsReadMore = rootView.findViewById(R.id.tabbedFactsReadMore);
        reviewsContainer = rootView.findViewById(R.id.tabbedReviewContainer);
        reviewsText = rootView.findViewById(R.id.tabbedReviewText);
        reviewsReadMore = rootView.findViewById(R.id.tabbedReviewsReadMore);
        reviewRatingLine = rootView.findViewById(R.id.tabbedReviewRating);
        toolbar = rootView.findViewById(R.id.toolbar);

        factsReadMore.setOnClickListener(v -> readMoreFactsClick());
        reviewsReadMore.setOnClickListener(v -> readMoreReviewsClick());

        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs only here, after onCreateView has bound the views that setFacts and
        // setReviews write to.
        initData();
    }

    private void initData() {
        // Arguments must be set by one of the factories; getArguments() is used without a null
        // check.
        if (getArguments().getSerializable(EXTRA_MEDIA) == null) {
            int mediaId = getArguments().getInt(EXTRA_ID);
            String mediaType = getArguments().getString(EXTRA_MEDIA_TYPE);

            // A null media type or "people" sends no reviews request and sets no reviews.
            if (mediaType != null && !mediaType.equals("people"))
                reviewsRequest(mediaId, mediaType);
            else setReviews(null);

            title = getArguments().getString(EXTRA_TITLE);
        } else {
            rootMediaElement = (RootMediaElement) getArguments().getSerializable(EXTRA_MEDIA);
            setFacts(rootMediaElement.facts);
            ArrayList<Review> reviews = rootMediaElement.reviews;
            setReviews(reviews);
            title = rootMediaElement.title;
            Point screenSize = ScreenUtils.getRealScreenSize(getActivity());
            // The poster URL is sized to the full real screen, width and height, for the read-more
            // screen.
            posterUrl = rootMediaElement.poster.getImageForSize(screenSize.x, screenSize.y);
        }
    }

    private void reviewsRequest(int mediaId, String mediaType) {
        // The cache key joins the request class name, the type and the id, so type "x" with id 42
        // gives "ReviewsRequest_x_42". Cached results are reused for 60000 ms. Success passes the
        // response's data list to setReviews.
        ReviewsRequest reviewsRequest = new ReviewsRequest(mediaId, mediaType);
        ((BaseActivity) getActivity()).getSpiceManager()
                .execute(reviewsRequest, reviewsRequest.getClass().getSimpleName() + "_" + mediaType + "_" + mediaId, 60000L, new DefaultRequestListener<Review.ListResponse>() {
                    @Override
                    public void onSuccess(Review.ListResponse reviewArrayList) {
                        setReviews(reviewArrayList.data);
                    }

                    @Override
                    protected boolean onFailure(SpiceException e) {
                        // Failure still calls setReviews(null) so the progress bar is hidden, then
                        // falls back to the default failure handling.
                        setReviews(null);
                        return super.onFailure(e);
                    }
                });
    }

    private void setFacts(ArrayList<Fact> facts) {
        this.facts = facts;
        // Progress is hidden before the empty check, so an empty or null list still stops the
        // spinner.
        progress.setVisibility(View.GONE);
        if (facts == null || facts.size() == 0) return;
        factsContainer.setVisibility(View.VISIBLE);
        // At most three facts are previewed. With 5 facts, 3 lines are added and the link shows 5.
        // With 2 facts, both are shown and the link still appears. With 1 fact, no link appears.
        int factsToShow = 3;
        if (facts.size() <= 3){
            factsToShow = facts.size();
        }
        for (int i = 0; i < factsToShow; i++) {
            factsContent.addView(getStyledTv(facts.get(i).toString()));
        }
        if (facts.size() > 1){
            // The link shows the total count, formatted into a string resource through the
            // application context.
            factsReadMore.setText(String.format(AppWrapper.INSTANCE.getContext().getResources().getString(R.string.tabbed_fragment_fact_read_more), facts.size()));
            factsReadMore.setVisibility(View.VISIBLE);
        }
    }

    private void setReviews(ArrayList<Review> reviews) {
        this.reviews = reviews;
        progress.setVisibility(View.GONE);
        if (reviews == null || reviews.size() == 0) return;
        reviewsContainer.setVisibility(View.VISIBLE);
        // Only the first review's text and rating are previewed. The link text for reviews uses
        // the same string resource as for facts.
        reviewsText.setText(reviews.get(0).text);
        reviewRatingLine.setReviewRating(reviews.get(0).rate);
        if (reviews.size() > 1){
            reviewsReadMore.setText(String.format(AppWrapper.INSTANCE.getContext().getResources().getString(R.string.tabbed_fragment_fact_read_more), reviews.size()));
            reviewsReadMore.setVisibility(View.VISIBLE);
        }
    }

    private TextView getStyledTv(String text){
        // Built with the application context from AppWrapper, styled with the loaded typeface and
        // with sizes taken from dimension resources in pixels.
        TextView textView = new TextView(AppWrapper.INSTANCE.getContext());
        textView.setTypeface(typeface);
        textView.setTextColor(AppWrapper.INSTANCE.getContext().getResources().getColor(R.color.feedInfoAlphaTextColor));
        textView.setPadding(0, AppWrapper.INSTANCE.getContext().getResources().getDimensionPixelOffset(R.dimen.newsfeed_full_main_info_primary_padding),0,0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,  AppWrapper.INSTANCE.getContext().getResources().getDimensionPixelSize(R.dimen.newsfeed_full_main_info_text_medium));
        textView.setText(text);
        return textView;
    }

    private void readMoreFactsClick(){
        // Collects the full text of every fact, not only the three previewed.
        ArrayList<String> strings = new ArrayList<>();
        for (Fact fact : facts) {
            strings.add(fact.text);
        }
        openFragment(strings, ReadMoreFragment.TYPE_REVIEWS);

    }

    private void readMoreReviewsClick(){
        ArrayList<String> strings = new ArrayList<>();
        for (Review review: reviews){
            strings.add(review.text);
        }
        openFragment(strings, ReadMoreFragment.TYPE_REVIEWS);
    }

    private void openFragment(ArrayList<String> list, String type){
        // Requires this fragment to be nested in a parent fragment. The screen is added on top of
        // the container with a back-stack entry, so Back removes it. commitAllowingStateLoss lets
        // the commit run after state is saved, at the risk of losing it on restore.
        getParentFragment().getFragmentManager()
                .beginTransaction()
                .add(R.id.container, ReadMoreFragment.newInstance(title, list, posterUrl, type))
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
