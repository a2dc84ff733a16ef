package ru.galbevo.cinema.player.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ru.galbevo.cinema.databinding.ListItemPlayerMediaDataBinding;
import ru.galbevo.cinema.player.viewmodel.PlayerMediaData;

/**
 * A row of the player's "about" panel: a title over its text.
 */
public class PlayerMediaDataView extends FrameLayout implements ViewWrapper.Binder<PlayerMediaData> {

    private final ListItemPlayerMediaDataBinding binding;

    public PlayerMediaDataView(Context context) {
        super(context);
        binding = ListItemPlayerMediaDataBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void bind(PlayerMediaData data) {
        binding.title.setText(data.getTitle());
        binding.content.setText(data.getContent());
    }
}
