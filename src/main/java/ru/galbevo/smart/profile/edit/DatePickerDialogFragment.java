package ru.galbevo.smart.profile.edit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Picks a date, starting at the "day", "month" (zero-based) and "year" arguments, and reports it to
 * the target fragment under the same extra names; a cancel reports RESULT_CANCELED.
 */
public class DatePickerDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) -> {
            Intent data = new Intent();
            data.putExtra("day", dayOfMonth);
            data.putExtra("month", month);
            data.putExtra("year", year);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        }, args.getInt("year"), args.getInt("month"), args.getInt("day"));
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
    }
}
