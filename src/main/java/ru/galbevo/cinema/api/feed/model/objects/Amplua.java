/*
 * Maps cast and crew roles between server data and on-screen labels. Gson reads the lowercase JSON
 * names through the annotations. fromString turns Russian role labels into constants. The two
 * toString overloads turn a constant back into a localized string resource: one reads it from a
 * supplied Context, the other from the application context with a gendered actor label.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.my.model.Gender;

public enum Amplua implements Serializable {
    @SerializedName("actor") ACTOR,
    @SerializedName("director") DIRECTOR,
    @SerializedName("writer") WRITER,
    @SerializedName("composer") COMPOSER,
    @SerializedName("producer") PRODUCER,
    @SerializedName("operator") OPERATOR,
    @SerializedName("designer") DESIGNER,
    @SerializedName("editor") EDITOR;

    /**
     * Each role accepts both its plural and singular Russian label, so 'режиссёры' and 'режиссёр'
     * both give DIRECTOR, and 'в ролях' as well as 'актёр' give ACTOR. Matching is exact and
     * case-sensitive, so other text, including an empty string, falls to the default. A null
     * argument throws NullPointerException, because switching on a null String does.
     */
    public static Amplua fromString(String amplua) {
        Amplua result;
        switch (amplua) {
            case "в ролях" :
                result = ACTOR;
                break;
            case "актёр" :
                result = ACTOR;
                break;
            case "режиссёры" :
                result = DIRECTOR;
                break;
            case "режиссёр" :
                result = DIRECTOR;
                break;
            case "сценаристы" :
                result = WRITER;
                break;
            case "сценарист" :
                result = WRITER;
                break;
            case "композиторы" :
                result = COMPOSER;
                break;
            case "композитор" :
                result = COMPOSER;
                break;
            case "продюсеры" :
                result = PRODUCER;
                break;
            case "продюсер" :
                result = PRODUCER;
                break;
            case "операторы" :
                result = OPERATOR;
                break;
            case "оператор" :
                result = OPERATOR;
                break;
            case "дизайнеры" :
                result = DESIGNER;
                break;
            case "дизайнер" :
                result = DESIGNER;
                break;
            case "редакторы" :
                result = EDITOR;
                break;
            case "редактор" :
                result = EDITOR;
                break;
            // Unrecognized labels become ACTOR rather than throwing, so any non-null input yields
            // a non-null constant.
            default:
                result = ACTOR;
        }

        return result;
    }

    /**
     * Resolves the label through the given Context, so the text follows that context's locale
     * resources. Every constant has a case, so the empty-string default is reached only if a
     * constant is added without one. A null amplua throws before any case is matched.
     */
    public static String toString(Amplua amplua, Context context) {
        String result;
        switch (amplua) {
            case ACTOR:
                result = context.getString(R.string.actor);
                break;
            case DIRECTOR:
                result = context.getString(R.string.director);
                break;
            case WRITER:
                result = context.getString(R.string.writer);
                break;
            case COMPOSER:
                result = context.getString(R.string.composer);
                break;
            case PRODUCER:
                result = context.getString(R.string.producer);
                break;
            case OPERATOR:
                result = context.getString(R.string.operator);
                break;
            case DESIGNER:
                result = context.getString(R.string.designer);
                break;
            case EDITOR:
                result = context.getString(R.string.editor);
                break;
            default:
                result = "";
        }
        return result;
    }

    /**
     * Gives the same labels as the Context overload, but reads them from the application context,
     * and for ACTOR it picks the male or female form. Gender is dereferenced only in the ACTOR
     * branch, so a null gender throws there and is ignored for every other role.
     */
    public static String toString(Amplua amplua, Gender gender) {
        Context context = ApplicationWrapper.getContext();
        String result;
        switch (amplua) {
            case ACTOR:
                // Any gender value other than MALE selects the female actor label.
                if (gender.equals(Gender.MALE)) {
                    result = context.getString(R.string.actor);
                } else {
                    result = context.getString(R.string.actor_female);
                }
                break;
            case DIRECTOR:
                result = context.getString(R.string.director);
                break;
            case WRITER:
                result = context.getString(R.string.writer);
                break;
            case COMPOSER:
                result = context.getString(R.string.composer);
                break;
            case PRODUCER:
                result = context.getString(R.string.producer);
                break;
            case OPERATOR:
                result = context.getString(R.string.operator);
                break;
            case DESIGNER:
                result = context.getString(R.string.designer);
                break;
            case EDITOR:
                result = context.getString(R.string.editor);
                break;
            default:
                result = "";
        }
        return result;
    }
}
