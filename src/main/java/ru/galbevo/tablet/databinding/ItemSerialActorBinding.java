/*
 * Gives typed access to the name and role text views of the item_serial_actor layout and the
 * person relation bound to them. It creates bindings either by inflating that layout or by
 * attaching to a view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding with the item_serial_actor layout id, and the overloads without a component fill
 * in DataBindingUtil's default component. getPersonRelation reads mPersonRelation as it stands, so
 * it is null until something assigns it.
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

/**
 * Abstract binding for item_serial_actor (name and role of one person). ItemSerialActorBindingImpl
 * supplies setPersonRelation and the actual view updates.
 */
public abstract class ItemSerialActorBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView roleTextView;

  @Bindable
  protected PersonRelationModelUI mPersonRelation;

  /**
   * The views arrive already found in _root, and this constructor only stores them, so both fields
   * are set before a subclass constructor body runs.
   */
  protected ItemSerialActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTextView, TextView roleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
    this.roleTextView = roleTextView;
  }

  public abstract void setPersonRelation(@Nullable PersonRelationModelUI personRelation);

  @Nullable
  public PersonRelationModelUI getPersonRelation() {
    return mPersonRelation;
  }

  @NonNull
  public static ItemSerialActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSerialActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSerialActorBinding>inflateInternal(inflater, R.layout.item_serial_actor, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSerialActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSerialActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root comes back detached, and the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.<ItemSerialActorBinding>inflateInternal(inflater, R.layout.item_serial_actor, null, false, component);
  }

  @NonNull
  public static ItemSerialActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static ItemSerialActorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_serial_actor. This overload is marked
    // nullable, unlike the one-argument bind.
    return (ItemSerialActorBinding)bind(component, view, R.layout.item_serial_actor);
  }
}
