/*
 * Declares an empty public class that holds no state and does no work.
 */
package ru.galbevo.smart.views.skewLibrary;

public class RefreshableFloatingMenu {
}
