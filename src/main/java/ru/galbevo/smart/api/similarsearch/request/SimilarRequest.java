/*
 * RoboSpice request for the titles similar to a given id and media type, paged with limit 25 and
 * offset 0 unless the setters change them.
 */
package ru.galbevo.smart.api.similarsearch.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.similarsearch.Similar;
import ru.galbevo.smart.api.similarsearch.model.SimilarModel;

public class SimilarRequest extends RetrofitSpiceRequest<SimilarModel,Similar> {

    private int id;
    private String type;
    private int limit = 25;
    private int offset = 0;

    public SimilarRequest(int id, String type) {
        super(SimilarModel.class, Similar.class);
        this.id = id;
        this.type = type;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public SimilarModel loadDataFromNetwork() throws Exception {
        // Reads limit and offset only when the request runs, so the setters must be called before
        // execution; for example, setOffset(25) sends limit=25&offset=25.
        return getService().getSimilarMovie(type,id,limit,offset);
    }


}
