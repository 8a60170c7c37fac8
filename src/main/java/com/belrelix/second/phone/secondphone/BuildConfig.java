package com.belrelix.second.phone.secondphone;

/**
 * Build constants of the older screens, as the Android build generates them: the application id,
 * the build type and flavor that isProductionBuild() checks, and the version shown in feedback
 * mails and settings (the Maven project's version).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.belrelix.second.phone";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "production";
    public static final String VERSION_NAME = "1.0";
}
