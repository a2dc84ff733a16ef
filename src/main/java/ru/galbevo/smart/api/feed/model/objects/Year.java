package ru.galbevo.smart.api.feed.model.objects;

import java.util.Objects;

public class Year {
    public Integer yearBegin;
    public Integer yearEnd;
    public String title = null;

    /**
     * Equal only when title, yearBegin and yearEnd all match; expects obj to be a Year with title
     * and both years set.
     */
    @Override
    public boolean equals(Object obj) {
        Year otherYear = (Year) obj;
        if (this.title.equals(otherYear.title)
                && this.yearBegin.equals(otherYear.yearBegin)
                && this.yearEnd.equals(otherYear.yearEnd)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, yearBegin, yearEnd);
    }
}
