package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.ProfileBottomSheetView;

/**
 * A view binding class for the layout resource R.layout.fragment_profile.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final FrameLayout rootView;

  /** Binding for the {@code backgroundOverlay} View view. */
  @NonNull
  public final View backgroundOverlay;

  /** Binding for the {@code bottom_sheet_view} ProfileBottomSheetView view. */
  @NonNull
  public final ProfileBottomSheetView bottomSheetView;

  /** Binding for the {@code containerProfileOverviewTablet} FrameLayout view. */
  @NonNull
  public final FrameLayout containerProfileOverviewTablet;

  /** Binding for the {@code favorite_persons_block} FavoriteBlockBinding view. */
  @NonNull
  public final FavoriteBlockBinding favoritePersonsBlock;

  /** Binding for the {@code favorite_serials_block} FavoriteBlockBinding view. */
  @NonNull
  public final FavoriteBlockBinding favoriteSerialsBlock;

  /** Binding for the {@code logged_user_view} FrameLayout view. */
  @NonNull
  public final FrameLayout loggedUserView;

  /** Binding for the {@code login_container} FrameLayout view. */
  @NonNull
  public final FrameLayout loginContainer;

  /** Binding for the {@code login_user_profile} LoginUserProfileBinding view. */
  @NonNull
  public final LoginUserProfileBinding loginUserProfile;

  /** Binding for the {@code profileMenuRecyclerView} RecyclerView view. */
  @NonNull
  public final RecyclerView profileMenuRecyclerView;

  /** Binding for the {@code user_menu_bottom_sheet} ProfileBottomSheetView view. */
  @NonNull
  public final ProfileBottomSheetView userMenuBottomSheet;

  /** Binding for the {@code work_panel} LinearLayout view. */
  @NonNull
  public final LinearLayout workPanel;

  /** Binding for the {@code wrap_favorite_blocks} LinearLayout view. */
  @NonNull
  public final LinearLayout wrapFavoriteBlocks;

  /** Binding for the {@code wrap_unlogin_user} FrameLayout view. */
  @NonNull
  public final FrameLayout wrapUnloginUser;

  /** Binding for the {@code wrap_user_login} FrameLayout view. */
  @NonNull
  public final FrameLayout wrapUserLogin;

  /**
   * Takes nested binding objects, not raw views, for the three included blocks. bind builds these
   * before calling this constructor.
   */
  private FragmentProfileBinding(
      @NonNull FrameLayout rootView,
      @NonNull View backgroundOverlay,
      @NonNull ProfileBottomSheetView bottomSheetView,
      @NonNull FrameLayout containerProfileOverviewTablet,
      @NonNull FavoriteBlockBinding favoritePersonsBlock,
      @NonNull FavoriteBlockBinding favoriteSerialsBlock,
      @NonNull FrameLayout loggedUserView,
      @NonNull FrameLayout loginContainer,
      @NonNull LoginUserProfileBinding loginUserProfile,
      @NonNull RecyclerView profileMenuRecyclerView,
      @NonNull ProfileBottomSheetView userMenuBottomSheet,
      @NonNull LinearLayout workPanel,
      @NonNull LinearLayout wrapFavoriteBlocks,
      @NonNull FrameLayout wrapUnloginUser,
      @NonNull FrameLayout wrapUserLogin
  ) {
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

  /**
   * Inflates a new FragmentProfileBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use.
   * @return A new FragmentProfileBinding instance.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new FragmentProfileBinding from a LayoutInflater and a parent ViewGroup.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The ViewGroup to attach the view.
   * @param attachToParent Whether to attach the inflated view to the parent.
   * @return A new FragmentProfileBinding instance.
   */
  @NonNull
  public static FragmentProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the view handed to bind is the layout root and not the parent. A
    // true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a View to a new FragmentProfileBinding instance.
   *
   * @param rootView The root view to bind to.
   * @return A new FragmentProfileBinding instance.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id tracks only this layout's own lookups. A failure inside a nested bind call propagates out
    // directly and does not go through missingId or this message.
    int id;
    missingId:
    {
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

      // The root itself serves as this view, with no lookup and no null check. A root that is not
      // a FrameLayout fails here with ClassCastException. id is left unchanged.
      FrameLayout containerProfileOverviewTablet = (FrameLayout) rootView;

      id = R.id.favorite_persons_block;
      // The view found here is the root of an included layout, so it is looked up as a plain View
      // and then wrapped by its own binding.
      View favoritePersonsBlock = ViewBindings.findChildViewById(rootView, id);
      if (favoritePersonsBlock == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged. Views checked
      // after this point are not looked up.
      FavoriteBlockBinding binding_favoritePersonsBlock = FavoriteBlockBinding.bind(favoritePersonsBlock);

      id = R.id.favorite_serials_block;
      View favoriteSerialsBlock = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSerialsBlock == null) {
        break missingId;
      }
      // The same binding type is applied a second time, giving a separate FavoriteBlockBinding
      // instance for each included block.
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
      // This follows the same include pattern: a null check on the include root, then a nested
      // bind whose failures propagate directly.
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

      // The same root object is passed as both rootView and containerProfileOverviewTablet. The
      // favorite and login arguments are the nested bindings, not the raw include views.
      return new FragmentProfileBinding((FrameLayout) rootView, backgroundOverlay, bottomSheetView,
          containerProfileOverviewTablet, binding_favoritePersonsBlock,
          binding_favoriteSerialsBlock, loggedUserView, loginContainer, binding_loginUserProfile,
          profileMenuRecyclerView, userMenuBottomSheet, workPanel, wrapFavoriteBlocks,
          wrapUnloginUser, wrapUserLogin);
    }
    // Reached only through break missingId. getResourceName turns the id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
