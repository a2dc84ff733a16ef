package ru.galbevo.smart.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ru.galbevo.smart.databinding.FragmentEnterPinBinding;

/**
 * Takes the six-digit code the server sent by SMS to the new phone, one digit a field. When the
 * sixth digit is in, the code goes to the target fragment as the "pin" extra and the screen
 * closes.
 */
public class EnterPinFragment extends Fragment {

    private static final String ARG_PHONE = "phone";
    private static final int PIN_LENGTH = 6;

    private EditText[] fields;
    private boolean reported;

    public static EnterPinFragment newInstance(String phone, Fragment target) {
        EnterPinFragment fragment = new EnterPinFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, phone);
        fragment.setArguments(args);
        fragment.setTargetFragment(target, ProfileEditFragment.ENTER_PIN_DIALOG);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentEnterPinBinding binding = FragmentEnterPinBinding.inflate(inflater, container, false);
        binding.changePhoneHint.setText(requireArguments().getString(ARG_PHONE));
        fields = new EditText[]{binding.changePhonePin1, binding.changePhonePin2, binding.changePhonePin3,
                binding.changePhonePin4, binding.changePhonePin5, binding.changePhonePin6};
        for (int i = 0; i < fields.length; i++) {
            final int index = i;
            fields[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0 && index < fields.length - 1) fields[index + 1].requestFocus();
                    reportWhenComplete();
                }
            });
        }
        return binding.getRoot();
    }

    private void reportWhenComplete() {
        StringBuilder pin = new StringBuilder();
        for (EditText field : fields) pin.append(field.getText().toString().trim());
        if (reported || pin.length() != PIN_LENGTH) return;
        reported = true;
        Intent data = new Intent();
        data.putExtra("pin", pin.toString());
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        // By its name: a plain popBackStack would pop the navigation host's stack first.
        getParentFragmentManager().popBackStack(EnterPinFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
