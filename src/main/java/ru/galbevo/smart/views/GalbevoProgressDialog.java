/*
 * Shows a blocking progress dialog as a fragment with the layout progress_dialog_galbevo and no
 * title bar.
 */
package ru.galbevo.smart.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.galbevo.smart.R;

public class GalbevoProgressDialog extends DialogFragment {
    public static final String TAG = "GalbevoProgressDialog";

    /**
     * Turns off cancelling here, so the back button and outside touches do not close the dialog;
     * the caller has to dismiss it.
     */
    public static GalbevoProgressDialog newInstance() {
        GalbevoProgressDialog fragment = new GalbevoProgressDialog();
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.progress_dialog_galbevo, container, false);
    }

    /**
     * Adds the fragment under TAG and commits with commitAllowingStateLoss, so a call made after
     * the host has saved its state does not throw, though the dialog may not come back when that
     * state is restored.
     */
    public void show(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, TAG);
        transaction.commitAllowingStateLoss();
    }
}
