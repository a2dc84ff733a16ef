/*
 * Holds a title with begin and end years, compared by value across all three fields.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import java.util.Objects;

public class Year {
    public String title = null;
    public Integer yearBegin;
    public Integer yearEnd;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Year)) return false;
        Year year = (Year) o;
        // Objects.equals counts two nulls as equal, so unset bounds still match.
        return Objects.equals(title, year.title) && Objects.equals(yearBegin, year.yearBegin) && Objects.equals(yearEnd, year.yearEnd);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, yearBegin, yearEnd);
    }
}
