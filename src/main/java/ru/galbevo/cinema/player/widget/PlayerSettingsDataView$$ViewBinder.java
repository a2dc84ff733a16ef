/*
 * Butter Knife binder for a settings row: it finds the selection icon and the name text by id,
 * assigns them to PlayerSettingsDataView, and clears both fields on unbind.
 */
package ru.galbevo.cinema.player.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class PlayerSettingsDataView$$ViewBinder<T extends PlayerSettingsDataView> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name if the id is missing; castView checks the
    // view type.
    target.selectedIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.selected_icon, "field 'selectedIcon'"), R.id.selected_icon, "field 'selectedIcon'");
    target.settingName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.setting_name, "field 'settingName'"), R.id.setting_name, "field 'settingName'");
  }

  @Override public void unbind(T target) {
    target.selectedIcon = null;
    target.settingName = null;
  }
}
