/*
 * Builds person card text from a PersonEvent held in the public mEvent field, which setEvent fills
 * before any getter runs. Most getters read mEvent.person directly: the first amplua and birth
 * place for the info block, the birth date with a Russian month name, and the profile image for
 * colour and poster. getStringAmpluas instead takes a Person argument and does not touch the
 * event. isBirthday passes through the event's birthday flag.
 */
package ru.galbevo.cinema.newsfeed.cards.helpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.LocaleUtils;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.events.PersonEvent;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.my.model.Gender;
import ru.galbevo.smart.utils.Size;

public class PersonCardHelper {
    public PersonEvent mEvent;
    private final String TAG = PersonCardHelper.class.getSimpleName();

    public String getDominantColor() {
        if (mEvent.person.profileImage != null) {
            return mEvent.person.profileImage.dominantColor;
        } else {
            return "";
        }
    }

    public PersonEvent getEvent() {
        return mEvent;
    }

    /**
     * Produces two lines, the first amplua and then the birth place, split by a newline that is
     * present even when both parts are empty. An ACTOR whose gender is FEMALE gets the
     * actor_female string instead of the generic Amplua label.
     */
    public String getInfo() {
        String info = "";
        if (mEvent.person.ampluas != null && mEvent.person.ampluas.size() > 0) {
            if (mEvent.person.ampluas.get(0) == Amplua.ACTOR
                    && mEvent.person.gender == Gender.FEMALE) {
                info += ApplicationWrapper.getContext().getString(R.string.actor_female);
            } else {
                info += Amplua.toString(mEvent.person.ampluas.get(0), ApplicationWrapper.getContext());
            }
        }
        info += "\n";
        if (mEvent.person.birthPlace != null && !mEvent.person.birthPlace.isEmpty())
            info += mEvent.person.birthPlace;

        return info;
    }

    public String getName() {
        return mEvent.person.name;
    }

    public String getPosterUrl(Size size) {
        if (mEvent.person.profileImage != null) {
            return mEvent.person.profileImage.getImageForSize(size.getWidth(), size.getHeight());
        } else {
            return "";
        }
    }

    /**
     * Lists every amplua separated by commas, keeping the first label as returned and lower-casing
     * the rest, then ends with a period, so three entries give "A, b, c.". A null list gives "",
     * while an empty list gives just ".".
     */
    public String getStringAmpluas(Person person) {
        if (person.ampluas == null) return "";
        ArrayList<Amplua> ampluas = person.ampluas;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < ampluas.size(); i++) {
            if (result.length() != 0) {
                result.append(", ");
            }
            if (i == 0) {
                result.append(Amplua.toString(ampluas.get(i), person.gender));
            } else {
                result.append(Amplua.toString(ampluas.get(i), person.gender).toLowerCase());
            }
        }
        result.append(".");
        return result.toString();
    }

    /**
     * The day and year come from a Calendar in the default time zone, and the month name from
     * SimpleDateFormat with the "ru" locale. A birth date of 5 March 1970 renders as 5, the
     * Russian name of March, then 1970, separated by spaces. Without a birth date the result is
     * "".
     */
    public String getStringBirthDate() {
        if (mEvent.person.birthDate != null) {
            Date datetime = mEvent.person.birthDate.dateTime;

            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            calendar.setTime(datetime);

            return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)) + " " + (new SimpleDateFormat("MMMM", LocaleUtils.toLocale("ru")).format(datetime)) + " " + String.valueOf(calendar.get(Calendar.YEAR));
        }
        return "";
    }

    /**
     * Returns the birth place only when it is non-empty, is not "-", and a birth date is also
     * present. Otherwise the result is "".
     */
    public String getStringPlace() {
        StringBuilder result = new StringBuilder();
        if (mEvent.person.birthPlace != null && !mEvent.person.birthPlace.isEmpty() && !mEvent.person.birthPlace.equals("-") && mEvent.person.birthDate != null) {
            result.append(mEvent.person.birthPlace);
        } else {
            if (result.length() > 0) {
                result.append(mEvent.person.birthPlace);

            }
        }
        return result.toString();
    }

    public boolean isBirthday() {
        return mEvent.birthday;
    }

    public void setEvent(PersonEvent event) {
        mEvent = event;
    }
}
