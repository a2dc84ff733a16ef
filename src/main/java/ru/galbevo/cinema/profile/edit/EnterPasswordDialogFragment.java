/*
 * Asks for a password in an alert dialog and reports the outcome to the fragment set as its
 * target, using the hosting activity's intent as the result data. Confirm stores the entered text
 * under the "password" extra and sends RESULT_OK, while the cancel button and any other
 * cancellation, such as a back press, send RESULT_CANCELED. A target fragment and request code
 * must be set before the dialog is shown, because every path calls getTargetFragment.
 */
package ru.galbevo.cinema.profile.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ru.galbevo.cinema.R;

public class EnterPasswordDialogFragment extends DialogFragment {
    public static final String TAG = "EnterPasswordDialogFragment";

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Handles back presses and touches outside the dialog, which do not go through the
        // negative button's listener.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, getActivity().getIntent());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        builder.setView(dialogView)
                .setTitle(R.string.enter_password)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        EditText text = (EditText) dialogView.findViewById(R.id.password);
                        // Written into the activity's own intent, so the value stays there after
                        // the dialog closes.
                        getActivity().getIntent().putExtra("password", text.getText().toString());
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, getActivity().getIntent());
                    }
                });
        return builder.create();
    }
}
