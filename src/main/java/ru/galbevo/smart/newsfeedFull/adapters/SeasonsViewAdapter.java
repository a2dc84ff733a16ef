/*
 * Renders one CustomSeasonHorizontalView row for each Season of a serial, showing the premiere
 * year, a numbered season title and the season's episodes. The adapter holds the selected season
 * and episode numbers. It passes them only to the row whose season number matches, and every other
 * row gets -1 for both. New values given through the setters reach only rows bound afterwards. The
 * seasons-view click listener is attached again on every bind.
 */
package ru.galbevo.smart.newsfeedFull.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.api.models.serial.Episode;
import ru.galbevo.api.models.serial.Season;
import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.smart.R;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRights;
import ru.galbevo.cinema.api.genericmediaelements.model.Policy;
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.smart.utils.SerialUtil;
import ru.galbevo.smart.views.customScrollControls.CustomSeasonHorizontalView;

public class SeasonsViewAdapter extends RecyclerView.Adapter<SeasonsViewAdapter.ViewHolder>{


    private Serial serial;
    private List<Season> seasons;
    /**
     * Compared against Season.getNumber() to find the selected row. The episode number is also
     * used for scrolling within that row.
     */
    private int selectedSeasonNumber;
    private int selectedEpisodeNumber;
    private CustomSeasonHorizontalView.OnSeasonViewsClickListener onSeasonViewsClickListener;
    private OnVideoRightsGeted onVideoRightsGetedListener;

    public SeasonsViewAdapter(
            Serial serial,
            List<Season> seasons,
            int selectedSeasonNumber,
            int selectedEpisodeNumber
    ) {
        this.serial = serial;
        this.seasons = seasons;
        this.selectedSeasonNumber = selectedSeasonNumber;
        this.selectedEpisodeNumber = selectedEpisodeNumber;
    }

    public void setOnSeasonViewsClickListener(CustomSeasonHorizontalView.OnSeasonViewsClickListener onSeasonViewsClickListener) {
        this.onSeasonViewsClickListener = onSeasonViewsClickListener;
    }

    @NonNull
    @Override
    public SeasonsViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seasons_custom_view, parent, false);
        return new SeasonsViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonsViewAdapter.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Season season = seasons.get(position);
        // Requires every season to have a premiere date. Only its year is shown.
        holder.horizontalLayout.setSeasonYear(String.valueOf(season.getPremiereDate().getYear()));
        holder.horizontalLayout.setSeasonObject(season);
        holder.horizontalLayout.setSerialObject(serial);
        // The season number is passed as text into the string resource's format, so season 3 fills
        // in "3".
        holder.horizontalLayout.setSeasonTitleNumber(String.format(context.getString(R.string.block_season_title), season.getNumber() + ""));
        // The matching row is not refreshed here, because either branch below ends with updateView
        // for it.
        if (season.getNumber() == selectedSeasonNumber) {
            holder.horizontalLayout.setSelectedSeasonNumber(selectedSeasonNumber);
            holder.horizontalLayout.setSelectedEpisodeNumber(selectedEpisodeNumber);
        } else {
            holder.horizontalLayout.setSelectedSeasonNumber(-1);
            holder.horizontalLayout.setSelectedEpisodeNumber(-1);
            holder.horizontalLayout.updateView();
        }
        // A season without episodes clears the row, so a recycled row shows no episodes from another season.
        if (!season.getEpisodes().isEmpty()) {
            setSeasonsEpisodes(holder, season, season.getEpisodes());
        } else {
            holder.horizontalLayout.setItems(season.getEpisodes());
            holder.horizontalLayout.updateView();
        }
        holder.horizontalLayout.setSerialViewClickListener(onSeasonViewsClickListener);
    }

    private void setSeasonsEpisodes(final ViewHolder holder, final Season season, final List<Episode> episodes) {
        initSeasonsEpisodes(false, holder, season, episodes);
    }

    private void initSeasonsEpisodes(boolean isOneOfEpisodesBought, final ViewHolder holder, final Season season, final List<Episode> episodes) {
        for (Episode episode : new ArrayList<>(episodes)) {
            MediaRights rights = new MediaRights();
            rights.setBuyable(false);
            ArrayList<Policy> list = new ArrayList<>();
            Policy policy = new Policy();
            policy.setType("FreePolicy");
            list.add(policy);
            rights.availablePolicies = list;
        }

        SerialUtil.INSTANCE.isNeedShowSoonWhenMediaRightsIsNull(serial);
        // Items are set before scrolling, so scrollToEpisode works on this season's list.
        holder.horizontalLayout.setItems(episodes);
        if (season.getNumber() == selectedSeasonNumber) {
            // Scrolls only in the selected season, and only past episode 1, so a row whose
            // selected episode is 1 stays at its start.
            if (selectedEpisodeNumber > 1) {
                holder.horizontalLayout.scrollToEpisode(selectedEpisodeNumber);
            }
        }
        // Refreshes the row after the items, the selection and any scroll position have been set.
        holder.horizontalLayout.updateView();
    }

    @Override
    public int getItemCount() {
        // The seasons list must be non-null; an empty list gives no rows.
        return seasons.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found by the customSeasonItem id, and used for every setting that onBindViewHolder
         * makes.
         */
        private CustomSeasonHorizontalView horizontalLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            horizontalLayout = itemView.findViewById(R.id.customSeasonItem);
        }
    }
    /**
     * Does not notify the adapter, so the caller must trigger a rebind for visible rows to show
     * the new selection.
     */
    public void setSelectedSeasonNumber(int selectedSeasonNumber) {
        this.selectedSeasonNumber = selectedSeasonNumber;
    }

    public void setSelectedEpisodeNumber(int selectedEpisodeNumber) {
        this.selectedEpisodeNumber = selectedEpisodeNumber;
    }

    public interface OnVideoRightsGeted {
        void onGet(MediaRights rights, SerialEpisode episode);
    }

    public void setOnVideoRightsGetedListener(OnVideoRightsGeted onVideoRightsGetedListener) {
        this.onVideoRightsGetedListener = onVideoRightsGetedListener;
    }
}
