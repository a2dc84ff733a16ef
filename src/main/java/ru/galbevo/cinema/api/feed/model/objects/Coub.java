/*
 * Serializable model pairing a clip's id and title with its Video, which getVideo exposes to
 * callers.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import java.io.Serializable;

import ru.galbevo.cinema.api.genericmediaelements.model.Video;

public class Coub implements Serializable {
    public Video video;
    public int id;
    public String title;

    public Video getVideo() {
        return video;
    }
}
