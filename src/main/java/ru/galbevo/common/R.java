package ru.galbevo.common;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int app_name = 2132017293;

    private string() {
    }
  }
}
