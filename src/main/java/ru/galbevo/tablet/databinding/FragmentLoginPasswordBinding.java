/*
 * Binds the fragment_login_password layout, which exposes the same five IDs and types as the login
 * layout: authBgImage, authButton, editText, imageView7 and view4 under a ConstraintLayout root.
 * inflate creates the tree and passes it to bind. bind either returns all fields or throws, naming
 * the first ID it could not find.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.tablet.R;

public final class FragmentLoginPasswordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView authBgImage;

  public final Button authButton;

  public final EditText editText;

  public final ImageView imageView7;

  public final View view4;

  private FragmentLoginPasswordBinding(ConstraintLayout rootView,
      ImageView authBgImage, Button authButton, EditText editText,
      ImageView imageView7, View view4) {
    this.rootView = rootView;
    this.authBgImage = authBgImage;
    this.authButton = authButton;
    this.editText = editText;
    this.imageView7 = imageView7;
    this.view4 = view4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoginPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // During inflation the parent only shapes the layout params. Adding the view to it happens
    // below and needs the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order and stop at the first miss. For example, if editText and view4 are
   * both absent, id is R.id.editText when the block is left, so only that ID is reported.
   */
  public static FragmentLoginPasswordBinding bind(View rootView) {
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

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new FragmentLoginPasswordBinding((ConstraintLayout) rootView, authBgImage, authButton,
          editText, imageView7, view4);
    }
    // getResourceName maps the int ID back to its resource name, which keeps the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
