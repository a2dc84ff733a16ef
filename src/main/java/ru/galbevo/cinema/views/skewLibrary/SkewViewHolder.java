/*
 * A RecyclerView holder with a poster image and a skew layout as public fields, which its
 * constructor leaves null.
 */
package ru.galbevo.cinema.views.skewLibrary;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class SkewViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivPoster;
    public ClipPathSkewView layout;

    public SkewViewHolder(View itemView) {
        super(itemView);
    }
}
