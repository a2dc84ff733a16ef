package ru.galbevo.cinema.api.movies.request;

/**
 * Pictures request with type fixed to "movies".
 */
public class PicturesRequest extends ru.galbevo.cinema.api.genericmediaelements.request.PicturesRequest {
    public PicturesRequest(int id) {
        super(id, "movies");
    }
}
