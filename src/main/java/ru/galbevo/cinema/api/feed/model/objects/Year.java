package ru.galbevo.cinema.api.feed.model.objects;

/**
 * Two Year values are equal only when title, start and end all match.
 */
public class Year {
    public String title = null;
    public Integer yearBegin;
    public Integer yearEnd;

    @Override
    public boolean equals(Object o) {
        Year year = (Year) o;
        return title.equals(year.title) && yearBegin.equals(year.yearBegin) && yearEnd.equals(year.yearEnd);
    }
}
