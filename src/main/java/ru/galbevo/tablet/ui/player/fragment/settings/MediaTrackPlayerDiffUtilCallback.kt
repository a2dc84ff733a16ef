/*
 * Compares two track lists for DiffUtil. Rows match by trackIndex, and contents match only when
 * both positions hold the same object, because MediaTrackPlayer keeps identity equality.
 */
package ru.galbevo.tablet.ui.player.fragment.settings

import androidx.recyclerview.widget.DiffUtil

class MediaTrackPlayerDiffUtilCallback(
    private val oldItems: List<MediaTrackPlayer>,
    private val newItems: List<MediaTrackPlayer>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    /**
     * Tracks with equal trackIndex in different groups count as the same row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        newItems[newItemPosition].trackIndex == oldItems[oldItemPosition].trackIndex

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        newItems[newItemPosition] == oldItems[oldItemPosition]
}
