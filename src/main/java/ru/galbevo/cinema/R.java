package ru.galbevo.cinema;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 2131099686;

    public static final int white = 2131100574;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_launcher_background = 2131231270;

    public static final int ic_launcher_foreground = 2131231271;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main_app = 2131558431;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher_app = 2131755010;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2132017293;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2132017408;

    public static final int default_web_client_id = 2132017455;

    public static final int firebase_database_url = 2132017613;

    public static final int gcm_defaultSenderId = 2132017627;

    public static final int google_api_key = 2132017629;

    public static final int google_app_id = 2132017630;

    public static final int google_crash_reporting_api_key = 2132017631;

    public static final int google_storage_bucket = 2132017632;

    public static final int project_id = 2132017894;
  }

  public static final class style {
    private style() {}

    public static final int Base_Theme_Showjetandroid = 2132082822;

    public static final int Theme_Showjetandroid = 2132083473;
  }
}
