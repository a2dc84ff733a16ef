/*
 * Empty public class with no members and nothing to call.
 */
package ru.galbevo.cinema;

public class DataBindingTriggerClass {
}
