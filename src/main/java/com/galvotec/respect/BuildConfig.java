package com.galvotec.respect;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.aptv.nepalidol";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "nepalidol";
  public static final int VERSION_CODE = 71;
  public static final String VERSION_NAME = "3.7.1";
}
