/*
 * Holds typed references to the views of fragment_settings: a token edit text, two URL text views,
 * a checkbox and a nested toolbar binding. The inflate overloads create the layout and pass its
 * root to bind. bind looks up each child by ID in a fixed order, stops at the first missing one
 * and throws with its resource name. For the include it builds a LayoutToolbarBinding from the
 * child it found. The references never change after construction.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText firebaseTokenEditText;

  /**
   * This is a binding object, not a view; its root is the child found under R.id.include.
   */
  @NonNull
  public final LayoutToolbarBinding include;

  @NonNull
  public final TextView mindboxApiUrlTextView;

  @NonNull
  public final CheckBox prodCheckBox;

  @NonNull
  public final TextView galbevoApiUrlTextView;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText firebaseTokenEditText, @NonNull LayoutToolbarBinding include,
      @NonNull TextView mindboxApiUrlTextView, @NonNull CheckBox prodCheckBox,
      @NonNull TextView galbevoApiUrlTextView) {
    this.rootView = rootView;
    this.firebaseTokenEditText = firebaseTokenEditText;
    this.include = include;
    this.mindboxApiUrlTextView = mindboxApiUrlTextView;
    this.prodCheckBox = prodCheckBox;
    this.galbevoApiUrlTextView = galbevoApiUrlTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the settings root. A true attachToParent with a
    // null parent fails at the addView below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.firebase_token_edit_text;
      EditText firebaseTokenEditText = ViewBindings.findChildViewById(rootView, id);
      if (firebaseTokenEditText == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because only its presence is checked here.
      // LayoutToolbarBinding.bind handles its contents.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything LayoutToolbarBinding.bind raises comes out
      // before a missing URL view or checkbox is reported.
      LayoutToolbarBinding binding_include = LayoutToolbarBinding.bind(include);

      id = R.id.mindbox_api_url_text_view;
      TextView mindboxApiUrlTextView = ViewBindings.findChildViewById(rootView, id);
      if (mindboxApiUrlTextView == null) {
        break missingId;
      }

      id = R.id.prod_check_box;
      CheckBox prodCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (prodCheckBox == null) {
        break missingId;
      }

      id = R.id.galbevo_api_url_text_view;
      TextView galbevoApiUrlTextView = ViewBindings.findChildViewById(rootView, id);
      if (galbevoApiUrlTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded, so a root of the
      // wrong type throws ClassCastException at this point.
      return new FragmentSettingsBinding((LinearLayout) rootView, firebaseTokenEditText,
          binding_include, mindboxApiUrlTextView, prodCheckBox, galbevoApiUrlTextView);
    }
    // id holds the ID of whichever lookup failed. If firebase_token_edit_text and prod_check_box
    // are both absent, only the first is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
