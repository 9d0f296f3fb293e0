package com.ixvanor.gf;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixvanor.gf";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "0.3.129";
  public static final int VERSION_CODE = 242;
}
