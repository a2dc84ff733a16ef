/*
 * Shows a Serial's credits as a vertical list of groups, one per Amplua. The Serial goes into the
 * arguments Bundle in newInstance and is read back in onViewCreated. From there its credits map is
 * turned by getCredits into an ordered list of non-empty groups and handed to a new AdapterAmplua.
 * The person click listener lives only in a field and is passed to that adapter when it is built.
 * It must therefore be set before onViewCreated to take effect, and a fragment recreated by the
 * system starts without it.
 */
package ru.galbevo.smart.newsfeedFull.mediaTabbedFragment.peopleTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.objects.Amplua;
import ru.galbevo.smart.api.feed.model.objects.Credits;
import ru.galbevo.smart.api.feed.model.objects.Role;
import ru.galbevo.smart.api.genericmediaelements.model.Serial;

public class PeopleTabFragment extends Fragment {
    private static final String KEY_MEDIA_ELEMENT = "key_media_element";

    private Serial serial;

    RecyclerView recyclerViewFullPerson;
    private AdapterAmplua adapterAmplua;

    private AdapterPersonGrid.OnPersonClickListener personClickListener;

    /**
     * Putting the Serial in the arguments, not a field, lets it survive when the system recreates
     * the fragment; putSerializable requires Serial to be Serializable.
     */
    public static PeopleTabFragment newInstance( Serial serial) {
        PeopleTabFragment fragment = new PeopleTabFragment();

        Bundle args = new Bundle();
        args.putSerializable(KEY_MEDIA_ELEMENT, serial);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Android recreates fragments through this public no-argument constructor, so state must come
     * from the arguments, not constructor parameters.
     */
    public PeopleTabFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_amplua, container, false);

        initViews(view);

        return view;
    }

    private void initViews(View view){
        recyclerViewFullPerson = (RecyclerView) view.findViewById(R.id.amplua_recycler_view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assumes the fragment was made through newInstance, since the arguments and key are read
        // without a check.
        serial = (Serial) getArguments().getSerializable(KEY_MEDIA_ELEMENT);

        creditsRequest();
    }

    /**
     * Returns this so it can be chained after newInstance; it only reaches the list if called
     * before onViewCreated builds the adapter.
     */
    public PeopleTabFragment setOnPersonClickListener(AdapterPersonGrid.OnPersonClickListener onPersonClickListener){
        personClickListener = onPersonClickListener;

        return this;
    }

    /**
     * Each call replaces both the layout manager and the adapter; the current Activity is the
     * adapter's context.
     */
    private void loadRecyclerView(ArrayList<Credit> listCredits ){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerViewFullPerson.setLayoutManager(layoutManager);
        adapterAmplua = new AdapterAmplua( getActivity(), listCredits);
        adapterAmplua.setOnPersonClickListener(personClickListener);
        recyclerViewFullPerson.setAdapter(adapterAmplua);

    }


    private void creditsRequest(){
        // The credits come from the Serial itself, so the list is built synchronously with no
        // separate fetch.
        Credits creditsRequest = serial.credits;
//TODO добавить обработку ошибок
        loadRecyclerView(getCredits( creditsRequest));
    }


    /**
     * Builds the groups in a fixed order (ACTOR, DIRECTOR, WRITER, PRODUCER, OPERATOR, COMPOSER,
     * DESIGNER), whatever the map's iteration order. Absent keys and empty lists are skipped, and
     * Amplua keys outside these seven are dropped. For example, {WRITER: [a], ACTOR: [b, c],
     * DIRECTOR: []} yields [ACTOR, WRITER]. Each Credit shares the map's list rather than a copy.
     */
    protected ArrayList<Credit> getCredits(Credits creditsRequest){
        ArrayList<Credit> listCredit = new ArrayList<>();

        HashMap<Amplua, ArrayList<Role>> credits = creditsRequest.credits;

        if(credits.containsKey(Amplua.ACTOR)){
            if(!credits.get(Amplua.ACTOR).isEmpty())listCredit.add(new Credit(Amplua.ACTOR, credits.get(Amplua.ACTOR)));
        }
        if(credits.containsKey(Amplua.DIRECTOR)){
            if(!credits.get(Amplua.DIRECTOR).isEmpty())listCredit.add(new Credit(Amplua.DIRECTOR, credits.get(Amplua.DIRECTOR)));
        }
        if(credits.containsKey(Amplua.WRITER)){
            if(!credits.get(Amplua.WRITER).isEmpty())listCredit.add(new Credit(Amplua.WRITER, credits.get(Amplua.WRITER)));
        }
        if(credits.containsKey(Amplua.PRODUCER)){
            if(!credits.get(Amplua.PRODUCER).isEmpty())listCredit.add(new Credit(Amplua.PRODUCER, credits.get(Amplua.PRODUCER)));
        }
        if(credits.containsKey(Amplua.OPERATOR)){
            if(!credits.get(Amplua.OPERATOR).isEmpty())listCredit.add(new Credit(Amplua.OPERATOR, credits.get(Amplua.OPERATOR)));
        }
        if(credits.containsKey(Amplua.COMPOSER)){
            if(!credits.get(Amplua.COMPOSER).isEmpty())listCredit.add(new Credit(Amplua.COMPOSER, credits.get(Amplua.COMPOSER)));
        }
        if(credits.containsKey(Amplua.DESIGNER)){
            if(!credits.get(Amplua.DESIGNER).isEmpty())listCredit.add(new Credit(Amplua.DESIGNER, credits.get(Amplua.DESIGNER)));
        }

        return listCredit;
    }



}
