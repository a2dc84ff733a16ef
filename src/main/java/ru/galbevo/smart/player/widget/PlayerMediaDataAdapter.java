/*
 * Binds PlayerMediaData items to PlayerMediaDataView rows. The base adapter handles the list,
 * binding and clicks, and this class only builds a new row view with the adapter's context,
 * whatever the parent or view type.
 */
package ru.galbevo.smart.player.widget;

import android.content.Context;
import android.view.ViewGroup;

import ru.galbevo.smart.player.viewmodel.PlayerMediaData;

public class PlayerMediaDataAdapter extends RecyclerViewAdapterBase<PlayerMediaData, PlayerMediaDataView> {

    public PlayerMediaDataAdapter(Context context) {
        super(context);
    }

    @Override
    protected PlayerMediaDataView onCreateItemView(ViewGroup parent, int viewType) {
        return new PlayerMediaDataView(getContext());
    }
}
