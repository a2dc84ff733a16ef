/*
 * Shows one horizontal row of related people under a title, using either the personal connections
 * or the collaborations passed to newInstance. onCreateView only inflates the layout, and
 * onViewCreated binds the views, reads the arguments through parseArgs, fills a PersonAdapter and
 * attaches it to the RecyclerView. Clicking a person opens FullPersonFragment with a back-stack
 * entry, and a key listener turns D-pad up on one item position into a scroll.
 */
package ru.galbevo.cinema.newsfeedFull.person;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.newsfeedFull.person.adapters.PersonAdapter;
import ru.galbevo.cinema.newsfeedFull.person.objects.PersonFullPerson;
import ru.galbevo.cinema.player.widget.RecyclerViewAdapterBase;

public class AboutPersonFragment extends BaseFragment {

    /**
     * Argument keys; newInstance writes all four and parseArgs reads all four back.
     */
    private final static String ARG_PERSON = "arg_person";
    private final static String ARG_PERSONAL_CONNECTIONS = "arg_personal_connections";
    private final static String ARG_COLLABORATIONS = "arg_collaborations";
    private final static String ARG_IS_ONLY_CONNECTIONS = "ARG_IS_ONLY_CONNECTIONS";

    @Bind(R.id.titleTextView)
    TextView titleTextView;

    @Bind(R.id.amplua_list_view)
    RecyclerView listViewFullPerson;

    /**
     * These fields are filled by parseArgs in onViewCreated and stay null or false until it runs.
     */
    ArrayList<PersonFullPerson> personalConnections;
    ArrayList<PersonFullPerson> collaborations;
    boolean isShowOnlyConnections;
    private Person person;

    public static AboutPersonFragment newInstance(Person person, ArrayList<PersonFullPerson> personalConnections, ArrayList<PersonFullPerson> collaborations, boolean isOnlyConnections) {
        final AboutPersonFragment fragment = new AboutPersonFragment();
        final Bundle args = new Bundle();
        args.putSerializable(ARG_PERSON, person);
        args.putSerializable(ARG_PERSONAL_CONNECTIONS, personalConnections);
        args.putSerializable(ARG_COLLABORATIONS, collaborations);
        args.putBoolean(ARG_IS_ONLY_CONNECTIONS, isOnlyConnections);
        fragment.setArguments(args);
        return fragment;
    }


    public AboutPersonFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_person_about, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before anything touches titleTextView or listViewFullPerson, and
        // parseArgs must run before the isShowOnlyConnections check, or that check sees the
        // default false.
        ButterKnife.bind(this, view);
        parseArgs();

        final PersonAdapter gridAdapter = new PersonAdapter(getActivity());
        final ArrayList<Object> personList = new ArrayList<>();
        titleTextView.setFocusable(false);
        // Only one list is shown: true picks personalConnections with the personal_life title, and
        // false picks collaborations with the collaboration title. If the picked list is null or
        // empty, the title text is left unchanged and the adapter gets an empty list.
        if (isShowOnlyConnections) {
            if (personalConnections != null && !personalConnections.isEmpty()) {
                titleTextView.setText(getString(R.string.personal_life));
                personList.addAll(personalConnections);
            }
        } else {
            if (collaborations != null && !collaborations.isEmpty()) {
                titleTextView.setText(getString(R.string.collaboration));
                personList.addAll(collaborations);
            }
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager
                .HORIZONTAL, false);
        listViewFullPerson.setLayoutManager(linearLayoutManager);
        gridAdapter.addAll(personList);
        listViewFullPerson.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // Items that are not PersonFullPerson are ignored; for a person, the fragment for its id
        // is added with a back-stack entry.
        gridAdapter.setOnRecycleItemClickListener(new RecyclerViewAdapterBase.OnRecycleItemClickListener() {
            @Override
            public void onItemClick(Object item, int position, int itemId, int adapterId) {
                if (item instanceof PersonFullPerson) {
                    addFragmentWithBackStack(FullPersonFragment.newInstance(((PersonFullPerson) item).getId()));
                }
            }
        });

        gridAdapter.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // D-pad up is handled only when the key's view has a parent at adapter position 2.
                // Both the down and up events are consumed, but scrollBy(0, -200) runs only on
                // ACTION_UP, so one press scrolls once. Every other key or position returns false
                // and keeps the default focus handling.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (listViewFullPerson.getChildAdapterPosition(((View) v.getParent())) == 2) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            listViewFullPerson.scrollBy(0, -200);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        listViewFullPerson.setAdapter(gridAdapter);
    }

    /**
     * getArguments must be non-null, which holds for instances made by newInstance; the list casts
     * are unchecked, so a wrong element type would only fail later when an element is used.
     */
    private void parseArgs() {
        person = (Person) getArguments().getSerializable(ARG_PERSON);
        personalConnections = (ArrayList<PersonFullPerson>) getArguments().getSerializable(ARG_PERSONAL_CONNECTIONS);
        collaborations = (ArrayList<PersonFullPerson>) getArguments().getSerializable(ARG_COLLABORATIONS);
        isShowOnlyConnections = getArguments().getBoolean(ARG_IS_ONLY_CONNECTIONS);
    }
}
