/*
 * Builds the texts for a person card: name, role, birth place and birth date, plus the poster URL
 * and color from the profile image. The event comes through setEvent or the public field, and
 * every method except getStringAmpluas reads the person from it. getStringAmpluas takes the person
 * as an argument instead. Role labels come from Amplua.toString and from string resources fetched
 * through the app-wide context in AppWrapper.
 */
package ru.galbevo.smart.newsfeed.cards.helpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.LocaleUtils;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.events.PersonEvent;
import ru.galbevo.smart.api.feed.model.objects.Amplua;
import ru.galbevo.smart.api.feed.model.objects.Person;
import ru.galbevo.smart.api.my.model.Gender;
import ru.galbevo.smart.utils.Size;

public class PersonCardHelper {
    private final String TAG = PersonCardHelper.class.getSimpleName();

    public PersonEvent mEvent;

    public PersonCardHelper() {

    }

    public void setEvent(PersonEvent event) {
        mEvent = event;
    }

    public PersonEvent getEvent() {
        return mEvent;
    }

    public boolean isBirthday(){
        return mEvent.birthday;
    }

    public String getPosterUrl(Size size) {
        if (mEvent.person.profileImage != null)
            return mEvent.person.profileImage.getImageForSize(size.getWidth(), size.getHeight());
        return "";
    }

    public String getDominantColor() {
        if (mEvent.person.profileImage != null)
            return mEvent.person.profileImage.dominantColor;
        return "";
    }

    public String getName(){
        return mEvent.person.name;
    }

    /**
     * Builds "role\nbirth place" from the first amplua only. A female actor gets the actor_female
     * resource, and any other case goes through Amplua.toString with the app context. The newline
     * is added unconditionally, so a person with no roles gives "\nPlace", and one with neither
     * value gives "\n".
     */
    public String getInfo(){
        String info = "";
        if (mEvent.person.ampluas != null && mEvent.person.ampluas.size()>0){
            if(mEvent.person.ampluas.get(0) == Amplua.ACTOR && mEvent.person.gender == Gender.FEMALE)
                info += AppWrapper.INSTANCE.getContext().getString(R.string.actor_female);
            else
                info += Amplua.toString(mEvent.person.ampluas.get(0), AppWrapper.INSTANCE.getContext());
        }
        info += "\n";
        if (mEvent.person.birthPlace != null && !mEvent.person.birthPlace.isEmpty())
            info += mEvent.person.birthPlace;
        return info;
    }

    /**
     * Lists every role, with the first as Amplua.toString returns it for the gender and the rest
     * lower-cased, separated by ", " and ended with a period; e.g. roles X, Y, Z give "X, y, z.".
     * An empty list gives "." and a null list gives "".
     */
    public String getStringAmpluas(Person person) {
        if (person.ampluas == null)
            return "";
        ArrayList<Amplua> ampluas = person.ampluas;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < ampluas.size(); i++) {
            if (stringBuilder.length() != 0)
                stringBuilder.append(", ");
            if (i == 0)
                stringBuilder.append(Amplua.toString(ampluas.get(i), person.gender));
            else
                stringBuilder.append(Amplua.toString(ampluas.get(i), person.gender).toLowerCase());
        }
        stringBuilder.append(".");
        return stringBuilder.toString();
    }

    /**
     * Yields the birth place only when it is non-empty, not "-", and a birth date exists;
     * otherwise the result is "".
     */
    public String getStringPlace() {
        StringBuilder stringBuilder = new StringBuilder();
        String birthPlace = mEvent.person.birthPlace;
        if (birthPlace != null &&
                !birthPlace.isEmpty() &&
                !birthPlace.equals("-") &&
                mEvent.person.birthDate != null) {
            stringBuilder.append(birthPlace);
        } else if (stringBuilder.length() > 0) {
            stringBuilder.append(birthPlace);
        }
        return stringBuilder.toString();
    }

    /**
     * Formats the date as day number, full month name in the Russian locale, and year, with no
     * leading zero on the day. Day and year come from a calendar in the default time zone. A
     * missing birth date gives "".
     */
    public String getStringBirthDate() {
        StringBuilder stringBuilder = new StringBuilder();
        if (mEvent.person.birthDate != null) {
            Date date = mEvent.person.birthDate.dateTime;
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            calendar.setTime(date);
            stringBuilder.append(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)))
                    .append(" ");
            stringBuilder.append(new SimpleDateFormat("MMMM", LocaleUtils.toLocale("ru")).format(date))
                    .append(" ");
            stringBuilder.append(String.valueOf(calendar.get(Calendar.YEAR)));
            return stringBuilder.toString();
        }
        return "";
    }
}
