package com.vallerix;

public final class BuildConfig {
    public final static boolean DEBUG = false;
    public final static String APPLICATION_ID = "com.vallerix";
    public final static String BUILD_TYPE = "release";
    public final static String FLAVOR = "installed";
    public final static int VERSION_CODE = 48;
    public final static String VERSION_NAME = "2.0.17";
}
