/*
 * Shows every Movie and Serial result for one search group, with a back button and a background
 * image driven by the selected item. newInstance stores the group in the arguments, and
 * onCreateView binds the views and reads it back. onViewCreated hides the SearchDongleFragment's
 * view and starts the grouped search, whose result goes to a child SearchDongleListFragment.
 * onChange, the OnMediaElementChangeListener callback, swaps the background poster. onDetach shows
 * the parent search view again, so hiding and showing it are paired across this fragment's life.
 */
package ru.galbevo.cinema.search;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.search.model.ItemSearchModel;
import ru.galbevo.cinema.api.search.model.SearchGroupModel;
import ru.galbevo.cinema.api.search.request.SearchGroupedRequest;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.utils.ScreenUtils;

public class SearchDongleGroupFragment extends BaseFragment implements SearchDongleListFragment.OnMediaElementChangeListener {

    public static final String TAG = "SearchDongleGroupFragment";

    @Bind(R.id.dongle_back_to_search)
    Button mBackButton;
    @Bind(R.id.dongle_search_group_text)
    TextView mGroupTextView;

    @Bind(R.id.dongle_image_profile)
    ImageView mBgImage;

    private String mGroup;

    /**
     * Rebuilt from scratch on each successful response rather than appended to.
     */
    private ArrayList<ItemSearchModel> mList;

    /**
     * The group string is passed through the arguments Bundle under the key "group". It later
     * serves both as the header text and as the search term.
     */
    public static SearchDongleGroupFragment newInstance(String group) {
        SearchDongleGroupFragment instance = new SearchDongleGroupFragment();
        Bundle args = new Bundle();
        args.putString("group", group);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dongle_search_group, container, false);
        ButterKnife.bind(this, view);

        mGroup = getArguments().getString("group");

        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the back stack and lets SearchDongleFragment restore itself through
                // backFromFilterOrGroup. It then removes the fragment registered under
                // SearchDongleGroupFragment.TAG. The cast and call need a fragment still
                // registered under SearchDongleFragment.TAG.
                getFragmentManager().popBackStack();
                ((SearchDongleFragment)getFragmentManager().findFragmentByTag(SearchDongleFragment.TAG)).backFromFilterOrGroup();
                getFragmentManager().beginTransaction()
                        .remove(getFragmentManager()
                                .findFragmentByTag(SearchDongleGroupFragment.TAG))
                        .commit();
            }
        });
        mGroupTextView.setText(mGroup);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent search screen is made invisible rather than removed, so its views keep their
        // state until onDetach makes them visible again.
        getFragmentManager().findFragmentByTag(SearchDongleFragment.TAG).getView().setVisibility(View.INVISIBLE);
        // Focus starts on the back button so the D-pad has a target while the asynchronous request
        // is still loading.
        mBackButton.requestFocus();
        loadList(mGroup);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getFragmentManager().findFragmentByTag(SearchDongleFragment.TAG).getView().setVisibility(View.VISIBLE);
    }

    private void loadList(String term) {
        SearchGroupedRequest request = new SearchGroupedRequest();
        request.setTerm(term);

        // Every onSuccess branch calls hideLoading to end this loading state.
        showLoading();

        getSpiceManager().execute(request, new DefaultRequestListener<SearchGroupModel[]>(this) {
            @Override
            public void onSuccess(SearchGroupModel[] searchGroupModels) {
                // On an empty response this block does not run, so only hideLoading is called and
                // no list fragment is added.
                if (searchGroupModels.length != 0) {

                    mList = new ArrayList<>();
                    for (SearchGroupModel model : searchGroupModels) {
                        // Items in groups of any other type are dropped. For example, groups typed
                        // Movie, Person and Serial holding 3, 2 and 4 items give a list of 7.
                        if (model.getType().equals("Serial") || model.getType().equals("Movie"))
                            for (ItemSearchModel aModel : model.getItems()) {
                                mList.add(aModel);
                            }
                    }
                    SearchDongleGroupFragment.this.hideLoading();
                    // replace swaps out a list fragment from an earlier load in
                    // search_group_container instead of stacking a second one.
                    getChildFragmentManager().beginTransaction().replace(R.id.search_group_container, SearchDongleListFragment.newInstance(mList)).commit();
                } else {
                    SearchDongleGroupFragment.this.hideLoading();
                }
            }
        });
    }

    @Override
    public void onChange(ItemSearchModel model) {

        if (model != null) {
            Point p = ScreenUtils.getRealScreenSize(getActivity());
            PosterLoader loader = PosterLoader.getInstance();
            // The poster is requested at the size ScreenUtils.getRealScreenSize reports, since it
            // fills the whole background.
            String posterPath = model.getObject().poster.getImageForSize(p.x, p.y);
            loader.loadPosterWithoutColor(mBgImage, posterPath);
        } else {
            // A null model resets the background to the bundled bg_profile drawable.
            mBgImage.setImageDrawable(getResources().getDrawable(R.drawable.bg_profile));
        }
    }
}
