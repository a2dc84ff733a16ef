package ru.galbevo.cinema.api.genericmediaelements.model;

/**
 * Reply of the rate calls; callers only wait for it and read nothing from it.
 */
public class Rate {
}
