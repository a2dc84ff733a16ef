/*
 * One row of the quality list: it inflates its layout, gets its views through Butter Knife, and
 * shows a PlayerQualityData's size and quality text, highlighting the row when the item is
 * selected.
 */
package ru.galbevo.cinema.player.widget;

import ru.galbevo.smart.player.widget.ViewWrapper;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.player.viewmodel.PlayerQualityData;

public class PlayerQualityDataView extends FrameLayout implements ViewWrapper.Binder<PlayerQualityData> {

  TextView videoQuality;
  TextView videoSize;

  View videoQualityContainer;

  public PlayerQualityDataView(Context context) {
    super(context);
    // Inflating with this as the root adds the layout as a child and returns this view, which is
    // then bound through PlayerQualityDataView$$ViewBinder.
    ButterKnife.bind(inflate(getContext(), R.layout.list_item_player_quality_data, this));
  }

  @Override
  @SuppressWarnings("ConstantConditions")
  public void bind(PlayerQualityData data) {
    // A resource id of 0 removes the background, so only the selected row shows the highlight.
    videoQualityContainer.setBackgroundResource(data.isSelected() ? R.drawable.quality_selected_rect : 0);
    videoSize.setText(data.getSize());
    videoQuality.setText(data.getQuality());
  }
}
