/*
 * Shows the current user's favorite people in a grid, or an empty-state view when there are none.
 * onCreateView sets up the RecyclerView with a placeholder adapter and spacing, and shows the
 * empty view. Each onResume re-reads the current user, shows loading and calls loadFavoritePeople.
 * Its callback runs fillFavoritePeople, which installs a new adapter for each non-empty result.
 */
package ru.galbevo.smart.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.galbevo.smart.BaseFragment;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.auth.User;
import ru.galbevo.smart.api.feed.model.objects.Person;
import ru.galbevo.smart.api.feed.model.objects.Subject;
import ru.galbevo.smart.newsfeed.recyclerView.SpaceItemDecorationWithTop;
import ru.galbevo.smart.profile.adapter.FavoritePersonAdapter;

public class FavoritePersonFragment extends BaseFragment
{
    ProfileOverviewFragment overviewFragment;
    RecyclerView personRecyclerView;
    LinearLayout favoritePersonEmptyView;

    private int columnsNumber;
    private User user;

    public static FavoritePersonFragment newInstance()
    {
        return new FavoritePersonFragment();
    }

    public FavoritePersonFragment()
    {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstaceState)
    {
        View view;

        view = inflater.inflate(R.layout.fragment_favorite_person, parent, false);

        personRecyclerView = view.findViewById(R.id.favoritePersonRecyclerView);
        favoritePersonEmptyView = view.findViewById(R.id.favoritePersonEmptyView);

        // Shares the column resource used by the favorite content grid.
        columnsNumber = getResources().getInteger(R.integer.favorite_content_columns_number);

        setupPersonRecyclerView();

        favoritePersonEmptyView.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Read on every resume, so changes to the signed-in user show on return.
        user = User.Companion.getCurrent();
        showLoading();
        loadFavoritePeople();
    }

    public void loadFavoritePeople()
    {
        if (user != null)
        {
            // The grid is filled before loading is hidden. compositeDisposable ties the load to
            // the fragment's other subscriptions.
            user.loadFavoritePeople(() -> {
                fillFavoritePeople();
                hideLoading();
            }, compositeDisposable);
        }
        else
        {
            // With no user, only loading is hidden, and the empty view from onCreateView stays.
            hideLoading();
        }
    }

    public void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
    }

    private void setupPersonRecyclerView()
    {
        personRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty placeholder adapter keeps the list hidden until people arrive.
        FavoritePersonAdapter personAdapter = new FavoritePersonAdapter(getActivity(), new ArrayList<>(), columnsNumber);
        personRecyclerView.setAdapter(personAdapter);
        personRecyclerView.setVisibility(View.GONE);
        int topMargin = getResources().getDimensionPixelSize(R.dimen.filter_margin_search_items);
        personRecyclerView.addItemDecoration(new SpaceItemDecorationWithTop(topMargin, true));
        topMargin = getResources().getDimensionPixelSize(R.dimen.filter_margin_search_items_4);
        personRecyclerView.addItemDecoration(new SpaceItemDecorationWithTop(topMargin, false));
        // This grid manager replaces the linear one set first, so the list is laid out in
        // columnsNumber columns.
        personRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnsNumber));
    }

    private void fillFavoritePeople()
    {
        // A null or empty list hides the grid and shows the empty view.
        if (user.getFavoritePeople() != null && !user.getFavoritePeople().isEmpty())
        {
            ArrayList<Subject> adapterItems = new ArrayList<>();
            for (Person person : user.getFavoritePeople())
            {
                adapterItems.add(new Subject(person));
            }

            // A new adapter is created on every non-empty result, so no items from an earlier load
            // remain.
            FavoritePersonAdapter adapter = new FavoritePersonAdapter(getActivity(), adapterItems, columnsNumber);
            personRecyclerView.setAdapter(adapter);
            personRecyclerView.setVisibility(View.VISIBLE);
            favoritePersonEmptyView.setVisibility(View.GONE);
        }
        else
        {
            personRecyclerView.setVisibility(View.GONE);
            favoritePersonEmptyView.setVisibility(View.VISIBLE);
        }
    }

}
