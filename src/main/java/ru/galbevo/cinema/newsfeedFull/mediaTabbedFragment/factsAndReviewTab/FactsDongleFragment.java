/*
 * Shows a list of fact texts for one media item identified by an id and a type. newInstance stores
 * both in the fragment arguments, and onCreateView inflates the layout, binds factsLinearLayout
 * and starts a facts request with those arguments. When the request succeeds, the listener
 * inflates one row per fact and appends it to factsLinearLayout, so the request must be started
 * only after binding.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.factsAndReviewTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.feed.model.objects.Fact;
import ru.galbevo.cinema.api.genericmediaelements.request.FactsRequest;

public class FactsDongleFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance and onCreateView; a fragment built without newInstance
     * has no arguments, and onCreateView would fail when it reads them.
     */
    private static String KEY_ID = "id";
    private static String KEY_TYPE = "type";

    @Bind(R.id.factsLinearLayout)
    LinearLayout factsLinearLayout;

    public static FactsDongleFragment newInstance(int id, String type) {
        final FactsDongleFragment factsDongleFragment = new FactsDongleFragment();
        final Bundle args = new Bundle();
        args.putInt(KEY_ID, id);
        args.putString(KEY_TYPE, type);
        factsDongleFragment.setArguments(args);
        return factsDongleFragment;
    }

    public FactsDongleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_facts_tablet, container, false);
        ButterKnife.bind(this, view);
        factsRequest(getArguments().getInt(KEY_ID), getArguments().getString(KEY_TYPE));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * For id 42 and type "film" the cache key below is "FactsRequest_42_film", so each id and type
     * pair gets its own key.
     */
    private void factsRequest(int id, String type) {
        final FactsRequest factsReq = new FactsRequest(id, type);
        // The cache key combines the request class name with the id and type.
        getSpiceManager().execute(factsReq, factsReq.getClass().getSimpleName() + "_" + id + "_" + type, -1L,
                new DefaultRequestListener<Fact.ListResponse>(this) {
                    @Override
                    public void onSuccess(Fact.ListResponse listResponse) {
                        // A null response and a response with null data both end with no rows
                        // added.
                        final Fact.List factsList = listResponse != null ? listResponse.data : null;
                        if (factsList != null && factsList.size() > 0) {
                            for (int i = 0; i < factsList.size(); i++) {
                                // Passing factsLinearLayout as parent with attachToRoot false lets
                                // the row take that parent's layout params; addView then attaches
                                // it, one row per fact in list order.
                                final View inflate = getActivity().getLayoutInflater().inflate(R
                                        .layout.list_item_sample, factsLinearLayout, false);
                                final TextView textView = (TextView) inflate.findViewById(R.id.facts_item_text);
                                textView.setText(factsList.get(i).text);
                                factsLinearLayout.addView(inflate);
                            }
                        }
                    }
                });
    }

}
