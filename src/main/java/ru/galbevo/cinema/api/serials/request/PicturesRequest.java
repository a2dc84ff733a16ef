package ru.galbevo.cinema.api.serials.request;

/**
 * Pictures request with type fixed to "serials".
 */
public class PicturesRequest extends ru.galbevo.cinema.api.genericmediaelements.request.PicturesRequest {
    public PicturesRequest(int id) {
        super(id, "serials");
    }
}
