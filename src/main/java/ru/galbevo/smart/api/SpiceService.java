/*
 * Configures a RoboSpice service that exposes the app's Retrofit REST interfaces, all sharing one
 * RestAdapter setup. The builder points at the address from getServerUrl and decodes JSON through
 * a Gson converter with custom deserializers. It logs full traffic with the access token masked.
 * It also appends the current user's token to each request, unless a shared AppWrapper flag has
 * been cleared for that request.
 */
package ru.galbevo.smart.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.octo.android.robospice.networkstate.NetworkStateChecker;
import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;

import java.util.Date;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.android.AndroidLog;
import retrofit.client.Client;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

import ru.galbevo.common.util.ServerSetting;
import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.api.auth.Auth;
import ru.galbevo.smart.api.auth.User;
import ru.galbevo.smart.api.base.serializers.DateDeserializer;
import ru.galbevo.smart.api.devices.Devices;
import ru.galbevo.smart.api.feed.model.events.BaseEvent;
import ru.galbevo.smart.api.feed.model.objects.Promotable;
import ru.galbevo.smart.api.feed.model.objects.Subject;
import ru.galbevo.smart.api.feed.serializer.BaseEventDeserializer;
import ru.galbevo.smart.api.feed.serializer.PromotableDeserializer;
import ru.galbevo.smart.api.feed.serializer.SubjectDeserializer;
import ru.galbevo.smart.api.genericfavorite.FavoriteService;
import ru.galbevo.smart.api.genericmediaelements.MediaElementsService;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.serializer.MediaElementsDeserializer;
import ru.galbevo.smart.api.genres.Genres;
import ru.galbevo.smart.api.irdetosessions.IrdetoSessions;
import ru.galbevo.smart.api.movies.Movies;
import ru.galbevo.smart.api.my.My;
import ru.galbevo.smart.api.oauth.OAuth;
import ru.galbevo.smart.api.people.People;
import ru.galbevo.smart.api.search.Search;
import ru.galbevo.smart.api.serialepisodes.SerialEpisodes;
import ru.galbevo.smart.api.serials.Serials;
import ru.galbevo.smart.api.serialseasons.SerialSeasons;
import ru.galbevo.smart.api.similarsearch.Similar;

public class SpiceService extends RetrofitGsonSpiceService {

    /**
     * Default address; the endpoint actually used is whatever ServerSetting.serverUrl returns for
     * it.
     */
    private final static String API_BASE_URL = "https://media-service.example/";

    @Override
    public void onCreate() {
        super.onCreate();
        // Each Retrofit interface the app calls through this service is added to the parent's
        // registry here, after super.onCreate has done the parent's own setup.
        addRetrofitInterface(Auth.class);
        addRetrofitInterface(Devices.class);
        addRetrofitInterface(OAuth.class);
        addRetrofitInterface(My.class);
        addRetrofitInterface(FavoriteService.class);
        addRetrofitInterface(MediaElementsService.class);
        addRetrofitInterface(Movies.class);
        addRetrofitInterface(Serials.class);
        addRetrofitInterface(SerialSeasons.class);
        addRetrofitInterface(SerialEpisodes.class);
        addRetrofitInterface(People.class);
        addRetrofitInterface(IrdetoSessions.class);
        addRetrofitInterface(Search.class);
        addRetrofitInterface(Genres.class);
        addRetrofitInterface(Similar.class);
    }

    @Override
    protected RestAdapter.Builder createRestAdapterBuilder() {
        RestAdapter.Builder builder = new RestAdapter.Builder().setEndpoint(getServerUrl())
                .setConverter(getConverter());
        // FULL logs headers and bodies, including the query string that carries access_token,
        // which is why the logger below masks it.
        RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.FULL;
        builder.setLog(new AndroidLog("API"));
        builder.setLogLevel(logLevel);
        // The provider builds a new CachedUrlClient each time Retrofit asks it for a client.
        builder.setClient(new Client.Provider() {
            @Override
            public Client get() {
                return new CachedUrlClient();
            }
        });
        // This logger replaces the one set above. It rewrites each chunk so the token value up to
        // the next & or whitespace is hidden. For example, "access_token=abc&page=2" is logged as
        // "access_token=***&page=2".
        builder.setLog(new AndroidLog("RETROFIT") {
            @Override
            public void logChunk(String chunk) {
                // Mask the access token before it reaches the log
                super.logChunk(chunk.replaceAll("(access_token=)[^&\\s]*", "$1***"));
            }
        });
        builder.setRequestInterceptor(new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                // Runs for every request, and isEmpty is called on getToken's result directly, so
                // the current user must always have a non-null token.
                String token = User.Companion.getCurrent().getToken();
                // An empty token is never sent. A caller that sets the flag to false before a
                // request makes that request go out without the token.
                if (!token.isEmpty() && AppWrapper.INSTANCE.getAddTokenToResponse()) {
                    request.addEncodedQueryParam("access_token", token);
                }
                // The flag is reset after every interception, so clearing it affects only the next
                // intercepted request, and later requests carry the token again.
                AppWrapper.INSTANCE.setAddTokenToResponse(true);
            }
        });
        return builder;
    }

    @Override
    protected NetworkStateChecker getNetworkStateChecker() {
        return new CachedNetworkStateChecker();
    }

    @Override
    protected Converter createConverter() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // registerTypeAdapter binds each deserializer to that exact type. Fields declared as
        // MediaElement, Date, Subject, Promotable or BaseEvent are read by these classes, but
        // fields declared as a subclass are not.
        gsonBuilder.registerTypeAdapter(MediaElement.class, new MediaElementsDeserializer());
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        gsonBuilder.registerTypeAdapter(Subject.class, new SubjectDeserializer());
        gsonBuilder.registerTypeAdapter(Promotable.class, new PromotableDeserializer());
        gsonBuilder.registerTypeAdapter(BaseEvent.class, new BaseEventDeserializer());
        Gson gson = gsonBuilder.create();
        return new GsonConverter(gson);
    }

    @Override
    protected String getServerUrl() {
        // The result of ServerSetting.serverUrl becomes the endpoint that createRestAdapterBuilder
        // sets on every adapter.
        return ServerSetting.serverUrl(API_BASE_URL);
    }

}
