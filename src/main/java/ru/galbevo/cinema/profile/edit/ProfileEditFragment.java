/*
 * Lets the signed-in user edit name, gender, birth date, email, phone and avatar, then sends the
 * changes in a fixed chain. Saving validates the name and posts the profile through ApiSdk. On
 * success it runs an email step (password dialog, change request, confirmation dialog) or skips it
 * and runs a phone step (code request, pin entry, change request). Every path ends in
 * onEditCompleted, which reloads and stores the user and leaves the screen. Dialog answers return
 * through onActivityResult by request code. The steps share the user, gender, pending avatar Uri
 * and the emailToSet and phoneToSet fields.
 */
package ru.galbevo.cinema.profile.edit;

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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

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

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.api.my.model.Gender;
import ru.galbevo.cinema.api.my.model.UserUpdateData;
import ru.galbevo.cinema.api.my.request.ChangeEmailAndPasswordRequest;
import ru.galbevo.cinema.api.my.request.ChangePhoneRequest;
import ru.galbevo.cinema.api.my.request.CodeForPhoneChangeRequest;
import ru.galbevo.smart.mindbox.MindboxRepository;
import ru.galbevo.cinema.profile.BaseProfileFragmentFirstLevel;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.cinema.utils.DateFormatter;
import ru.galbevo.smart.utils.FilePathResolver;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.cinema.views.ErrorView;
import ru.galbevo.smart.profile.edit.DatePickerDialogFragment;
import ru.galbevo.smart.profile.edit.EmailConfirmationSentDialogFragment;
import ru.galbevo.smart.profile.edit.EnterPinFragment;

public class ProfileEditFragment extends BaseProfileFragmentFirstLevel {

    public static final String TAG = "ProfileEditFragment";
    /**
     * Names shorter than this are rejected in saveChangesPressed: "Al" passes, "A" fails.
     */
    public static final int MIN_NAME_LENGTH = 2;
    /**
     * Request codes passed to setTargetFragment; onActivityResult dispatches on them, so they must
     * all differ, including MAKE_IMAGE_DIALOG and DELETE_IMAGE_DIALOG below.
     */
    private static final int ENTER_PASSWORD_DIALOG = 1;
    public static final int ENTER_PIN_DIALOG = 4;
    private static final int DATE_PICKER_DIALOG = 2;
    private static final int EMAIL_CONFIRMATION_SENT_DIALOG = 5;
    private static final int PICK_IMAGE_DIALOG = 3;
    /**
     * True once fillUserData has put an avatar on screen; onRemoveAvatar clears it.
     */
    private boolean avatarExist;
    /**
     * Held from the moment changeEmail opens the password dialog until that dialog's result sends
     * the change request.
     */
    private String emailToSet;
    /**
     * The formatted phone set in changePhone; the pin result reuses it to build
     * ChangePhoneRequest.
     */
    private String phoneToSet;
    /**
     * Set only when the user had a server-side avatarUrl, and sent as a removal flag on the next
     * save.
     */
    private boolean removeAvatarPressed;
    /**
     * Camera target file created in onViewCreated; onImageDialogResult falls back to it when the
     * result carries no data Uri.
     */
    private Uri outputFileUri;

    /**
     * Filled by the generated binder in onCreateView and nulled by its unbind.
     */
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
     * Интерфейс фрагмента
     */
    public static ProfileEditFragment newInstance() {
        return new ProfileEditFragment();
    }

    /**
     * Данные фрагмента
     */
    private static final int MAKE_IMAGE_DIALOG = 6;
    private static final int DELETE_IMAGE_DIALOG = 7;
    /**
     * Image chosen or shot by the user and waiting to be saved; null when nothing is picked or
     * after a removal.
     */
    private Uri selectedAvatarUri;
    /**
     * Profile being shown and edited; replaced by the server's copy after a successful update.
     */
    private User user;
    /**
     * Default for the radio buttons; the check listeners and fillUserData overwrite it, and
     * saveChangesPressed reads it.
     */
    private Gender gender = Gender.MALE;

