package com.evdara.android.common;

/**
 * Build constants of the shared library; its build type is the app's (see
 * com.zalvotor.android.individual.BuildConfig).
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
}
