/*
 * Holds typed references to the views of the list_item_player_setting_data layout: a LinearLayout
 * root with an ImageView and a TextView found by ID. Callers either inflate the layout through one
 * of the inflate methods or pass an existing view to bind. Both routes end in bind, which looks up
 * each child by ID and builds the holder only when every one is found.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

/**
 * A view binding for {@link LinearLayout} schema {@code list_item_player_setting_data.xml}.
 */
public final class ListItemPlayerSettingDataBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; the two child fields below sit somewhere
   * under it.
   */
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView settingName;

  private ListItemPlayerSettingDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectedIcon, @NonNull TextView settingName) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.settingName = settingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerSettingDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error report below, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.setting_name;
      TextView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other view type throws
      // ClassCastException, even after both children were found.
      return new ListItemPlayerSettingDataBinding((LinearLayout) rootView, selectedIcon,
          settingName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name,
    // such as the one for selected_icon, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemPlayerSettingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerSettingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params and attaching is
    // done by addView below; if attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.list_item_player_setting_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
