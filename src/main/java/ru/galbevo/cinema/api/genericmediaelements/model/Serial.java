package ru.galbevo.cinema.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;
import com.octo.android.robospice.request.SpiceRequest;

import java.util.ArrayList;

import ru.galbevo.cinema.api.genericfavorite.model.Favorite;
import ru.galbevo.cinema.api.serials.request.AddFavoriteRequest;
import ru.galbevo.cinema.api.serials.request.IsFavoriteRequest;
import ru.galbevo.cinema.api.serials.request.RemoveFavoriteRequest;

public class Serial extends RootMediaElement {

    @SerializedName("seasons_count")
    public int seasonsCount;

    @SerializedName("serial_seasons")
    public ArrayList<SerialSeason> serialSeasons = new ArrayList<>();

    @SerializedName("last_user_video_position")
    public LastUserVideoPosition lastUserVideoPosition;

    /**
     * The season with the given number, or null when the serial has none.
     */
    public SerialSeason getSeason(int number) {
        if (serialSeasons == null) return null;
        for (SerialSeason season : serialSeasons) {
            if (season.number == number) return season;
        }
        return null;
    }

    /**
     * True once the serial's premiere on the service has passed, or when it has no premiere date:
     * without rights it is then shown as unavailable rather than "soon".
     */
    public boolean isNeedShowSoonWhenMediaRightsIsNull() {
        return premiereSj == null || premiereSj.dateTime == null
                || premiereSj.dateTime.getTime() < System.currentTimeMillis();
    }

    @Override
    public SpiceRequest<Favorite> getAddFavoriteRequest() {
        return new AddFavoriteRequest(id);
    }

    @Override
    public SpiceRequest<Favorite> getRemoveFavoriteRequest() {
        return new RemoveFavoriteRequest(id);
    }

    @Override
    public SpiceRequest<Favorite> getIsFavoriteRequest() {
        return new IsFavoriteRequest(id);
    }
}
