/*
 * RecyclerView holder whose public layout and poster fields the constructor leaves null for
 * callers to set.
 */
package ru.galbevo.smart.views.skewLibrary;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class SkewViewHolder extends RecyclerView.ViewHolder {
    public ClipPathSkewView layout;
    public ImageView ivPoster;

    public SkewViewHolder(View itemView) {
        super(itemView);
    }
}
