/*
 * Lets the signed-in user edit their name, gender, birth date, email, phone and avatar, then saves
 * the changes through a chain of server calls. onCreateView binds the views and fills them from
 * the current user, and onViewCreated prepares a camera output file and a watcher that collapses
 * double spaces in the name. A save validates the name, sends the profile fields through ApiSdk,
 * then checks the email and then the phone. Each of those steps either opens a dialog or fragment
 * whose result comes back through onActivityResult, or falls through to the next step. The chain
 * ends in onEditCompleted, which reloads and persists the user and leaves the screen. Fields such
 * as emailToSet, phoneToSet, selectedAvatarUri and removeAvatarPressed carry state between these
 * asynchronous steps.
 */
package ru.galbevo.smart.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.octo.android.robospice.persistence.exception.SpiceException;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.UUID;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit.RetrofitError;
import retrofit.mime.TypedFile;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.profile.edit.EnterPasswordDialogFragment;
import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.auth.User;
import ru.galbevo.smart.api.base.DefaultRequestListener;
import ru.galbevo.smart.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.smart.api.my.model.Gender;
import ru.galbevo.smart.api.my.model.UserUpdateData;
import ru.galbevo.smart.api.my.request.ChangeEmailAndPasswordRequest;
import ru.galbevo.smart.api.my.request.ChangePhoneRequest;
import ru.galbevo.smart.api.my.request.CodeForPhoneChangeRequest;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.mindbox.MindboxRepository;
import ru.galbevo.smart.profile.BaseProfileFragmentFirstLevel;
import ru.galbevo.smart.utils.DateFormatter;
import ru.galbevo.smart.utils.FilePathResolver;
import ru.galbevo.smart.utils.ImageUtils;
import ru.galbevo.smart.views.ErrorView;

/**
 * Uses errorViewGroup, errorView, compositeDisposable, the spice manager and the loading helpers,
 * none of which are declared here, so they come from BaseProfileFragmentFirstLevel.
 */
public class ProfileEditFragment extends BaseProfileFragmentFirstLevel {

    public static final String TAG = "ProfileEditFragment";
    /**
     * Shortest name saveChangesPressed accepts: "A" fails the length check and "Al" passes it.
     */
    public static final int MIN_NAME_LENGTH = 2;

    /**
     * Request codes passed to setTargetFragment and matched in onActivityResult; they must stay
     * distinct, or two dialogs would run the same handler.
     */
    private static final int ENTER_PASSWORD_DIALOG = 1;
    private static final int DATE_PICKER_DIALOG = 2;
    private static final int PICK_IMAGE_DIALOG = 3;

    /**
     * Matched in onActivityResult and handled by onEnterPinDialogResult.
     */
    public static final int ENTER_PIN_DIALOG = 4;
    private static final int EMAIL_CONFIRMATION_SENT_DIALOG = 5;
    private static final int MAKE_IMAGE_DIALOG = 6;
    private static final int DELETE_IMAGE_DIALOG = 7;

    /**
     * The user being edited; updateUserProfile replaces it with the server's response, and
     * updateUserData reloads it.
     */
    private User user;
    /**
     * Image picked or captured for the avatar; it is null when nothing is pending or after
     * onRemoveAvatar.
     */
    private Uri selectedAvatarUri;
    /**
     * Set only when removing an avatar the server already has; the next save turns it into
     * removeAvatar.
     */
    private boolean removeAvatarPressed;

    ImageView avatarView;
    RelativeLayout profileUserLayout;
    ImageView userBackgroudImage;
    View backgroundOverlay;
    EditText nameView;

    View nameDelete;

    RadioGroup genderRadioGroup;
    RadioButton maleRadioButton;
    RadioButton femaleRadioButton;
    EditText emailView;

    View emailDelete;

    EditText phoneView;
    EditText birthDateView;
    Toolbar toolbar;

