package ru.galbevo.smart.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A playable video with its streams; position is where the user stopped, in seconds.
 */
public class Video implements Serializable {

    public int id;
    @SerializedName("irdeto_content_id")
    public String contentId;
    public ArrayList<Stream> streams = new ArrayList<>();
    public int position;

    public int getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }

    public ArrayList<Stream> getStreams() {
        return streams;
    }

    /**
     * The first DASH stream, which the players on Android take; null when there is none.
     */
    public Stream getAndroidStream() {
        if (streams == null) return null;
        for (Stream stream : streams) {
            if (stream != null && "dash".equals(stream.format)) return stream;
        }
        return null;
    }
}
