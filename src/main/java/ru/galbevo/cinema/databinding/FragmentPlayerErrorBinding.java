/*
 * Binds the player error layout, which holds a retry button, a retry panel and a GifImageView. The
 * inflate overloads hand the tree to bind, which finds the three required children by ID and
 * builds the binding, or throws naming the first one missing.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import ru.galbevo.cinema.R;

public final class FragmentPlayerErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView retryButton;

  @NonNull
  public final LinearLayout retryPanel;

  @NonNull
  public final GifImageView whiteNoiseGif;

  private FragmentPlayerErrorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView retryButton, @NonNull LinearLayout retryPanel,
      @NonNull GifImageView whiteNoiseGif) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.retryPanel = retryPanel;
    this.whiteNoiseGif = whiteNoiseGif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself, so bind gets the layout root rather
    // than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_player_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the failing ID there for
    // the message.
    missingId: {
      id = R.id.retry_button;
      ImageView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retry_panel;
      LinearLayout retryPanel = ViewBindings.findChildViewById(rootView, id);
      if (retryPanel == null) {
        break missingId;
      }

      id = R.id.white_noise_gif;
      GifImageView whiteNoiseGif = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseGif == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout ends in a
      // ClassCastException.
      return new FragmentPlayerErrorBinding((FrameLayout) rootView, retryButton, retryPanel,
          whiteNoiseGif);
    }
    // Lookups run retry_button, then retry_panel, then white_noise_gif, so if the first two are
    // both absent the message names retry_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
