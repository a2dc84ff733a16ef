/*
 * Shows a titled horizontal block of media, filled from one of two network requests chosen by the
 * type argument. For movies it requests similar movies; for any other type it requests a person's
 * playable works and turns each into a SimilarMedia. Both paths pass the list to
 * GalbevoMediaLayout through setMedia, which also sends item taps to this fragment's listener
 * together with the tapped element. Arguments are read in onViewCreated, after onCreateView has
 * found the views, so loading starts only once the layout exists. The hosting activity must be a
 * BaseActivity, because requests run through its SpiceManager.
 */
package ru.galbevo.smart.newsfeedFull.galbevoMedia;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.ArrayList;

import ru.galbevo.smart.BaseActivity;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.base.DefaultRequestListener;
import ru.galbevo.smart.api.people.model.ListPlayableMedia;
import ru.galbevo.smart.api.people.model.PlayableMedia;
import ru.galbevo.smart.api.people.request.PlayableWorksRequest;
import ru.galbevo.smart.api.similarsearch.model.SimilarMedia;
import ru.galbevo.smart.api.similarsearch.model.SimilarModel;
import ru.galbevo.smart.api.similarsearch.request.SimilarRequest;

public class GalbevoMediaFragment extends Fragment {

    /**
     * Values matched by loadData: TYPE_MOVIES selects the similar-movie search, and any other
     * string is handled as a person id.
     */
    public static final String TYPE_PEOPLE = "persons";
    public static final String TYPE_MOVIES = "movies";

    private static final String ARG_ID = "arg_id";
    private static final String ARG_TYPE = "arg_type";

    private int mId;
    private String mType;

    GalbevoMediaLayout customSimilarLayout;
    ProgressBar progress;

    private final String TAG = getClass().getSimpleName();

    /**
     * Stores id and type in the arguments bundle, so they survive when the system recreates the
     * fragment.
     */
    public static GalbevoMediaFragment newInstance(int id, String type) {
        GalbevoMediaFragment fragment = new GalbevoMediaFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public GalbevoMediaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_block_films_on_galbevo, container, false);
        customSimilarLayout = view.findViewById(R.id.blockFilmsOnGalbevoView);
        progress = view.findViewById(R.id.blockFilmsOnGalbevoProgress);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before loadData because it fills mId and mType; with no arguments bundle both
        // stay at their field defaults.
        initArgs(getArguments());
        loadData(mId, mType);
        Log.d(TAG, String.format("id: %d    |   type: %s", mId, mType));
    }

    private void initArgs(Bundle bundle){
        if (bundle == null) return;
        // Defaults used when a key is missing: id 1 and the movies type.
        mId = bundle.getInt(ARG_ID, 1);
        mType = bundle.getString(ARG_TYPE, TYPE_MOVIES);
    }

    private void loadData(int id, String type) {
        // contentEquals compares characters exactly, so "persons", or any other string, takes the
        // person branch.
        if (type.contentEquals(TYPE_MOVIES)) {
            // The movie branch shows the block up front with no progress bar. The person branch
            // leaves the block's visibility as the layout set it until results arrive.
            customSimilarLayout.setVisibility(View.VISIBLE);
            similarMediaRequest(id);
            customSimilarLayout.setTitleText(getString(R.string.similar_movies));
        } else {
            playableWorksRequest(id);
            customSimilarLayout.setTitleText(getString(R.string.full_person_films_on_galbevo));
        }
    }

    public void setOnItemClickListener(OnItemClickListener l){
        this.onItemClickListener = l;
    }
    /**
     * Set by the host; while it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onClick(int position, SimilarMedia element);
    }

    private void similarMediaRequest(int id){
        // Always searches movie similarity, whatever mType holds.
        String type = TYPE_MOVIES;

        SimilarRequest request = new SimilarRequest(id, type);
        ((BaseActivity) getActivity()).getSpiceManager().execute(request, new DefaultRequestListener<SimilarModel>() {
            @Override
            protected void onSuccess(SimilarModel model) {
                // A missing or empty result leaves the layout unchanged, so its adapter keeps
                // showing placeholder cells.
                if (model.getModelsList() == null || model.getModelsList().size() == 0) return;
                setMedia(model.getModelsList());
            }

            @Override
            protected boolean onFailure(SpiceException ex) {
                hideProgress();
                // On failure the whole block is removed from the layout rather than left showing
                // placeholders.
                customSimilarLayout.setVisibility(View.GONE);
                // Returns whatever the default listener decides for this failure.
                return super.onFailure(ex);
            }
        });
    }

    private void playableWorksRequest(int personId){
        // Progress is shown only on the person path, and every outcome of this request hides it
        // again.
        showProgress();

        PlayableWorksRequest request = new PlayableWorksRequest(personId);
        ((BaseActivity)getActivity()).getSpiceManager().execute(request, new DefaultRequestListener<ListPlayableMedia>() {
            @Override
            public void onSuccess(ListPlayableMedia similarModel) {
                // No works: hide the progress bar and leave the block as it is.
                if (similarModel.getPlayableMedias() == null || similarModel.getPlayableMedias().size() == 0) {
                    hideProgress();
                    return;
                }

                ArrayList<SimilarMedia> medias = new ArrayList<>();

                for(PlayableMedia playableMedia : similarModel.getPlayableMedias()) {
                    // Null entries are skipped, so positions index the filtered list, not the
                    // response. For example, [a, null, b] gives two cells, a at 0 and b at 1.
                    if (playableMedia != null) {
                        // Wraps the work's media together with its type, so the adapter can read
                        // the title and posters.
                        medias.add(SimilarMedia.of(playableMedia.getSimilarMedia(), playableMedia.getType()));
                    }
                }
                setMedia(medias);
                // Made visible only after the elements are set, so the block first appears with
                // the real list.
                customSimilarLayout.setVisibility(View.VISIBLE);
                hideProgress();
            }

            @Override
            protected boolean onFailure(SpiceException ex) {
                hideProgress();
                customSimilarLayout.setVisibility(View.GONE);
                return super.onFailure(ex);
            }
        });
    }

    private void setMedia(ArrayList<SimilarMedia> elements){
        // Replaced on each call. It reads onItemClickListener at tap time, so a listener set later
        // still receives taps.
        customSimilarLayout.setOnItemClickListener(new GalbevoMediaLayout.OnItemClickListener() {
            @Override
            public void onItemClicked(int position, SimilarMedia element) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position, element);
                    }
            }
        });
        // Installs a new adapter holding this list in the layout.
        customSimilarLayout.setElements(elements);
    }

    private void showProgress(){
        progress.setVisibility(View.VISIBLE);
    }

    private void hideProgress(){
        progress.setVisibility(View.GONE);
    }

}
