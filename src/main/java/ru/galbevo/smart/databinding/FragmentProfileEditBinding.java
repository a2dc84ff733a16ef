/*
 * Gives typed, direct access to the views of the profile editing layout so callers never search
 * for them by ID themselves. Both inflate overloads create the layout and pass its root to bind.
 * Bind looks up each required child by ID in a fixed order. If all are found, it builds the
 * binding through the private constructor; otherwise it throws, naming the first ID it could not
 * find. Every field is final and set once, so a binding always reflects the view tree as it stood
 * when bind ran.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.galbevo.smart.R;

public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed FrameLayout because bind casts the root
   * it receives to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is assigned only by the constructor from a lookup in bind that
   * returned non-null, so callers can use these views without null checks for the life of the
   * binding.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView background;

  @NonNull
  public final View backgroundOverlay;

  @NonNull
  public final EditText birthDate;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView emailDelete;

  /**
   * Bound from the resource ID error_container, not errorContainer, so search the layout for the
   * underscored name when tracing this view.
   */
  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final RadioGroup genderRadioGroup;

  /**
   * A TabLayout bound next to genderRadioGroup; both are required lookups, so removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final TabLayout genderSwitch;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final EditText name;

  @NonNull
  public final ImageView nameDelete;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button profileSave;

  @NonNull
  public final RelativeLayout profileUserLayout;

  /**
   * Private so instances come only from bind, which has already checked every argument; arguments
   * follow the field order one for one.
   */
  private FragmentProfileEditBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView background, @NonNull View backgroundOverlay, @NonNull EditText birthDate,
      @NonNull EditText email, @NonNull ImageView emailDelete,
      @NonNull FrameLayout errorContainer, @NonNull RadioButton femaleRadioButton,
      @NonNull RadioGroup genderRadioGroup, @NonNull TabLayout genderSwitch,
      @NonNull RadioButton maleRadioButton, @NonNull EditText name, @NonNull ImageView nameDelete,
      @NonNull EditText phone, @NonNull Button profileSave,
      @NonNull RelativeLayout profileUserLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.background = background;
    this.backgroundOverlay = backgroundOverlay;
    this.birthDate = birthDate;
    this.email = email;
    this.emailDelete = emailDelete;
    this.errorContainer = errorContainer;
    this.femaleRadioButton = femaleRadioButton;
    this.genderRadioGroup = genderRadioGroup;
    this.genderSwitch = genderSwitch;
    this.maleRadioButton = maleRadioButton;
    this.name = name;
    this.nameDelete = nameDelete;
    this.phone = phone;
    this.profileSave = profileSave;
    this.profileUserLayout = profileUserLayout;
  }

  /**
   * Returns the exact object bind received, which is the view to hand to whatever hosts this
   * layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive layout params for the root
    // from the parent without adding it, so inflate returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming exactly the
    // missing view. Example: with avatar and background present but backgroundOverlay absent, the
    // block exits with id == R.id.backgroundOverlay and no later lookup runs.
    missingId: {
      id = R.id.avatar;
      // findChildViewById takes its target type from the variable, so a view with this ID but a
      // different class fails with ClassCastException here rather than returning null.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.backgroundOverlay;
      View backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOverlay == null) {
        break missingId;
      }

      id = R.id.birthDate;
      EditText birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailDelete;
      ImageView emailDelete = ViewBindings.findChildViewById(rootView, id);
      if (emailDelete == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.femaleRadioButton;
      RadioButton femaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadioButton == null) {
        break missingId;
      }

      id = R.id.genderRadioGroup;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.genderSwitch;
      TabLayout genderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (genderSwitch == null) {
        break missingId;
      }

      id = R.id.maleRadioButton;
      RadioButton maleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (maleRadioButton == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameDelete;
      ImageView nameDelete = ViewBindings.findChildViewById(rootView, id);
      if (nameDelete == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profileSave;
      Button profileSave = ViewBindings.findChildViewById(rootView, id);
      if (profileSave == null) {
        break missingId;
      }

      id = R.id.profileUserLayout;
      RelativeLayout profileUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileUserLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new FragmentProfileEditBinding((FrameLayout) rootView, avatar, background,
          backgroundOverlay, birthDate, email, emailDelete, errorContainer, femaleRadioButton,
          genderRadioGroup, genderSwitch, maleRadioButton, name, nameDelete, phone, profileSave,
          profileUserLayout);
    }
    // Turns the numeric ID of the first missing view into its full resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
