package ru.galbevo

import android.content.Context
import android.os.Looper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Single
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod
import org.robolectric.Shadows.shadowOf
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.init.ApiSdkLib
import ru.galbevo.api.models.base.DeviceType
import ru.galbevo.common.di.ComponentManager
import ru.galbevo.common.storage.PreferenceManager
import standin.StandInServer

/**
 * The stand-in server for the tests of this JVM, behind a relay that can answer 500 to the next
 * requests; galbevo.server points every client at the relay.
 */
object StandIn {
    private val server = StandInServer.start(0)
    /** The requests the relay passed on: method, path and query, and the body. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    private val failures = AtomicInteger()
    private val client = OkHttpClient.Builder().followRedirects(false).build()
    private val relay = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange -> exchange.use { relay(it) } }
        executor = Executors.newCachedThreadPool()
        start()
    }
    val url = "http://127.0.0.1:${relay.address.port}".also { System.setProperty("galbevo.server", it) }

    /** The messages the server sent (codes by SMS, mails), oldest first. */
    fun outbox(): List<String> = server.outbox()

    /** The next count requests get a bare 500 and never reach the server. */
    fun failNext(count: Int) = failures.set(count)

    private fun relay(exchange: HttpExchange) {
        if (failures.getAndUpdate { maxOf(it - 1, 0) } > 0) {
            exchange.sendResponseHeaders(500, -1)
            return
        }
        val method = exchange.requestMethod
        val bytes = exchange.requestBody.readBytes()
        requests += "$method ${exchange.requestURI} ${String(bytes)}"
        val body = if (HttpMethod.permitsRequestBody(method) && (bytes.isNotEmpty() || HttpMethod.requiresRequestBody(method))) bytes.toRequestBody() else null
        val request = Request.Builder().url(server.url() + exchange.requestURI).method(method, body)
        exchange.requestHeaders.forEach { (name, values) ->
            if (!name.equals("Content-Length", true)) values.forEach { request.addHeader(name, it) }
        }
        client.newCall(request.build()).execute().use { response ->
            response.headers.forEach { (name, value) -> if (!name.equals("Content-Length", true)) exchange.responseHeaders.add(name, value) }
            val answer = response.body!!.bytes()
            exchange.sendResponseHeaders(response.code, if (answer.isEmpty()) -1 else answer.size.toLong())
            exchange.responseBody.write(answer)
        }
    }
}

/**
 * Joins the SDK as the flows' start does (AppWrapper.init, AppTablet.init), against the stand-in.
 * ApiSdk, a process singleton, takes its Api from the component as its init does, so each test uses
 * its own application's component.
 */
fun startSdk(context: Context, deviceType: DeviceType = DeviceType.SMART) {
    StandIn.url
    ComponentManager.initCommonComponent(context)
    ApiSdkLib.initApiComponent(context, deviceType, "1.8.10")
    PreferenceManager.initPreferenceComponent(context)
    ApiSdk.api = ApiSdkLib.getApiComponent().api()
}

/** The value of an SDK call, which answers on the main thread: runs the main looper until it comes. */
fun <T : Any> Single<T>.await(): T {
    val observer = test()
    idleUntil { observer.isTerminated }
    observer.assertNoErrors()
    return observer.values().single()
}

/** The error of an SDK call that fails. */
fun <T : Any> Single<T>.awaitError(): Throwable {
    val observer = test()
    idleUntil { observer.isTerminated }
    return observer.errors().single()
}

/**
 * Runs the main looper until the condition holds (at most 10 s), its clock moving 10 ms a turn, so what waits on time
 * (an earlier snackbar's dismiss animation, that holds the next one in the queue) goes on.
 */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/** A call to the stand-in's API from another device of a user: its own device id, name and token. */
fun otherDevice(device: String, method: String, path: String, json: String? = null, token: String? = null, name: String? = null): JsonObject {
    val request = Request.Builder().url("${StandIn.url}/api/v2.1/$path").header("X-SJ-DEVICE-ID", device)
        .method(method, json?.toRequestBody("application/json".toMediaType()))
    name?.let { request.header("X-SJ-DEVICE-NAME", it) }
    token?.let { request.header("X-SJ-TOKEN", it) }
    return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
}
