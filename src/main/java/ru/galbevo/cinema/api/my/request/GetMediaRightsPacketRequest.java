/*
 * RoboSpice request for a rights packet covering movies, seasons and episodes, each passed as a
 * comma-separated id string. One constructor takes the three strings ready-made, and the other
 * builds them by checking each media element's runtime type. loadDataFromNetwork passes the three
 * strings to getRightsPacket.
 */
package ru.galbevo.cinema.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.util.ArrayList;

import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Movie;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.api.my.My;
import ru.galbevo.cinema.api.my.model.MediaRightsPacketModel;

public class GetMediaRightsPacketRequest extends RetrofitSpiceRequest<MediaRightsPacketModel, My> {
    private String movies, seasons, episodes;

    public GetMediaRightsPacketRequest(String movies, String seasons, String episodes) {
	    super(MediaRightsPacketModel.class, My.class);
	    this.movies = movies;
	    this.seasons = seasons;
	    this.episodes = episodes;
    }

	public GetMediaRightsPacketRequest(ArrayList<? extends MediaElement> elements) {
		super(MediaRightsPacketModel.class, My.class);

		// All three lists must start as empty strings; otherwise the first append would begin with
		// "null".
		movies = seasons = episodes = "";
		// Elements that are not a Movie, SerialSeason or SerialEpisode add nothing to any list.
		for (MediaElement element : elements) {
			if (element instanceof Movie)
				movies += "," + element.id;

			else if (element instanceof SerialSeason)
				seasons += "," + element.id;

			else if (element instanceof SerialEpisode)
				episodes += "," + element.id;
		}

		// Drops the leading comma: Movies 5 and 9 build ",5,9", which becomes "5,9"; a category
		// with no elements stays an empty string.
		movies = movies.isEmpty() ? movies : movies.substring(1);
		seasons = seasons.isEmpty() ? seasons : seasons.substring(1);
		episodes = episodes.isEmpty() ? episodes : episodes.substring(1);
	}

	@Override
    public MediaRightsPacketModel loadDataFromNetwork() throws Exception {
        return getService().getRightsPacket(movies, seasons, episodes);
    }
}
