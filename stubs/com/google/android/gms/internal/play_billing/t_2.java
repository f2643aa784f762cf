// Stand-in for the Play Billing library's internal logger (com.google.android.gms.internal.play_billing),
// which cannot be had here. Only the members the app calls.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class t_2 {
  private t_2() {
  }

  public static void d(String tag, String message) {
    Log.d(tag, message);
  }

  public static void e(String tag, String message) {
    Log.w(tag, message);
  }

  public static void f(String tag, String message, Throwable throwable) {
    Log.w(tag, message, throwable);
  }
}
