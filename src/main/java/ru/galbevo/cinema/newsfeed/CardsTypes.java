/*
 * A fixed set of thirteen constants naming news-feed card kinds, from PR_AND_AN to DEFAULT.
 */
package ru.galbevo.cinema.newsfeed;

public enum CardsTypes {
    PR_AND_AN,
    NEWS,
    PERSON,
    PERSON_BD,
    QUOTE,
    PROMO,
    FACT,
    GROUP,
    MATRIX,
    TRAILER,
    REVIEW,
    MINI_LIST,
    DEFAULT,
}
