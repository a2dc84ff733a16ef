/*
 * Shows a list of facts in a vertical RecyclerView under its own toolbar. getInstance puts the
 * list into the arguments, and onCreate reads it back. onCreateView inflates the layout, binds the
 * views and installs the toolbar as the activity's support action bar with an up arrow.
 * onViewCreated then sets the title and builds the list. Binding must happen before
 * initFactsRecyclerView runs, because that method uses the bound factsRecyclerView.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.smart.MainActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Fact;
import ru.galbevo.cinema.newsfeedFull.adapters.FactsSpaceItemDecorationPhone;

public class FullFactsFragment extends BaseFragment {

    private static final String ARG_FACTS = "ARG_FACTS";
    @Bind(R.id.filmsRecyclerView)
    RecyclerView factsRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Stays an empty list when the arguments hold no facts, so the adapter shows zero rows.
     */
    private ArrayList<Fact> facts = new ArrayList<>();

    public static FullFactsFragment getInstance(ArrayList<Fact> facts) {
        FullFactsFragment fragment = new FullFactsFragment();
        Bundle args = new Bundle();
        // The list goes into the Bundle through Java serialization, so each Fact must be
        // serializable when the arguments are saved.
        args.putSerializable(ARG_FACTS, facts);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This listener is attached to every row view. Its body is empty, so tapping a row has no
     * effect.
     */
    View.OnClickListener onCardItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * An inner class, so each holder can reach the listener stored on the adapter that creates it.
     */
    public class FactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private ArrayList<Fact> facts;
        View.OnClickListener onCardItemClickListener;

        public FactsAdapter(Context context, ArrayList<Fact> facts, View.OnClickListener onCardItemClickListener) {
            this.context = context;
            this.facts = facts;

            this.onCardItemClickListener = onCardItemClickListener;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return facts == null ? 0 : facts.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to itself.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_fact, parent, false);
            return new FactViewHolder(view);
        }

        /**
         * Casts to FactViewHolder because onCreateViewHolder only creates that holder type, then
         * shows the fact's text.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ((FactViewHolder) holder).factTextView.setText(facts.get(position).text);
        }

        public class FactViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.factTextView)
            public TextView factTextView;

            public FactViewHolder(View itemView) {
                super(itemView);

                // Fills factTextView before the adapter binds any data to this holder.
                ButterKnife.bind(this, itemView);

                itemView.setOnClickListener(onCardItemClickListener);
            }

        }
    }

    private void initFactsRecyclerView() {
        // Uses the activity horizontal margin as the gap size for the fact item decoration.
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);

        // The list is laid out vertically, and the adapter holds the facts read in onCreate.
        factsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        factsRecyclerView.addItemDecoration(new FactsSpaceItemDecorationPhone(spaceSize));

        factsRecyclerView.setAdapter(new FactsAdapter(getActivity(), facts, onCardItemClickListener));
    }

    /**
     * Restores the facts and hides the bottom menu. The host activity must be a MainActivity, or
     * the cast fails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(ARG_FACTS)) {
            facts = (ArrayList<Fact>) getArguments().getSerializable(ARG_FACTS);
        }

        ((MainActivity)getActivity()).hideBottomMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Removes every item already in the menu, so no action items appear on this screen's
        // toolbar.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_person_films, container, false);
        // Binds before the toolbar is handed to the activity below, so that toolbar is not null.
        ButterKnife.bind(this, view);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set after onCreateView has made this toolbar the support action bar.
        toolbar.setTitle(ApplicationWrapper.getContext().getString(R.string.interesting_facts_title));
        initFactsRecyclerView();
    }
}