    /**
     * Переопределенные жизненные методы
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_profile_edit));

        View view = inflater.inflate(R.layout.fragment_profile_edit, container, false);
        container.getContext();
        // Container where showError lazily adds its ErrorView.
        errorViewGroup = (ViewGroup) view.findViewById(R.id.error_container);
        // Must run before the toolbar and radio buttons are used below, because those fields are
        // null until they are bound.
        ButterKnife.bind(this, view);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(R.string.title_edit_profile);

        // The listener fires on both check and uncheck. Only the button that becomes checked
        // writes gender, so the one being unchecked cannot overwrite it.
        maleRadioButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkedId) {
                if (checkedId) {
                    gender = Gender.MALE;
                }
            }
        });
        femaleRadioButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkedId) {
                if (checkedId) {
                    gender = Gender.FEMALE;
                }
            }
        });

        // A user held in ApplicationWrapper takes priority over User.getCurrent();
        // updateUserProfile stores the fresh server copy there.
        user = User.getCurrent();
        if (ApplicationWrapper.user != null) {
            user = ApplicationWrapper.user;
        }

        // Runs last because it needs both user and the bound views.
        fillUserData();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init outputFileUri
        File root = new File(Environment.getExternalStorageDirectory() + File.separator + "photos" + File.separator);
        root.mkdirs();
        final String fname = UUID.randomUUID().toString() + ".jpg";
        outputFileUri = Uri.fromFile(new File(root, fname));

        nameView.addTextChangedListener(new TextWatcher() {
            // Guard against re-entry: the setText below calls onTextChanged again synchronously,
            // and the flag makes that nested call do nothing.
            boolean isInEditMode = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!isInEditMode) {
                    isInEditMode = true;
                    //Уменьшение кол-ва пробелов до одного, если пользователь вводит более одного
                    if (charSequence.toString().contains("  ")) {
                        // replaceAll works on non-overlapping pairs, so three spaces become two.
                        // The nested callback is skipped by the guard, so such a run shrinks
                        // further only on the next edit.
                        nameView.setText(charSequence.toString().replaceAll("  ", " "));
                        // setText puts the cursor at the start, so it is moved back to the end of
                        // the text.
                        nameView.setSelection(nameView.length());
                    }
                    isInEditMode = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called; that method then clears any items the
        // activity added, so this screen shows no menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PICK and MAKE share one handler because both produce an image Uri. DELETE_IMAGE_DIALOG
        // removes the avatar whatever the result code.
        switch (requestCode) {
            case ENTER_PASSWORD_DIALOG:
                onEnterPasswordDialogResult(resultCode, data);
                break;
            case ENTER_PIN_DIALOG:
                onEnterPinDialogResult(resultCode, data);
                break;
            case PICK_IMAGE_DIALOG:
            case MAKE_IMAGE_DIALOG:
                onImageDialogResult(resultCode, data);
                break;
            case DATE_PICKER_DIALOG:
                onDatePickerDialogResult(resultCode, data);
                break;
            case EMAIL_CONFIRMATION_SENT_DIALOG:
                onEditCompleted(); //return to previous fragment;
                break;
            case DELETE_IMAGE_DIALOG:
                onRemoveAvatar();
                break;

        }
    }

    /**
     * Методы интерфейса профиля
     */
    public void onRemoveAvatar() {
        // Shows the default avatar right away. The server's avatar is flagged for removal only if
        // one exists; an image picked but not yet saved is just dropped.
        avatarView.setImageResource(R.drawable.ic_default_user_avatar);
        userBackgroudImage.setImageDrawable(null);
        backgroundOverlay.setVisibility(View.GONE);
        if (user.data.avatarUrl != null) {
            removeAvatarPressed = true;
        }
        selectedAvatarUri = null;
        avatarExist = false;
    }

    // Нажатие на блок аватара ничего не делает
    public void onChangeAvatarClick(View view) {
    }

    public void onSaveChangesClick(View view) {
        saveChangesPressed();
    }

    public void onNameClear(View view) {
        nameView.getText().clear();
    }

    public void onEmailClear(View view) {
        emailView.getText().clear();
    }

