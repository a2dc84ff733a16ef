package ru.galbevo.smart.player.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.player.viewmodel.PlayerMediaData;

/**
 * A row of the player's media information: its title above its text.
 */
public class PlayerMediaDataView extends FrameLayout implements ViewWrapper.Binder<PlayerMediaData> {

    TextView title;
    TextView content;

    public PlayerMediaDataView(Context context) {
        super(context);

        View inflate = inflate(getContext(), R.layout.list_item_player_media_data, this);

        title = (TextView) inflate.findViewById(R.id.title);
        content = (TextView) inflate.findViewById(R.id.content);
    }

    @Override
    public void bind(PlayerMediaData model) {
        title.setText(model.getTitle());
        content.setText(model.getContent());
    }
}
