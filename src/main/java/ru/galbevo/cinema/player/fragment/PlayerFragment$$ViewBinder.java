/*
 * Wires the views of the player layout into PlayerFragment's package-private fields and clears
 * them again on unbind. bind looks up each view by id in the given source, and unbind nulls the
 * same seven fields, so the fragment keeps no view references after that.
 */
package ru.galbevo.cinema.player.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;

import ru.galbevo.cinema.R;

public class PlayerFragment$$ViewBinder<T extends PlayerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.playerControls = finder.findRequiredView(source, R.id.player_controls_container, "field 'playerControls'");
        target.pauseOverlay = finder.findRequiredView(source, R.id.pause_overlay, "field 'pauseOverlay'");
        target.playOverlay = finder.findRequiredView(source, R.id.play_overlay, "field 'playOverlay'");
        // castView narrows the found view to the field's declared type. The quoted field name goes
        // into ButterKnife's error message if the view is missing or has a different type.
        target.playerView = finder.castView(finder.findRequiredView(source, R.id.player_view, "field 'playerView'"), R.id.player_view, "field 'playerView'");
        target.debugTextView = finder.castView(finder.findRequiredView(source, R.id.debug_text_view, "field 'debugTextView'"), R.id.debug_text_view, "field 'debugTextView'");
        target.leftTouchView = finder.findRequiredView(source, R.id.leftTouchView, "field 'leftTouchView'");
        target.rightTouchView = finder.findRequiredView(source, R.id.rightTouchView, "field 'rightTouchView'");
    }

    @Override
    public void unbind(T target) {
        target.playerControls = null;
        target.pauseOverlay = null;
        target.playOverlay = null;
        target.playerView = null;
        target.debugTextView = null;
        target.leftTouchView = null;
        target.rightTouchView = null;
    }
}
