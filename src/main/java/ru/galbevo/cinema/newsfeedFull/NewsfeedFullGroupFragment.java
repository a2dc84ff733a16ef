/*
 * Shows the media elements of one group event in a list or grid. getInstance stores the event id,
 * title and poster in the arguments. onCreateView inflates and binds the layout and installs the
 * fragment's own toolbar as the action bar. onViewCreated sets up the RecyclerView and adapter and
 * then fetches the event by id. A SelectionEvent result refills the element list and refreshes the
 * adapter. Tapping an element opens a media fragment, added on tablets and used as a replacement
 * on phones. On phones the activity toolbar's earlier title is put back in onDestroyView.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.models.events.SelectionEvent;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.events.GroupEvent;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.recyclerView.GridSpaceItemDecoration;
import ru.galbevo.cinema.newsfeed.recyclerView.SpaceItemDecoration;
import ru.galbevo.cinema.newsfeedFull.adapters.GroupItemAdapter;
import ru.galbevo.smart.utils.ScreenUtils;

public class NewsfeedFullGroupFragment extends BaseFragment{

    public static final String TAG = "NewsfeedFullGroupFragment";

    /**
     * These are the bundle keys that getInstance writes and onViewCreated reads.
     */
    private static final String KEY_ID = "id_key";
    private static final String KEY_TITLE = "title_key";
    private static final String KEY_POSTER = "poster_key";

    /**
     * Captured in onCreateView from the activity toolbar and put back in onDestroyView on phones.
     */
    private String toolbarTitle;

    private PosterLoader loader;

    @Bind (R.id.newsfeedFullGroupRecycler)
    RecyclerView recyclerView;

    @Bind (R.id.toolbar)
    Toolbar toolbar;

    private GroupItemAdapter adapter;

    /**
     * The same list instance is handed to the adapter and refilled in place when the request
     * succeeds.
     */
    private ArrayList<MediaElement> elements = new ArrayList<>();

    public static NewsfeedFullGroupFragment getInstance(int id, String title, String poster) {

        NewsfeedFullGroupFragment fragment = new NewsfeedFullGroupFragment();

        Bundle argument = new Bundle();
        argument.putInt(KEY_ID, id);
        argument.putString(KEY_TITLE, title);
        argument.putString(KEY_POSTER, poster);

        fragment.setArguments(argument);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is needed for onCreateOptionsMenu to be called, which then clears the menu so this
        // screen shows no items.
        setHasOptionsMenu(true);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (menu != null) {
            menu.clear();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        loader = PosterLoader.getInstance();
        // The title is read before this fragment's toolbar becomes the support action bar.
        toolbarTitle = getActivityToolbar().getTitle().toString();
        View view = inflater.inflate(R.layout.fragment_feed_full_group, container, false);
        // Binding has to happen before the toolbar field is used below.
        ButterKnife.bind(this, view);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The title is restored only on phones, matching onViewCreated, which sets this fragment's
        // toolbar title only on phones.
        if(!ScreenUtils.isTablet()) {
            getActivityToolbar().setTitle(toolbarTitle);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here, before the request starts, so it exists when the result
        // arrives.
        setupRecyclerView();

        // The arguments are read without a null check, which assumes the fragment was created
        // through getInstance.
        int id = getArguments().getInt(KEY_ID);

        if(!ScreenUtils.isTablet()){
            toolbar.setTitle(getArguments().getString(KEY_TITLE));
        }

        groupRequest(id);
    }

    /**
     * For tablet set different itemDecoration & layoutManager based on orientation
     */
    private void setupRecyclerView() {
        if(ScreenUtils.isTablet()){
            if(ScreenUtils.isLandscape()){
                // A tablet in landscape shows two columns. Portrait tablets and phones get a
                // single column with half-margin spacing.
                recyclerView.addItemDecoration(new GridSpaceItemDecoration(24));
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            }else{
                recyclerView.addItemDecoration(new SpaceItemDecoration(
                        getResources().getDimensionPixelSize(R.dimen.activity_half_margin), true));
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
        }else{
            recyclerView.addItemDecoration(new SpaceItemDecoration(
                    getResources().getDimensionPixelSize(R.dimen.activity_half_margin), true));
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        adapter = new GroupItemAdapter(getActivity(), elements);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GroupItemAdapter.OnItemClickListener() {
            @Override public void onClick(MediaElement media) {
                if(ScreenUtils.isTablet()) {
                    NewsfeedFullMediaTabletFragment fragment =
                            NewsfeedFullMediaTabletFragment.getInstance(media);
                    // Tablets add the media fragment on top of this one, while phones replace this
                    // one. Both go on the back stack.
                    addFragmentWithBackStack(fragment);
                }else{
                    NewsfeedFullMediaFragment fragment = NewsfeedFullMediaFragment.getInstance(media);
                    replaceFragmentWithBackStack(fragment);
                }
            }
        });
    }

    private void groupRequest(int eventId){
        Disposable disposable;
        disposable = ApiSdk.INSTANCE.getEvent(eventId)
                .subscribe(event -> {
                    // The result can arrive after the fragment is detached, and in that case it is
                    // dropped without touching the views.
                    if (!isAdded()) return;
                    // Any event that is not a SelectionEvent is ignored.
                    if(event instanceof SelectionEvent){
                        GroupEvent groupEvent = MapperKt.toOldGroupEvent((SelectionEvent) event);

                        // The list is cleared and then filled, so repeated results replace the old
                        // elements instead of adding to them.
                        elements.clear();
                        elements.addAll(groupEvent.mediaElements);
                        adapter.notifyDataSetChanged();
                    }
                }, e -> {
                    // Errors are only logged, and the list keeps what it had.
                    Log.d(TAG, "groupRequest: error: " + e);
                });
        // The subscription is tracked in the inherited compositeDisposable.
        compositeDisposable.add(disposable);
    }



}