    /**
     * Seeds the picker with the date in the field, or today when it is empty. Calendar.MONTH is
     * zero-based, so March goes as 2. The chosen date comes back through onActivityResult with
     * DATE_PICKER_DIALOG.
     */
    public void onBirthDateClick(View view) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        String birthDateString = birthDateView.getText().toString();
        Calendar calendar = Calendar.getInstance();
        if (!birthDateString.isEmpty()) {
            calendar = DateFormatter.getDateFromString(birthDateString);
        }
        bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        bundle.putInt("month", calendar.get(Calendar.MONTH));
        bundle.putInt("year", calendar.get(Calendar.YEAR));
        fragment.setArguments(bundle);
        fragment.setTargetFragment(this, DATE_PICKER_DIALOG);
        fragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * Служебные методы
     */
    private void fillUserData() {
        // Cached bitmaps are used only when both avatar and cover exist; otherwise the avatar is
        // loaded from its URL into both views, or defaults are shown when there is no URL.
        if (user.avatarBitmap != null && user.coverBitmap != null) {
            avatarView.setImageDrawable(ImageUtils.makeCircleAvatar(user.avatarBitmap));
            userBackgroudImage.setImageBitmap(user.coverBitmap);
            backgroundOverlay.setVisibility(View.VISIBLE);
            avatarExist = true;
        } else {
            if (user.data.avatarUrl == null || user.data.avatarUrl.isEmpty()) {
                avatarView.setImageResource(R.drawable.ic_default_user_avatar);
                userBackgroudImage.setImageDrawable(null);
                backgroundOverlay.setVisibility(View.GONE);
            } else {
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.cacheOnDisk(true);
                builder.cacheInMemory(true);
                builder.showImageOnFail(R.drawable.ic_default_user_avatar);
                // The loader first shows the plain image, and the listener then swaps in a
                // circular copy.
                ImageLoader.getInstance().displayImage(user.data.avatarUrl, avatarView, builder.build(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        ImageView imageView = (ImageView) view;
                        imageView.setImageDrawable(ImageUtils.makeCircleAvatar(loadedImage));
                    }
                });
                // The same avatar URL also fills the background image.
                ImageLoader.getInstance().displayImage(user.data.avatarUrl, userBackgroudImage);
                backgroundOverlay.setVisibility(View.VISIBLE);
                avatarExist = true;
            }
        }

