/*
 * Shows a two-choice screen on the favorites-saving layout. Tapping either button closes it by
 * popping the back stack and then reports the choice to an optional callback: true from the save
 * button and false from the other. The options menu is emptied. The activity toolbar title is set
 * only on non-tablet screens.
 */
package ru.galbevo.smart.profile.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.RunnableWithParam;
import ru.galbevo.smart.profile.BaseProfileFragment;
import ru.galbevo.smart.utils.ScreenUtils;

public class PerformMergeFragment extends BaseProfileFragment {

    public static String TAG = "PerformMergeFragment";

    private RunnableWithParam<Boolean> callback;

    Button save;
    Button doNotSave;

    public PerformMergeFragment() {
        // Required empty public constructor
    }

    /**
     * The callback lives only in a field, not in the arguments, so it must be set here or through
     * setRunnable. A restored screen has none, and either button then only closes it.
     */
    public static PerformMergeFragment newInstance(RunnableWithParam<Boolean> callback) {
        PerformMergeFragment fragment = new PerformMergeFragment();
        fragment.setRunnable(callback);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Runs after the superclass has added its items, so this screen ends up with no menu items
        // at all.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_save_favorites, container, false);
        save = (Button) view.findViewById(R.id.saveFavorites);
        doNotSave = (Button) view.findViewById(R.id.doNotSaveFavorites);

        save.setOnClickListener(this::onSave);
        doNotSave.setOnClickListener(this::onDoNotsave);

        view.requestFocus();

        // On tablets the activity toolbar keeps whatever title it already had.
        if (!ScreenUtils.isTablet()) {
            getActivityToolbar().setTitle(R.string.title_favorite);
        }

        return view;
    }

    public void setRunnable(RunnableWithParam<Boolean> callback) {
        this.callback = callback;
    }

    private void onSave(View v) {
        // The pop is only queued, so this screen is still attached when the callback runs. A
        // transaction the callback commits is queued after the pop.
        getFragmentManager().popBackStack();
        // With no callback set, for example after re-creation, the tap only closes the screen.
        if (callback != null) {
            callback.run(true);
        }
    }

    private void onDoNotsave(View v) {
        getFragmentManager().popBackStack();
        if (callback != null) {
            callback.run(false);
        }
    }

}
