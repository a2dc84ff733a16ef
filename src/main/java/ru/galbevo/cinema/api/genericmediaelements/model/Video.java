package ru.galbevo.cinema.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Video implements Serializable {

    public int id;
    @SerializedName("irdeto_content_id")
    public String contentId;
    public ArrayList<Stream> streams = new ArrayList<>();
    /**
     * Where the user stopped watching, in ms.
     */
    public long position;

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
     * The stream the Android players take: the first DASH one, or null when there is none.
     */
    public Stream getAndroidStream() {
        if (streams == null) return null;
        for (Stream stream : streams) {
            if ("dash".equals(stream.format)) return stream;
        }
        return null;
    }
}
