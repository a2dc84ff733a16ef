/*
 * Adapter for video quality rows that keeps exactly one row selected. Its constructor installs a
 * click listener that clears every item's flag, marks the clicked model, and then redraws the
 * whole list.
 */
package ru.galbevo.smart.player.widget;

import android.content.Context;
import android.view.ViewGroup;

import ru.galbevo.smart.player.viewmodel.PlayerQualityData;

public class PlayerQualityDataAdapter extends RecyclerViewAdapterBase<PlayerQualityData, PlayerQualityDataView> {

    public PlayerQualityDataAdapter(Context context) {
        super(context);

        // The base adapter holds a single listener, so a later call to
        // setOnRecycleItemClickListener replaces this one and removes the single-selection
        // behaviour.
        setOnRecycleItemClickListener(new OnRecycleItemClickListener<PlayerQualityData>() {
            @Override
            public void onItemClick(PlayerQualityData model, int id, int positionInAdapter, int positionInLayout) {
                for (int i = 0; i < getItemCount(); i++) {
                    getItem(i).setIsSelected(false);
                }
                model.setIsSelected(true);

                // A full refresh is used because both the previously selected row and the new one
                // need rebinding.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected PlayerQualityDataView onCreateItemView(ViewGroup parent, int viewType) {
        return new PlayerQualityDataView(getContext());
    }
}
