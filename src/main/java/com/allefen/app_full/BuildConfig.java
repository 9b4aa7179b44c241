package com.allefen.app_full;

public final class BuildConfig {

    public static final Boolean API_MULTIEVENT = false;

    public static final String APPLICATION_ID = "com.allefen_live_app_android.sportstiming";

    public static final String BASE_API = "https://public-api.race-platform.example";

    public static final String BASE_APP_PROFILE = "https://profileapps.race-platform.example/";

    public static final String BASE_SOCKET = "http://socket.race-results.example:4321/";

    public static final String BASE_SPORTMANIACS = "https://api-aws.race-results.example";

    public static final String BASE_STORAGE_API = "https://api.race-platform.example/";

    public static final String BASE_VIRTUAL_API = "https://api.race-platform.example/api/";

    public static final String BUILD_TYPE = "release";

    public static final String COPERNICO_USER_LOGIN = "clients@race-results.example";

    public static final String COPERNICO_USER_PASSWORD = "PASSWORD_PLACEHOLDER";

    public static final boolean DEBUG = false;

    public static final String DEFAULT_RACE = "";

    public static final String FLAVOR = "sportstiming";

    public static final String RACES_GROUP = "sportstiming-live";

    public static final int VERSION_CODE = 237;

    public static final String VERSION_NAME = "1.19.50";
}
