/*
 * Row view for one video quality option. It inflates its layout into itself once and caches the
 * three child views, and bind then refreshes them from a PlayerQualityData model.
 */
package ru.galbevo.smart.player.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.player.viewmodel.PlayerQualityData;

public class PlayerQualityDataView extends FrameLayout implements ViewWrapper.Binder<PlayerQualityData> {

    TextView videoQuality;
    TextView videoSize;
    View videoQualityContainer;

    public PlayerQualityDataView(Context context) {
        super(context);

        View inflate = inflate(getContext(), R.layout.list_item_player_quality_data, this);

        videoQuality = (TextView) inflate.findViewById(R.id.video_quality);
        videoSize = (TextView) inflate.findViewById(R.id.video_size);
        videoQualityContainer = inflate.findViewById(R.id.video_quality_container);
    }

    @Override
    public void bind(PlayerQualityData model) {
        // Background resource 0 removes the background, so only the selected row shows the
        // highlight rectangle. Both states are written on every bind because recycled rows may
        // still carry another model's look.
        videoQualityContainer.setBackgroundResource(model.isSelected() ? R.drawable.quality_selected_rect : 0);
        videoSize.setText(model.getSize());
        videoQuality.setText(model.getQuality());
    }
}
