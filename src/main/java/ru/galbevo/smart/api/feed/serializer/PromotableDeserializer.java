package ru.galbevo.smart.api.feed.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import ru.galbevo.smart.api.feed.model.objects.Person;
import ru.galbevo.smart.api.feed.model.objects.Promotable;
import ru.galbevo.smart.api.feed.model.objects.Subject;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;

/**
 * Gson deserializer that builds a Promotable from a wrapper with "type" and "object" keys and
 * fills only its subject. A type of exactly lowercase "person" makes the payload a Person; any
 * other type is read as a MediaElement.
 */
public class PromotableDeserializer implements JsonDeserializer<Promotable> {
        @Override
        public Promotable deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) throws JsonParseException {

            JsonObject jsonObject = json.getAsJsonObject();
            // If the type key is missing, get returns null and getAsString throws a
            // NullPointerException.
            final String type = jsonObject.get("type").getAsString();
            final JsonElement jsonObjectContent = jsonObject.get("object");

            Promotable promotable = new Promotable();

            if ("person".equals(type)) {
                promotable.subject = new Subject(
                        context.<Person>deserialize(jsonObjectContent, Person.class));
            } else {
                // This branch deserializes the whole wrapper, not the "object" payload, so the
                // MediaElement fields are read from the outer level.
                promotable.subject = new Subject(
                        context.<MediaElement>deserialize(jsonObject, MediaElement.class));
            }

            return promotable;
        }
    }
