package com.welmevan.vmore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * The JPUSH_MESSAGE string is tied to the application id, so it must change together with it.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.nobledigital.vmore.permission.JPUSH_MESSAGE";
  }
}
