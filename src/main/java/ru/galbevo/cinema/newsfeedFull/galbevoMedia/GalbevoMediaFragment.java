/*
 * Reads an id and a type from the fragment arguments once its view exists, then runs one of two
 * RoboSpice requests through the host BaseActivity's SpiceManager. Results go into the
 * GalbevoMediaLayout through setMedia, which also routes item clicks to the fragment's own
 * listener. Butter Knife binds customSimilarLayout and progress in onCreateView, and loadData runs
 * after that in onViewCreated because every step touches those views. Only the playable-works path
 * shows the progress bar before its request.
 */
package ru.galbevo.cinema.newsfeedFull.galbevoMedia;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.people.model.ListPlayableMedia;
import ru.galbevo.cinema.api.people.model.PlayableMedia;
import ru.galbevo.cinema.api.people.request.PlayableWorksRequest;
import ru.galbevo.cinema.api.similarsearch.model.SimilarMedia;
import ru.galbevo.cinema.api.similarsearch.model.SimilarModel;
import ru.galbevo.cinema.api.similarsearch.request.SimilarRequest;

/**
 * Shows either movies similar to a movie or a person's playable works in one GalbevoMediaLayout,
 * depending on the type argument.
 */
public class GalbevoMediaFragment extends Fragment {

    /**
     * loadData takes the similar-movies branch only for this value; any other type string goes to
     * the playable-works branch.
     */
    public static final String TYPE_MOVIES = "movies";
    public static final String TYPE_PEOPLE = "persons";
    private static final String ARG_ID = "arg_id";
    private static final String ARG_TYPE = "arg_type";
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Package-private so the view binder can assign it.
     */
    GalbevoMediaLayout customSimilarLayout;
    ProgressBar progress;
    private int mId;
    private String mType;
    private OnItemClickListener onItemClickListener;

    private void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    private void initArgs(Bundle args) {
        // Without a bundle, mId and mType keep their Java defaults. Otherwise a missing key falls
        // back to id 1 and TYPE_MOVIES.
        if (args == null) return;
        mId = args.getInt(ARG_ID, 1);
        mType = args.getString(ARG_TYPE, TYPE_MOVIES);
    }

    private void loadData(int mId, String mType) {
        // The movies branch makes the layout visible before its request finishes, so its
        // placeholder cells show while loading. The other branch waits for a non-empty success.
        if (mType.contentEquals(TYPE_MOVIES)) {
            customSimilarLayout.setVisibility(View.VISIBLE);
            similarMediaRequest(mId);
            customSimilarLayout.setTitleText(getString(R.string.similar_movies));
        } else {
            playableWorksRequest(mId);
            customSimilarLayout.setTitleText(getString(R.string.full_person_films_on_galbevo));
        }
    }

    /**
     * Packs the id and type into the arguments so that they survive fragment re-creation and are
     * read again in onViewCreated.
     */
    public static GalbevoMediaFragment newInstance(int objectId, String requestType) {
        GalbevoMediaFragment f = new GalbevoMediaFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, objectId);
        args.putString(ARG_TYPE, requestType);
        f.setArguments(args);
        return f;
    }

    private void playableWorksRequest(int mId) {
        showProgress();
        PlayableWorksRequest playableWorksRequest = new PlayableWorksRequest(mId);
        ((BaseActivity) getActivity()).getSpiceManager().execute(playableWorksRequest, new DefaultRequestListener<ListPlayableMedia>() {
            @Override
            protected boolean onFailure(SpiceException spiceException) {
                hideProgress();
                customSimilarLayout.setVisibility(View.GONE);
                return super.onFailure(spiceException);
            }

            @Override
            public void onSuccess(ListPlayableMedia listPlayableMedia) {
                // A null or empty result leaves the layout's visibility unchanged and only hides
                // the progress bar.
                if (listPlayableMedia.getPlayableMedias() == null || listPlayableMedia.getPlayableMedias().size() == 0){
                    //We could download nothing
                } else {
                    ArrayList<SimilarMedia> medias = new ArrayList<>();
                    for (PlayableMedia media : listPlayableMedia.getPlayableMedias()){
                        // Null entries are dropped, and each remaining one is converted with its
                        // own media type.
                        if (media != null){
                            medias.add(SimilarMedia.of(media.getSimilarMedia(), media.getType()));
                        }
                    }
                    setMedia(medias);
                    customSimilarLayout.setVisibility(View.VISIBLE);
                }
                hideProgress();
            }
        });
    }

    private void setMedia(ArrayList<SimilarMedia> medias) {
        // Each call installs a new forwarder. It reads onItemClickListener at click time, so a
        // listener set later still receives clicks.
        customSimilarLayout.setOnItemClickListener(new GalbevoMediaLayout.OnItemClickListener() {
            @Override
            public void onItemClicked(int position, SimilarMedia media) {
                if (onItemClickListener != null)
                    onItemClickListener.onClick(position, media);
            }
        });

        customSimilarLayout.setElements(medias);
    }

    private void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    private void similarMediaRequest(int mId) {
        SimilarRequest similarRequest = new SimilarRequest(mId, TYPE_MOVIES);
        ((BaseActivity) getActivity()).getSpiceManager().execute(similarRequest, new DefaultRequestListener<SimilarModel>() {
            @Override
            protected boolean onFailure(SpiceException spiceException) {
                hideProgress();
                customSimilarLayout.setVisibility(View.GONE);
                return super.onFailure(spiceException);
            }

            @Override
            protected void onSuccess(SimilarModel similarModel) {
                // On an empty result the layout stays visible, as set in loadData, with its null
                // list, so the 20 placeholder cells remain.
                if (similarModel.getModelsList() == null || similarModel.getModelsList().size() == 0){
                    //Nothing here
                } else {
                    setMedia(similarModel.getModelsList());
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_block_films_on_galbevo, container, false);
        // Binding has to happen before onViewCreated, because loadData uses these views.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so the request is issued again each time the view is
        // rebuilt.
        initArgs(getArguments());
        loadData(mId, mType);
        Log.d(TAG, String.format("id: %d    |   type: %s", mId, mType));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the clicked position and the matching media item.
         */
        void onClick(int position, SimilarMedia media);
    }
}
