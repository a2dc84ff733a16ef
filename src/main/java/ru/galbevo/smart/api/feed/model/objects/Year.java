package ru.galbevo.smart.api.feed.model.objects;

import java.util.Objects;

public class Year {
    public Integer yearBegin;
    public Integer yearEnd;
    public String title = null;

    /**
     * Equal only when title, yearBegin and yearEnd all match; any of them may be null.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Year)) return false;
        Year otherYear = (Year) obj;
        if (Objects.equals(this.title, otherYear.title)
                && Objects.equals(this.yearBegin, otherYear.yearBegin)
                && Objects.equals(this.yearEnd, otherYear.yearEnd)) {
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
