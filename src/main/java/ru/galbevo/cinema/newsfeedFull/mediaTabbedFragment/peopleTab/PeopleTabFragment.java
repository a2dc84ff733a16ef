/*
 * Shows a serial's credits grouped by kind of role. newInstance stores the Serial in the
 * arguments. onCreateView binds the list view, and onViewCreated reads the serial back and builds
 * the list at once from its credits. getCredits turns the credits map into an ordered list of
 * Credit groups, which AdapterAmplua shows on a vertical list. The person click listener is handed
 * to the adapter only when the list loads, so it should be set before the view is created. The
 * empty listener is told when no group has any roles.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.peopleTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.feed.model.objects.Credits;
import ru.galbevo.cinema.api.feed.model.objects.Role;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;

public class PeopleTabFragment extends Fragment {

    /**
     * Key that newInstance writes the serial under and onViewCreated reads it back from.
     */
    private static final String KEY_MEDIA_ELEMENT = "key_media_element";
    private AdapterAmplua adapterAmplua;
    private Serial serial;
    RecyclerView recyclerViewFullPerson;
    private AdapterPersonGrid.OnPersonClickListener personClickListener;
    private OnPeopleTabFragmentListener peopleTabFragmentListener;

    public interface OnPeopleTabFragmentListener {
        void onEmptyPeople();
    }

    /**
     * Works synchronously on the serial already taken from the arguments and expects its credits
     * to be non-null.
     */
    private void creditsRequest() {
        loadRecyclerView(getCredits(serial.credits));
    }

    private void loadRecyclerView(ArrayList<Credit> listCredits) {
        // The outer list stacks its rows vertically, and each row holds its own horizontal grid.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerViewFullPerson.setLayoutManager(linearLayoutManager);

        // Builds a new adapter each time the view is created and passes it the listener current at
        // this moment.
        adapterAmplua = new AdapterAmplua(getActivity(), listCredits);
        adapterAmplua.setOnPersonClickListener(personClickListener);
        recyclerViewFullPerson.setAdapter(adapterAmplua);
        // The empty list is still set as the adapter, so the view shows no rows. onEmptyPeople
        // fires only if a listener was registered before this point.
        if (listCredits.isEmpty() && peopleTabFragmentListener != null) {
            peopleTabFragmentListener.onEmptyPeople();
        }
    }

    public static PeopleTabFragment newInstance(Serial serial) {
        PeopleTabFragment fragment = new PeopleTabFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_MEDIA_ELEMENT, serial);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds groups in a fixed order, ACTOR, DIRECTOR, WRITER, PRODUCER, OPERATOR, COMPOSER,
     * DESIGNER, whatever order the HashMap iterates in. Kinds that are absent or have an empty
     * list are skipped, and any other keys are ignored. For example, {DIRECTOR: [a], ACTOR: [b,
     * c], WRITER: []} gives [ACTOR(b, c), DIRECTOR(a)].
     */
    protected ArrayList<Credit> getCredits(Credits credits) {
        ArrayList<Credit> list = new ArrayList<>();
        HashMap<Amplua, ArrayList<Role>> creditsNetwork = credits.credits;
        if (creditsNetwork.containsKey(Amplua.ACTOR) && !creditsNetwork.get(Amplua.ACTOR).isEmpty()) {
            list.add(new Credit(Amplua.ACTOR, creditsNetwork.get(Amplua.ACTOR)));
        }
        if (creditsNetwork.containsKey(Amplua.DIRECTOR) && !creditsNetwork.get(Amplua.DIRECTOR).isEmpty()) {
            list.add(new Credit(Amplua.DIRECTOR, creditsNetwork.get(Amplua.DIRECTOR)));
        }
        if (creditsNetwork.containsKey(Amplua.WRITER) && !creditsNetwork.get(Amplua.WRITER).isEmpty()) {
            list.add(new Credit(Amplua.WRITER, creditsNetwork.get(Amplua.WRITER)));
        }
        if (creditsNetwork.containsKey(Amplua.PRODUCER) && !creditsNetwork.get(Amplua.PRODUCER).isEmpty()) {
            list.add(new Credit(Amplua.PRODUCER, creditsNetwork.get(Amplua.PRODUCER)));
        }
        if (creditsNetwork.containsKey(Amplua.OPERATOR) && !creditsNetwork.get(Amplua.OPERATOR).isEmpty()) {
            list.add(new Credit(Amplua.OPERATOR, creditsNetwork.get(Amplua.OPERATOR)));
        }
        if (creditsNetwork.containsKey(Amplua.COMPOSER) && !creditsNetwork.get(Amplua.COMPOSER).isEmpty()) {
            list.add(new Credit(Amplua.COMPOSER, creditsNetwork.get(Amplua.COMPOSER)));
        }
        if (creditsNetwork.containsKey(Amplua.DESIGNER) && !creditsNetwork.get(Amplua.DESIGNER).isEmpty()) {
            list.add(new Credit(Amplua.DESIGNER, creditsNetwork.get(Amplua.DESIGNER)));
        }
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_amplua, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The serial is read here rather than in onCreate, so it is taken from the arguments again
        // each time the view is recreated.
        this.serial = (Serial) getArguments().getSerializable(KEY_MEDIA_ELEMENT);
        creditsRequest();
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public PeopleTabFragment setOnPersonClickListener(AdapterPersonGrid.OnPersonClickListener listener){
        personClickListener = listener;
        return this;
    }

    public void setOnPeopleTabFragmentListener(OnPeopleTabFragmentListener listener) {
        peopleTabFragmentListener = listener;
    }
}
