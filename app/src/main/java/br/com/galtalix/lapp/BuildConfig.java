package br.com.galtalix.lapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "br.com.galtalix.lapp.atos";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "atosOficiais";
  public static final int VERSION_CODE = 2010035;
  public static final String VERSION_NAME = "2.1.0.35";
  public static final String api_token = "YOUR_API_TOKEN";
  public static final Boolean debug_mode = false;
  public static final String version_code = "v.2.1.0.35";
}
