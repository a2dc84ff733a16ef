/*
 * Wraps the fragment_profile_edit layout so its sixteen child views can be read as typed final
 * fields instead of repeated ID lookups. A caller gets an instance from either inflate method,
 * which builds the view tree and hands it to bind, or calls bind directly on a tree it already
 * has. bind looks each view up in a fixed order. It either passes all of them to the private
 * constructor or throws on the first one that is absent, so an instance never holds a partial set
 * of views. The layout's root must be a FrameLayout, because bind casts it to one.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;

public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and reached only through getRoot; every child field
   * below was looked up from it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView background;

  /**
   * Declared as a plain View, so a caller that needs a specific widget type has to cast it.
   */
  @NonNull
  public final View backgroundOverlay;

  @NonNull
  public final EditText birthDate;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView emailDelete;

  /**
   * Found through R.id.error_container, the one field here whose ID name differs from the field
   * name, so renaming that ID in the layout means changing its lookup in bind.
   */
  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final RadioGroup genderRadioGroup;

  /**
   * A Material TabLayout; the layout entry with this ID must be that class or a subclass,
   * otherwise the assignment in bind throws a ClassCastException instead of reporting a missing
   * view.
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
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentProfileEditBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView background, @NonNull View backgroundOverlay,
      @NonNull EditText birthDate, @NonNull EditText email, @NonNull ImageView emailDelete,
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
   * Returns the same view that was given to bind, already typed as a FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from that parent
    // while the attach step is left to the lines below; parent must be non-null whenever
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all sixteen IDs resolve. For example, if avatar and background are
   * found but backgroundOverlay is not, id holds R.id.backgroundOverlay when the block is left,
   * that is the name the exception reports, and the views after it are never looked up.
   */
  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.avatar;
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

      // The cast assumes rootView is a FrameLayout; any other root type fails here with a
      // ClassCastException, and only after every lookup has succeeded.
      return new FragmentProfileEditBinding((FrameLayout) rootView, avatar, background,
          backgroundOverlay, birthDate, email, emailDelete, errorContainer, femaleRadioButton,
          genderRadioGroup, genderSwitch, maleRadioButton, name, nameDelete, phone, profileSave,
          profileUserLayout);
    }
    // Reached only through a break, so id is the first ID that did not resolve; getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so bind never yields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
