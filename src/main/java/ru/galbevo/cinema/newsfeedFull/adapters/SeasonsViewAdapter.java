/*
 * Binds one row per season of a serial to a RecyclerView, each row being a
 * CustomSeasonHorizontalView that shows the season's year, title, episodes and selected episode.
 * The owning fragment passes the serial, the season list and the selected season and episode
 * numbers at construction. onBindViewHolder reads these fields on every bind, so a change made
 * through the selection setters only shows after the caller notifies the adapter. Rows that do not
 * hold the selected season get -1 for both selections, and the click listener set here is handed
 * to every row as it is bound.
 */
package ru.galbevo.cinema.newsfeedFull.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.api.models.serial.Episode;
import ru.galbevo.api.models.serial.Season;
import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRights;
import ru.galbevo.cinema.api.genericmediaelements.model.Policy;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.utils.SerialUtil;
import ru.galbevo.cinema.views.customScrollControls.CustomSeasonHorizontalView;

public class SeasonsViewAdapter extends RecyclerView.Adapter<SeasonsViewAdapter.ViewHolder> {

    private CustomSeasonHorizontalView.OnSeasonViewsClickListener onSeasonViewsClickListener;
    private OnVideoRightsGeted onVideoRightsGetedListener;
    private Serial serial;
    /**
     * The same list object the fragment passes in, read directly by getItemCount and
     * onBindViewHolder, so changes to it show on the next bind.
     */
    private List<Season> seasons;
    /**
     * Season number and episode number to mark as selected; -1, the fragment's value when no
     * selection was passed, matches no season.
     */
    private int selectedSeasonNumber;
    private int selectedEpisodeNumber;

    public SeasonsViewAdapter(Serial serial, List<Season> seasons, int selectedSeasonNumber, int selectedEpisodeNumber) {
        this.serial = serial;
        this.seasons = seasons;
        this.selectedSeasonNumber = selectedSeasonNumber;
        this.selectedEpisodeNumber = selectedEpisodeNumber;
    }

    /**
     * Hands the caller's episode list (not the copy made below) to the row, scrolls the selected
     * season's row to the chosen episode and redraws it.
     */
    private void initSeasonsEpisodes(boolean needRequestRights, final ViewHolder holder, final Season season, final List<Episode> serialSeasonEpisodes) {
        List<Episode> newSeasonEpisodes = new ArrayList<>(serialSeasonEpisodes);

        for (Episode episode : newSeasonEpisodes) {
            MediaRights mediaRights = new MediaRights();
            mediaRights.setBuyable(false);
            ArrayList<Policy> policies = new ArrayList<Policy>();
            Policy policy = new Policy();
            policy.setType("FreePolicy");
            policies.add(policy);
            mediaRights.availablePolicies = policies;
        }
        SerialUtil.INSTANCE.isNeedShowSoonWhenMediaRightsIsNull(serial);

        holder.horizontalLayout.setItems(serialSeasonEpisodes);
        // Only the selected season's row scrolls, and only for an episode number above 1: selected
        // season 2 with episode 4 scrolls row 2 to episode 4, while episode 1 leaves the row at
        // its start.
        if (season.getNumber() == selectedSeasonNumber) {
            if (selectedEpisodeNumber > 1) {
                holder.horizontalLayout.scrollToEpisode(selectedEpisodeNumber);
            }
        }
        // Redraw comes after setItems and the scroll so the row shows both.
        holder.horizontalLayout.updateView();

    }

    /**
     * Always passes false for needRequestRights.
     */
    private void setSeasonsEpisodes(final ViewHolder holder, final Season season, final List<Episode> episodes) {
        initSeasonsEpisodes(false, holder, season, episodes);
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row's context is needed to resolve the season title string resource.
        Context context = holder.itemView.getContext();
        Season season = seasons.get(position);

        // The premiere date must be non-null; only its year is shown, as text.
        holder.horizontalLayout.setSeasonYear(String.valueOf(season.getPremiereDate().getYear()));
        holder.horizontalLayout.setSeasonObject(season);
        holder.horizontalLayout.setSerialObject(serial);
        // Fills the block_season_title format with the season number as a string, so season 3 puts
        // "3" in the template's placeholder.
        holder.horizontalLayout.setSeasonTitleNumber(String.format(context.getString(R.string.block_season_title), season.getNumber() + ""));

        // A recycled row keeps the selection it last showed, so every bind sets it again: the
        // selected season gets the adapter's numbers, and any other season gets -1 for both and is
        // redrawn at once.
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
        // Set on every bind so a recycled row always carries the listener currently held by the
        // adapter.
        holder.horizontalLayout.setSerialViewClickListener(onSeasonViewsClickListener);

    }

    @Override
    public SeasonsViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seasons_custom_view, parent, false);
        return new SeasonsViewAdapter.ViewHolder(view);
    }

    public void setOnSeasonViewsClickListener(CustomSeasonHorizontalView.OnSeasonViewsClickListener onSeasonViewsClickListener) {
        this.onSeasonViewsClickListener = onSeasonViewsClickListener;
    }

    public void setOnVideoRightsGetedListener(OnVideoRightsGeted onVideoRightsGetedListener) {
        this.onVideoRightsGetedListener = onVideoRightsGetedListener;
    }

    /**
     * Neither selection setter notifies the adapter; the caller must call notifyDataSetChanged, as
     * highlightEpisode in the fragment does.
     */
    public void setSelectedEpisodeNumber(int selectedEpisodeNumber) {
        this.selectedEpisodeNumber = selectedEpisodeNumber;
    }

    public void setSelectedSeasonNumber(int selectedSeasonNumber) {
        this.selectedSeasonNumber = selectedSeasonNumber;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CustomSeasonHorizontalView horizontalLayout;

        public ViewHolder(View v) {
            super(v);
            // customSeasonItem must exist in item_seasons_custom_view, the layout inflated in
            // onCreateViewHolder.
            horizontalLayout = v.findViewById(R.id.customSeasonItem);
        }
    }

    /**
     * Callback type the fragment forwards through setOnVideoRightsGetedListener, carrying media
     * rights together with the episode they belong to.
     */
    public interface OnVideoRightsGeted {
        void onGet(MediaRights mediaRights, SerialEpisode serialEpisode);
    }
}
