/*
 * A Gson deserializer that builds a Subject around either a Person or a MediaElement, choosing by
 * the wrapper's "type" string.
 */
package ru.galbevo.cinema.api.feed.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;

public class SubjectDeserializer implements JsonDeserializer<Subject> {
    @Override
    public Subject deserialize(JsonElement json, Type typeOfT,
                                 JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();
        // get returns null when "type" is absent, so getAsString then throws NullPointerException
        // and the whole read fails.
        final String type = jsonObject.get("type").getAsString();
        // This may be null when "object" is missing. It is only used in the Person branch.
        final JsonElement jsonObjectContent = jsonObject.get("object");

        // Exact, case-sensitive match on "Person". Any other type, including "person", is read as
        // a MediaElement from the whole wrapper, not its "object" member.
        if (type.equals("Person")) {
            return new Subject(
                    context.<Person>deserialize(jsonObjectContent, Person.class));
        } else {
            // The whole wrapper is passed here, with its "type" and any other top-level fields.
            return new Subject(
                    context.<MediaElement>deserialize(jsonObject, MediaElement.class));
        }
    }
}
