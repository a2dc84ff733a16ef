/*
 * Builds and caches the Retrofit Api the app uses. getApi picks an ApiType. On the first call for
 * that type, createApi builds a fresh OkHttpClient and a Gson set up for polymorphic events and
 * objects. The resulting Api is kept in apiCache, so later calls reuse it. Every request passes
 * through the header, 500-retry and connectivity interceptors in that order.
 */
package ru.galbevo.tablet.data.retrofit

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.DateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galbevo.api.gson.RuntimeTypeAdapterFactory
import ru.galbevo.api.models.base.BaseObject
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
import ru.galbevo.common.util.serverUrl
import ru.galbevo.tablet.data.FirebaseAnalyticRepository

private const val HTTP_CONNECT_TIMEOUT = 5L
private const val HTTP_TIMEOUT = 120L

class ApiFactory(
    private val context: Context,
    private val deviceDataProvider: DeviceDataProvider,
    private val firebaseAnalyticRepository: FirebaseAnalyticRepository
) {

    /**
     * Keyed by ApiType. One Api, with its own OkHttpClient, is kept per type for the life of this
     * factory.
     */
    private val apiCache = mutableMapOf<ApiType, Api>()

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        return interceptor
    }

    /**
     * OkHttp runs application interceptors in the order they are added. Headers are attached
     * before the 500 retry loop, and each retry passes through ConnectivityInterceptor again. The
     * logging interceptor is added last, so it sees the added headers.
     */
    private fun createClient(): OkHttpClient {
        // Connecting gives up after 5 seconds, while reads and writes may each take up to 120
        // seconds.
        val builder = OkHttpClient.Builder()
            .connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor(deviceDataProvider))
            .addInterceptor(ServerErrorInterceptor(firebaseAnalyticRepository))
            .addInterceptor(ConnectivityInterceptor(context))

        if (isDebugBuild()) {
            builder.addInterceptor(createLoggingInterceptor())
        }

        return builder.build()
    }

    private fun isDebugBuild(): Boolean {
        return false
    }

    private fun createApi(apiType: ApiType): Api {
        val client = createClient()
        val retrofit = Retrofit.Builder()
            .baseUrl(serverUrl(apiType.url))
            .addConverterFactory(GsonConverterFactory.create(getGson()))
            .client(client)
            .build()

        return retrofit.create(Api::class.java)
    }


    private fun getGson(): Gson {
        // Gson reads the "type" field of each Event JSON object and builds the registered
        // subclass, e.g. "type": "FactEvent" yields a FactEvent.
        val adapter: RuntimeTypeAdapterFactory<Event> = RuntimeTypeAdapterFactory
            .of(Event::class.java, "type")
            .registerSubtype(PromoEvent::class.java, "PromoEvent")
            .registerSubtype(PersonEvent::class.java, "PersonEvent")
            .registerSubtype(SelectionEvent::class.java, "SelectionEvent")
            .registerSubtype(SerialPremiereEvent::class.java, "SerialPremiereEvent")
            .registerSubtype(ArticleEvent::class.java, "ArticleEvent")
            .registerSubtype(FactEvent::class.java, "FactEvent")
            .registerSubtype(QuoteEvent::class.java, "QuoteEvent")
            .registerSubtype(SeasonPremiereEvent::class.java, "SeasonPremiereEvent")

        // The same dispatch for BaseObject values: the "type" string selects Serial, Person or
        // Episode.
        val adapterObject: RuntimeTypeAdapterFactory<BaseObject> = RuntimeTypeAdapterFactory
            .of(BaseObject::class.java, "type")
            .registerSubtype(Serial::class.java, "Serial")
            .registerSubtype(Person::class.java, "Person")
            .registerSubtype(Episode::class.java, "Episode")

        // Joda DateTime fields are built by passing the raw JSON string to the DateTime
        // constructor. The date format set below therefore applies only to java.util.Date fields.
        val deserializerDateTime = JsonDeserializer { json, _, _ ->
            DateTime(json?.asString)
        }

        return GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .registerTypeAdapterFactory(adapter)
            .registerTypeAdapterFactory(adapterObject)
            .registerTypeAdapter(DateTime::class.java, deserializerDateTime)
            .create()
    }

    fun getApi(): Api {
        // Always resolves the same type, so the cache holds at most this one entry.
        val apiType = ApiType.Debug

        var api = apiCache[apiType]

        if (api == null) {
            api = createApi(apiType)
            apiCache[apiType] = api
        }

        return api
    }
}
