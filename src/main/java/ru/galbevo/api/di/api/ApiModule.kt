/*
 * A Dagger module that builds the network stack as singletons. It makes one Gson that reads events
 * and BaseObject values as their "type" subtypes and parses DateTime. It makes an OkHttp client
 * with header, server-error and logging interceptors and a token authenticator, and from it the
 * Retrofit that creates Api. AuthHolder gets a separate Retrofit whose client has only the logging
 * interceptor. The header interceptor and the authenticator both receive the same AuthHolder
 * instance. Both Retrofit instances read their base URL from getUrl once, when they are built, so
 * a later settings change does not move the built instances.
 */
package ru.galbevo.api.di.api

import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.DateTime
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.galbevo.api.api.Api
import ru.galbevo.api.api.AuthHolder
import ru.galbevo.api.api.interceptor.HeaderInterceptor
import ru.galbevo.api.api.interceptor.ServerErrorInterceptor
import ru.galbevo.api.api.interceptor.TokenAuthenticator
import ru.galbevo.api.gson.RuntimeTypeAdapterFactory
import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.base.DeviceType
import ru.galbevo.api.models.events.ArticleEvent
import ru.galbevo.api.models.events.FactEvent
import ru.galbevo.api.models.events.PersonEvent
import ru.galbevo.api.models.events.PromoEvent
import ru.galbevo.api.models.events.QuoteEvent
import ru.galbevo.api.models.events.SeasonPremiereEvent
import ru.galbevo.api.models.events.SelectionEvent
import ru.galbevo.api.models.events.SerialPremiereEvent
import ru.galbevo.api.models.events.base.Event
import ru.galbevo.api.models.person.Person
import ru.galbevo.api.models.serial.Episode
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.common.storage.PreferenceManager
import ru.galbevo.common.util.serverUrl

/**
 * The OS name sent to both AuthHolder and HeaderInterceptor, next to Build's model, manufacturer
 * and release.
 */
private const val OS_NAME = "Android"

@Module
class ApiModule {

    /**
     * Events and the BaseObject values (subjects, search items) are read as the subtype their
     * "type" names; DateTime fields are parsed from their ISO strings.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Both factories use the "type" field. A label that is not registered here, such as
        // "NewsEvent", falls back to plain Event. A duplicate class or label would throw
        // IllegalArgumentException when the Gson is provided.
        val events = RuntimeTypeAdapterFactory
            .of(Event::class.java, "type")
            .registerSubtype(PromoEvent::class.java, "PromoEvent")
            .registerSubtype(PersonEvent::class.java, "PersonEvent")
            .registerSubtype(SelectionEvent::class.java, "SelectionEvent")
            .registerSubtype(SerialPremiereEvent::class.java, "SerialPremiereEvent")
            .registerSubtype(ArticleEvent::class.java, "ArticleEvent")
            .registerSubtype(FactEvent::class.java, "FactEvent")
            .registerSubtype(QuoteEvent::class.java, "QuoteEvent")
            .registerSubtype(SeasonPremiereEvent::class.java, "SeasonPremiereEvent")
        // Only fields declared exactly as BaseObject are dispatched, such as Fact.subject. A field
        // declared as Serial is read by Gson's normal adapter. The two factories never overlap,
        // because each matches only its own raw type.
        val objects = RuntimeTypeAdapterFactory
            .of(BaseObject::class.java, "type")
            .registerSubtype(Serial::class.java, "Serial")
            .registerSubtype(Person::class.java, "Person")
            .registerSubtype(Episode::class.java, "Episode")
        // DateTime values go through Joda's DateTime constructor, so a string it cannot parse
        // throws and fails the whole response read.
        return GsonBuilder()
            .registerTypeAdapterFactory(events)
            .registerTypeAdapterFactory(objects)
            .registerTypeAdapter(DateTime::class.java, JsonDeserializer { json, _, _ -> DateTime(json.asString) })
            .create()
    }

    /**
     * BASIC logs the request line and the response status and size, without headers or bodies. The
     * same instance goes into both clients.
     */
    @Provides
    @Singleton
    fun provideloggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    /**
     * The guest token is fetched through a client of its own, without the header interceptor,
     * which itself calls AuthHolder.refresh on a 400.
     */
    @Provides
    @Singleton
    fun provideAuthHolder(
        userManager: UserManager,
        loggingInterceptor: HttpLoggingInterceptor,
        deviceType: DeviceType,
        @Named("appVersion") appVersion: String
    ): AuthHolder {
        // GsonConverterFactory.create() builds a default Gson here. Responses of this Api instance
        // therefore get no subtype dispatch and no DateTime parsing.
        val api = Retrofit.Builder()
            .baseUrl(getUrl(userManager))
            .client(OkHttpClient.Builder().addInterceptor(loggingInterceptor).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Api::class.java)
        // Unlike HeaderInterceptor, AuthHolder receives no device UUID, only the device and app
        // details.
        return AuthHolder(api, userManager, deviceType, Build.MODEL, appVersion, Build.MANUFACTURER, OS_NAME, Build.VERSION.RELEASE)
    }

    /**
     * The device UUID is read from PreferenceManager once, when this singleton is created.
     */
    @Provides
    @Singleton
    fun provideHeaderInterceptor(
        userManager: UserManager,
        deviceType: DeviceType,
        @Named("appVersion") appVersion: String,
        authHolder: AuthHolder
    ): HeaderInterceptor = HeaderInterceptor(
        deviceType, PreferenceManager.getDeviceUUID(), Build.MODEL, appVersion,
        Build.MANUFACTURER, OS_NAME, Build.VERSION.RELEASE, userManager, authHolder
    )

    @Provides
    @Singleton
    fun provideServerInterceptor(): ServerErrorInterceptor = ServerErrorInterceptor()

    /**
     * This is the same singleton AuthHolder that HeaderInterceptor holds, so both work against one
     * token holder.
     */
    @Provides
    @Singleton
    fun provideTokenAuthenticator(authHolder: AuthHolder, userManager: UserManager): TokenAuthenticator =
        TokenAuthenticator(authHolder, userManager)

    /**
     * Headers go on first, so the 500 retries carry them; a 401 goes to the token authenticator.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        gson: Gson,
        loggingInterceptor: HttpLoggingInterceptor,
        headerInterceptor: HeaderInterceptor,
        serverErrorInterceptor: ServerErrorInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        userManager: UserManager
    ): Retrofit {
        // OkHttp runs application interceptors in the order they are added. Logging is added last,
        // so it sees each request after the other two have passed it on.
        val client = OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(serverErrorInterceptor)
            .addInterceptor(loggingInterceptor)
            .authenticator(tokenAuthenticator)
            .build()
        // This converter uses the provided Gson, which is where the polymorphic reading and
        // DateTime parsing take effect.
        return Retrofit.Builder()
            .baseUrl(getUrl(userManager))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Api methods can return RxJava 2 types because of the call adapter factory added to this
     * Retrofit.
     */
    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): Api = retrofit.create(Api::class.java)

    companion object {
        /**
         * The production or the test host as the settings choose, moved to the stand-in server when
         * the galbevo.server property names one.
         */
        @JvmStatic
        fun getUrl(userManager: UserManager): String =
            serverUrl(if (userManager.getIsProdSettings()) Api.API_PROD_URL else Api.API_TEST_URL)
    }
}
