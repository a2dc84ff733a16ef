/*
 * Shows a grid of related persons under a titled toolbar, and opens a person's full page when a
 * card is tapped. getInstance stores the list and the title in the arguments. onCreate reads them
 * back through checkArguments. onCreateView builds the grid and a SmallPersonCardsAdapter over the
 * list. onViewCreated puts the title on the fragment's own toolbar, and the options menu is
 * emptied.
 */
package ru.galbevo.cinema.newsfeedFull.person;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.newsfeed.recyclerView.GridSpacingItemDecoration;
import ru.galbevo.cinema.newsfeedFull.person.adapters.SmallPersonCardsAdapter;
import ru.galbevo.cinema.newsfeedFull.person.objects.PersonFullPerson;

public class FullPersonConnectedPersonsFragment extends BaseFragment {
    private static final String ARG_PERSONS = "ARG_PERSONS";
    private static final String ARG_TITLE = "ARG_TITLE";

    @Bind(R.id.filmsRecyclerView)
    RecyclerView filmsRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Stays an empty list unless the arguments carry ARG_PERSONS, so the adapter always gets a
     * list even when none was passed.
     */
    private ArrayList<PersonFullPerson> persons = new ArrayList<>();
    private String title;

    /**
     * The cast needs each card's tag to be a PersonFullPerson. This screen replaces itself with
     * the person's page, keeping a back-stack entry, rather than adding on top.
     */
    View.OnClickListener onCardItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PersonFullPerson personData = (PersonFullPerson) view.getTag();
            FullPersonFragment fragment = FullPersonFragment.newInstance(personData.getId());
            replaceFragmentWithBackStack(fragment);
        }
    };

    public FullPersonConnectedPersonsFragment() {
    }

    /**
     * Both values go into the arguments Bundle, so they survive recreation. The list is stored as
     * Serializable and comes back through checkArguments.
     */
    public static FullPersonConnectedPersonsFragment getInstance(ArrayList<PersonFullPerson> persons, String title) {
        FullPersonConnectedPersonsFragment fragment = new FullPersonConnectedPersonsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PERSONS, persons);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityToolbar().setTitle(title);
        // A retained instance keeps its fields across a configuration change, so persons and title
        // need not be read again.
        setRetainInstance(true);
        // Must run before onCreateView and onViewCreated, which read persons and title.
        checkArguments();
    }

    @SuppressWarnings("unchecked")
    private void checkArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ARG_PERSONS)) {
                // Unchecked cast: the Serializable stored by getInstance is expected to be an
                // ArrayList of PersonFullPerson.
                persons = (ArrayList<PersonFullPerson>) args.getSerializable(ARG_PERSONS);
            }

            if(args.containsKey(ARG_TITLE)) {
                // The fallback string applies when the key exists but maps to null. For example,
                // getInstance(list, null) shows the tab title resource.
                title = args.getString(ARG_TITLE, getString(R.string.full_person_title_tab_2));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_full_person_films, container, false);
        ButterKnife.bind(this, rootView);

        int spansCount = getResources().getInteger(R.integer.mini_films_cards_count);
        int spacing = getResources().getDimensionPixelSize(R.dimen.activity_half_margin);

        // The same column count drives both the grid and the spacing decoration, so gaps line up
        // with columns.
        filmsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spansCount));
        filmsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spansCount, spacing, true));
        filmsRecyclerView.setAdapter(
                new SmallPersonCardsAdapter(getActivity(), onCardItemClickListener)
                        .setPersons(persons)
        );

        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the title read in onCreate. A null title leaves the toolbar without text.
        toolbar.setTitle(title);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Empties the menu so no items from the activity or other fragments show on this screen.
        menu.clear();
    }
}
