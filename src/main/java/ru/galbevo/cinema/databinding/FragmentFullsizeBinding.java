package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

/**
 * A view binding class for the layout {@code layout/fragment_fullsize.xml}.
 */

public final class FragmentFullsizeBinding implements ViewBinding {

  /** The root view that this class binds to. */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentFullsizeImage;

  private FragmentFullsizeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentFullsizeImage) {
    this.rootView = rootView;
    this.fragmentFullsizeImage = fragmentFullsizeImage;
  }

  /**
   * Returns the root view of the bound layout.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate method of this binder class. Inflates the view resource bound
   * to this class.
   */
  @NonNull
  public static FragmentFullsizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate method of this binder class. Inflates the view resource bound
   * to this class, and adds it as a child of `parent` if
   * `attachToParent` is true.
   */
  @NonNull
  public static FragmentFullsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fullsize, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Bind method of this binder that creates an instance of this
   * binder class for the given view.
   * @param rootView the root view of the inflated layout
   * @return an instantiated binder if the expected layout was passed
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static FragmentFullsizeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, so the return is reached only
    // when the image view exists.
    missingId: {
      id = R.id.fragment_fullsize_image;
      ImageView fragmentFullsizeImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFullsizeImage == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentFullsizeBinding((FrameLayout) rootView, fragmentFullsizeImage);
    }
    // The resource name of the unresolved id makes the exception message point at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
