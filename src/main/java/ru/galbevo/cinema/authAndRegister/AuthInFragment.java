/*
 * Takes an email or phone number and then opens RegisterFragment with the string, whether it is a
 * phone, and whether an account exists. As the text changes, validateText asks the server through
 * checkUserExists whether an account exists and relabels the action as enter or register. Tapping
 * the login row or the field's right button calls login. login validates the input and, if the
 * user has favorites, first shows PerformMergeFragment so the user can choose whether to merge
 * them. It then checks existence again and opens RegisterFragment. Network subscriptions are added
 * to compositeDisposable from BaseFragment.
 */
package ru.galbevo.cinema.authAndRegister;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.RunnableWithParam;
import ru.galbevo.cinema.api.auth.model.UserExistsResponse;
import ru.galbevo.cinema.profile.registration.PerformMergeFragment;
import ru.galbevo.cinema.views.DongleEditText;
import ru.galbevo.cinema.views.DongleEditTextWithLoader;

public class AuthInFragment extends BaseFragment {

	@Bind(R.id.loginTextView) TextView loginTextView;
	@Bind(R.id.tvEmailOrPhone) DongleEditTextWithLoader emailOrPhone;
	@Bind(R.id.loginLinearLayout) LinearLayout loginLinearLayout;

    /**
     * Argument key for the flag that decides whether login first asks about merging favorites.
     */
    public static final String EXTRA_USER_HAS_FAVORITES = "userHasFavorites";
	/**
	 * Request code that onActivityResult matches to read the merge choice.
	 */
	private static final int PERFORM_MERGE_DIALOG = 10123;

    /**
     * Callback held while the merge screen is shown, so onActivityResult can run it with the
     * user's answer.
     */
    private RunnableWithParam<Boolean> pendingRegisterAction;

    private boolean userHasFavorites;

    public static AuthInFragment newInstance(boolean userHasFavorites) {
		AuthInFragment fragment = new AuthInFragment();
		Bundle args = new Bundle(1);
        args.putBoolean(EXTRA_USER_HAS_FAVORITES, userHasFavorites);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Removes any items the host added, so this screen shows no options menu.
		menu.clear();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // getArguments() is set only by newInstance; if the fragment is created another way it
        // returns null and this line throws.
        userHasFavorites = getArguments().getBoolean(EXTRA_USER_HAS_FAVORITES);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_auth_in, container, false);
		ButterKnife.bind(this, view);

