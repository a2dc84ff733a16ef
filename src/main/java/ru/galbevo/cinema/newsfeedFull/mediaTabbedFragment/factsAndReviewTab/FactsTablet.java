/*
 * Lists all facts of a serial in a three-column staggered grid. newInstance stores the serial in
 * the arguments. After binding the views, onCreateView reads it back and fills the list at once.
 * factsRequest makes no network call; it only reveals the title and fills the recycler.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.factsAndReviewTab;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Fact;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.newsfeedFull.adapters.FactsAdapter;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views.CustomStaggeredGridLayoutManager;
import ru.galbevo.smart.views.customScrollControls.NoScrollRecycler;

public class FactsTablet extends BaseFragment {

    TextView factsTitle;
    NoScrollRecycler factsRecycler;

    private Serial serial;

    private static final String KEY_MEDIA_ELEMENT = "key_media_element";
    /**
     * Number of staggered grid columns; facts flow vertically into columns of differing heights.
     */
    private static final int COLUMN_COUNT = 3;

    private void createRecyclerView(ArrayList<Fact> list) {
        factsRecycler.setLayoutManager(new CustomStaggeredGridLayoutManager(COLUMN_COUNT, StaggeredGridLayoutManager.VERTICAL));
        FactsAdapter adapter = new FactsAdapter(getActivity(),  list, factsRecycler);
        factsRecycler.setAdapter(adapter);
    }

    private void factsRequest() {
        factsTitle.setVisibility(View.VISIBLE);
        // The title is shown whatever the size of serial.facts, and the list is passed to the
        // adapter as is.
        createRecyclerView(serial.facts);
    }

    public static FactsTablet newInstance(Serial serial) {
        FactsTablet factsTablet = new FactsTablet();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MEDIA_ELEMENT, serial);
        factsTablet.setArguments(bundle);
        return factsTablet;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_facts_tablet, container, false);
        ButterKnife.bind(this, v);

        // serial must be read before factsRequest runs, because factsRequest reads its facts list.
        serial = (Serial) getArguments().getSerializable(KEY_MEDIA_ELEMENT);
        factsRequest();
        return v;
    }
}
