/*
 * Lets a caller get an event's linked subjects without knowing its concrete type.
 */
package ru.galbevo.cinema.api.feed.model.events;

import java.util.ArrayList;

import ru.galbevo.cinema.api.feed.model.objects.Subject;

public interface EventWithSuggestions {

	ArrayList<Subject> getSuggestedElements();

}
