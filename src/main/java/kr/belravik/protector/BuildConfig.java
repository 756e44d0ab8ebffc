package kr.belravik.protector;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "kr.belravik.protector";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "real";
    public static final int VERSION_CODE = 87;
    public static final String VERSION_NAME = "3.4.16";
    public static final String SERVER_TYPE = "REAL";
}
