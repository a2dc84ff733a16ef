/*
 * RoboSpice request that runs the genres GET through the Retrofit Genres service and hands back
 * the parsed GenresModel.
 */
package ru.galbevo.smart.api.genres.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.genres.Genres;
import ru.galbevo.smart.api.genres.model.GenresModel;

public class GenresRequest extends RetrofitSpiceRequest<GenresModel, Genres> {

    public GenresRequest() {
        super(GenresModel.class, Genres.class);
    }

    @Override
    public GenresModel loadDataFromNetwork() throws Exception {
        // Blocking Retrofit call, and any error it throws leaves this method.
        return getService().GenresRequest();
    }
}
