package com.zenreria.zdzq;

/** Generated class from build configuration. Do not modify. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.unaqwbcyiry.nznlyga.xdxy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tecent";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1";
}
