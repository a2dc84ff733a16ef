/*
 * Names thirteen feed card kinds; their declared order fixes each ordinal().
 */
package ru.galbevo.cinema.newsfeed.cards;

public enum CardsTypes {
    PR_AND_AN, NEWS, PERSON, PERSON_BD, QUOTE, PROMO, FACT, GROUP, MATRIX, TRAILER, REVIEW, MINI_LIST, DEFAULT
}
