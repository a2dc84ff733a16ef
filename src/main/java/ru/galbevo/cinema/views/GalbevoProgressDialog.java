/*
 * Shows a modal, title-less progress dialog inflated from a layout resource; callers create it
 * with newInstance and display it through show, which adds it under TAG.
 */
package ru.galbevo.cinema.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.galbevo.cinema.R;

public class GalbevoProgressDialog extends DialogFragment {
    public static final String TAG = "GalbevoProgressDialog";

    public static GalbevoProgressDialog newInstance() {
        GalbevoProgressDialog dialogFragment = new GalbevoProgressDialog();
        // The back button and touches outside cannot dismiss it, so the caller has to dismiss it
        // itself.
        dialogFragment.setCancelable(false);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.progress_dialog_galbevo, container, false);
    }

    public void show(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, TAG);
        // Committing with state loss allowed lets this run even after the host has saved its
        // state, where a plain commit would throw.
        ft.commitAllowingStateLoss();
    }
}
