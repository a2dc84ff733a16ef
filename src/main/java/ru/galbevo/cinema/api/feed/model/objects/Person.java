/*
 * Gson model of a person's profile: names, images, birth and death data, gender, ampluas, genres,
 * awards, facts and works. getAge derives whole years from the birth date. getInformation composes
 * a one-line summary from gender, age and birthplace, using string resources from the application
 * context.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import ru.galbevo.smart.api.feed.model.objects.Genre;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.LocalDate;
import org.joda.time.Years;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.my.model.Gender;

public class Person implements Serializable {

    public static final String PERSON_INFO_DIVIDER = ", ";

    public static final String MALE_GENDER = "MALE";

    public int id;
    public String name;

    @SerializedName("profile_image")
    public ImageVersions profileImage;

    /**
     * Counts whole years from the birth date to today with Joda-Time, so a birthday still to come
     * this year gives one year less. With no birth date it returns 0, which getInformation prints
     * as an age of 0. Today's date is used even when deathDate is set.
     */
    public int getAge() {
        if (birthDate==null) {
            return 0;
        }
        LocalDate birthday = new LocalDate(birthDate.dateTime);
        LocalDate now = new LocalDate();
        Years age = Years.yearsBetween(birthday, now);
        return age.getYears();
    }

    /**
     * Boxed, so it stays null when the JSON has no value, and unboxing it then throws.
     */
    public Boolean favorite;

    @SerializedName("birthplace")
    public String birthPlace;

    @SerializedName("intl_name")
    public String internationalName;

    @SerializedName("birthdate")
    public DateWithPrecision birthDate;

    @SerializedName("deathdate")
    public DateWithPrecision deathDate;

    @SerializedName("deathplace")
    public String deathPlace;

    public ArrayList<Genre> genres;

    @SerializedName("zodiac_sign_symbol")
    public String zodiacSignSymbol;

    @SerializedName("playable_works_count")
    public int playableWorksCount;

    public Gender gender;

    public ArrayList<Amplua> ampluas;

    public Award.List awards;

    public ArrayList<Fact> facts;

    public MediaElement.List works;

    /**
     * Builds "<actor label>, <age><postfix>, <birthplace>". The actor label is used regardless of
     * ampluas. A null gender gives the female label, and a null birthPlace is appended as the
     * text "null".
     */
    public String getInformation() {
        StringBuilder str = new StringBuilder();

        // Compares the enum constant's name with MALE_GENDER, so only Gender.MALE gets the male
        // label.
        if (gender != null && MALE_GENDER.equals(gender.name())) {
            str.append(ApplicationWrapper.getContext().getString(R.string.actor));
        } else {
            str.append(ApplicationWrapper.getContext().getString(R.string.actor_female));
        }

        str.append(PERSON_INFO_DIVIDER);

        str.append(getAge());

        str.append(ApplicationWrapper.getContext().getString(R.string.age_postfix));

        str.append(PERSON_INFO_DIVIDER);

        str.append(birthPlace);

        return str.toString();
    }

}
