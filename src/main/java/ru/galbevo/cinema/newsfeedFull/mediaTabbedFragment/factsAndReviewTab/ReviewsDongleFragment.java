/*
 * Shows the reviews for one media item, given by an id and a type, in a ListView. newInstance
 * packs both into the arguments; onCreateView inflates and binds the layout, starts the reviews
 * request, then makes the list focusable and passes it to DongleUtils.makeListViewScrollable. The
 * adapter is attached later, from the request's success callback.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.factsAndReviewTab;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.feed.model.objects.Review;
import ru.galbevo.cinema.api.genericmediaelements.request.ReviewsRequest;
import ru.galbevo.cinema.newsfeedFull.adapters.ReviewDongleAdapterList;
import ru.galbevo.cinema.utils.DongleUtils;

public class ReviewsDongleFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreateView; the two must stay
     * identical.
     */
    private final static String EXTRA_ID = "extra_id";
    private final static String EXTRA_MEDIA_TYPE = "extra_type";

    @Bind(R.id.reviewListView)
    ListView reviewListView;

    public ReviewsDongleFragment() {
    }

    public static ReviewsDongleFragment newInstance(int id, String type) {
        final ReviewsDongleFragment dongle = new ReviewsDongleFragment();
        final Bundle args = new Bundle();
        args.putInt(EXTRA_ID, id);
        args.putString(EXTRA_MEDIA_TYPE, type);
        dongle.setArguments(args);
        return dongle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragments_review_dongle, container, false);
        ButterKnife.bind(this, view);
        reviewsRequest(getArguments().getInt(EXTRA_ID), getArguments().getString(EXTRA_MEDIA_TYPE));
        // Focus settings are applied right away, before any reviews arrive, so the list is
        // focusable even while it is still empty.
        reviewListView.setFocusable(true);
        DongleUtils.makeListViewScrollable(reviewListView);
        return view;
    }

    private void reviewsRequest(int id, String type) {
        // With id 7 and type "series" the cache key below reads "ReviewsRequest_7_series".
        final ReviewsRequest reviewReq = new ReviewsRequest(id, type);
        // The cache key depends on the request class, id and type.
        getSpiceManager().execute(reviewReq, reviewReq.getClass().getSimpleName() + "_" + id + "_" + type, -1L,
                new DefaultRequestListener<Review.ListResponse>(this) {
                    @Override
                    public void onSuccess(Review.ListResponse reviewListResponseListResponse) {
                        // Only a non-null response with a non-empty data list gets an adapter;
                        // otherwise the freshly inflated ListView is left with no adapter.
                        if (reviewListResponseListResponse != null && !reviewListResponseListResponse.data.isEmpty()) {
                            final ReviewDongleAdapterList adapterList = new ReviewDongleAdapterList(getActivity(), reviewListResponseListResponse.data);
                            reviewListView.setAdapter(adapterList);
                        }
                    }

                });
    }

}
