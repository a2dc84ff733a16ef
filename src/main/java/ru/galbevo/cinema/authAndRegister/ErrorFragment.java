/*
 * A screen that AuthPhoneNameFragment opens when the server reports the device limit. Focus starts
 * on the close button, and tapping it ends the whole activity with RESULT_CANCELED.
 */
package ru.galbevo.cinema.authAndRegister;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.profile.dongle.BaseProfileFragment;

public class ErrorFragment extends BaseProfileFragment {

	@Bind(R.id.contactUs) TextView contactUs;
	@Bind(R.id.close) Button close;

	public static String TAG = "TooManyDevicesFragment";

	public static ErrorFragment newInstance() {
		return new ErrorFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_error, container, false);
		ButterKnife.bind(this, view);

		// Puts focus on close so it is the first control selected.
		close.requestFocus();
		return view;
	}

	@OnClick(R.id.close)
	public void onClose(View v) {
		// Finishing the activity, instead of popping this fragment, returns RESULT_CANCELED to the
		// caller.
		getActivity().setResult(Activity.RESULT_CANCELED);
		getActivity().finish();
	}
}
