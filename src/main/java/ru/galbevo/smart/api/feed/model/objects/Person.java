/*
 * Gson model of a person's profile with dates, places, roles, awards, works and facts. Two helpers
 * derive the age and a one-line summary from those fields.
 */
package ru.galbevo.smart.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.LocalDate;
import org.joda.time.Years;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.my.model.Gender;

public class Person implements Serializable {

    public static final String PERSON_INFO_DIVIDER = ", ";

    public static final String MALE_GENDER = "MALE";

    public int id;

    public String name;

    @SerializedName("intl_name")
    public String internationalName;

    public Gender gender;

    public ArrayList<Genre> genres;

    public ArrayList<Amplua> ampluas;

    @SerializedName("profile_image")
    public ImageVersions profileImage;

    @SerializedName("playable_works_count")
    public int playableWorksCount;

    public Boolean favorite;

    @SerializedName("birthdate")
    public DateWithPrecision birthDate;

    @SerializedName("deathdate")
    public DateWithPrecision deathDate;

    @SerializedName("birthplace")
    public String birthPlace;

    @SerializedName("deathplace")
    public String deathPlace;

    public Award.List awards;

    public MediaElement.List works;

    public ArrayList<Fact> facts;

    @SerializedName("zodiac_sign_symbol")
    public String zodiacSignSymbol;

    /**
     * Counts whole years between the birth date and today with Joda-Time, so a birthday that is
     * still a day away gives one year less. A missing birth date gives 0, and the death date is
     * not used.
     */
    public int getAge(){
        if (birthDate == null)
            return 0;
        Years age = Years.yearsBetween(new LocalDate(birthDate.dateTime), new LocalDate());
        return age.getYears();
    }

    /**
     * Builds "label, age plus postfix, birthplace". The label is the male actor string when the
     * gender's name is MALE and the female one for any other or null gender. A missing birth date
     * shows as age 0, and a null birthPlace is appended as the text null.
     */
    public String getInformation(){
        StringBuilder result = new StringBuilder();
        if (gender != null && MALE_GENDER.equals(gender.name()))
            result.append(AppWrapper.INSTANCE.getContext().getString(R.string.actor));
        else
            result.append(AppWrapper.INSTANCE.getContext().getString(R.string.actor_female));
        result.append(PERSON_INFO_DIVIDER);
        result.append(getAge());
        result.append(AppWrapper.INSTANCE.getContext().getString(R.string.age_postfix));
        result.append(PERSON_INFO_DIVIDER);
        result.append(birthPlace);
        return result.toString();

    }
}
