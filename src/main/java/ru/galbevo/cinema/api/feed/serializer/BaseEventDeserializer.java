/*
 * Turns one feed item of the form {"type": ..., "object": {...}} into the matching BaseEvent
 * subclass for Gson. The "type" string picks the class. Only the inner "object" is handed back to
 * the deserialization context to fill that class. The result is then stamped with the CardsTypes
 * value that the feed's card views are chosen by. An unknown type is logged and yields null
 * instead of an event.
 */
package ru.galbevo.cinema.api.feed.serializer;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import ru.galbevo.cinema.api.feed.model.events.BaseEvent;
import ru.galbevo.cinema.api.feed.model.events.FactEvent;
import ru.galbevo.cinema.api.feed.model.events.GroupEvent;
import ru.galbevo.cinema.api.feed.model.events.NewsEvent;
import ru.galbevo.cinema.api.feed.model.events.PersonEvent;
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.cinema.api.feed.model.events.PromoEvent;
import ru.galbevo.cinema.api.feed.model.events.QuoteEvent;
import ru.galbevo.cinema.api.feed.model.events.ReviewEvent;
import ru.galbevo.cinema.api.feed.model.events.TrailerEvent;
import ru.galbevo.cinema.newsfeed.CardsTypes;

public class BaseEventDeserializer implements JsonDeserializer<BaseEvent> {

    @Override
    public BaseEvent deserialize(JsonElement json, Type typeOfT,
                                 JsonDeserializationContext context) throws JsonParseException {

        // JsonElement.getAsJsonObject throws IllegalStateException when the item is an array or a
        // primitive, so only objects get past this line.
        JsonObject jsonObject = json.getAsJsonObject();

        // Both keys are required. A missing one aborts this parse with an IllegalStateException
        // that carries the whole item's JSON text.
        if (!jsonObject.has("type") || !jsonObject.has("object")) {
            throw new IllegalStateException("Invalid json! " + json.toString());
        }

        final String type = jsonObject.get("type").getAsString();
        final JsonElement jsonObjectContent = jsonObject.get("object");

        BaseEvent event;

        // The match is exact and case-sensitive. For example, {"type":"NewsEvent","object":{...}}
        // becomes a NewsEvent with typeId CardsTypes.NEWS, and "newsevent" falls to the default
        // branch.
        switch (type) {
            // AnnounceEvent and PremiereEvent share one class and one card type. The raw type
            // string is kept on the object as the only way to tell them apart.
            case "AnnounceEvent":
                // Only the inner object is parsed here, so the subclass fields come from "object"
                // and never from the envelope's keys.
                event = context.deserialize(jsonObjectContent, PremiereAndAnnounceEvent.class);
                ((PremiereAndAnnounceEvent) event).type = type;
                event.typeId = CardsTypes.PR_AND_AN;
                break;
            case "PremiereEvent":
                event = context.deserialize(jsonObjectContent, PremiereAndAnnounceEvent.class);
                ((PremiereAndAnnounceEvent) event).type = type;
                event.typeId = CardsTypes.PR_AND_AN;
                break;
            case "ReviewEvent":
                event = context.deserialize(jsonObjectContent, ReviewEvent.class);
                event.typeId = CardsTypes.REVIEW;
                break;
            case "PromoEvent":
                event = context.deserialize(jsonObjectContent, PromoEvent.class);
                event.typeId = CardsTypes.PROMO;
                break;
            case "NewsEvent":
                event = context.deserialize(jsonObjectContent, NewsEvent.class);
                event.typeId = CardsTypes.NEWS;
                break;
            case "FactEvent":
                event = context.deserialize(jsonObjectContent, FactEvent.class);
                event.typeId = CardsTypes.FACT;
                break;
            case "QuoteEvent":
                event = context.deserialize(jsonObjectContent, QuoteEvent.class);
                event.typeId = CardsTypes.QUOTE;
                break;
            case "PersonEvent":
                event = context.deserialize(jsonObjectContent, PersonEvent.class);
                event.typeId = CardsTypes.PERSON;
                break;
            case "TrailerEvent":
                event = context.deserialize(jsonObjectContent, TrailerEvent.class);
                event.typeId = CardsTypes.TRAILER;
                break;
            case "GroupEvent":
                event = context.deserialize(jsonObjectContent, GroupEvent.class);
                event.typeId = CardsTypes.GROUP;
                break;

            // The caller gets null for this item rather than an exception, so code reading the
            // result must allow null events.
            default:
                Log.d("Event factory", "Event not supported! " + type);
                event = null;
        }


        return event;
    }

}
