/*
 * Binds the profile screen layout, exposing plain views, two ProfileBottomSheetView instances and
 * three included sub-layouts, each wrapped in its own generated binding. inflate passes the tree
 * to bind, which finds every child by ID in a fixed order. bind turns the included views into
 * FavoriteBlockBinding or LoginUserProfileBinding objects, then either builds the binding or
 * throws naming the first missing ID. Every field is required, and containerProfileOverviewTablet
 * is the root view itself.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.ProfileBottomSheetView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View backgroundOverlay;

  @NonNull
  public final ProfileBottomSheetView bottomSheetView;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout containerProfileOverviewTablet;

  /**
   * Wraps the included favorite block; favoriteSerialsBlock is built the same way from another
   * view.
   */
  @NonNull
  public final FavoriteBlockBinding favoritePersonsBlock;

  @NonNull
  public final FavoriteBlockBinding favoriteSerialsBlock;

  @NonNull
  public final FrameLayout loggedUserView;

  @NonNull
  public final FrameLayout loginContainer;

  /**
   * Wraps the included login profile view through LoginUserProfileBinding.
   */
  @NonNull
  public final LoginUserProfileBinding loginUserProfile;

  @NonNull
  public final RecyclerView profileMenuRecyclerView;

  @NonNull
  public final ProfileBottomSheetView userMenuBottomSheet;

  @NonNull
  public final LinearLayout workPanel;

  @NonNull
  public final LinearLayout wrapFavoriteBlocks;

  @NonNull
  public final FrameLayout wrapUnloginUser;

  @NonNull
  public final FrameLayout wrapUserLogin;

  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull View backgroundOverlay,
      @NonNull ProfileBottomSheetView bottomSheetView,
      @NonNull FrameLayout containerProfileOverviewTablet,
      @NonNull FavoriteBlockBinding favoritePersonsBlock,
      @NonNull FavoriteBlockBinding favoriteSerialsBlock, @NonNull FrameLayout loggedUserView,
      @NonNull FrameLayout loginContainer, @NonNull LoginUserProfileBinding loginUserProfile,
      @NonNull RecyclerView profileMenuRecyclerView,
      @NonNull ProfileBottomSheetView userMenuBottomSheet, @NonNull LinearLayout workPanel,
      @NonNull LinearLayout wrapFavoriteBlocks, @NonNull FrameLayout wrapUnloginUser,
      @NonNull FrameLayout wrapUserLogin) {
    this.rootView = rootView;
    this.backgroundOverlay = backgroundOverlay;
    this.bottomSheetView = bottomSheetView;
    this.containerProfileOverviewTablet = containerProfileOverviewTablet;
    this.favoritePersonsBlock = favoritePersonsBlock;
    this.favoriteSerialsBlock = favoriteSerialsBlock;
    this.loggedUserView = loggedUserView;
    this.loginContainer = loginContainer;
    this.loginUserProfile = loginUserProfile;
    this.profileMenuRecyclerView = profileMenuRecyclerView;
    this.userMenuBottomSheet = userMenuBottomSheet;
    this.workPanel = workPanel;
    this.wrapFavoriteBlocks = wrapFavoriteBlocks;
    this.wrapUnloginUser = wrapUnloginUser;
    this.wrapUserLogin = wrapUserLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches through addView only if asked, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this block with id holding the ID that was being searched for.
    missingId: {
      id = R.id.backgroundOverlay;
      View backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOverlay == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_view;
      ProfileBottomSheetView bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }

      // Taken from the root by cast without a lookup, so id is left unchanged, and a root that is
      // not a FrameLayout throws a ClassCastException.
      FrameLayout containerProfileOverviewTablet = (FrameLayout) rootView;

      id = R.id.favorite_persons_block;
      View favoritePersonsBlock = ViewBindings.findChildViewById(rootView, id);
      if (favoritePersonsBlock == null) {
        break missingId;
      }
      // The included view is looked up as a plain View and then handed to
      // FavoriteBlockBinding.bind, so the field holds a binding, not the view. This call runs
      // before any later lookup, so whatever it does happens before the remaining IDs are checked.
      FavoriteBlockBinding binding_favoritePersonsBlock = FavoriteBlockBinding.bind(favoritePersonsBlock);

      id = R.id.favorite_serials_block;
      View favoriteSerialsBlock = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSerialsBlock == null) {
        break missingId;
      }
      FavoriteBlockBinding binding_favoriteSerialsBlock = FavoriteBlockBinding.bind(favoriteSerialsBlock);

      id = R.id.logged_user_view;
      FrameLayout loggedUserView = ViewBindings.findChildViewById(rootView, id);
      if (loggedUserView == null) {
        break missingId;
      }

      id = R.id.login_container;
      FrameLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_user_profile;
      View loginUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (loginUserProfile == null) {
        break missingId;
      }
      // Follows the same pattern as the favorite blocks: the raw view becomes a
      // LoginUserProfileBinding before the lookups continue.
      LoginUserProfileBinding binding_loginUserProfile = LoginUserProfileBinding.bind(loginUserProfile);

      id = R.id.profileMenuRecyclerView;
      RecyclerView profileMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_menu_bottom_sheet;
      ProfileBottomSheetView userMenuBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (userMenuBottomSheet == null) {
        break missingId;
      }

      id = R.id.work_panel;
      LinearLayout workPanel = ViewBindings.findChildViewById(rootView, id);
      if (workPanel == null) {
        break missingId;
      }

      id = R.id.wrap_favorite_blocks;
      LinearLayout wrapFavoriteBlocks = ViewBindings.findChildViewById(rootView, id);
      if (wrapFavoriteBlocks == null) {
        break missingId;
      }

      id = R.id.wrap_unlogin_user;
      FrameLayout wrapUnloginUser = ViewBindings.findChildViewById(rootView, id);
      if (wrapUnloginUser == null) {
        break missingId;
      }

      id = R.id.wrap_user_login;
      FrameLayout wrapUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (wrapUserLogin == null) {
        break missingId;
      }

      // Only the binding objects for the three included views are stored, not their raw views.
      return new FragmentProfileBinding((FrameLayout) rootView, backgroundOverlay, bottomSheetView,
          containerProfileOverviewTablet, binding_favoritePersonsBlock, binding_favoriteSerialsBlock,
          loggedUserView, loginContainer, binding_loginUserProfile, profileMenuRecyclerView,
          userMenuBottomSheet, workPanel, wrapFavoriteBlocks, wrapUnloginUser, wrapUserLogin);
    }
    // Names the first missing ID in lookup order. If both work_panel and wrap_user_login are
    // absent, work_panel is tried first and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
