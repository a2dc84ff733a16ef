/*
 * Holds three permission-name strings as constants in a nested `permission` class, so code can
 * reference them by field name instead of literal.
 */
package ru.galbevo.cinema;

public final class Manifest {
  public static final class permission {
    public static final String SEND_DOWNLOAD_COMPLETED_INTENTS="com.mozillaonline.permission.SEND_DOWNLOAD_COMPLETED_INTENTS";
    public static final String ACCESS_DOWNLOAD_MANAGER="com.mozillaonline.permission.ACCESS_DOWNLOAD_MANAGER";
    public static final String ACCESS_DOWNLOAD_MANAGER_ADVANCED="com.mozillaonline.permission.ACCESS_DOWNLOAD_MANAGER_ADVANCED";
  }
}
