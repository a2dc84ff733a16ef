/*
 * Binds the fragment_settings layout, exposing the token edit field, two URL text views, a prod
 * check box and a nested toolbar binding. Inflation goes through bind, which checks the five ids
 * in order, wraps the included toolbar in its own LayoutToolbarBinding and casts the root to
 * LinearLayout. The first id that cannot be found is named in a thrown NullPointerException.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText firebaseTokenEditText;

  /**
   * This field is a binding rather than a View: the toolbar's views are reached through it. It is
   * built from the include's root by LayoutToolbarBinding.bind.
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
    // With a null parent and false, the root is returned detached and takes no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.firebaseTokenEditText;
      EditText firebaseTokenEditText = ViewBindings.findChildViewById(rootView, id);
      if (firebaseTokenEditText == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs right after the include is found and before the later lookups. A
      // failure inside it therefore surfaces from this call, even when mindboxApiUrlTextView and
      // the rest are present.
      LayoutToolbarBinding binding_include = LayoutToolbarBinding.bind(include);

      id = R.id.mindboxApiUrlTextView;
      TextView mindboxApiUrlTextView = ViewBindings.findChildViewById(rootView, id);
      if (mindboxApiUrlTextView == null) {
        break missingId;
      }

      id = R.id.prodCheckBox;
      CheckBox prodCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (prodCheckBox == null) {
        break missingId;
      }

      id = R.id.galbevoApiUrlTextView;
      TextView galbevoApiUrlTextView = ViewBindings.findChildViewById(rootView, id);
      if (galbevoApiUrlTextView == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, firebaseTokenEditText,
          binding_include, mindboxApiUrlTextView, prodCheckBox, galbevoApiUrlTextView);
    }
    // At this point id holds the last id tried. For example, a layout that lacks prodCheckBox but
    // has every view before it yields a message ending in :id/prodCheckBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
