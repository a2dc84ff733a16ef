/*
 * Wraps the genre call as a RoboSpice request whose result is a GenresModel.
 */
package ru.galbevo.cinema.api.genres.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.genres.Genres;
import ru.galbevo.cinema.api.genres.model.GenresModel;

public class GenresRequest extends RetrofitSpiceRequest<GenresModel, Genres> {

    public GenresRequest() {
        super(GenresModel.class, Genres.class);
    }

    @Override
    public GenresModel loadDataFromNetwork() throws Exception {
        // getService() is the Retrofit proxy for Genres, and the call blocks until the response
        // arrives. Any exception it throws fails the request.
        return getService().GenresRequest();
    }


}
