/*
 * Declares the expandable-text binding's view fields and its serialDescription variable, and
 * routes every inflate and bind call to ViewDataBinding. The public overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads. Those call inflateInternal
 * or bind with the view_expandable_text layout, which create the concrete subclass that implements
 * setSerialDescription.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.smart.R;

/**
 * Base binding for view_expandable_text: the description text, the arrow under it and the
 * serialDescription variable the text shows. The subclass supplies setSerialDescription.
 */
public abstract class ViewExpandableTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView descriptionTextView;

  @Bindable
  protected String mSerialDescription;

  protected ViewExpandableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImageView, TextView descriptionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The superclass stores the binding component and root; this class keeps only the two views it
    // exposes.
    this.arrowImageView = arrowImageView;
    this.descriptionTextView = descriptionTextView;
  }

  public abstract void setSerialDescription(@Nullable String serialDescription);

  @Nullable
  public String getSerialDescription() {
    return mSerialDescription;
  }

  @NonNull
  public static ViewExpandableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewExpandableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the concrete binding for it, typed here as
    // the abstract base.
    return ViewDataBinding.<ViewExpandableTextBinding>inflateInternal(inflater, R.layout.view_expandable_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewExpandableTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is neither measured against nor attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewExpandableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the caller must add the returned root view itself.
    return ViewDataBinding.<ViewExpandableTextBinding>inflateInternal(inflater, R.layout.view_expandable_text, null, false, component);
  }

  public static ViewExpandableTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExpandableTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast assumes the view was inflated from
    // view_expandable_text.
    return (ViewExpandableTextBinding)bind(component, view, R.layout.view_expandable_text);
  }
}
