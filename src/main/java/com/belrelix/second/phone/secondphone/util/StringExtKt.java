/*
 * String helpers for phone numbers: formatting for the device's country, removing spaces, and
 * stripping every character except digits and plus.
 */
package com.belrelix.second.phone.secondphone.util;

import android.telephony.PhoneNumberUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class StringExtKt {

  @NotNull
  public static final String formatToPhone(@NotNull String $this$formatToPhone) {
    String result = $this$formatToPhone;

    try {
      Locale locale = Locale.getDefault();
      Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
      // Uses the default locale's country code, such as "US", as the region that decides the
      // formatting.
      String formatted = PhoneNumberUtils.formatNumber(result, locale.getCountry());
      // Throws when the number could not be formatted, so the input is returned unchanged
      Intrinsics.checkExpressionValueIsNotNull(formatted, "if (Build.VERSION.SDK_IN\u2026matNumber(this)\n        }");
      result = formatted;
    } catch (Exception e) {
      return result;
    }

    return result;
  }

  @NotNull
  public static final String removeWhitespaces(@NotNull String $this$removeWhitespaces) {
    // Removes only the plain space character; tabs and other whitespace stay.
    return StringsKt.replace($this$removeWhitespaces, " ", "", false);
  }

  @NotNull
  public static final String clearPhoneFormat(@NotNull String $this$clearPhoneFormat) {
    // Keeps only digits and '+', so "+1 (555) 010-0000" becomes "+15550100000".
    return (new Regex("[^+0-9]")).replace($this$clearPhoneFormat, "");
  }
}
