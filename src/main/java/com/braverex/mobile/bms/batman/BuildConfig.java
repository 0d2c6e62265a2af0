package com.braverex.mobile.bms.batman;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.braverex.mobile.bms.batman";
  public static final boolean DEV_ANTITHEFT = true;
  public static final String BUILD_TYPE = "release";
}
