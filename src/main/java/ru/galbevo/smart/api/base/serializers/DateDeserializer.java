package ru.galbevo.smart.api.base.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import org.joda.time.format.ISODateTimeFormat;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Reads the server's dates: ISO 8601 text ("2015-03-01", "2015-03-01T10:00:00.000Z", with or
 * without an offset) or a number of seconds since 1970. An empty string gives null.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
            return new Date(json.getAsLong() * 1000L);
        }
        String text = json.getAsString().trim();
        if (text.isEmpty()) return null;
        try {
            return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(text).toDate();
        } catch (IllegalArgumentException e) {
            throw new JsonParseException("Unreadable date: " + text, e);
        }
    }
}
