/*
 * Binds the fragment_auth layout. inflate creates the view tree, and bind fetches five required
 * children by ID under a ConstraintLayout root and returns them as public fields. The field names
 * repeat the layout's IDs. Binding fails with an exception that names the first ID it could not
 * find.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.tablet.R;

public final class FragmentAuthBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView authBgImage;

  public final Button authButton;

  public final ImageView imageView7;

  public final TextView textView15;

  public final TextView textView16;

  private FragmentAuthBinding(ConstraintLayout rootView, ImageView authBgImage,
      Button authButton, ImageView imageView7, TextView textView15,
      TextView textView16) {
    this.rootView = rootView;
    this.authBgImage = authBgImage;
    this.authButton = authButton;
    this.imageView7 = imageView7;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets its layout params apply. A requested attach then
    // goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in the order the fields are declared. Each step overwrites id before
   * testing the result, so after a break id holds the ID that failed. For example, if authButton
   * is present but imageView7 is not, id is R.id.imageView7 when control leaves the block.
   */
  public static FragmentAuthBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.authBgImage;
      ImageView authBgImage = ViewBindings.findChildViewById(rootView, id);
      if (authBgImage == null) {
        break missingId;
      }

      id = R.id.authButton;
      Button authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // Control only reaches this line when all five lookups found a view. The root cast assumes
      // the layout's top element is a ConstraintLayout.
      return new FragmentAuthBinding((ConstraintLayout) rootView, authBgImage, authButton,
          imageView7, textView15, textView16);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
