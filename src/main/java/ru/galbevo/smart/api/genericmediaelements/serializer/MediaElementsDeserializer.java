/*
 * Turns JSON into the matching MediaElement subclass. It accepts a wrapper with "type", "object"
 * and optional "subject_title", or an object with exactly one key naming the type. The lowercased
 * type picks Movie, Serial, SerialSeason or SerialEpisode, and the inner object is handed back to
 * Gson's context for that class.
 */
package ru.galbevo.smart.api.genericmediaelements.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.Movie;
import ru.galbevo.smart.api.genericmediaelements.model.Serial;
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;

public class MediaElementsDeserializer implements JsonDeserializer<MediaElement> {
	@Override
	public MediaElement deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		MediaElement mediaElement = null;
		// Arrays or primitives make getAsJsonObject throw before any type is read.
		JsonObject jsonObject = json.getAsJsonObject();
		String elementType;
		String subjectTitle = null;
		JsonElement element = null;
		if (jsonObject.has("type") && jsonObject.has("object")) {
			elementType = jsonObject.get("type").getAsString();
			element = jsonObject.get("object");
			JsonElement temp = jsonObject.get("subject_title");
			// A JSON null prints as the text null, so it leaves subjectTitle null instead of
			// reading a string from JsonNull.
			if (temp != null && !temp.toString().equals("null")) subjectTitle = temp.getAsString();
		} else {
			Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
			// Single-key form: {"movie": {...}} yields type movie; zero or several keys cannot
			// name one type and raise IllegalStateException.
			if (entrySet.size() != 1) {
				throw new IllegalStateException("Invalid json" + json.toString());
			}
			Map.Entry<String, JsonElement> firstEntry = entrySet.iterator().next();
			elementType = firstEntry.getKey();
			element = firstEntry.getValue();
		}
		// The label is lowercased first, so "SerialEpisode" is matched by the serialepisode arm; a
		// label matching no arm leaves mediaElement null.
		switch (elementType.toLowerCase()) {
			case "movie":
			case "Movie":
			case "movies":
				mediaElement = context.deserialize(element, Movie.class);
				break;
			case "serial":
			case "Serial":
			case "serials":
				mediaElement = context.deserialize(element, Serial.class);
				break;
			case "serial_season":
			case "SerialSeason":
			case "serial_seasons":
			case "serialseason":
				mediaElement = context.deserialize(element, SerialSeason.class);
				break;
			case "SerialEpisode":
			case "serial_episodes":
			case "serialepisode":
			case "serial_episode":
				mediaElement = context.deserialize(element, SerialEpisode.class);
				break;
		}
		// The single-key form always assigns null here, replacing any value already in the field;
		// an unrecognized type returns null.
		if (mediaElement != null) mediaElement.subjectTitle = subjectTitle;
		return mediaElement;
	}
}
