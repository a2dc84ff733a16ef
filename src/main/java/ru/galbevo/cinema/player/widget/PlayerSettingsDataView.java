/*
 * One row of the player settings list. It shows a PlayerSettingsData's name as HTML, shows an icon
 * for the item's type only while it is selected, and turns the text white when selected. The bound
 * item is kept so that getData can return it later.
 */
package ru.galbevo.cinema.player.widget;

import android.content.Context;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.player.viewmodel.PlayerSettingsData;

public class PlayerSettingsDataView extends FrameLayout {

  ImageView selectedIcon;
  TextView settingName;

  PlayerSettingsData data;

  public PlayerSettingsDataView(Context context) {
    super(context);
    ButterKnife.bind(inflate(getContext(), R.layout.list_item_player_setting_data, this));
  }

  @SuppressWarnings("ConstantConditions")
  public void bind(PlayerSettingsData data){
    this.data = data;

    // type 1 - audio setting, type 3 - subtitles setting
    int icon = 0;
    // Types other than 1 and 3 keep icon at 0, so no icon is shown for them even when selected.
    switch (data.getType()){
      case 1:
        icon = R.drawable.ic_language_icon;
        break;
      case 3:
        icon = R.drawable.ic_subtitles_icon;
        break;
    }

    // The name is parsed as HTML, so tags such as <b> show as styling rather than as text.
    settingName.setText(Html.fromHtml(data.getName()));
    selectedIcon.setImageResource(data.isSelected() ? icon : 0);
    // Selected rows use white text, and the others use the player text colour.
    settingName.setTextColor(getResources().getColor(data.isSelected() ? android.R.color.white : R.color.player_text_color));
  }

  public PlayerSettingsData getData() {
    return data;
  }
}
