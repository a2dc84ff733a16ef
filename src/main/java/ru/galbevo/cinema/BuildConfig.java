package ru.galbevo.cinema;

public final class BuildConfig {
  public static final String VERSION_NAME = "1.8.10-android";

  public static final boolean DEBUG = false;

  public static final int VERSION_CODE = 580;

  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "ru.galbevo.cinema";

  public static final String FLAVOR = "galbevo";
}
