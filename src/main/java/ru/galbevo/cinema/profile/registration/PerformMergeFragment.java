/*
 * Shows a screen asking whether to save favorites and reports the answer to a callback as true or
 * false. Either button first pops this fragment off the back stack, then runs the callback if one
 * is set. The buttons are bound through ButterKnife by the companion binder, which assigns the two
 * package-private fields.
 */
package ru.galbevo.cinema.profile.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.RunnableWithParam;
import ru.galbevo.cinema.profile.BaseProfileFragment;
import ru.galbevo.smart.utils.ScreenUtils;

public class PerformMergeFragment extends BaseProfileFragment {

    public static String TAG = "PerformMergeFragment";
    /**
     * Kept only in this field, not in the arguments bundle, so a fragment recreated by the system
     * has no callback and its buttons only pop the back stack.
     */
    private RunnableWithParam<Boolean> callback;

    Button save;

    Button doNotSave;

    public static PerformMergeFragment newInstance(RunnableWithParam<Boolean> runnable) {
        PerformMergeFragment performMergeFragment = new PerformMergeFragment();
        performMergeFragment.setRunnable(runnable);
        return performMergeFragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Leaves the toolbar with no menu items while this screen is shown.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_save_favorites, container, false);
        ButterKnife.bind(this, view);
        view.requestFocus();

        if (!ScreenUtils.isTablet()) {
            getActivityToolbar().setTitle(R.string.title_favorite);
        }
        return view;
    }


    public void onDoNotsave(View v) {
        getFragmentManager().popBackStack();
        if (callback != null) {
            callback.run(false);
        }
    }

    public void onSave(View v) {
        getFragmentManager().popBackStack();
        if (callback != null) {
            callback.run(true);
        }
    }

    public void setRunnable(RunnableWithParam<Boolean> callback) {
        this.callback = callback;
    }
}
