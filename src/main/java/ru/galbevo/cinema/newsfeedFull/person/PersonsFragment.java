/*
 * Shows people from a ParcelableObject as a horizontal grid three rows high. newInstance stores
 * the object in the arguments under the "parcelableObject" key. onCreate reads its persons list.
 * onCreateView inflates and binds the layout, then hands the list to AdapterGrid.
 */
package ru.galbevo.cinema.newsfeedFull.person;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.newsfeedFull.person.adapters.AdapterGrid;
import ru.galbevo.cinema.newsfeedFull.person.objects.ParcelableObject;
import ru.galbevo.cinema.newsfeedFull.person.objects.PersonFullPerson;

public class PersonsFragment extends BaseFragment {
    @Bind(R.id.persons_recycler_view)
    RecyclerView recyclerViewFullPerson;
    private ArrayList<PersonFullPerson> mPersons;
    public static PersonsFragment newInstance(ParcelableObject event) {
        PersonsFragment fragment = new PersonsFragment();
        Bundle args = new Bundle();
        args.putSerializable("parcelableObject", event);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the arguments must hold a ParcelableObject under this key, as newInstance
        // puts it there.
        ParcelableObject parcelableObject = (ParcelableObject) getArguments().getSerializable("parcelableObject");
        mPersons = parcelableObject.persons;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_persons, container, false);
        ButterKnife.bind(this, view);
        // This has to run after ButterKnife.bind, because loadRecyclerView uses the bound
        // recyclerViewFullPerson field.
        loadRecyclerView(mPersons);
        return view;
    }
    private void loadRecyclerView(ArrayList<PersonFullPerson> personsList) {
        // Three spans in a horizontal grid means three rows filled column by column. Items 0, 1
        // and 2 form the first column, and 3, 4 and 5 the next.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.HORIZONTAL, false);
        recyclerViewFullPerson.setLayoutManager(layoutManager);
        AdapterGrid adapter = new AdapterGrid(getActivity(), personsList);
        recyclerViewFullPerson.setAdapter(adapter);
    }
}
