/*
 * Builds a getFavorites call from a list of feed events. The constructor sorts ids from the events
 * into comma-separated strings: PR_AND_AN events add their media id to movies or serials according
 * to MediaElementUtils.getMediaType, while PERSON and PERSON_BD events add the person id. Other
 * event types are skipped. Nothing here fills seasons or episodes, so both stay empty strings, and
 * loadDataFromNetwork sends all five strings to the service.
 */
package ru.galbevo.cinema.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.util.ArrayList;

import ru.galbevo.cinema.api.feed.model.events.BaseEvent;
import ru.galbevo.cinema.api.feed.model.events.PersonEvent;
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.cinema.api.my.My;
import ru.galbevo.cinema.api.my.model.GetFavoritesResponse;
import ru.galbevo.cinema.utils.MediaElementUtils;

public class GetFavoritesRequest extends RetrofitSpiceRequest<GetFavoritesResponse, My> {
    /**
     * Each list starts empty and gets "," plus an id appended per match, so it carries one leading
     * comma until the end of the constructor.
     */
    private String movies = "";
    private String serials = "";
    private String seasons = "";
    private String episodes = "";
    private String persons = "";

    public GetFavoritesRequest(ArrayList<BaseEvent> events) {
        super(GetFavoritesResponse.class, My.class);

        for (BaseEvent event: events)
            switch (event.typeId){
                case PR_AND_AN:
                    PremiereAndAnnounceEvent premiereEvent = (PremiereAndAnnounceEvent) event;
                    // Media types other than movies and serials fall through without adding an id.
                    switch (MediaElementUtils.getMediaType(premiereEvent.media)) {
                        case "movies":
                            movies += "," + premiereEvent.media.id;
                            break;

                        case "serials":
                            serials += "," + premiereEvent.media.id;
                            break;
                    }

                    break;

                case PERSON:
                case PERSON_BD:
                    persons += "," + ((PersonEvent) event).person.id;

                    break;
            }

        // Strips the leading comma, so ",12,40" becomes "12,40", while an untouched empty string
        // stays empty instead of throwing on substring.
        movies = movies.isEmpty() ? movies : movies.substring(1);
        serials = serials.isEmpty() ? serials : serials.substring(1);
        seasons = seasons.isEmpty() ? seasons : seasons.substring(1);
        episodes = episodes.isEmpty() ? episodes : episodes.substring(1);
        persons = persons.isEmpty() ? persons : persons.substring(1);
    }

    @Override
    public GetFavoritesResponse loadDataFromNetwork() throws Exception {
        return getService().getFavorites(movies, serials, seasons, episodes, persons);
    }
}
