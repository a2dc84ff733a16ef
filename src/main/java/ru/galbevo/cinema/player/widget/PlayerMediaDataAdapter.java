/*
 * Lists PlayerMediaData items in a RecyclerView. The base adapter handles storage, binding and
 * clicks; this class only creates a PlayerMediaDataView for each row.
 */
package ru.galbevo.cinema.player.widget;

import ru.galbevo.smart.player.widget.PlayerMediaDataView;
import android.content.Context;
import android.view.ViewGroup;

import ru.galbevo.smart.player.viewmodel.PlayerMediaData;

public class PlayerMediaDataAdapter extends RecyclerViewAdapterBase<PlayerMediaData, PlayerMediaDataView> {

  public PlayerMediaDataAdapter(Context context) {
    super(context);
  }

  @Override
  protected PlayerMediaDataView onCreateItemView(ViewGroup parent, int viewType) {
    // The parent and view type are ignored; every row uses the same view class.
    return new PlayerMediaDataView(getContext());
  }
}
