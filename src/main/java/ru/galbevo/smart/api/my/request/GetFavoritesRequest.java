/*
 * Builds a favorites lookup from a list of feed events. The constructor sorts media ids from
 * premiere/announce events into movie and serial lists, and person ids from person events into a
 * persons list, each as a comma-joined string. loadDataFromNetwork then sends all five strings to
 * My.getFavorites. The seasons and episodes lists are never filled here, so they are always sent
 * empty.
 */
package ru.galbevo.smart.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.util.ArrayList;

import ru.galbevo.smart.api.feed.model.events.BaseEvent;
import ru.galbevo.smart.api.feed.model.events.PersonEvent;
import ru.galbevo.smart.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.smart.api.my.My;
import ru.galbevo.smart.api.my.model.GetFavoritesResponse;
import ru.galbevo.smart.utils.MediaElementUtils;

public class GetFavoritesRequest extends RetrofitSpiceRequest<GetFavoritesResponse, My> {

    /*fields*/

    private String movies = "";
    private String serials = "";
    private String seasons = "";
    private String episodes = "";
    private String persons = "";

    /*boilerplate*/

    public GetFavoritesRequest(ArrayList<BaseEvent> events) {

        super(GetFavoritesResponse.class, My.class);

        for (BaseEvent event : events) {

            // Events with any other typeId add nothing. Duplicate ids are appended again rather
            // than merged.
            switch (event.typeId) {

                case PR_AND_AN:

                    PremiereAndAnnounceEvent premiereEvent = (PremiereAndAnnounceEvent) event;

                    // Media whose type string is neither "movies" nor "serials" is skipped.
                    switch (MediaElementUtils.getMediaType(premiereEvent.media)) {

                        case "movies":
                            movies = movies + "," + premiereEvent.media.id;

                            break;
                        case "serials":
                            serials = serials + "," + premiereEvent.media.id;
                            break;
                    }
                    break;

                case PERSON:
                case PERSON_BD:

                    // Both person event kinds are cast to PersonEvent, so their person ids go into
                    // the same list.
                    persons = persons + "," + ((PersonEvent)event).person.id;

                    break;
            }
        }

        // Drops the leading comma. For example, ids 5 then 9 build ",5,9", which becomes "5,9",
        // while an empty list stays "".
        movies = movies.isEmpty()? movies : movies.substring(1);
        serials = serials.isEmpty()? serials : serials.substring(1);
        seasons = seasons.isEmpty()? seasons : seasons.substring(1);
        episodes = episodes.isEmpty()? episodes : episodes.substring(1);
        persons = persons.isEmpty()? persons : persons.substring(1);
    }

    /*override*/

    @Override
    public GetFavoritesResponse loadDataFromNetwork() throws Exception {

        return getService().getFavorites(movies, serials, seasons, episodes, persons);
    }
}
