/*
 * Enumerates the credit roles a person can hold and converts between them and text. Gson reads
 * each constant from its lowercase JSON name. fromString turns a Russian role label into a
 * constant. The two toString overloads turn a constant back into a localized string resource: one
 * uses the caller's Context, the other uses the application context plus the person's gender.
 */
package ru.galbevo.smart.api.feed.model.objects;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.my.model.Gender;

public enum Amplua implements Serializable {

    @SerializedName("actor")
    ACTOR,
    @SerializedName("director")
    DIRECTOR,
    @SerializedName("writer")
    WRITER,
    @SerializedName("composer")
    COMPOSER,
    @SerializedName("producer")
    PRODUCER,
    @SerializedName("operator")
    OPERATOR,
    @SerializedName("designer")
    DESIGNER,
    @SerializedName("editor")
    EDITOR;



    /**
     * Matches the exact singular and plural label of each role, so any difference in case or
     * spacing does not match. Any unmatched label falls back to ACTOR rather than null. A null
     * argument throws NullPointerException, since a switch on a String dereferences it.
     */
    public static Amplua fromString(String ampluaString){

        switch (ampluaString){
            case "в ролях":
            case "актёр":
                return ACTOR;
            case "режиссёры":
            case "режиссёр":
                return DIRECTOR;
            case "сценаристы":
            case "сценарист":
                return WRITER;
            case "композиторы":
            case "композитор":
                return COMPOSER;
            case "продюсеры":
            case "продюсер":
                return PRODUCER;
            case "операторы":
            case "оператор":
                return OPERATOR;
            case "дизайнер":
            case "дизайнеры":
                return DESIGNER;
            case "редакторы":
            case "редактор":
                return EDITOR;
        }
        return ACTOR;
    }

    /**
     * Looks up the role's string resource through the given Context. The trailing empty string is
     * returned only for a constant that has no case below.
     */
    public static String toString(Amplua amplua, Context context){
        switch (amplua){
            case ACTOR:
                return context.getString(R.string.actor);
            case DIRECTOR:
                return context.getString(R.string.director);
            case WRITER:
                return context.getString(R.string.writer);
            case COMPOSER:
                return context.getString(R.string.composer);
            case PRODUCER:
                return context.getString(R.string.producer);
            case OPERATOR:
                return context.getString(R.string.operator);
            case DESIGNER:
                return context.getString(R.string.designer);
            case EDITOR:
                return context.getString(R.string.editor);
        }
        return "";
    }

    /**
     * Uses the same mapping, resolved through the application context held by AppWrapper, and is
     * gender-aware for ACTOR only. MALE gives the actor string and any other non-null gender gives
     * the female one. A null gender throws on the equals call.
     */
    public static String toString(Amplua amplua, Gender gender){
        Context context = AppWrapper.INSTANCE.getContext();
        switch (amplua){
            case ACTOR:
                if (gender.equals(Gender.MALE))
                    return context.getString(R.string.actor);
                else
                    return context.getString(R.string.actor_female);
            case DIRECTOR:
                return context.getString(R.string.director);
            case WRITER:
                return context.getString(R.string.writer);
            case COMPOSER:
                return context.getString(R.string.composer);
            case PRODUCER:
                return context.getString(R.string.producer);
            case OPERATOR:
                return context.getString(R.string.operator);
            case DESIGNER:
                return context.getString(R.string.designer);
            case EDITOR:
                return context.getString(R.string.editor);
        }
        return "";
    }
}
