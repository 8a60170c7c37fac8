/*
 * Android SDK level checks: isLowerQ is computed once when the class loads, while isLowerOreo
 * reads the SDK level on every call.
 */
package com.belrelix.second.phone.secondphone.util;

import android.os.Build;

public final class VersionUtilsKt {
  public static final boolean isLowerQ = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;

  public static final boolean isLowerQ() {
    return isLowerQ;
  }

  public static final boolean isLowerOreo() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
  }
}