    /**
     * Follows the checked radio button; the listeners and fillUserData keep it in step with the
     * group.
     */
    private Gender gender = Gender.MALE;
    /**
     * Held between changeEmail and the password dialog's result, which sends it along with the
     * password.
     */
    private String emailToSet;
    /**
     * The formatted phone, kept across the code request, the PIN screen and ChangePhoneRequest so
     * that all three use the same value.
     */
    private String phoneToSet;
    private boolean avatarExist;
    /**
     * Target for a camera capture, created anew each time the view is created; it is used when an
     * image result carries no data URI.
     */
    private Uri outputFileUri;

    public static ProfileEditFragment newInstance() {
        return new ProfileEditFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any items already in the menu, so the toolbar on this screen shows only
        // navigation.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Analytics screen event, sent each time the view is created.
        FirebaseAnalyticRepository.INSTANCE.sendScreen(getString(R.string.analytics_screen_profile_edit));
        View view = inflater.inflate(R.layout.fragment_profile_edit, container, false);

        container.getContext();
        errorViewGroup = view.findViewById(R.id.error_container);

        avatarView = view.findViewById(R.id.avatar);
        profileUserLayout = view.findViewById(R.id.profileUserLayout);
        userBackgroudImage = view.findViewById(R.id.background);
        backgroundOverlay = view.findViewById(R.id.backgroundOverlay);
        nameView = view.findViewById(R.id.name);
        nameDelete = view.findViewById(R.id.nameDelete);
        genderRadioGroup = view.findViewById(R.id.genderRadioGroup);
        maleRadioButton = view.findViewById(R.id.maleRadioButton);
        femaleRadioButton = view.findViewById(R.id.femaleRadioButton);
        emailView = view.findViewById(R.id.email);
        emailDelete = view.findViewById(R.id.emailDelete);
        phoneView = view.findViewById(R.id.phone);
        birthDateView = view.findViewById(R.id.birthDate);
        toolbar = view.findViewById(R.id.toolbar);

        // Save, the birth-date picker and the two clear buttons are the only click handlers;
        // avatar actions reach this fragment through onActivityResult.
        view.findViewById(R.id.profileSave).setOnClickListener(this::onSaveChangesClick);
        birthDateView.setOnClickListener(this::onBirthDateClick);
        nameDelete.setOnClickListener(this::onNameClear);
        emailDelete.setOnClickListener(this::onEmailClear);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title is set after setSupportActionBar so that it lands on the toolbar now acting as
        // the action bar.
        toolbar.setTitle(R.string.title_edit_profile);

        // Only the button being checked updates gender; the unchecking callback from the other
        // button is ignored, so the field follows whichever option is selected.
        maleRadioButton.setOnCheckedChangeListener(
                (compoundButton, b) -> {
                    if (b) {
                        this.gender = Gender.MALE;
                    }
                }
        );

        femaleRadioButton.setOnCheckedChangeListener(
                (compoundButton, b) -> {
                    if (b) {
                        this.gender = Gender.FEMALE;
                    }
                }
        );

        // Prefers the user held by AppWrapper, which updateUserProfile replaces after a save, over
        // User.Companion.getCurrent().
        user = User.Companion.getCurrent();
        if (AppWrapper.INSTANCE.getUser() != null) {
            user = AppWrapper.INSTANCE.getUser();
        }
        // Runs only after every view above is bound, because fillUserData writes to all of them.
        fillUserData();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Camera output goes into a photos folder on external storage; mkdirs does nothing when
        // the folder already exists, and its result is not checked.
        final String root = Environment.getExternalStorageDirectory() + File.separator + "photos" + File.separator;
        File sdImageMainDirectory = new File(root);
        sdImageMainDirectory.mkdirs();

        // Create camera captured image file path and name
        String fileName = UUID.randomUUID().toString() + ".jpg";
        // A random UUID file name keeps each capture from overwriting an earlier file.
        outputFileUri = Uri.fromFile(new File(sdImageMainDirectory, fileName));

        nameView.addTextChangedListener(new TextWatcher() {

            // Guards against re-entry: setText below fires onTextChanged again, and this flag
            // makes that nested call do nothing.
            boolean isInEditMode = false;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!isInEditMode) {
                    isInEditMode = true;
                    // Collapses pairs of spaces as the user types; for example, typing a second
                    // space after "Anna " leaves "Anna " with the cursor moved back to the end.
                    if (s.toString().contains("  ")) {
                        nameView.setText(s.toString().replaceAll("  ", " "));
                        nameView.setSelection(nameView.length());
                    }
                    isInEditMode = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows loading and has User reload its data, registered with compositeDisposable. On
     * completion it refreshes the views, hides loading and runs callback, which may be null.
     */
    private void updateUserData(final Runnable callback) {
        showLoading();
        user.loadUserData(
                () -> {
                    fillUserData();
                    hideLoading();
                    if (callback != null) {
                        callback.run();
                    }
                },
                compositeDisposable
        );
    }

    private void fillUserData() {
        // Tries three sources in order: the cached avatar and cover bitmaps (both must be
        // present), then the avatar URL loaded through ImageLoader, then the default avatar with
        // no background.
        if (user.getAvatarBitmap() != null && user.getCoverBitmap() != null) {
            avatarView.setImageDrawable(ImageUtils.makeCircleAvatar(user.getAvatarBitmap()));
            userBackgroudImage.setImageBitmap(user.getCoverBitmap());
            backgroundOverlay.setVisibility(View.VISIBLE);
            avatarExist = true;
        } else if (user.getData().avatarUrl != null && !user.getData().avatarUrl.isEmpty()) {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheOnDisk(true);
            builder.cacheInMemory(true);
            builder.showImageOnFail(R.drawable.ic_default_user_avatar);
            // Cached on disk and in memory; the listener redraws the loaded bitmap as a circle,
            // and a failed load shows the default avatar.
            ImageLoader.getInstance().displayImage(user.getData().avatarUrl, avatarView, builder.build(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    ((ImageView) view).setImageDrawable(ImageUtils.makeCircleAvatar(loadedImage));
                }
            });
            // The same avatar URL also fills the background image.
            ImageLoader.getInstance().displayImage(user.getData().avatarUrl, userBackgroudImage);
            backgroundOverlay.setVisibility(View.VISIBLE);
            avatarExist = true;
        } else {
            avatarView.setImageResource(R.drawable.ic_default_user_avatar);
            userBackgroudImage.setImageDrawable(null);
            backgroundOverlay.setVisibility(View.GONE);
        }

        nameView.setText(user.getData().name);

        // Any gender other than MALE, including null, checks the female button.
        if (user.getData().gender == Gender.MALE) {
            maleRadioButton.setChecked(true);
            gender = Gender.MALE;
        } else {
            femaleRadioButton.setChecked(true);
            gender = Gender.FEMALE;
        }

        emailView.setText(user.getData().email);
        phoneView.setText(user.getData().phone);
        // Formats the number as it is typed, in the style of the device locale.
        phoneView.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        birthDateView.setText(DateFormatter.getStringFromDate(user.getData().birthDate));
    }

    /**
     * Builds the update from the form and stops at an invalid name, showing an error and sending
     * nothing; otherwise the chain continues in updateUserProfile.
     */
    private void saveChangesPressed() {
        UserUpdateData updateData = new UserUpdateData();

        String name = nameView.getText().toString();
        // For example, "A" fails this length check, while "Ann!" passes it but fails the pattern
        // below.
        if (!name.isEmpty() && name.length() >= MIN_NAME_LENGTH) {

//             проверка на корректность имени
            String noName = "[а-яА-Яa-zA-Z\\s0-9]+";
            // Pattern.matches needs the whole name to consist of Cyrillic or Latin letters,
            // whitespace and digits.
            if (!Pattern.matches(noName, name)) {
                showError(getString(R.string.name_title_warning), getString(R.string.name_symbol_warning));
                return;
            }
            updateData.name = name;
        } else {
            showError(getString(R.string.name_title_warning), getString(R.string.name_length_warning));
            return;
        }

        // updateUserProfile switches on this string and matches "male" and "female".
        updateData.gender = Gender.toString(gender);

        String birthDate = birthDateView.getText().toString();
        // The displayed dd.MM.yyyy text is rewritten in the server's order, so "05.03.1990"
        // becomes "1990-03-05".
        if (!birthDate.isEmpty()) {
            DateTimeFormatter format = DateTimeFormat.forPattern("dd.MM.yyyy");
            DateTime datetime = format.parseDateTime(birthDate);
            DateTimeFormatter string_format = DateTimeFormat.forPattern("yyyy-MM-dd");
            updateData.birthdate = string_format.print(datetime);
        }

        // The MIME type is guessed from the URI and falls back to image/jpeg; FilePathResolver
        // turns the URI into a file path for TypedFile.
        if (selectedAvatarUri != null) {
            String type = ImageUtils.getMimeType(selectedAvatarUri.toString());
            if (TextUtils.isEmpty(type)) {
                type = "image/jpeg";
            }
            updateData.avatar = new TypedFile(type, new File(new FilePathResolver().getPath(getActivity(), selectedAvatarUri)));
        }

        // The flag stays false unless onRemoveAvatar set it, so a plain save never asks for
        // removal.
        if (removeAvatarPressed) {
            updateData.removeAvatar = true;
        }

        updateUserProfile(updateData);
    }

    /**
     * Email step, run after the profile update succeeds. An empty or unchanged email moves on to
     * the phone step, a changed but invalid one marks the field and stops there, and a valid new
     * one opens the password dialog.
     */
    private void onUserProfileUpdateCompleted(Context context) {
        String email = emailView.getText().toString();
        if (!email.isEmpty() && !email.equals(user.getData().email)) {
            if (!isEmail(email)) {
                emailView.setError(context.getString(R.string.email_validation_error));
            } else {
                changeEmail(email);
            }
        } else {
            onEmailChangeCompleted(context);
        }
    }

    /**
     * Phone step, with the same shape: empty or unchanged goes to onEditCompleted, invalid marks
     * the field and stops, and a valid new number starts the code request.
     */
    private void onEmailChangeCompleted(Context context) {
        String phone = phoneView.getText().toString();
        if (!phone.isEmpty() && !phone.equals(user.getData().phone)) {
            if (!isPhone(phone)) {
                phoneView.setError(context.getString(R.string.phone_validation_error));
            } else {
                changePhone(phoneView, phone);
            }
        } else {
            onEditCompleted();
        }
    }

    /**
     * Maps the gender string to the API enum, with any other string becoming UNKNOWN; the
     * subscription is added to compositeDisposable.
     */
    private void updateUserProfile(UserUpdateData updateData) {
        final ru.galbevo.api.models.my.response.Gender gender;
        switch (updateData.gender) {
            case "male":
                gender = ru.galbevo.api.models.my.response.Gender.MALE;
                break;

            case "female":
                gender = ru.galbevo.api.models.my.response.Gender.FEMALE;
                break;

            default:
                gender = ru.galbevo.api.models.my.response.Gender.UNKNOWN;
                break;
        }

        // A birth date that was never set is sent as an empty string. The avatar goes as an empty
        // string only to remove it; null leaves the server's avatar as it is.
        Disposable disposable = ApiSdk.INSTANCE.changeProfileInfo(updateData.removeAvatar ? "" : null, updateData.name, gender, updateData.birthdate == null ? "" : updateData.birthdate)
                .subscribe(value -> {
                            // This runs before user is replaced, so the email and phone
                            // comparisons use the data from before the update. A failure is
                            // logged and shown.
                            onUserProfileUpdateCompleted(getActivity());
                            // The response is mapped to the old User model and stored app-wide, so
                            // a later onCreateView picks it up through AppWrapper.
                            user = MapperKt.toOldUser(value);
                            AppWrapper.INSTANCE.setUser(user);
                            // Clearing the cached bitmaps makes fillUserData fall through to the
                            // avatar-URL branch instead of showing the old images.
                            AppWrapper.INSTANCE.getUser().setAvatarBitmap(null);
                            AppWrapper.INSTANCE.getUser().setCoverBitmap(null);

                            // Reports the profile update to Mindbox once the new user is stored.
                            sendMindboxEvent(MindboxRepository.INSTANCE.updateInfo());
                        },
                        error -> {
                            Log.d(TAG, "updateUserProfile: error: " + error);
                            showError(null, error.getMessage());
                        });
        compositeDisposable.add(disposable);
    }

    /**
     * Leaves the screen through the activity's back handling.
     */
    private void confirmSaveProfile() {

        getActivity().onBackPressed();
    }

    /**
     * The dialog reports back under ENTER_PASSWORD_DIALOG, and emailToSet is kept until then.
     */
    private void changeEmail(String email) {
        EnterPasswordDialogFragment enterPasswordDialogFragment = new EnterPasswordDialogFragment();
        enterPasswordDialogFragment.setTargetFragment(this, ENTER_PASSWORD_DIALOG);
        enterPasswordDialogFragment.show(getFragmentManager(), "EnterPasswordDialogFragment");
        emailToSet = email;
    }

    /**
     * Last step of the save chain: it reloads the user and saves it to preferences, then closes
     * the screen and tells the overview fragment to refresh.
     */
    private void onEditCompleted() {
        updateUserData(() -> {
            user.saveToPreferences();

            // The reload is asynchronous, so the fragment may be detached by the time it finishes;
            // closing is skipped in that case.
            if (isAdded() && (getActivity() != null)) {
                confirmSaveProfile();
                callOnResumeOverviewFragment();
            }
        });
    }

    /**
     * Asks the server to send a code to the new number, then opens EnterPinFragment on the back
     * stack, passing it phoneToSet and this fragment.
     */
    private void changePhone(final TextView phoneView, String phone) {
        phoneToSet = formatPhoneNumber(phone);
        CodeForPhoneChangeRequest request = new CodeForPhoneChangeRequest(phoneToSet);
        getSpiceManager().execute(request, request.getClass().getName(), -1L, new DefaultRequestListener<Void>(this) {
            @Override
            public void onSuccess(final Void response) {
                hideLoading();
                addFragmentWithBackStack(EnterPinFragment.newInstance(phoneToSet, ProfileEditFragment.this));
            }

            @Override
            public boolean onFailure(SpiceException spiceException) {
                hideLoading();
                if (spiceException.getCause() instanceof RetrofitError) {
                    RetrofitError retrofitError = (RetrofitError) spiceException.getCause();
                    // A 422 response carries field errors, which processUnprocessableEntityError
                    // shows on the views mapped by field name, here the phone view; any other
                    // failure goes to the base listener.
                    if (retrofitError.getResponse() != null && retrofitError.getResponse().getStatus() == 422) {
                        HashMap map = new HashMap<>();
                        map.put("phone", phoneView);
                        processUnprocessableEntityError(spiceException, map);
                        return true;
                    } else {
                        return super.onFailure(spiceException);
                    }
                }
                return super.onFailure(spiceException);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes results by request code and ignores unknown codes; gallery and camera results
        // share one handler.
        switch (requestCode) {
            case ENTER_PASSWORD_DIALOG:
                onEnterPasswordDialogResult(resultCode, data);
                break;

            case DATE_PICKER_DIALOG:
                onDatePickerDialogResult(resultCode, data);
                break;

            case PICK_IMAGE_DIALOG:
            case MAKE_IMAGE_DIALOG:
                onImageDialogResult(resultCode, data);
                break;
            case ENTER_PIN_DIALOG:
                onEnterPinDialogResult(resultCode, data);
                break;

            case EMAIL_CONFIRMATION_SENT_DIALOG:
                onEditCompleted();
                break;
            // Clears the avatar whatever result code the delete dialog returns.
            case DELETE_IMAGE_DIALOG:
                onRemoveAvatar();
                break;
        }
    }

    /**
     * Ignored unless the result is RESULT_OK. A camera capture may return no data, so the prepared
     * outputFileUri is used instead.
     */
    private void onImageDialogResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = (data == null || data.getData() == null)
                    ? outputFileUri
                    : data.getData();
            selectedAvatarUri = uri;

            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            // A local pick is not cached, and EXIF orientation is applied so that rotated camera
            // photos show upright.
            builder.cacheOnDisk(false);
            builder.cacheInMemory(false);
            builder.showImageForEmptyUri(R.drawable.ic_default_user_avatar);
            builder.showImageOnFail(R.drawable.ic_default_user_avatar);
            builder.showImageOnLoading(R.drawable.ic_default_user_avatar);
            builder.considerExifParams(true);
            builder.resetViewBeforeLoading(true);
            ImageLoader.getInstance().displayImage(uri.toString(), avatarView, builder.build(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    ((ImageView) view).setImageDrawable(ImageUtils.makeCircleAvatar(loadedImage));

                }
            });
            // The same image fills the background, again with EXIF orientation applied.
            ImageLoader.getInstance().displayImage(uri.toString(), userBackgroudImage,
                    new DisplayImageOptions.Builder()
                            .considerExifParams(true)
                            .resetViewBeforeLoading(true)
                            .build());
            backgroundOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a cancel returns early; other results read day, month and year, each defaulting to 0.
     * The month is zero-based, as in Calendar.MONTH, which matches what onBirthDateClick passes
     * in.
     */
    private void onDatePickerDialogResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) return;

        int day = data.getIntExtra("day", 0);
        int month = data.getIntExtra("month", 0);
        int year = data.getIntExtra("year", 0);

        Calendar cal = Calendar.getInstance();
        // cal keeps the current time of day, so the comparison turns on the date; a date later
        // than today fails the check below.
        cal.set(year, month, day);
        // For example, a date a year ahead shows the error, and the field is set to today's day of
        // the month minus one, in the current month and year.
        if (!Calendar.getInstance().after(cal)) {
            showError(getString(R.string.error_code_wrong_profile_edit_year_title), getString(R.string.error_code_wrong_profile_edit_year));
            birthDateView.setText(DateFormatter.getStringFromDate(
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.YEAR)));
            return;
        }

        birthDateView.setText(DateFormatter.getStringFromDate(day, month, year));
    }

    /**
     * Creates the ErrorView lazily and only once, inside errorViewGroup; it does nothing when that
     * container is null.
     */
    private void createErrorView() {
        if (errorViewGroup != null && errorView == null) {
            errorView = new ErrorView(getContext());
            errorViewGroup.addView(errorView);
        }
    }

    /**
     * Errors are added to the single shared ErrorView; nothing is shown when no container exists.
     */
    private void showError(String title, String error) {
        createErrorView();
        if (errorView != null) {
            errorView.addError(title, error);
        }
    }

    /**
     * On RESULT_OK, sends the PIN with phoneToSet, and success finishes the edit. On cancel, the
     * phone change is dropped and the edit still completes; other result codes do nothing.
     */
    private void onEnterPinDialogResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String pin = data.getStringExtra("pin");
            showLoading();
            ChangePhoneRequest request = new ChangePhoneRequest(phoneToSet, pin);
            getSpiceManager().execute(request, request.getClass().getName(), -1L, new DefaultRequestListener<Void>(this) {
                @Override
                public void onSuccess(Void response) {
                    onEditCompleted();
                }

                @Override
                public boolean onFailure(SpiceException spiceException) {
                    hideLoading();
                    if (spiceException.getCause() instanceof RetrofitError) {
                        RetrofitError retrofitError = (RetrofitError) spiceException.getCause();
                        // Field errors from a 422 response go to the phone view, as in
                        // changePhone.
                        if (retrofitError.getResponse() != null && retrofitError.getResponse().getStatus() == 422) {
                            HashMap map = new HashMap<>();
                            map.put("phone", phoneView);
                            processUnprocessableEntityError(spiceException, map);

                            return false;
                        } else {
                            return super.onFailure(spiceException);
                        }
                    }

                    return super.onFailure(spiceException);
                }
            });
        } else if (resultCode == Activity.RESULT_CANCELED) {
            onEditCompleted();
        }
    }

    /**
     * On RESULT_OK, sends emailToSet with the entered password; success opens the confirmation
     * dialog, whose result under EMAIL_CONFIRMATION_SENT_DIALOG finishes the edit. On cancel, the
     * email change is skipped and the phone step runs.
     */
    private void onEnterPasswordDialogResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String password = data.getStringExtra("password");
            showLoading();
            ChangeEmailAndPasswordRequest request = new ChangeEmailAndPasswordRequest(emailToSet, password, null);

            getSpiceManager().execute(request, request.getClass().getName(), -1L, new DefaultRequestListener<Void>(this) {
                @Override
                public void onSuccess(final Void response) {
                    hideLoading();
                    EmailConfirmationSentDialogFragment dialog = new EmailConfirmationSentDialogFragment();
                    dialog.setTargetFragment(ProfileEditFragment.this, EMAIL_CONFIRMATION_SENT_DIALOG);
                    dialog.show(getFragmentManager(), "EmailConfirmationSentDialogFragment");
                }

                @Override
                public boolean onFailure(SpiceException spiceException) {
                    hideLoading();
                    if (spiceException.getCause() instanceof RetrofitError) {
                        RetrofitError retrofitError = (RetrofitError) spiceException.getCause();
                        if (retrofitError.getResponse() != null && retrofitError.getResponse().getStatus() == 422) {
                            HashMap map = new HashMap<>();
                            // Field errors from a 422 response are shown on the email view.
                            map.put("email", emailView);
                            processUnprocessableEntityError(spiceException, map);
                            return true;
                        } else {
                            return super.onFailure(spiceException);
                        }
                    }
                    return super.onFailure(spiceException);
                }
            });
        } else if (resultCode == Activity.RESULT_CANCELED) {
            onEmailChangeCompleted(getActivity());
        }
    }

    private void onSaveChangesClick(View v) {
        saveChangesPressed();
    }

    /**
     * Prefills the picker from the field's current text, or with today's date when the field is
     * empty; the picker reports back under DATE_PICKER_DIALOG.
     */
    private void onBirthDateClick(View v) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        Bundle args = new Bundle();

        String dateString = birthDateView.getText().toString();
        Calendar date = Calendar.getInstance();
        if (!dateString.isEmpty()) {
            date = DateFormatter.getDateFromString(dateString);
        }
        args.putInt("day", date.get(Calendar.DAY_OF_MONTH));
        args.putInt("month", date.get(Calendar.MONTH));
        args.putInt("year", date.get(Calendar.YEAR));
        fragment.setArguments(args);

        fragment.setTargetFragment(this, DATE_PICKER_DIALOG);

        fragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * Only clears the field; saving an empty name then fails the length check.
     */
    private void onNameClear(View v) {
        nameView.getText().clear();
    }

    private void onEmailClear(View v) {
        emailView.getText().clear();
    }


    /**
     * Resets the avatar views to the default. removeAvatarPressed is set only when the server has
     * an avatar URL, so dropping a just-picked image that was never saved sends no removal; any
     * pending pick is discarded.
     */
    public void onRemoveAvatar() {
        avatarView.setImageResource(R.drawable.ic_default_user_avatar);
        userBackgroudImage.setImageDrawable(null);
        backgroundOverlay.setVisibility(View.GONE);
        if (user.getData().avatarUrl != null) {
            removeAvatarPressed = true;
        }
        selectedAvatarUri = null;
        avatarExist = false;
    }

    /**
     * Camera target prepared in onViewCreated; it is null until that has run.
     */
    public Uri getOutputUri() {
        return outputFileUri;
    }
}
