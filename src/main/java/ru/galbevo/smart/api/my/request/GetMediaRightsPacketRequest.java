/*
 * Requests media rights for movies, seasons and episodes as comma-joined id strings, and receives
 * a MediaRightsPacketModel. One constructor takes ready-made strings; the other builds them from a
 * list of media elements by their runtime class. loadDataFromNetwork passes the three strings to
 * My.getRightsPacket.
 */
package ru.galbevo.smart.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.util.ArrayList;

import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.Movie;
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.api.my.My;
import ru.galbevo.smart.api.my.model.MediaRightsPacketModel;

public class GetMediaRightsPacketRequest extends RetrofitSpiceRequest<MediaRightsPacketModel, My> {

    /*fields*/

    private String movies;
    private String seasons;
    private String episodes;

    /*boilerplate*/

    public GetMediaRightsPacketRequest(String movies, String seasons, String episodes){

        // The caller must supply strings already joined with commas, because they are sent
        // unchanged.
        super(MediaRightsPacketModel.class, My.class);

        this.movies = movies;
        this.seasons = seasons;
        this.episodes = episodes;
    }

    public GetMediaRightsPacketRequest(ArrayList<? extends MediaElement> list) {

        super(MediaRightsPacketModel.class, My.class);

        movies = "";
        seasons = "";
        episodes = "";

        for (MediaElement element : list) {

            // Only Movie, SerialSeason and SerialEpisode elements are collected, each into its own
            // list. Elements of any other class add nothing, and an empty input list leaves all
            // three strings empty.
            if (element instanceof Movie) {

                movies = movies + "," + element.id;
            } else if (element instanceof SerialSeason) {

                seasons = seasons + "," + element.id;
            } else if (element instanceof SerialEpisode) {

                episodes = episodes + "," + element.id;
            }
        }

        // Removes the leading comma. For example, movie ids 3 and 7 give ",3,7", which becomes
        // "3,7".
        movies = movies.isEmpty() ? movies : movies.substring(1);
        seasons = seasons.isEmpty() ? seasons : seasons.substring(1);
        episodes = episodes.isEmpty() ? episodes : episodes.substring(1);
    }

    /*override*/

    @Override
    public MediaRightsPacketModel loadDataFromNetwork() throws Exception {

        return getService().getRightsPacket(movies, seasons, episodes);
    }
}
