/*
 * Implemented by events that can list related subjects to suggest.
 */
package ru.galbevo.smart.api.feed.model.events;

import java.util.ArrayList;

import ru.galbevo.smart.api.feed.model.objects.Subject;

public interface EventWithSuggestions {
	public ArrayList<Subject> getSuggestedElements();
}
