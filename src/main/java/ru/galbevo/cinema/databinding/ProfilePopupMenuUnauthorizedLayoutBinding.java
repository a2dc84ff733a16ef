/*
 * Gives typed access to profile_popup_menu_unauthorized_layout, a RelativeLayout root exposed
 * through both getRoot and popupWindowRoot, plus a single transfer menu TextView. bind finds that
 * TextView by ID and throws with its resource name when it is absent. The inflate overloads create
 * the layout and pass it to bind.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

/**
 * A view binding for {@link RelativeLayout} schema {@code profile_popup_menu_unauthorized_layout.xml}.
 */
public final class ProfilePopupMenuUnauthorizedLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final TextView menuTransfer;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final RelativeLayout popupWindowRoot;

  private ProfilePopupMenuUnauthorizedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView menuTransfer, @NonNull RelativeLayout popupWindowRoot) {
    this.rootView = rootView;
    this.menuTransfer = menuTransfer;
    this.popupWindowRoot = popupWindowRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePopupMenuUnauthorizedLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.menuTransfer;
      TextView menuTransfer = ViewBindings.findChildViewById(rootView, id);
      if (menuTransfer == null) {
        break missingId;
      }

      // The root is reused by cast with no lookup, so this field cannot be reported missing; a
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout popupWindowRoot = (RelativeLayout) rootView;

      return new ProfilePopupMenuUnauthorizedLayoutBinding((RelativeLayout) rootView, menuTransfer,
          popupWindowRoot);
    }
    // Only menuTransfer can fail here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfilePopupMenuUnauthorizedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePopupMenuUnauthorizedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent only as the source of layout params; the
    // addView below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_popup_menu_unauthorized_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
