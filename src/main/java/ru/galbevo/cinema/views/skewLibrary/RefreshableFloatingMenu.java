/*
 * An empty class: it declares no fields, constructors or methods.
 */
package ru.galbevo.cinema.views.skewLibrary;

public class RefreshableFloatingMenu {
}
