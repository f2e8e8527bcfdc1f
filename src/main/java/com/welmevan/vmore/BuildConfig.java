package com.welmevan.vmore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nobledigital.vmore";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vmoreprod";
  public static final int VERSION_CODE = 97;
  public static final String VERSION_NAME = "1.4.7";
  // Field from build type: release
  public static final String server_endpoint = "https://api-server.example/";
  // Field from build type: release
  public static final String company_code = "";
  // Field from build type: release
  public static final String os = "android";
  // Field from build type: release
  public static final String mobile_server_endpoint = "http://mobile-admin.example/app-admin/";
  // Field from build type: release
  public static final String smartcube_server_endpoint = "http://qr-service.example/";
}
