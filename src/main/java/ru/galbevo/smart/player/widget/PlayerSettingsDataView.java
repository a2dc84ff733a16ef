/*
 * Row view for a player setting. bind stores the model for getData, shows the name as HTML, and
 * marks selected rows with white text and an icon chosen by setting type. Unselected rows get no
 * icon and the regular player text colour.
 */
package ru.galbevo.smart.player.widget;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.player.viewmodel.PlayerSettingsData;

public class PlayerSettingsDataView extends FrameLayout {

    PlayerSettingsData data;
    ImageView selectedIcon;
    TextView settingName;

    public PlayerSettingsDataView(Context context) {
        super(context);

        View inflate = inflate(getContext(), R.layout.list_item_player_setting_data, this);

        selectedIcon = (ImageView) inflate.findViewById(R.id.selected_icon);
        settingName = (TextView) inflate.findViewById(R.id.setting_name);
    }

    public void bind(PlayerSettingsData model) {
        this.data = model;

        // Types other than 1 and 3 keep 0, so even a selected row of another type shows no icon.
        int icon = 0;

        // 1 - language setting, 3 - subtitles setting
        switch (model.getType()) {
            case 1:
                icon = R.drawable.ic_language_icon;
                break;
            case 3:
                icon = R.drawable.ic_subtitles_icon;
                break;
        }

        // Parsing as HTML lets <b> tags in the name display as bold.
        settingName.setText(Html.fromHtml(model.getName()));
        // Resource 0 clears the image, so unselected rows show no icon.
        selectedIcon.setImageResource(model.isSelected() ? icon : 0);
        settingName.setTextColor(getResources().getColor(model.isSelected() ? android.R.color.white : R.color.player_text_color));

    }

    public PlayerSettingsData getData() {
        return data;
    }
}
