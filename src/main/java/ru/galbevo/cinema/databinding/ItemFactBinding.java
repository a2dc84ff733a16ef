/*
 * Binds the item_fact layout, whose root view is itself the only bound view: a TextView. bind
 * checks rootView for null, casts it, and stores it as both the root and factTextView.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galbevo.cinema.R;

public final class ItemFactBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView factTextView;

  private ItemFactBinding(@NonNull TextView rootView, @NonNull TextView factTextView) {
    this.rootView = rootView;
    this.factTextView = factTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the TextView; attachToParent true adds it
    // manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFactBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup happens here that would otherwise surface a
    // missing root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // factTextView and rootView are the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView factTextView = (TextView) rootView;

    return new ItemFactBinding((TextView) rootView, factTextView);
  }
}
