package ru.galbevo.smart.api;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit.client.Request;
import retrofit.client.UrlConnectionClient;

/**
 * Retrofit's URL-connection client with the connection's HTTP cache allowed, so answers the
 * server marks cacheable come from the installed response cache.
 */
public class CachedUrlClient extends UrlConnectionClient {

    @Override
    protected HttpURLConnection openConnection(Request request) throws IOException {
        HttpURLConnection connection = super.openConnection(request);
        connection.setUseCaches(true);
        return connection;
    }
}
