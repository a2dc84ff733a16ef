package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

/**
 * A view binding class for the layout resource R.layout.fragment_player_error.
 */
public final class FragmentPlayerErrorBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final FrameLayout rootView;

  /** Binding for the {@code retry_button} ImageView view. */
  @NonNull
  public final ImageView retryButton;

  /** Binding for the {@code retry_panel} LinearLayout view. */
  @NonNull
  public final LinearLayout retryPanel;

  /** Binding for the {@code white_noise_gif} GifImageView view. */
  @NonNull
  public final GifImageView whiteNoiseGif;

  /**
   * Private; bind creates instances only after all three child views are found.
   */
  private FragmentPlayerErrorBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView retryButton,
      @NonNull LinearLayout retryPanel,
      @NonNull GifImageView whiteNoiseGif
  ) {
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

  /**
   * Inflates a new FragmentPlayerErrorBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use.
   * @return A new FragmentPlayerErrorBinding instance.
   */
  @NonNull
  public static FragmentPlayerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new FragmentPlayerErrorBinding from a LayoutInflater and a parent ViewGroup.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The ViewGroup to attach the view.
   * @param attachToParent Whether to attach the inflated view to the parent.
   * @return A new FragmentPlayerErrorBinding instance.
   */
  @NonNull
  public static FragmentPlayerErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the layout's FrameLayout root and not the parent.
    // Attaching is done on the next lines, and a true flag there requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a View to a new FragmentPlayerErrorBinding instance.
   *
   * @param rootView The root view to bind to.
   * @return A new FragmentPlayerErrorBinding instance.
   */
  @NonNull
  public static FragmentPlayerErrorBinding bind(@NonNull View rootView) {
    // id tracks the view currently being looked up. A break leaves it set to the missing view, and
    // the exception message names that view.
    int id;
    missingId:
    {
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

      // Throws ClassCastException if the bound root is not a FrameLayout, even when all the child
      // views were found.
      return new FragmentPlayerErrorBinding((FrameLayout) rootView, retryButton, retryPanel,
          whiteNoiseGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
