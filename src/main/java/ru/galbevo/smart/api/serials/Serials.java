/*
 * Media-type key the serial request subclasses pass to their generic parents.
 */
package ru.galbevo.smart.api.serials;

public interface Serials {
    public static final String ME_TYPE = "serials";

}
