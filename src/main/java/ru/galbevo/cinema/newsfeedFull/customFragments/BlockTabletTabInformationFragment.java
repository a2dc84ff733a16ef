/*
 * Shows the information tab of a media item on tablets: description, genres, release, budget and
 * awards, each in its own row. onCreateView inflates the layout and caches each row container and
 * value view. When the base class hands over the item through onMediaHandled, setInformation fills
 * the rows and hides those that have no data. That call needs onCreateView to have run first. The
 * places and sound rows are hidden on every pass. locationRequest can fetch locations and, on
 * success, writes them into the places text.
 */
package ru.galbevo.cinema.newsfeedFull.customFragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.genericmediaelements.model.LocationsModel;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.request.LocationsRequest;
import ru.galbevo.cinema.utils.MediaElementUtils;

public class BlockTabletTabInformationFragment extends BaseBlockFragment {

    public static final String TAG = BlockTabletTabInformationFragment.class.getSimpleName();

    /**
     * The element is stored as a fragment argument by putMediaArgument. The base class is then
     * expected to deliver it back through onMediaHandled.
     */
    public static BlockTabletTabInformationFragment newInstance(MediaElement mediaElement) {
        BlockTabletTabInformationFragment fragment = new BlockTabletTabInformationFragment();
        fragment.putMediaArgument(mediaElement);
        return fragment;
    }

    /**
     * These are whole label-and-value rows, hidden as one unit. They stay null until onCreateView
     * assigns them.
     */
    LinearLayout cellGenre,
            cellPlaces,
            cellSound,
            cellRelease,
            cellBudget,
            cellAwards;

    TextView tvDesc;
    TextView tvGenre;
    TextView tvPlaces;
    TextView tvSound;
    TextView tvRelease;
    TextView tvBudget;
    TextView tvAwards;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes of the layout's root are not applied.
        View view = inflater.inflate(R.layout.block_fragment_information_tab_tablet, null);
        cellGenre = (LinearLayout) view.findViewById(R.id.tabletInfoTabLayoutGenre);
        cellPlaces = (LinearLayout) view.findViewById(R.id.tabletInfoTabLayoutPlaces);
        cellSound = (LinearLayout) view.findViewById(R.id.tabletInfoTabLayoutSound);
        cellRelease = (LinearLayout) view.findViewById(R.id.tabletInfoTabLayoutRelease);
        cellBudget = (LinearLayout) view.findViewById(R.id.tabletInfoTabLayoutBudget);
        cellAwards = (LinearLayout) view.findViewById(R.id.tabletInfoTabLayoutAwards);
        tvDesc = (TextView)view.findViewById(R.id.tabletInfoTabTvDescription);
        tvGenre = (TextView)view.findViewById(R.id.tabletInfoTabTvGenre);
        tvPlaces = (TextView)view.findViewById(R.id.tabletInfoTabTvPlaces);
        tvSound = (TextView)view.findViewById(R.id.tabletInfoTabTvSound);
        tvRelease = (TextView)view.findViewById(R.id.tabletInfoTabTvRelease);
        tvBudget = (TextView)view.findViewById(R.id.tabletInfoTabTvBudget);
        tvAwards = (TextView)view.findViewById(R.id.tabletInfoTabTvAwards);

        return view;
    }

    @Override
    public void onMediaHandled(RootMediaElement me) {
        // The base handling runs before the rows are filled.
        super.onMediaHandled(me);
        setInformation(me);
    }

    private void setInformation(RootMediaElement me) {
        // The places row is hidden first on every call. setLocations only changes its text and
        // never makes it visible again.
        hideView(cellPlaces);

        tvDesc.setText(me.description);

        // A null or empty genre list hides the row. Otherwise the genres are joined into one line
        // by MediaElementUtils.
        if (me.genres == null || me.genres.size() == 0) {
            hideView(cellGenre);
        }
        else {
            tvGenre.setText(MediaElementUtils.getReadableGenres(me.genres));
        }

        // The row is shown when at least one of the world, Russian or service premiere dates is
        // present.
        if ((me.premiereWorld == null) && (me.premiereRf == null) && (me.premiereSj == null)) { // release
            hideView(cellRelease);
        }
        else {
            // Any formatting error is only logged. The row then stays visible with the text it
            // already had.
            try {
                tvRelease.setText(MediaElementUtils.getReadableRelease(getActivity(), me));
            } catch (Exception e) {
                Log.e(TAG, "Error: "+e.getMessage());
            }
        }

        // A budget of 0 counts as unknown and hides the row.
        if (me.budget!=0L) {
            tvBudget.setText(MediaElementUtils.getReadableBudget(me));
        }
        else {
            hideView(cellBudget);
        }

        if ((me.awards == null) || (me.awards.size() == 0)) {
            hideView(cellAwards);
        }
        else {
            tvAwards.setText(MediaElementUtils.getReadableAwards(me.awards));
        }

        hideView(cellSound);
    }

    /**
     * This casts the host to BaseActivity to reach its SpiceManager, so the fragment must live in
     * a BaseActivity. A null or empty location list hides the places row.
     */
    private void locationRequest(int movieId, String type) {
        LocationsRequest locationsRequest = new LocationsRequest(movieId, type);

        ((BaseActivity)getActivity()).getSpiceManager().execute(locationsRequest, new DefaultRequestListener<LocationsModel>(){
            @Override
            protected void onSuccess(LocationsModel locationsModels) {
                if ((locationsModels.locations != null) && (locationsModels.locations.size() != 0)) {
                    Log.d("TAG_LOCATIONS", "size: " + locationsModels.locations.size());
                    setLocations(locationsModels.locations);
                } else {
                    hideView(cellPlaces);
                }
            }

        });
    }

    private void setLocations(ArrayList<LocationsModel> locationsModels) {
        tvPlaces.setText(MediaElementUtils.getReadableLocations(locationsModels));
    }

    /**
     * GONE frees the row's space in the layout. Nothing here makes a row visible again, so rows
     * hidden for one element stay hidden if another element is set later.
     */
    private void hideView(View view) {
        view.setVisibility(View.GONE);
    }

}
