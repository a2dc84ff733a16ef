/*
 * Enumerates the news feed card kinds, ending with a DEFAULT constant.
 */
package ru.galbevo.smart.newsfeed;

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
    DEFAULT
}
