/*
 * Empty final class that declares no members, holds no state and runs nothing.
 */
package ru.galbevo.cinema;

public final class App_ComponentTreeDeps {
}
