/*
 * Shows a person page built from a list of subjects. The first subject's person supplies the name,
 * the comma-joined amplua text and a round 100 dp profile picture, and the whole list feeds the
 * media RecyclerView. newInstance stores the list under the key "list". onCreateView sets up the
 * list and the text fields only when that key holds a value. onViewCreated, which runs after
 * onCreateView, loads the picture only if mList was filled there. When the RecyclerView gains
 * focus, it passes focus to its first visible row.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseDialogFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.favorite.MediaElementNewsListAdapter;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeedFull.layoutManager.CustomLinearLayoutManager;
import ru.galbevo.cinema.utils.ImageUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class NewsfeedFullDonglePersonFragment extends BaseDialogFragment {

    @Bind(R.id.dongle_person_name)
    TextView mNameTextView;
    @Bind(R.id.dongle_person_amplua)
    TextView mAmpluaTextView;
    @Bind(R.id.dongle_person_list_me)
    RecyclerView mRecyclerView;
    @Bind(R.id.dongle_person_bg)
    ImageView mBgImageView;
    @Bind(R.id.dongle_person_mini_poster)
    CircleImageView mMiniImageview;

    /**
     * The list's layout manager is kept in a field because the focus listener asks it for the
     * first visible row.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private MediaElementNewsListAdapter mMediaListAdapter;
    /**
     * Obtained through PosterLoader.getInstance in onCreateView and used in onViewCreated to load
     * the profile image.
     */
    private PosterLoader mLoader;

    /**
     * Stays null when the arguments hold no list; onViewCreated uses that null to skip the image
     * load.
     */
    private ArrayList<Subject> mList;

    public NewsfeedFullDonglePersonFragment() {

    }

    public static NewsfeedFullDonglePersonFragment newInstance(ArrayList<Subject> subjects) {
        NewsfeedFullDonglePersonFragment fragment = new NewsfeedFullDonglePersonFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", subjects);

        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dongle_news_full_person, container, false);
        ButterKnife.bind(this, view);
        // The layout manager is attached before the null check, so the RecyclerView has one even
        // when no list is supplied.
        mLinearLayoutManager = new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mLoader = PosterLoader.getInstance();
        // Without a list, the name, amplua, adapter and focus handling are all left unset.
        if (getArguments().getSerializable("list") != null) {
            mList = (ArrayList<Subject>) getArguments().getSerializable("list");
            // setPerson reads element 0, so a present list must also be non-empty and its first
            // subject must carry a person.
            setPerson();
            mMediaListAdapter = new MediaElementNewsListAdapter(mList, getActivity());
            mRecyclerView.setAdapter(mMediaListAdapter);
            mRecyclerView.setFocusable(true);
            mRecyclerView.setFocusableInTouchMode(true);

            mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The listener is attached only to mRecyclerView, so this check always holds
                    // here; it also keeps the handler tied to that view if it is reused elsewhere.
                    if (v == mRecyclerView) {
                        if (hasFocus) {
                            if (!mList.isEmpty()) {
                                // Moves focus from the container to the topmost visible row;
                                // findViewByPosition gives null when no row view exists at that
                                // position.
                                View firstVisible = mLinearLayoutManager.findViewByPosition(mLinearLayoutManager.findFirstVisibleItemPosition());
                                if (firstVisible != null) {
                                    firstVisible.requestFocus();
                                }
                            }
                        }
                    }
                }
            });
        }
        return view;
    }

    private void setPerson() {
        // Logs the first person's name and amplua list at error level under the tag "PERSON".
        Log.e("PERSON", mList.get(0).person.name + " " + mList.get(0).person.ampluas.toString());
        mNameTextView.setText(mList.get(0).person.name);
        mAmpluaTextView.setText(getStringAmpluas(mList.get(0).person.ampluas));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mList != null) {
            // Requests the profile image at 100 dp by 100 dp converted to pixels, matching the
            // round mini poster; loadPosterWithoutColor takes no dominant colour, unlike
            // loadPoster in the quote fragment.
            mLoader.loadPosterWithoutColor(mMiniImageview,
                    mList.get(0).person.profileImage.getImageForSize(ImageUtils.convertDpToPixel(100), ImageUtils.convertDpToPixel(100)));
        }
    }


    /**
     * Joins the text of each amplua with ", ", adding the separator only once the builder is
     * non-empty. For example, two entries A and B give "A, B", one entry gives just its text, and
     * an empty list gives "".
     */
    public String getStringAmpluas(ArrayList<Amplua> ampluas) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Amplua amplua : ampluas) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(Amplua.toString(amplua, getActivity()));
        }
        return stringBuilder.toString();
    }

}
