/*
 * Lists PlayerQualityData choices and keeps exactly one of them marked as selected after each
 * click, redrawing every row so the highlight moves.
 */
package ru.galbevo.cinema.player.widget;

import android.content.Context;
import android.view.ViewGroup;

import ru.galbevo.smart.player.viewmodel.PlayerQualityData;

public class PlayerQualityDataAdapter extends RecyclerViewAdapterBase<PlayerQualityData, PlayerQualityDataView> {

  public PlayerQualityDataAdapter(Context context) {
    super(context);

    setOnRecycleItemClickListener(new OnRecycleItemClickListener() {
      @Override
      public void onItemClick(Object model, int id, int positionInAdapter, int positionInLayout) {
        // Clears the flag on every item before setting it on the clicked one, so there is only one
        // selection. notifyDataSetChanged then rebinds all rows, which updates their backgrounds.
        for (int i = 0; i < getItemCount(); i++) {
          getItem(i).setIsSelected(false);
        }
        ((PlayerQualityData)model).setIsSelected(true);
        notifyDataSetChanged();
      }
    });
  }

  @Override
  protected PlayerQualityDataView onCreateItemView(ViewGroup parent, int viewType) {
    return new PlayerQualityDataView(getContext());
  }
}
