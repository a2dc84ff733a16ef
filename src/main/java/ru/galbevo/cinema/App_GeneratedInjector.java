/*
 * Declares injectApp, which SingletonC implements to fill the injected members of an App.
 */
package ru.galbevo.cinema;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
