/*
 * Exposes the five image buttons of the main menu layout as typed fields, and offers ways to
 * either inflate that layout or attach to a view that is already inflated. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.view_main_menu, and every bind overload
 * ends in ViewDataBinding.bind with that same layout id. Overloads that take no component fill it
 * from DataBindingUtil.getDefaultComponent() and then delegate to the Object-typed overloads.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.tablet.R;

public abstract class ViewMainMenuBinding extends ViewDataBinding {
  /**
   * The button fields are final and are set once in the constructor, from views that the subclass
   * has already located.
   */
  @NonNull
  public final ImageButton collectionsImageButton;

  @NonNull
  public final ImageButton feedImageButton;

  @NonNull
  public final ImageButton newsImageButton;

  @NonNull
  public final ImageButton profileImageButton;

  @NonNull
  public final ImageButton serialsImageButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The button arguments must arrive in this
   * parameter order, and the subclass matches that order by array index.
   */
  protected ViewMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton collectionsImageButton, ImageButton feedImageButton, ImageButton newsImageButton,
      ImageButton profileImageButton, ImageButton serialsImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionsImageButton = collectionsImageButton;
    this.feedImageButton = feedImageButton;
    this.newsImageButton = newsImageButton;
    this.profileImageButton = profileImageButton;
    this.serialsImageButton = serialsImageButton;
  }

  @NonNull
  public static ViewMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only the component is defaulted here, so the caller's root and attachToRoot reach
    // inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMainMenuBinding>inflateInternal(inflater, R.layout.view_main_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload it reaches passes a null root and attachToRoot false, so the inflated menu has
    // no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMainMenuBinding>inflateInternal(inflater, R.layout.view_main_menu, null, false, component);
  }

  public static ViewMainMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding type for the layout id, so its result is cast to
    // this type.
    return (ViewMainMenuBinding)bind(component, view, R.layout.view_main_menu);
  }
}
