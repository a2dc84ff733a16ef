/*
 * Callback that takes one value of type V and returns nothing.
 */
package ru.galbevo.cinema.api;

public interface RunnableWithParam<V> {
    void run(V value);
}