        nameView.setText(user.data.name);
        // Any gender other than MALE, including null, is shown as female.
        if (user.data.gender == Gender.MALE) {
            maleRadioButton.setChecked(true);
            gender = Gender.MALE;
        } else {
            femaleRadioButton.setChecked(true);
            gender = Gender.FEMALE;
        }
        emailView.setText(user.data.email);
        phoneView.setText(user.data.phone);
        // Added after setText, so the stored value is shown as given and only later typing is
        // formatted.
        phoneView.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        birthDateView.setText(DateFormatter.getStringFromDate(user.data.birthDate));
    }

    /**
     * Every check that fails shows an error and returns before any request is built. Gender and
     * birthdate are filled only inside the valid-name branch.
     */
    private void saveChangesPressed() {
        UserUpdateData userData = new UserUpdateData();

        String name = nameView.getText().toString();
        if (!name.isEmpty() && name.length() >= MIN_NAME_LENGTH) {
            // Allows only Cyrillic and Latin letters, digits and whitespace; "Ann-Marie" fails on
            // the hyphen.
            if (!Pattern.matches("[а-яА-Яa-zA-Z\\s0-9]+", name)) {
                showError(getString(R.string.name_title_warning), getString(R.string.name_symbol_warning));
                return;
            }
            userData.name = name;
            userData.gender = Gender.toString(gender);

            String birthDate = birthDateView.getText().toString();
            if (!birthDate.isEmpty()) {
                // The field holds dd.MM.yyyy and the API takes yyyy-MM-dd, so 05.03.1990 becomes
                // 1990-03-05. Text in any other shape makes parseDateTime throw.
                DateTime birthDateDateTime = DateTimeFormat.forPattern("dd.MM.yyyy").parseDateTime(birthDate);
                userData.birthdate = DateTimeFormat.forPattern("yyyy-MM-dd").print(birthDateDateTime);
            }
        } else {
            showError(getString(R.string.name_title_warning), getString(R.string.name_length_warning));
            return;
        }

        if (selectedAvatarUri != null) {
            // The MIME type is taken from the Uri string and falls back to image/jpeg when none is
            // found, which matches the camera's .jpg output.
            String mimeType = ImageUtils.getMimeType(selectedAvatarUri.toString());
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = "image/jpeg";
            }
            // FilePathResolver turns the content or file Uri into a filesystem path for the
            // multipart file.
            TypedFile typedFile = new TypedFile(mimeType, new File(new FilePathResolver().getPath(getActivity(), selectedAvatarUri)));
            userData.avatar = typedFile;
        }

        if (removeAvatarPressed) {
            userData.removeAvatar = true;
        }

        updateUserProfile(userData);
    }

    private void confirmSaveProfile() {
        // Leaves the screen by triggering the activity's back handling.
        getActivity().onBackPressed();
    }

    private void onDatePickerDialogResult(int resultCode, Intent data) {
        // Cancel leaves the field as it was; the extras are read only for other results,
        // defaulting to 0 when absent.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        int dayOfMonth = data.getIntExtra("day", 0);
        int month = data.getIntExtra("month", 0);
        int year = data.getIntExtra("year", 0);
        Calendar differentCalendar = Calendar.getInstance();
        // set keeps the time of day from creation, and the comparison instance is made slightly
        // later. So today's date counts as past and is accepted; any future date is rejected.
        differentCalendar.set(year, month, dayOfMonth);
        if (Calendar.getInstance().after(differentCalendar)) {
            birthDateView.setText(DateFormatter.getStringFromDate(dayOfMonth, month, year));
        } else {
            showError(getString(R.string.error_code_wrong_profile_edit_year_title), getString(R.string.error_code_wrong_profile_edit_year));
            // After a rejected date, the field is set from today's day minus one, with the current
            // month and year passed separately.
            birthDateView.setText(DateFormatter.getStringFromDate(Calendar.getInstance().get(Calendar.DATE) - 1, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.YEAR)));
        }
    }

    private void onImageDialogResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Без данных в ответе снимок сохранён камерой в outputFileUri
            Uri selectedImageUri;
            // Gallery picks return a data Uri. Without one, the camera is taken to have written to
            // outputFileUri.
            if (data == null || data.getData() == null) {
                selectedImageUri = outputFileUri;
            } else {
                selectedImageUri = data.getData();
            }
            selectedAvatarUri = selectedImageUri;

            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            // Caching is turned off for this local image. considerExifParams applies the EXIF
            // orientation, so camera shots show the right way up.
            builder.cacheOnDisk(false);
            builder.cacheInMemory(false);
            builder.showImageForEmptyUri(R.drawable.ic_default_user_avatar);
            builder.showImageOnFail(R.drawable.ic_default_user_avatar);
            builder.showImageOnLoading(R.drawable.ic_default_user_avatar);
            builder.considerExifParams(true);
            builder.resetViewBeforeLoading(true);
            ImageLoader.getInstance().displayImage(selectedImageUri.toString(), this.avatarView, builder.build(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    ImageView imageView = (ImageView) view;
                    imageView.setImageDrawable(ImageUtils.makeCircleAvatar(loadedImage));
                }
            });

            ImageLoader.getInstance().displayImage(selectedImageUri.toString(), this.userBackgroudImage, new DisplayImageOptions.Builder().considerExifParams(true).resetViewBeforeLoading(true).build());

            // The overlay is shown as soon as an image is picked, matching the state fillUserData
            // sets for an existing avatar.
            backgroundOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Last step of every save path. It reloads the user from the server and saves it to
     * preferences. It leaves the screen and refreshes the overview only if the fragment is still
     * attached, since the reload callback can arrive after it is gone.
     */
    private void onEditCompleted() {
        updateUserData(() -> {
            user.saveToPreferences();

            if (isAdded() && getActivity() != null) {
                confirmSaveProfile();
                callOnResumeOverviewFragment();
            }
        });
    }

    private void onEmailChangeCompleted(Context context) {
        // Phone step. An empty or unchanged phone finishes the edit. An invalid one marks the
        // field and stops the chain without finishing, and a new valid number starts changePhone.
        String phone = phoneView.getText().toString();
        if (phone.isEmpty() || phone.equals(user.data.phone)) {
            onEditCompleted();
        } else {
            if (!isPhone(phone)) {
                phoneView.setError(context.getString(R.string.phone_validation_error));
            } else {
                changePhone(phoneView, phone);
            }
        }
    }

    private void onEnterPinDialogResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The pin comes back in the "pin" extra and is sent together with the phone saved by
            // changePhone. Cancelling still finishes the edit, so only the phone change is
            // dropped.
            String pin = data.getStringExtra("pin");

            showLoading();
            final ChangePhoneRequest request = new ChangePhoneRequest(phoneToSet, pin);
            getSpiceManager().execute(request, request.getClass().getName(), -1L, new DefaultRequestListener<Void>(this) {
                @Override
                public boolean onFailure(SpiceException spiceException) {
                    hideLoading();
                    if (spiceException.getCause() instanceof RetrofitError) {
                        Response response = ((RetrofitError) spiceException.getCause()).getResponse();
                        // A 422 answer maps the server's field errors onto the phone input.
                        if (response != null && response.getStatus() == 422) {
                            HashMap<String, TextView> errorMapping = new HashMap<>();
                            errorMapping.put("phone", phoneView);
                            processUnprocessableEntityError(spiceException, errorMapping);
                            return false;
                        }
                    }
                    return super.onFailure(spiceException);
                }

                @Override
                public void onSuccess(Void aVoid) {
                    onEditCompleted();
                }
            });
        } else if (resultCode == Activity.RESULT_CANCELED) {
            onEditCompleted();
        }
    }

    private void onEnterPasswordDialogResult(int resultCode, Intent data) {
        // A successful email request shows the confirmation dialog, and that dialog's result ends
        // the edit, so this path never reaches the phone step. Cancelling skips the email and
        // moves on to the phone step.
        if (resultCode == Activity.RESULT_OK) {
            final String password = data.getStringExtra("password");

            showLoading();
            final ChangeEmailAndPasswordRequest request = new ChangeEmailAndPasswordRequest(emailToSet, password, null);
            getSpiceManager().execute(request, request.getClass().getName(), -1L, new DefaultRequestListener<Void>(this) {
                @Override
                public boolean onFailure(SpiceException spiceException) {
                    hideLoading();
                    if (spiceException.getCause() instanceof RetrofitError) {
                        Response response = ((RetrofitError) spiceException.getCause()).getResponse();
                        // A 422 answer maps the server's field errors onto the email input.
                        if (response != null && response.getStatus() == 422) {
                            HashMap<String, TextView> errorMapping = new HashMap<>();
                            errorMapping.put("email", emailView);
                            processUnprocessableEntityError(spiceException, errorMapping);
                            return true;
                        }
                    }
                    return super.onFailure(spiceException);
                }

                @Override
                public void onSuccess(Void aVoid) {
                    hideLoading();

                    EmailConfirmationSentDialogFragment fragment = new EmailConfirmationSentDialogFragment();
                    fragment.setTargetFragment(ProfileEditFragment.this, EMAIL_CONFIRMATION_SENT_DIALOG);
                    fragment.show(getFragmentManager(), "EmailConfirmationSentDialogFragment");
                }
            });
        } else if (resultCode == Activity.RESULT_CANCELED) {
            onEmailChangeCompleted(getActivity());
        }
    }

    private void onUserProfileUpdateCompleted(Context context) {
        // Email step, the first after the profile request. An empty or unchanged email moves on to
        // the phone step, an invalid one marks the field and stops, and a new valid email opens
        // the password dialog.
        String email = emailView.getText().toString();
        if (email.isEmpty() || email.equals(user.data.email)) {
            onEmailChangeCompleted(context);
        } else {
            if (!isEmail(email)) {
                emailView.setError(context.getString(R.string.email_validation_error));
            } else {
                changeEmail(email);
            }
        }
    }

    private void changePhone(final TextView phoneView, String phone) {
        // The formatted number is kept in phoneToSet so the pin result sends the same value the
        // code was requested for.
        phoneToSet = formatPhoneNumber(phone);

        final CodeForPhoneChangeRequest request = new CodeForPhoneChangeRequest(phoneToSet);
        getSpiceManager().execute(request, request.getClass().getName(), -1L, new DefaultRequestListener<Void>(this) {
            @Override
            public boolean onFailure(SpiceException spiceException) {
                hideLoading();
                if (spiceException.getCause() instanceof RetrofitError) {
                    Response response = ((RetrofitError) spiceException.getCause()).getResponse();
                    if (response != null && response.getStatus() == 422) {
                        HashMap<String, TextView> errorMapping = new HashMap<String, TextView>();
                        errorMapping.put("phone", phoneView);
                        processUnprocessableEntityError(spiceException, errorMapping);
                        return true;
                    }
                }
                return super.onFailure(spiceException);
            }

            @Override
            public void onSuccess(Void aVoid) {
                hideLoading();
                // Pin entry is pushed onto the back stack and gets the phone number and this
                // fragment.
                final EnterPinFragment fragment = EnterPinFragment.newInstance(phoneToSet, ProfileEditFragment.this);
                addFragmentWithBackStack(fragment);
            }
        });
    }

    private void changeEmail(String email) {
        // emailToSet is assigned after show, but the result only arrives later through
        // onActivityResult, so it is set by then.
        EnterPasswordDialogFragment fragment = new EnterPasswordDialogFragment();
        fragment.setTargetFragment(ProfileEditFragment.this, ENTER_PASSWORD_DIALOG);
        fragment.show(getFragmentManager(), "EnterPasswordDialogFragment");

        emailToSet = email;
    }

    private void createErrorView() {
        // Creates at most one ErrorView and reuses it for later errors; with no error container
        // nothing is shown.
        if (errorViewGroup != null && errorView == null) {
            errorView = new ErrorView(getContext());
            errorViewGroup.addView(errorView);
        }
    }

    private void showError(String title, String description) {
        createErrorView();
        if (errorView != null) {
            errorView.addError(title, description);
        }
    }

    private void updateUserData(final Runnable callback) {
        // The loader stays visible until the reload finishes. The view is then refilled before the
        // optional callback runs, so the callback sees fresh data.
        showLoading();

        user.loadUserData(() -> {
            fillUserData();
            hideLoading();

            if (callback != null) {
                callback.run();
            }
        }, compositeDisposable);

    }

    private void updateUserProfile(UserUpdateData userData) {
        ru.galbevo.api.models.my.response.Gender profileGender;
        // userData.gender comes from Gender.toString. Only "female" and "male" map directly, and
        // any other string becomes UNKNOWN. A null string would throw in the switch, but
        // saveChangesPressed sets gender before every call.
        switch (userData.gender) {
            case "female":
                profileGender = ru.galbevo.api.models.my.response.Gender.FEMALE;
                break;
            case "male":
                profileGender = ru.galbevo.api.models.my.response.Gender.MALE;
                break;
            default:
                profileGender = ru.galbevo.api.models.my.response.Gender.UNKNOWN;
                break;
        }

        // The avatar goes as an empty string only to remove it; null leaves the server's avatar.
        Disposable disposable = ApiSdk.INSTANCE.changeProfileInfo(userData.removeAvatar ? "" : null,
                userData.name, profileGender, userData.birthdate == null ? "" : userData.birthdate)
                .subscribe((profile) -> {
                    // The email and phone checks start before user is replaced, so their first
                    // comparisons use the user loaded before this save.
                    onUserProfileUpdateCompleted(getActivity());
                    user = MapperKt.toOldUser(profile);
                    ApplicationWrapper.user = user;
                    // The cached bitmaps are dropped so the next fillUserData loads the avatar
                    // from the new URL instead of the old images.
                    ApplicationWrapper.user.avatarBitmap = null;
                    ApplicationWrapper.user.coverBitmap = null;
                    sendMindboxEvent(MindboxRepository.INSTANCE.updateInfo());
                }, (e) -> {
                    // Failures are logged and shown, and the screen stays as it is.
                    Log.d(TAG, "updateUserProfile: error: "+e);
                    // A null title is passed, so only the exception message is shown.
                    showError(null, e.getMessage());
                });
        // Kept in compositeDisposable, the same container passed to loadUserData.
        compositeDisposable.add(disposable);
    }

    /**
     * Null until onViewCreated has run; a new Uri is made on each view creation.
     */
    public Uri getOutputUri() {
        return outputFileUri;
    }
}
