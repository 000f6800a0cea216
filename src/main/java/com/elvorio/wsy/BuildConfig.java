package com.elvorio.wsy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.elvorio.eliangou";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "eliangou";
  public static final int VERSION_CODE = 2017091524;
  public static final String VERSION_NAME = "2.9.0";
}