		// The right button starts as register until a checkUserExists answer reports an existing
		// account.
		emailOrPhone.getDongleEditText().setRightButtonText(ApplicationWrapper.getContext().getResources().getString(R.string.register));
		emailOrPhone.getDongleEditText().setLeftButtonText(getString(R.string.register_button_exit));
		emailOrPhone.getDongleEditText().setMaxLines(1);
		emailOrPhone.getDongleEditText().setSingleLine(true);
		// Both helpers use the bound views, so they must run after ButterKnife.bind.
		setClickLeftRight();
		setWatcher();

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		emailOrPhone.getDongleEditText().requestFocus();
		// When the login row loses focus, focus returns to the input after 100 ms. When the row
		// gains focus, the keyboard is hidden.
		loginLinearLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							emailOrPhone.getDongleEditText().requestFocus();
						}
					}, 100);
				} else {
					closeKeyboard();
				}
			}
		});
	}

	private void setWatcher() {
		emailOrPhone.getDongleEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Clears any error left by validateInput as soon as the user edits the text.
				emailOrPhone.getDongleEditText().setIsInErrorState(false);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs on every keystroke, so each change that looks like a phone or email sends
				// its own existence request.
				validateText();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void setClickLeftRight() {
		DongleEditText.OnKeyboardAction keyboardAction = new DongleEditText.OnKeyboardAction() {
			@Override
			public void onLeftButtonClick() {
				super.onLeftButtonClick();
				// The left button acts as exit by popping this fragment off the back stack.
				getFragmentManager().popBackStack();
				closeKeyboard();
			}

			@Override
			public void onRightButtonClick() {
				super.onRightButtonClick();
				login();
			}
		};
		emailOrPhone.getDongleEditText().setOnKeyboardAction(keyboardAction);
	}


	@OnClick(R.id.loginLinearLayout)
	void loginLinearLayout() {
		login();
	}

	/**
	 * Invalid input stops here with the error shown by validateInput. The loader is turned on only
	 * after the merge decision, and checkUserExists turns it off again.
	 */
	private void login() {
		if (validateInput()) {
            showPeformMergeFragment(new RunnableWithParam<Boolean>() {
                @Override
                public void run(Boolean mergeFavorites) {
                    closeKeyboard();
                    emailOrPhone.setLoader(true);
                    registerOverEmailOrPhone(mergeFavorites);
                }
            });
		}
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PERFORM_MERGE_DIALOG) {
            // RESULT_OK means merge; any other result code, including cancel, means no merge.
            boolean mergeFavorites = resultCode == Activity.RESULT_OK;

            if (pendingRegisterAction != null)
                pendingRegisterAction.run(mergeFavorites);
        }
    }

    private void showPeformMergeFragment(RunnableWithParam<Boolean> callback) {
        // With favorites, the callback is stored and also passed to PerformMergeFragment, so it
        // can run from either place. Without favorites it runs at once with false.
        if (userHasFavorites) {
            pendingRegisterAction = callback;
            addFragmentWithBackStack(PerformMergeFragment.newInstance(callback));
        }
        else
            callback.run(false);
    }

    private void registerOverEmailOrPhone(Boolean mergeFavorites) {
		String emailOrPhoneStr = emailOrPhone.getDongleEditText().getText().toString();
		// isEmail is checked first, so a string matching both patterns is sent as an email (phone
		// = false).
		boolean phone = !isEmail(emailOrPhoneStr) && isPhone(emailOrPhoneStr);

		registerOverEmailOrPhone(emailOrPhoneStr, phone, mergeFavorites);
	}

	public static String TAG = "RegisterLoginFragment";

	private void validateText() {
		String str = emailOrPhone.getDongleEditText().getText().toString();

		if (str.isEmpty()) {
			return;
		}
		if (isPhone(str)) {
			checkUserExists(true, str, changeButtonRegisterOrLogin);
		} else if (isEmail(str)) {
			checkUserExists(false, str, changeButtonRegisterOrLogin);
		} else {
			// Text that is neither a phone nor an email resets only the right button to register,
			// with no request and no change to loginTextView.
			emailOrPhone.getDongleEditText().setRightButtonText(ApplicationWrapper.getContext().getResources().getString(R.string.register));
		}
	}

	/**
	 * Completion for checkUserExists. true sets both the right button and loginTextView to enter;
	 * false sets both to register. The Boolean is unboxed, so null would throw.
	 */
	private RunnableWithParam<Boolean> changeButtonRegisterOrLogin = new RunnableWithParam<Boolean>() {
		@Override
		public void run(Boolean isEnter) {
			if (isEnter) {
				emailOrPhone.getDongleEditText().setRightButtonText(getString(R.string.enter));
				loginTextView.setText(getString(R.string.enter));
			} else {
				emailOrPhone.getDongleEditText().setRightButtonText(getString(R.string.register));
				loginTextView.setText(getString(R.string.register));
			}
		}
	};

	/**
	 * Returns true only for non-empty text matching isEmail or isPhone. Otherwise it shows one of
	 * two errors on the field and returns false.
	 */
	private boolean validateInput() {
		String str = emailOrPhone.getDongleEditText().getText().toString();
		if (str.isEmpty()) {
			error(getString(R.string.email_or_phone_empty_error), emailOrPhone.getDongleEditText());
			return false;
		} else if (!isEmail(str) && !isPhone(str)) {
			error(getString(R.string.email_or_phone_validation_error), emailOrPhone.getDongleEditText());
			return false;
		}

		emailOrPhone.getDongleEditText().setIsInErrorState(false);
		return true;
	}

	/**
	 * RegisterFragment gets !userExists as its third argument: an existing account gives false and
	 * a new one gives true.
	 */
	private void registerOverEmailOrPhone(final String emailOrPhoneString, final boolean phone, final Boolean mergeFavorites) {
		checkUserExists(phone, emailOrPhoneString,
				userExists -> addFragmentWithBackStack(
						RegisterFragment.newInstance(emailOrPhoneString, phone, !userExists, mergeFavorites)));
	}

	/**
	 * Asks the server whether the account exists and passes the answer to completion on success.
	 * Errors are logged and the loader is turned off, and completion is not called.
	 */
	private void checkUserExists(boolean phone, String emailOrPhone, final RunnableWithParam<Boolean> completion) {
		if (phone) {
			Disposable disposable = ApiSdk.INSTANCE
					.checkUserExistsByPhone(emailOrPhone)
					.subscribe(booleanResult -> {
						boolean result = booleanResult.getResult();
						Log.d(TAG, "checkUserExists: result: " + result);

						UserExistsResponse res = new UserExistsResponse();
						res.exists = result;
						// completion runs before the loader is turned off, so the label changes
						// while the loader is still visible.
						completion.run(result);
						AuthInFragment.this.emailOrPhone.setLoader(false);
					} , e -> {
						Log.d(TAG, "checkUserExists: error: " + e);
						AuthInFragment.this.emailOrPhone.setLoader(false);
					});

			// The subscription is tracked in compositeDisposable with the fragment's others.
			compositeDisposable.add(disposable);

		} else {
			Disposable disposable = ApiSdk.INSTANCE
					.checkUserExistsByEmail(emailOrPhone)
					.subscribe(booleanResult -> {
						completion.run(booleanResult.getResult());
						AuthInFragment.this.emailOrPhone.setLoader(false);
					} , e -> {
						Log.d(TAG, "checkUserExists: error: " + e);
						AuthInFragment.this.emailOrPhone.setLoader(false);
					});

			this.compositeDisposable.add(disposable);
		}
		// Logged right after subscribing, not after the answer arrives.
		Log.w(TAG, "checkUserExists   " + phone + "      " + emailOrPhone);
	}
}
