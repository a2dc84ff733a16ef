package ru.galbevo.cinema.api.serials.request;

/**
 * Facts request with type fixed to "serials".
 */
public class FactsRequest extends ru.galbevo.cinema.api.genericmediaelements.request.FactsRequest {
    public FactsRequest(int id) {
        super(id, "serials");
    }
}
