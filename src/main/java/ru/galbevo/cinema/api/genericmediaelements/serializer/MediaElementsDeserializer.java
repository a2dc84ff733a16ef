/*
 * Gson deserializer that turns polymorphic JSON into the matching MediaElement subclass. It
 * accepts two shapes: an envelope with "type", "object" and an optional "subject_title", or an
 * object with a single key naming the type. It selects Movie, Serial, SerialSeason or
 * SerialEpisode from the type name, delegates field parsing to the Gson context, then attaches the
 * subject title.
 */
package ru.galbevo.cinema.api.genericmediaelements.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Movie;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;

public class MediaElementsDeserializer implements JsonDeserializer<MediaElement> {

    @Override
    public MediaElement deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {


        JsonElement object;
        String type;
        String subjectTitle = null;
        JsonObject jsonObject = json.getAsJsonObject();
        // The envelope form needs both keys, e.g.
        // {"type":"movie","object":{...},"subject_title":"T"}; with only one of them the code
        // falls through to the single-key form.
        if (jsonObject.has("type") && jsonObject.has("object")) {
            type = jsonObject.get("type").getAsString();
            object = jsonObject.get("object");
            JsonElement subjectTitleElement = jsonObject.get("subject_title");
            // A JSON null element prints as the text null, so this check leaves subjectTitle null
            // instead of calling getAsString on JsonNull.
            if (subjectTitleElement != null && !subjectTitleElement.toString().equals("null")) {
                subjectTitle = subjectTitleElement.getAsString();
            }
        } else {
            Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();
            // The single-key form, e.g. {"serials":{...}}, uses the key as the type and its value
            // as the object; this form never carries a subject title.
            if (entries.size() == 1){
                Map.Entry<String, JsonElement> entry = entries.iterator().next();
                type = entry.getKey();
                object = entry.getValue();
            } else {
                // An empty object or one with two or more keys, and no envelope, fails here rather
                // than returning null.
                throw new IllegalStateException("Invalid json" + json.toString());
            }
        }
        MediaElement mediaElement = null;
        // The type is lowercased before matching, so "SerialSeason" becomes "serialseason" and
        // "Movies" becomes "movies"; both singular and plural spellings are accepted.
        switch (type.toLowerCase()) {
            case "movie":
            case "movies":
            case "Movie":
                mediaElement = context.deserialize(object, Movie.class);
                break;
            case "serial":
            case "Serial":
            case "serials":
                mediaElement = context.deserialize(object, Serial.class);
                break;
            case "serial_season":
            case "serial_seasons":
            case "SerialSeason":
            case "serialseason":
                mediaElement = context.deserialize(object, SerialSeason.class);
                break;
            case "serial_episode":
            case "serial_episodes":
            case "SerialEpisode":
            case "serialepisode":
                mediaElement = context.deserialize(object, SerialEpisode.class);
                break;
        }
        // An unknown type leaves mediaElement null, so the method returns null without an error
        // and no title is set.
        if (mediaElement != null){
            mediaElement.subjectTitle = subjectTitle;
        }
        return mediaElement;
    }
}
