/*
 * Shows the facts of a serial in a three-column staggered grid on tablets. The factory stores the
 * serial as a Serializable argument. onCreateView reads it back and fills the grid at once, with
 * no network request. A new layout manager and a new FactsAdapter are created each time the view
 * is created.
 */
package ru.galbevo.smart.newsfeedFull.mediaTabbedFragment.factsAndReviewTab;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import ru.galbevo.smart.BaseFragment;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.objects.Fact;
import ru.galbevo.smart.api.genericmediaelements.model.Serial;
import ru.galbevo.smart.newsfeedFull.adapters.FactsAdapter;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views.CustomStaggeredGridLayoutManager;
import ru.galbevo.smart.views.customScrollControls.NoScrollRecycler;

public class FactsTablet extends BaseFragment {

    private static final String KEY_MEDIA_ELEMENT = "key_media_element";
    /**
     * Number of columns in the staggered facts grid.
     */
    private static final int COLUMN_COUNT = 3;

    private Serial serial;

    public static FactsTablet newInstance(Serial serial) {
        FactsTablet fragment = new FactsTablet();
        Bundle args = new Bundle();
        args.putSerializable(KEY_MEDIA_ELEMENT, serial);
        fragment.setArguments(args);
        return fragment;
    }

    TextView factsTitle;
    NoScrollRecycler factsRecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanseState) {
        View view = inflater.inflate(R.layout.fragment_facts_tablet, container, false);
        factsTitle = (TextView) view.findViewById(R.id.facts_title);
        factsRecycler = (NoScrollRecycler) view.findViewById(R.id.facts_recycler_view);

        // Read on every view creation, so it must be present in the arguments set by newInstance.
        serial = (Serial) getArguments().getSerializable(KEY_MEDIA_ELEMENT);

        factsRequest();

        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void factsRequest() {
        // The title is shown before the grid is filled, whether or not the serial has any facts.
        factsTitle.setVisibility(View.VISIBLE);
        createRecyclerView(serial.facts);
    }

    private void createRecyclerView(ArrayList<Fact> companies) {
        factsRecycler.setLayoutManager(new CustomStaggeredGridLayoutManager(COLUMN_COUNT, StaggeredGridLayoutManager.VERTICAL));
        // The adapter receives the recycler view as well as the facts list and the activity.
        FactsAdapter adapter = new FactsAdapter(getActivity(), companies, factsRecycler);
        factsRecycler.setAdapter(adapter);
    }
}
