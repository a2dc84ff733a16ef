/*
 * Binds the fragment_profile_overview layout, which has a FrameLayout root, to ten typed fields.
 * The inflate methods create the tree and pass it to bind. bind resolves nine of the fields by ID
 * and takes the tenth, containerProfileOverviewTablet, to be the root view itself. If any lookup
 * fails, bind throws with the missing ID's resource name instead of creating the binding.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;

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
   * The same object as the private rootView and as what getRoot returns, not a separate child
   * view.
   */
  @NonNull
  public final FrameLayout containerProfileOverviewTablet;

  @NonNull
  public final ImageButton editButton;

  /**
   * A TextView here, whereas the edit layout's email field is an EditText, so code written against
   * one binding's email cannot use the other's as editable input.
   */
  @NonNull
  public final TextView email;

  @NonNull
  public final FrameLayout loggedUserView;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button newProfile;

  /**
   * An AndroidX RecyclerView, so the caller has to give it a layout manager and an adapter before
   * it shows any items.
   */
  @NonNull
  public final RecyclerView profileMenuRecyclerView;

  /**
   * rootView and containerProfileOverviewTablet arrive as the same view.
   */
  private FragmentProfileOverviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView background, @NonNull View backgroundOverlay,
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
    // parent only lends layout params to the root here; attaching, when requested, happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up nine IDs in order, avatar first and profileMenuRecyclerView last, and the first miss
   * ends the block; a tree that has every view except editButton and name is reported as missing
   * editButton.
   */
  @NonNull
  public static FragmentProfileOverviewBinding bind(@NonNull View rootView) {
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

      // No lookup and no change to id here: the root is cast and used directly, so a root that is
      // not a FrameLayout fails with a ClassCastException at this point, before editButton is
      // searched, and is never reported as a missing ID.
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

      // This second cast of rootView cannot fail, because the same cast already succeeded above.
      return new FragmentProfileOverviewBinding((FrameLayout) rootView, avatar, background,
          backgroundOverlay, containerProfileOverviewTablet, editButton, email, loggedUserView, name,
          newProfile, profileMenuRecyclerView);
    }
    // id names the first lookup that failed, since the root cast above never assigns to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
