/*
 * Exposes the too-many-devices layout's root FrameLayout with its close button and contactUs text.
 * bind checks both ids, close first, and throws naming the first one absent; the inflate overloads
 * pass their freshly inflated trees through it.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FragmentProfileTooManyDevicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView contactUs;

  private FragmentProfileTooManyDevicesBinding(@NonNull FrameLayout rootView,
      @NonNull Button close, @NonNull TextView contactUs) {
    this.rootView = rootView;
    this.close = close;
    this.contactUs = contactUs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTooManyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attached nor given layout parameters from a container, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTooManyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's root, which bind expects; a
    // true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_too_many_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTooManyDevicesBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    // With both views absent only close is reported, because the break happens before contactUs is
    // searched.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contactUs;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentProfileTooManyDevicesBinding((FrameLayout) rootView, close, contactUs);
    }
    // Resolves the id to its package:type/entry name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
