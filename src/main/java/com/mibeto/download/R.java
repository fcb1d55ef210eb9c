package com.mibeto.download;

public final class R {
  private R() {}

  public static final class string {
    public static final int app_name = 2131755081;
    private string() {}
  }
}
