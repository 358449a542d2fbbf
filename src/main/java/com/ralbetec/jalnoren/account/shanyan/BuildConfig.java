package com.ralbetec.jalnoren.account.shanyan;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.ralbetec.jalnoren.account.shanyan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "normal";
  public static final int VERSION_CODE = 203000;
  public static final String VERSION_NAME = "2.3.0";
  public static final String sdkVersion = VERSION_NAME;
  public static final String LIBRARY_PACKAGE_NAME = "com.ralbetec.jalnoren.account.shanyan";
}
