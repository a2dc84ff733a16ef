/*
 * Shows the current user's favorite people in a grid, or an empty-state layout when there are
 * none. onCreateView binds the views, reads the column count and installs a hidden recycler with
 * an empty adapter. Each onResume re-reads the current user, shows loading and starts a load whose
 * callback rebuilds the adapter and hides loading.
 */
package ru.galbevo.cinema.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.newsfeed.recyclerView.SpaceItemDecorationWithTop;
import ru.galbevo.cinema.profile.adapter.FavoritePersonAdapter;

public class FavoritePersonFragment extends BaseFragment {

    RecyclerView personRecyclerView;
    private User user;
    LinearLayout favoritePersonEmptyView;
    ProfileOverviewFragment overviewFragment;
    private int columnsNumber;

    /**
     * A null list and an empty list both count as empty. Each Person is wrapped in a Subject, so
     * three people give a three-item adapter, which replaces the previous adapter instead of
     * updating it.
     */
    private void fillFavoritePeople() {
        if (user.favoritePeople == null || user.favoritePeople.isEmpty()) {
            personRecyclerView.setVisibility(View.GONE);
            favoritePersonEmptyView.setVisibility(View.VISIBLE);
        } else {
            ArrayList<Subject> subjects = new ArrayList<>();

            for (Person person : user.favoritePeople) {
                subjects.add(new Subject(person));
            }
            FavoritePersonAdapter adapter = new FavoritePersonAdapter(this.getActivity(), subjects, columnsNumber);
            personRecyclerView.setAdapter(adapter);
            this.personRecyclerView.setVisibility(View.VISIBLE);
            favoritePersonEmptyView.setVisibility(View.GONE);
        }
    }

    public static FavoritePersonFragment newInstance() {
        return new FavoritePersonFragment();
    }

    /**
     * The recycler starts hidden with an empty adapter, so nothing shows until fillFavoritePeople
     * runs. columnsNumber must already be set because it feeds both the adapter and the grid span
     * count.
     */
    private void setupPersonRecyclerView() {
        this.personRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        FavoritePersonAdapter adapter = new FavoritePersonAdapter(this.getActivity(), new ArrayList<>(), columnsNumber);
        this.personRecyclerView.setAdapter(adapter);

        this.personRecyclerView.setVisibility(View.GONE);

        // Two spacing decorations are stacked, one with the true flag and one with false, each
        // sized from a dimension resource.
        this.personRecyclerView.addItemDecoration(new SpaceItemDecorationWithTop(getResources().getDimensionPixelSize(R.dimen.filter_margin_search_items), true));

        this.personRecyclerView.addItemDecoration(new SpaceItemDecorationWithTop(getResources().getDimensionPixelSize(R.dimen.filter_margin_search_items_4), false));

        this.personRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnsNumber));
    }

    /**
     * Without a user, loading is hidden at once and the views keep whatever state they had.
     */
    public void loadFavoritePeople() {
        if (user != null) {
            this.user.loadFavoritePeople(() -> {
                fillFavoritePeople();
                hideLoading();
            }, compositeDisposable);
        } else {
            hideLoading();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstaceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_person, parent, false);
        ButterKnife.bind(this, view);

        // Read before setup: the field is still 0 otherwise, and GridLayoutManager rejects a span
        // count below 1.
        columnsNumber = getResources().getInteger(R.integer.favorite_content_columns_number);
        this.setupPersonRecyclerView();
        // The empty view shows while the first load runs, since the recycler starts hidden.
        favoritePersonEmptyView.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        user = User.getCurrent();
        showLoading();
        loadFavoritePeople();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
