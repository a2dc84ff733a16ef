/*
 * Sends the code the user types, with the phone, name and merge flag, as a SignInOverPhoneRequest
 * through the spice manager. On a non-empty token it stores the token on the current User and
 * finishes the activity with RESULT_OK and EXTRA_IS_REG. Arguments from newInstance are read in
 * onCreateView, so phone, name and performMerge hold values only after the view exists. On failure
 * it broadcasts a server error. For the device-limit message it also opens ErrorFragment.
 */
package ru.galbevo.cinema.authAndRegister;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import retrofit.RetrofitError;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.AuthActivity;
import ru.galbevo.cinema.BaseActivity;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.auth.model.AuthorizationToken;
import ru.galbevo.cinema.api.auth.request.SignInOverPhoneRequest;
import ru.galbevo.cinema.api.base.model.ApiError;
import ru.galbevo.cinema.api.devices.model.DeviceId;
import ru.galbevo.cinema.api.utils.Constants;
import ru.galbevo.cinema.views.DongleEditText;
import ru.galbevo.cinema.views.DongleEditTextWithLoader;

public class AuthPhoneNameFragment extends BaseFragment {

	/**
	 * Argument keys that newInstance writes and onCreateView reads back.
	 */
	private static String KEY_PHONE = "phone";
	private static String KEY_PERFORM_MERGE = "performMerge";
	private static String KEY_NAME = "name";
	@Bind(R.id.regPhoneEditText) DongleEditTextWithLoader regPhoneEditText;
	@Bind(R.id.regPhoneUnderTitle) TextView regPhoneUnderTitle;
	@Bind(R.id.loginLinearLayout) LinearLayout loginLinearLayout;

	private String phone;
	private boolean performMerge;
	private String name;

	public static AuthPhoneNameFragment newInstance(String name, String phone, boolean performMerge) {
		AuthPhoneNameFragment fragment = new AuthPhoneNameFragment();
		Bundle bundle = new Bundle();
		bundle.putString(KEY_NAME, name);
		bundle.putString(KEY_PHONE, phone);
		bundle.putBoolean(KEY_PERFORM_MERGE, performMerge);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_auth_phone_name, container, false);
		ButterKnife.bind(this, view);

		phone = getArguments().getString(KEY_PHONE);
		// A missing merge flag defaults to false.
		performMerge = getArguments().getBoolean(KEY_PERFORM_MERGE, false);
		name = getArguments().getString(KEY_NAME);
		// Leaving the login row returns focus to the code field after 100 ms; focusing the row
		// hides the keyboard.
		loginLinearLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							regPhoneEditText.getDongleEditText().requestFocus();
						}
					}, 100);
				} else {
					closeKeyboard();
				}
			}
		});
		// Asks for focus again 100 ms later, in addition to the immediate request made in
		// initEditText.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				regPhoneEditText.getDongleEditText().requestFocus();
			}
		}, 100);
		initEditText();
		// This listener is replaced in clickFinishRegPhone once a token arrives.
		loginLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				regByPhone();
			}
		});

		return view;
	}

	private void initEditText() {
		showKeyboard(regPhoneEditText.getDongleEditText());
		regPhoneEditText.getDongleEditText().requestFocus();
		regPhoneEditText.getDongleEditText().setLeftButtonText(getString(R.string.register_button_exit));
	}

	private void regByPhone() {

		// The typed text is sent as the code without any local check.
		String code = regPhoneEditText.getDongleEditText().getText().toString();
		regPhoneEditText.setLoader(true);


		Log.w("AuthPhone", this.phone + "   " + this.name + "   " + this.performMerge);
		// DeviceId.load().id identifies this device to the server.
		SignInOverPhoneRequest request = new SignInOverPhoneRequest(phone, DeviceId.load().id, code, this.name, performMerge);

		getSpiceManager().execute(request, new RequestListener<AuthorizationToken>() {
			@Override
			public void onRequestFailure (SpiceException spiceException) {
				requestFailure(spiceException);
				regPhoneEditText.setLoader(false);
				// R.string.register_error_pin is shown only when the field is empty; a non-empty
				// code gets no field error on this path.
				checkFieldFilled(R.string.register_error_pin);
			}

			@Override
			public void onRequestSuccess (AuthorizationToken authorizationToken) {
				// Only a non-empty token goes on; this branch is also the only place the success
				// path turns the loader off.
				if (!authorizationToken.authorizationToken.isEmpty()) {
					regPhoneEditText.getDongleEditText().setRightButtonText(getString(R.string.finish_registration));
					regPhoneEditText.setLoader(false);
					clickFinishRegPhone(authorizationToken.authorizationToken);
				}
			}
		});
	}


	/**
	 * Sets up two identical finish paths, the keyboard's right button and the login row. It then
	 * clicks the row itself so finishing happens at once.
	 */
	private void clickFinishRegPhone(final String token) {
		DongleEditText.OnKeyboardAction keyboardAction = new DongleEditText.OnKeyboardAction() {
			@Override
			public void onLeftButtonClick() {
				super.onLeftButtonClick();
				getFragmentManager().popBackStack();
				closeKeyboard();
			}

			@Override
			public void onRightButtonClick() {
				super.onRightButtonClick();
				User current = User.getCurrent();
				current.token = token;
				// Marks the current user as non-guest with the name from the arguments before
				// saving.
				current.data.isGuest = false;
				current.data.name = name;
				current.saveToPreferences();
				closeKeyboard();

				Intent intent = new Intent();
				intent.putExtra(AuthActivity.EXTRA_IS_REG, true);
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
		};
		regPhoneEditText.getDongleEditText().setOnKeyboardAction(keyboardAction);
		loginLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				User current = User.getCurrent();
				current.token = token;
				current.data.isGuest = false;
				current.data.name = name;
				current.saveToPreferences();
				closeKeyboard();

				Intent intent = new Intent();
				intent.putExtra(AuthActivity.EXTRA_IS_REG, true);
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
		});
		// performClick runs the listener set just above, so the token is saved and the activity
		// finishes as soon as the token arrives.
		loginLinearLayout.performClick();
	}

	private void requestFailure(SpiceException spiceException) {
		regPhoneEditText.setLoader(false);
		// Every failure is broadcast as a server error before the device-limit case is checked.
		Intent intent = new Intent(BaseActivity.INTENT_SERVER_ERROR);
		intent.putExtra(BaseActivity.EXTRA_SPICE_EXCEPTION, spiceException);
		LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).sendBroadcast(intent);
		if (spiceException.getCause() instanceof RetrofitError) {
			RetrofitError retrofitError = (RetrofitError) spiceException.getCause();
			ApiError body = (ApiError) retrofitError.getBodyAs(ApiError.class);
			// The body and its message must be non-null and non-empty, and the message must equal
			// DEVICE_LIMIT_EXCEEDED_MESSAGE ignoring case.
			if (body != null && body.error != null
					&& !TextUtils.isEmpty(body.error.message) && body.error.message.equalsIgnoreCase(Constants.DEVICE_LIMIT_EXCEEDED_MESSAGE)) {
				showDeviceExceededScreen();
			}
		}
	}

	private void showDeviceExceededScreen() {
		addFragmentWithBackStack(ErrorFragment.newInstance());
	}

	/**
	 * Shows the string with the given id as the field's error and returns false when the field is
	 * empty; otherwise returns true.
	 */
	private boolean checkFieldFilled(int id) {
		if (TextUtils.isEmpty(regPhoneEditText.getDongleEditText().getText().toString())) {
			this.error(this.getString(id), regPhoneEditText.getDongleEditText());
			return false;
		} else {
			return true;
		}
	}
}
