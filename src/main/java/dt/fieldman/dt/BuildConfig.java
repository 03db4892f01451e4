package dt.fieldman.dt;

/**
 * Build constants of the "dt" flavor (the Android Gradle plugin is not used here).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "dt.fieldman.dt";
    public static final String FLAVOR = "dt";
    public static final boolean DEBUG = false; // this build is the release one
}
