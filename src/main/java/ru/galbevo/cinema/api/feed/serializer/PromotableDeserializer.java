/*
 * Turns a JSON promotion entry into a Promotable whose subject is either a Person or a
 * MediaElement. The entry's "type" string picks which one, and the Gson context builds it.
 */
package ru.galbevo.cinema.api.feed.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Promotable;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;

public class PromotableDeserializer implements JsonDeserializer<Promotable> {

    @Override
    public Promotable deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        // Each entry needs a "type" key: when it is absent, get returns null and getAsString
        // throws.
        String type = object.get("type").getAsString();
        JsonElement objectJson = object.get("object");
        Promotable promotable = new Promotable();
        Subject subject;
        // Only the exact lowercase "person" takes this branch; every other value is read as a
        // media element.
        if ("person".equals(type)) {
            subject = new Subject((Person) context.deserialize(objectJson, Person.class));

        } else {
            subject = new Subject((MediaElement) context.deserialize(object, MediaElement.class));
        }

        promotable.subject = subject;
        return promotable;


    }
}
