/*
 * Abstract data binding for the item_serial_producer layout, exposing one TextView and the
 * @Bindable personRelation model; a subclass supplies setPersonRelation and the binding logic. The
 * static inflate and bind overloads fill in DataBindingUtil's default component and delegate to
 * ViewDataBinding, which picks the concrete binding for the layout id.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.tablet.R;
import ru.galbevo.tablet.domain.person.model.PersonRelationModelUI;

public abstract class ItemSerialProducerBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTextView;

  /**
   * Written only by the subclass setter; getPersonRelation returns it unchanged.
   */
  @Bindable
  protected PersonRelationModelUI mPersonRelation;

  protected ItemSerialProducerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTextView) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
  }

  public abstract void setPersonRelation(@Nullable PersonRelationModelUI personRelation);

  @Nullable
  public PersonRelationModelUI getPersonRelation() {
    return mPersonRelation;
  }

  @NonNull
  public static ItemSerialProducerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The component-taking overloads are deprecated, so the non-deprecated entry points pass the
    // default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSerialProducerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed straight through here, unlike the view-binding classes, which
    // attach with addView themselves.
    return ViewDataBinding.<ItemSerialProducerBinding>inflateInternal(inflater, R.layout.item_serial_producer, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSerialProducerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSerialProducerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSerialProducerBinding>inflateInternal(inflater, R.layout.item_serial_producer, null, false, component);
  }

  @NonNull
  public static ItemSerialProducerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static ItemSerialProducerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (ItemSerialProducerBinding)bind(component, view, R.layout.item_serial_producer);
  }
}
