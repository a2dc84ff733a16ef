/*
 * Declares the data binding holder for a season item layout, which holds a RecyclerView named
 * listEpisodes and a seasonNumber text. Each factory resolves to ViewDataBinding's inflateInternal
 * or bind for item_of_list_seasons. Where the caller gives no component, DataBindingUtil's default
 * component is filled in.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.smart.R;

public abstract class ItemOfListSeasonsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listEpisodes;

  @NonNull
  public final TextView seasonNumber;

  protected ItemOfListSeasonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listEpisodes, TextView seasonNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listEpisodes = listEpisodes;
    this.seasonNumber = seasonNumber;
  }

  @NonNull
  public static ItemOfListSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfListSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfListSeasonsBinding>inflateInternal(inflater, R.layout.item_of_list_seasons, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfListSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfListSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root is given and nothing is attached, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ItemOfListSeasonsBinding>inflateInternal(inflater, R.layout.item_of_list_seasons, null, false, component);
  }

  @NonNull
  public static ItemOfListSeasonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfListSeasonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_of_list_seasons; bind is given
    // that layout id to match against.
    return (ItemOfListSeasonsBinding)bind(component, view, R.layout.item_of_list_seasons);
  }
}
