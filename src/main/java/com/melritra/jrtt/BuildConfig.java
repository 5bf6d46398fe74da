package com.melritra.jrtt;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
