package ru.galbevo.smart.api;

/**
 * Interface with method run, which has one parameter - value;
 */
public interface RunnableWithParam<V> {

    /**
     * Called with the single value the caller supplies.
     */
    public void run(V value);
}
