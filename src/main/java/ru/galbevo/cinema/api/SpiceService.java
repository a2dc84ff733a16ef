/*
 * Sets up a RoboSpice background service whose requests go through Retrofit to the API.
 * createConverter builds a Gson with custom deserializers for dates and for polymorphic feed and
 * media types. createRestAdapterBuilder combines that converter with the server URL, a caching
 * HTTP client and an interceptor that adds the access token. onCreate registers the Retrofit
 * interfaces that requests call. The interceptor shares the static flag
 * ApplicationWrapper.addTokenToResponse with the rest of the app: code clears it to send one
 * request without the token, and the interceptor sets it back to true after every request.
 */
package ru.galbevo.cinema.api;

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

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.api.auth.Auth;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.devices.Devices;
import ru.galbevo.cinema.api.feed.model.events.BaseEvent;
import ru.galbevo.cinema.api.feed.model.objects.Promotable;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.api.feed.serializer.BaseEventDeserializer;
import ru.galbevo.cinema.api.feed.serializer.PromotableDeserializer;
import ru.galbevo.cinema.api.feed.serializer.SubjectDeserializer;
import ru.galbevo.cinema.api.genericfavorite.FavoriteService;
import ru.galbevo.cinema.api.genericmediaelements.MediaElementsService;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.serializer.MediaElementsDeserializer;
import ru.galbevo.cinema.api.genres.Genres;
import ru.galbevo.cinema.api.inapp.InApp;
import ru.galbevo.cinema.api.irdetosessions.IrdetoSessions;
import ru.galbevo.cinema.api.movies.Movies;
import ru.galbevo.cinema.api.my.My;
import ru.galbevo.cinema.api.oauth.OAuth;
import ru.galbevo.cinema.api.people.People;
import ru.galbevo.cinema.api.search.Search;
import ru.galbevo.cinema.api.serialepisodes.SerialEpisodes;
import ru.galbevo.cinema.api.serials.Serials;
import ru.galbevo.cinema.api.serialseasons.SerialSeasons;
import ru.galbevo.cinema.api.similarsearch.Similar;
import ru.galbevo.cinema.api.utils.Constants;
import ru.galbevo.common.util.ServerSetting;
import ru.galbevo.smart.api.CachedNetworkStateChecker;
import ru.galbevo.smart.api.CachedUrlClient;
import ru.galbevo.smart.api.base.serializers.DateDeserializer;

public class SpiceService extends RetrofitGsonSpiceService {

	/**
	 * Default base address, passed through ServerSetting.serverUrl in getServerUrl to form the
	 * endpoint.
	 */
	private final static String API_BASE_URL = "https://kinoteka.example/";

	@Override
	protected Converter createConverter() {

		// Each registered adapter takes over from Gson's default handling for its declared type.
		// Any response field declared as MediaElement, Date, Subject, Promotable or BaseEvent is
		// therefore built by the matching custom deserializer.
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(MediaElement.class, new MediaElementsDeserializer());
		builder.registerTypeAdapter(Date.class, new DateDeserializer());
		builder.registerTypeAdapter(Subject.class, new SubjectDeserializer());
		builder.registerTypeAdapter(Promotable.class, new PromotableDeserializer());
		builder.registerTypeAdapter(BaseEvent.class, new BaseEventDeserializer());
		Gson gson = builder.create();

		return new GsonConverter(gson);
	}


	@Override
	protected RestAdapter.Builder createRestAdapterBuilder() {
		RestAdapter.Builder restAdapterBuilder = new RestAdapter.Builder()
				.setEndpoint(getServerUrl())
				.setConverter(getConverter());

		restAdapterBuilder.setLog(new AndroidLog("API"));
		// NONE keeps request URLs, headers and bodies out of the device log.
		restAdapterBuilder.setLogLevel(RestAdapter.LogLevel.NONE);
		// The provider returns a new CachedUrlClient on each get call instead of handing out one
		// shared instance.
		restAdapterBuilder.setClient(new Client.Provider() {
			@Override
			public Client get() {
				return new CachedUrlClient();
			}
		});


		restAdapterBuilder.setLog(new AndroidLog("RETROFIT") {
			@Override
			public void logChunk(String chunk) {
				super.logChunk(chunk);
			}
		});


		// Adds the access token to every request unless it was switched off for a single request
		restAdapterBuilder.setRequestInterceptor(new RequestInterceptor() {
			@Override
			public void intercept(RequestFacade request) {
				// User.getCurrent must not return null here, because its token field is read
				// directly.
				User authData = User.getCurrent();
				String token = authData.token;

				// A null or empty token, or a cleared flag, sends the request with no token.
				// addEncodedQueryParam does not encode its value, so the token must already be
				// safe to place in a URL.
				if (token != null && !token.isEmpty() && ApplicationWrapper.addTokenToResponse) {
					request.addEncodedQueryParam(Constants.ACCESS_TOKEN_PARAM, token);
				}
				// The reset runs after every request, including ones sent without a token, so
				// clearing the flag affects exactly one request. If the flag is set to false and
				// two requests follow, the first goes without the token and the second carries it.
				ApplicationWrapper.addTokenToResponse = true;
			}
		});

		return restAdapterBuilder;
	}

	@Override
	protected NetworkStateChecker getNetworkStateChecker() {
		return new CachedNetworkStateChecker();
	}

	@Override
	protected String getServerUrl() {
		return ServerSetting.serverUrl(API_BASE_URL);
	}

	@Override
	public void onCreate() {
		// The base service is initialised first, and only then are the API interfaces added.
		super.onCreate();

		// Each Retrofit interface that requests use is registered here, so a new API interface
		// needs its own addRetrofitInterface line in this list.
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
		addRetrofitInterface(InApp.class);
	}
}
