/*
 * Gives typed access to the views of the profile overview layout. The inflate overloads create the
 * layout and pass its root to bind. Bind searches for required children in order and either builds
 * the binding or throws, naming the first missing ID. One field, containerProfileOverviewTablet,
 * is not searched for at all. It is the root itself, so only the other nine views can make bind
 * fail.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentProfileOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView background;

  @NonNull
  public final View backgroundOverlay;

  /**
   * Refers to the same FrameLayout object as rootView and getRoot(), so any change made through
   * one is visible through the other.
   */
  @NonNull
  public final FrameLayout containerProfileOverviewTablet;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final TextView email;

  @NonNull
  public final FrameLayout loggedUserView;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button newProfile;

  /**
   * The binding only holds the reference; a layout manager and adapter must be set by the caller
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView profileMenuRecyclerView;

  private FragmentProfileOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView background, @NonNull View backgroundOverlay,
      @NonNull FrameLayout containerProfileOverviewTablet, @NonNull ImageButton editButton,
      @NonNull TextView email, @NonNull FrameLayout loggedUserView, @NonNull TextView name,
      @NonNull Button newProfile, @NonNull RecyclerView profileMenuRecyclerView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.background = background;
    this.backgroundOverlay = backgroundOverlay;
    this.containerProfileOverviewTablet = containerProfileOverviewTablet;
    this.editButton = editButton;
    this.email = email;
    this.loggedUserView = loggedUserView;
    this.name = name;
    this.newProfile = newProfile;
    this.profileMenuRecyclerView = profileMenuRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attachToRoot stays false, so bind receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_profile_overview, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileOverviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each search, so a break leaves it holding the missing view's ID. Example:
    // if editButton is absent, the block exits with id == R.id.editButton, and email and later
    // views are not searched.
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

      // No lookup here: the root is used directly, so this step can never break out. A root that
      // is not a FrameLayout throws ClassCastException at this line, before any later lookup runs.
      FrameLayout containerProfileOverviewTablet = (FrameLayout) rootView;

      id = R.id.editButton;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.loggedUserView;
      FrameLayout loggedUserView = ViewBindings.findChildViewById(rootView, id);
      if (loggedUserView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newProfile;
      Button newProfile = ViewBindings.findChildViewById(rootView, id);
      if (newProfile == null) {
        break missingId;
      }

      id = R.id.profileMenuRecyclerView;
      RecyclerView profileMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileMenuRecyclerView == null) {
        break missingId;
      }

      // Casts the root a second time, giving the same object passed in as
      // containerProfileOverviewTablet.
      return new FragmentProfileOverviewBinding((FrameLayout) rootView, avatar, background,
          backgroundOverlay, containerProfileOverviewTablet, editButton, email, loggedUserView,
          name, newProfile, profileMenuRecyclerView);
    }
    // Converts the failing numeric ID into its resource name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
