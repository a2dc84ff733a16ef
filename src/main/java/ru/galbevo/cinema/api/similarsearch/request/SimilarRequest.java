/*
 * RoboSpice request fetching similar titles for one id and type; the type string goes straight
 * into the URL path. Limit and offset default to 25 and 0.
 */
package ru.galbevo.cinema.api.similarsearch.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.similarsearch.Similar;
import ru.galbevo.cinema.api.similarsearch.model.SimilarModel;

public class SimilarRequest extends RetrofitSpiceRequest<SimilarModel, Similar> {

    private int id;
    /**
     * The setters must run before the request executes, because loadDataFromNetwork reads these
     * fields only then.
     */
    private int limit = 25;
    private int offset = 0;

    private String type;

    public SimilarRequest(int id, String type) {
        super(SimilarModel.class, Similar.class);
        this.id = id;
        this.type = type;
    }

    @Override
    public SimilarModel loadDataFromNetwork() throws Exception {
        // Argument order follows the interface: type, id, limit, offset.
        return getService().getSimilarMovie(type, id, limit, offset);
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
