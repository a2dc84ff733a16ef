/*
 * Shows a list of crew credits in a grid under a toolbar, and opens a person's full page when a
 * card is tapped. The list is given through getInstance or setPersons before the view is built.
 * onCreateView then hands that list to a PersonAmpluasAdapter and wires up the layout manager, the
 * spacing decoration and the span lookup. A tap on a card reads a Person from the view's tag and
 * adds a FullPersonFragment with a back-stack entry. The options menu is emptied, and no item is
 * handled here.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.newsfeed.recyclerView.SpaceItemDecorationForGrid;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.peopleTab.Credit;
import ru.galbevo.cinema.newsfeedFull.person.adapters.PersonAmpluasAdapter;

public class CameraCrewFullFragment extends BaseFragment {
    @Bind(R.id.filmsRecyclerView)
    RecyclerView personsRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The list is held only in this field, not in the arguments Bundle, so an instance built by
     * the no-argument constructor starts with this empty list.
     */
    ArrayList<Credit> personsList = new ArrayList<>();

    /**
     * Swaps the field's reference. The new list reaches the grid only when onCreateView next
     * passes the field to a new adapter.
     */
    public void setPersons(ArrayList<Credit> persons) {
        this.personsList = persons;
    }

    /**
     * The cast needs every clickable card's tag to be a Person. Its id opens FullPersonFragment,
     * which is added with a back-stack entry so that Back returns to this grid.
     */
    View.OnClickListener onCardItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Person personData = (Person) view.getTag();
            FullPersonFragment fragment = FullPersonFragment.newInstance(personData.id);
            addFragmentWithBackStack(fragment);
        }
    };

    public CameraCrewFullFragment() {
    }

    public static CameraCrewFullFragment getInstance(ArrayList<Credit> async) {
        CameraCrewFullFragment instance = new CameraCrewFullFragment();
        instance.setPersons(async);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu below would not run, and the menu would not be
        // cleared while this fragment is shown.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_full_person_films, container, false);
        // Must run before the toolbar and the recycler fields are used below, because both are
        // null until bound.
        ButterKnife.bind(this, rootView);

        // The title comes from the application context's resources, so it does not depend on the
        // fragment being attached.
        toolbar.setTitle(ApplicationWrapper.getContext().getString(R.string.camera_crew_full_title));

        // The column count comes from a resource, so it can differ by configuration. The same
        // value feeds both the layout manager and the spacing decoration.
        int spansCount = getResources().getInteger(R.integer.mini_films_cards_count);
        // One spacing value serves two purposes: the gap between cards in the decoration, and the
        // right padding of the list.
        int spacing = getResources().getDimensionPixelSize(R.dimen.activity_half_margin);

        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        /* 1) Создаем лайаут-менеджер и задаем его для списка */
        final GridLayoutManager gridLayoutManager =
                new GridLayoutManager(getActivity(), spansCount);
        /* 2) Создаем адаптер и задаем его для списка */
        final PersonAmpluasAdapter adapter =
                new PersonAmpluasAdapter(getActivity(), onCardItemClickListener)
                        .setPersonsList(personsList);
        personsRecyclerView.setLayoutManager(gridLayoutManager);
        /* 3) Добавляем декоратор для карточек */
        personsRecyclerView.addItemDecoration(new SpaceItemDecorationForGrid(spacing, spansCount));
        /* 4) Задаем адаптер со списком персон */
        personsRecyclerView.setAdapter(adapter);
        /* 5) Задаем отступы последней колонки */
        personsRecyclerView.setPadding(0, 0, spacing, 0);
        /* 6) Задаем SpanSizeLookup для лейаут-менеджера, чтобы заголовки занимали все колонки */
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers fill a whole row and every other item takes one column. With 3 spans, a
                // header at position 0 returns 3 and the items at 1, 2 and 3 return 1 each, so
                // those three items share the next row.
                return adapter.isHeader(position) ?
                        gridLayoutManager.getSpanCount() :
                        1;
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any items put into the menu by the activity or by other fragments, leaving an
        // empty menu for this screen.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false passes every item, including home/up, on to other handlers.
        return false;
    }
}
