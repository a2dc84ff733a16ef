/*
 * Binds the fragment_profile_save_favorites layout to its two buttons, one to save favorites and
 * one to decline. The root is a NestedScrollView, which getRoot returns as that type. bind
 * requires both buttons by ID and throws NullPointerException naming the first one absent.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentProfileSaveFavoritesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button doNotSaveFavorites;

  @NonNull
  public final Button saveFavorites;

  private FragmentProfileSaveFavoritesBinding(@NonNull NestedScrollView rootView,
      @NonNull Button doNotSaveFavorites, @NonNull Button saveFavorites) {
    this.rootView = rootView;
    this.doNotSaveFavorites = doNotSaveFavorites;
    this.saveFavorites = saveFavorites;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSaveFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSaveFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the new root and not the parent.
    View root = inflater.inflate(R.layout.fragment_profile_save_favorites, parent, false);
    // Attaching with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSaveFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // doNotSaveFavorites is searched before saveFavorites. If both are missing, the error names
    // doNotSaveFavorites, because id still holds it at the break.
    missingId: {
      id = R.id.doNotSaveFavorites;
      Button doNotSaveFavorites = ViewBindings.findChildViewById(rootView, id);
      if (doNotSaveFavorites == null) {
        break missingId;
      }

      id = R.id.saveFavorites;
      Button saveFavorites = ViewBindings.findChildViewById(rootView, id);
      if (saveFavorites == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView; anything else throws
      // ClassCastException.
      return new FragmentProfileSaveFavoritesBinding((NestedScrollView) rootView, doNotSaveFavorites,
          saveFavorites);
    }
    // Looks up the full resource name of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
