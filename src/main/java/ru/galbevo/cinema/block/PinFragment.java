/*
 * Fragment that only inflates fragment_dongle_pin and adds no behaviour of its own.
 */
package ru.galbevo.cinema.block;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;

public class PinFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the view to container itself.
        return inflater.inflate(R.layout.fragment_dongle_pin, container, false);
    }
}
