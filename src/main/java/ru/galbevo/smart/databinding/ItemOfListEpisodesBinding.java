/*
 * Declares the data binding holder for one episode item layout: a background image, number and
 * title texts, a play image and a skewed price text. Its static factories do not construct the
 * class themselves. Instead they ask ViewDataBinding to inflate or bind the item_of_list_episodes
 * layout, which yields an instance of this type. The non-deprecated overloads fill in
 * DataBindingUtil's default binding component and delegate to the deprecated ones that take it
 * explicitly.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.skewLibrary.SkewedTextView;

public abstract class ItemOfListEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemCustomSeasonBg;

  @NonNull
  public final TextView itemCustomSeasonNumber;

  @NonNull
  public final ImageView itemCustomSeasonPlayBut;

  @NonNull
  public final SkewedTextView itemCustomSeasonPrice;

  @NonNull
  public final TextView itemCustomSeasonTitle;

  protected ItemOfListEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemCustomSeasonBg, TextView itemCustomSeasonNumber,
      ImageView itemCustomSeasonPlayBut, SkewedTextView itemCustomSeasonPrice,
      TextView itemCustomSeasonTitle) {
    // Passes the binding component, root and _localFieldCount to ViewDataBinding before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCustomSeasonBg = itemCustomSeasonBg;
    this.itemCustomSeasonNumber = itemCustomSeasonNumber;
    this.itemCustomSeasonPlayBut = itemCustomSeasonPlayBut;
    this.itemCustomSeasonPrice = itemCustomSeasonPrice;
    this.itemCustomSeasonTitle = itemCustomSeasonTitle;
  }

  @NonNull
  public static ItemOfListEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent, so callers need not supply a binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfListEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag, and returns the
    // binding typed by the explicit type argument.
    return ViewDataBinding.<ItemOfListEpisodesBinding>inflateInternal(inflater, R.layout.item_of_list_episodes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfListEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfListEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no root and attachToRoot false, so the returned view stays
    // detached.
    return ViewDataBinding.<ItemOfListEpisodesBinding>inflateInternal(inflater, R.layout.item_of_list_episodes, null, false, component);
  }

  @NonNull
  public static ItemOfListEpisodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfListEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id. The cast assumes the view was
    // inflated from item_of_list_episodes.
    return (ItemOfListEpisodesBinding)bind(component, view, R.layout.item_of_list_episodes);
  }
}
