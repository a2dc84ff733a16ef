/*
 * Serializable model of a short clip: its id, its title and its Video, which getVideo exposes.
 */
package ru.galbevo.smart.api.feed.model.objects;

import java.io.Serializable;

import ru.galbevo.cinema.api.genericmediaelements.model.Video;

public class Coub implements Serializable {

    public int id;

    public String title;

    public Video video;

    public Video getVideo() {
        return video;
    }
}
