/*
 * Header view for a person page with two lines: a comma-joined genre list ending in a period, and
 * a birth line built from the birth date and birth place. bind(Object) casts to Person and
 * delegates to bind(Person), which fills each TextView from getStringGenres and getStringPlace.
 */
package ru.galbevo.cinema.newsfeedFull.person.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.lang3.LocaleUtils;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.cinema.api.feed.model.objects.Person;

public class PersonHeader extends PersonAdapterBaseView {

    @Bind(R.id.genres)
    TextView genres;
    @Bind(R.id.dates)
    TextView dates;

    public PersonHeader(Context context){
        super(context);
        init();
    }

    private void init(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.person_header, this);
        ButterKnife.bind(this, view);
    }

    public void bind(Person person){
        genres.setText(getStringGenres(person.genres));
        dates.setText(getStringPlace(person));
    }

    @Override
    public void bind(Object data) {
        // Anything other than a Person makes this cast throw ClassCastException.
        bind((Person) data);
    }

    public String getStringGenres(ArrayList<Genre> genres){
        StringBuilder builder = new StringBuilder();
        for (Genre genre : genres) {
            // A separator goes only before a non-empty name and only once text exists, e.g. Drama,
            // "", Comedy gives "Drama", then "Drama", then "Drama, Comedy".
            if (!TextUtils.isEmpty(genre.name) && builder.length() != 0) {
                builder.append(", ");
            }
            builder.append(genre.name);
        }
        // The period is always added, so an empty genre list yields ".".
        return builder.append(".").toString();
    }

    public String getStringPlace(Person person){
        StringBuilder builder = new StringBuilder();
        if(person.birthDate != null) {
            // Calendar.getInstance uses the device time zone, so the day and year come from local
            // time.
            Calendar date = Calendar.getInstance();
            date.setTime(person.birthDate.dateTime);
            // The day, the full Russian month name ("MMMM") and the year are passed as three
            // strings into the full_person_text_place format.
            builder.append(String.format(getResources().getString(R.string.full_person_text_place),
                    String.valueOf(date.get(Calendar.DAY_OF_MONTH)),
                    new SimpleDateFormat("MMMM",
                            LocaleUtils.toLocale("ru")
                    ).format(person.birthDate.dateTime),
                    String.valueOf(date.get(Calendar.YEAR))));
        }
        // birthPlace must not be null because isEmpty is called on it; "-" is treated as no place,
        // and with no date either the result is "".
        if(!person.birthPlace.isEmpty() && !person.birthPlace.equals("-")){
            builder.append(person.birthPlace + ".");
        }
        return builder.toString();
    }

}
