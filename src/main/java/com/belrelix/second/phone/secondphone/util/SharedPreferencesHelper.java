/*
 * Persists app settings, one-time flags, tokens, a device id and an RSA private key in the
 * context's default SharedPreferences, one key constant per value. Each accessor in the nested
 * Companion opens the preferences through getPrefs and either reads with a fixed default or writes
 * through an editor with apply(). apply() updates the in-memory values at once and writes to disk
 * in the background. Several boolean flags read true when absent and are only ever set to false,
 * so they act as one-time switches. A shared Companion instance backs static wrappers for part of
 * the accessors.
 */
package com.belrelix.second.phone.secondphone.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.security.PrivateKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The constant values are the stored key names, so changing one leaves data saved under the old
 * name unreachable.
 */
public final class SharedPreferencesHelper {
  public static final String TAG = "SharedPreferencesHelper";
  public static final String IS_SHOWING_HINTS = "IS_SHOWING_HINTS";
  public static final String USER_HEADER_TOKEN_KEY = "USER_HEADER_TOKEN_KEY";
  public static final String TWILIO_ACCESS_TOKEN_KEY = "TWILIO_ACCESS_TOKEN_KEY";
  public static final String IS_RECENTS_LOADED_KEY = "IS_RECENTS_LOADED_KEY";
  public static final String FIRST_COUNTRY_SELECT_KEY_ANALYTICS = "FIRST_COUNTRY_SELECT_KEY_ANALYTICS";
  public static final String IS_NEED_TO_ANIMATE_NUMBERS_ARROW = "IS_NEED_TO_ANIMATE_NUMBERS_ARROW";
  public static final String IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH";
  public static final String MESSAGES_UPDATE_TIME = "MESSAGES_UPDATE_TIME";
  public static final String DEMO_MODE = "DEMO_MODE";
  public static final String ORDER_IDS_IS_TRACKED = "orderIdsIsTracked";
  public static final String IS_NEED_TO_SHOW_GDPR = "IS_NEED_TO_SHOW_GDPR";
  public static final String IS_FIRST_TIME_USER = "IS_FIRST_TIME_USER";
  public static final String RSA_KEY_KEY = "RSA_KEY_KEY";
  public static final String THEMES_KEY_COUNTER = "THEMES_KEY_COUNTER";
  public static final String CURRENT_CHAT_WITH_NUMBER = "currentChatWithNumber";
  public static final String CURRENT_THEME = "CURRENT_THEME";
  public static final String RATE_TRYING_DATE = "RATE_TRYING_DATE";
  public static final String IS_WELCOME_DIALOG_SHOWN = "IS_WELCOME_DIALOG_SHOWN";
  public static final String DEVICE_IDENTIFIER_KEY = "DEVICE_IDENTIFIER_KEY";
  public static final String EXPIRATION_DAYS = "EXPIRATION_DAYS";


  /**
   * Holds every accessor but keeps no state, so any instance reads and writes the same stored
   * values.
   */
  public static final class Companion {
    public Companion() {
    }

    /**
     * Looked up on every call instead of being kept in a field; the platform hands back the same
     * shared instance for the same file.
     */
    private SharedPreferences getPrefs(@NotNull Context context) {
      return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Writes null as an empty string, so a device without an ANDROID_ID is cached as "" and later
     * getDeviceId calls return "" rather than null.
     */
    private void saveDeviceId(@NotNull Context context, String id) {
      getPrefs(context)
          .edit()
          .putString(DEVICE_IDENTIFIER_KEY, id == null ? "" : id)
          .apply();
    }

    /**
     * Returns 3 until setExpirationDays has stored a value.
     */
    public long getExpirationDays(@NotNull Context context) {
      return getPrefs(context)
          .getLong(EXPIRATION_DAYS, 3);
    }

    public void setExpirationDays(@NotNull Context context, long exp) {
      getPrefs(context)
          .edit()
          .putLong(EXPIRATION_DAYS, exp)
          .apply();
    }

    @NotNull
    public String getDeviceId(@NotNull Context context) {
      // The first call copies ANDROID_ID into preferences, and every later call returns that saved
      // copy, so the id stays fixed even if the system value changes.
      SharedPreferences prefs = getPrefs(context);
      String id;
      if (prefs.contains(DEVICE_IDENTIFIER_KEY)) {
        // The ANDROID_ID default would apply only to a missing key, which the contains check has
        // already excluded.
        id = prefs.getString(DEVICE_IDENTIFIER_KEY, Settings.Secure.getString(context.getContentResolver(),
            Settings.Secure.ANDROID_ID));
        if (id == null) {
          id = "";
        }
      } else {
        id = Settings.Secure.getString(context.getContentResolver(),
            Settings.Secure.ANDROID_ID);

        // Saving here sends the next calls down the stored-value branch above.
        saveDeviceId(context, id);
      }
      return id;
    }

    /**
     * Hints show by default; unlike the one-way flags in this class, saveShowingHints can turn
     * them back on.
     */
    public boolean isShowingHints(@NotNull Context context) {
      return getPrefs(context)
          .getBoolean(IS_SHOWING_HINTS, true);
    }

    public void saveShowingHints(@NotNull Context context, boolean isShowingHints) {
      getPrefs(context)
          .edit()
          .putBoolean(IS_SHOWING_HINTS, isShowingHints)
          .apply();
    }

    public void setDemoMode(@NotNull Context context, boolean demoMode) {
      getPrefs(context)
          .edit()
          .putBoolean(DEMO_MODE, demoMode)
          .apply();
    }

    public boolean getDemoMode(@NotNull Context context) {
      return getPrefs(context)
          .getBoolean(DEMO_MODE, false);
    }

    /**
     * One-way: nothing in this class sets the flag back to false.
     */
    public void welcomeDialogWasShown(@NotNull Context context) {
      getPrefs(context)
          .edit()
          .putBoolean(IS_WELCOME_DIALOG_SHOWN, true)
          .apply();
    }

    public boolean isWelcomeDialogShown(@NotNull Context context) {
      return getPrefs(context)
          .getBoolean(IS_WELCOME_DIALOG_SHOWN, false);
    }

    public void setCurrentChatWithNumber(@NotNull Context context, @NotNull String number) {
      getPrefs(context).edit().putString(CURRENT_CHAT_WITH_NUMBER, number).apply();
    }

    @NotNull
    public String getCurrentChatWithNumber(@NotNull Context context) {
      // An empty string means no chat number has been set.
      String number = getPrefs(context).getString(CURRENT_CHAT_WITH_NUMBER, "");
      return number != null ? number : "";
    }

    /**
     * The arrow animates until this runs, because isNeedToAnimateNumbersArrow reads true when the
     * key is absent.
     */
    public void stopAnimatingNumbersArrow(@NotNull Context context) {
      SharedPreferences prefs = getPrefs(context);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean(IS_NEED_TO_ANIMATE_NUMBERS_ARROW, false);
      editor.apply();
    }

    public boolean isNeedToAnimateNumbersArrow(@NotNull Context context) {
      return getPrefs(context)
          .getBoolean(IS_NEED_TO_ANIMATE_NUMBERS_ARROW, true);
    }

    /**
     * Stores the key's encoded bytes as Base64 text through JavaSecurityClass, because preferences
     * hold only strings and primitives.
     */
    public void savePrivateRsaKey(@NotNull Context context, @NotNull PrivateKey key) {
      String encoded = JavaSecurityClass.base64Encode(key.getEncoded());
      getPrefs(context)
          .edit()
          .putString(RSA_KEY_KEY, encoded)
          .apply();
    }

    @Nullable
    public PrivateKey getPrivateRsaKey(@NotNull Context context) {
      // Reads the Base64 text written by savePrivateRsaKey and passes it to JavaSecurityClass for
      // decoding; with no key saved, the empty default is passed instead.
      String stringKey = getPrefs(context).getString(RSA_KEY_KEY, "");
      return JavaSecurityClass.stringToRsaKey(stringKey);
    }

    /**
     * Writes false, so isFirstCountrySelectAnalytics returns false from then on; it reads true
     * only while the key is absent.
     */
    public void saveFirstCountrySelectAnalytics(@NotNull Context context) {
      getPrefs(context)
          .edit()
          .putBoolean(FIRST_COUNTRY_SELECT_KEY_ANALYTICS, false)
          .apply();
    }

    public boolean isFirstCountrySelectAnalytics(@NotNull Context context) {
      return getPrefs(context).getBoolean(FIRST_COUNTRY_SELECT_KEY_ANALYTICS, true);
    }

    public boolean isFirstLaunch(@NotNull Context context) {
      return getPrefs(context).getBoolean(IS_FIRST_LAUNCH, true);
    }

    public void setNotFirstLaunch(@NotNull Context context) {
      getPrefs(context)
          .edit()
          .putBoolean(IS_FIRST_LAUNCH, false)
          .apply();
    }

    public void saveRecentsTimestamp(@NotNull Context context, long timestamp) {
      getPrefs(context)
          .edit()
          .putLong(IS_RECENTS_LOADED_KEY, timestamp)
          .apply();
    }

    /**
     * A long timestamp is kept under this key; -1 means none has been saved yet.
     */
    public long getRecentsTimestamp(@NotNull Context context) {
      return getPrefs(context).getLong(IS_RECENTS_LOADED_KEY, -1);
    }

    /**
     * Returns 0 until saveTimeUpdateMessages has run.
     */
    public long getTimeUpdateMessages(@NotNull Context context) {
      return getPrefs(context).getLong(MESSAGES_UPDATE_TIME, 0);
    }

    public void saveTimeUpdateMessages(@NotNull Context context, long time) {
      getPrefs(context)
          .edit()
          .putLong(MESSAGES_UPDATE_TIME, time)
          .apply();
    }

    /**
     * Returns null only if no token was ever saved or after clearUserToken; saveUserToken(null)
     * stores "" instead.
     */
    public String getUserToken(@NotNull Context context) {
      return getPrefs(context).getString(USER_HEADER_TOKEN_KEY, null);
    }

    /**
     * Removes the key instead of writing "", so getUserToken returns null afterwards.
     */
    public void clearUserToken(@NotNull Context context) {
      getPrefs(context)
          .edit()
          .remove(USER_HEADER_TOKEN_KEY)
          .apply();
    }

    public void saveUserToken(@NotNull Context context, @Nullable String token) {
      getPrefs(context)
          .edit()
          .putString(USER_HEADER_TOKEN_KEY, token == null ? "" : token)
          .apply();
    }

    /**
     * Returns null until a token is saved; no method in this class removes it.
     */
    public String getTwilioAccessToken(@NotNull Context context) {
      return getPrefs(context).getString(TWILIO_ACCESS_TOKEN_KEY, null);
    }

    public void saveTwilioAccessToken(@NotNull Context context, @NotNull String token) {
      getPrefs(context)
          .edit()
          .putString(TWILIO_ACCESS_TOKEN_KEY, token)
          .apply();
    }

    public void saveThemeCounter(@NotNull Context context, int count) {
      getPrefs(context)
          .edit()
          .putInt(THEMES_KEY_COUNTER, count)
          .apply();
    }

    /**
     * Returns -1 until saveThemeCounter has run.
     */
    public int getThemeCounter(@NotNull Context context) {
      return getPrefs(context).getInt(THEMES_KEY_COUNTER, -1);
    }

    public void saveCurrentTheme(@NotNull Context context,
                                 @NotNull ColorsManager.Themes theme) {
      // Stores the enum ordinal, so saved values depend on the declaration order of
      // ColorsManager.Themes, and reordering the constants remaps themes already saved.
      getPrefs(context)
          .edit()
          .putInt(CURRENT_THEME, theme.ordinal())
          .apply();
    }

    @NotNull
    public ColorsManager.Themes getCurrentTheme(@NotNull Context context) {
      // The default 0 selects the first declared theme; the stored ordinal indexes values()
      // directly, so it must lie inside the enum's range or the lookup throws
      // ArrayIndexOutOfBoundsException.
      int themeIx = getPrefs(context).getInt(CURRENT_THEME, 0);
      return ColorsManager.Themes.values()[themeIx];
    }

    public long getRateTryingDate(@NotNull Context context) {
      SharedPreferences prefs = getPrefs(context);
      // Returns 0 when no date has been saved.
      return prefs.getLong(RATE_TRYING_DATE, 0);
    }

    public void saveRateTryingDate(@NotNull Context context, long value) {
      getPrefs(context)
          .edit()
          .putLong(RATE_TRYING_DATE, value)
          .apply();
    }

    /**
     * Writes false, so isNeedToShowGDPR returns false from then on; no method sets it back.
     */
    public void saveShowingGDPR(@NotNull Context context) {
      getPrefs(context)
          .edit()
          .putBoolean(IS_NEED_TO_SHOW_GDPR, false)
          .apply();
    }

    public boolean isNeedToShowGDPR(@NotNull Context context) {
      return getPrefs(context).getBoolean(IS_NEED_TO_SHOW_GDPR, true);
    }

    /**
     * Reads true until setIsNotFirstTimeUser runs; IS_FIRST_LAUNCH is a separate flag with its own
     * setter.
     */
    public boolean getIsFirstTimeUser(@NotNull Context context) {
      return getPrefs(context)
          .getBoolean(IS_FIRST_TIME_USER, true);
    }

    public void setIsNotFirstTimeUser(@NotNull Context context) {
      getPrefs(context)
          .edit()
          .putBoolean(IS_FIRST_TIME_USER, false)
          .apply();
    }

  }

  /**
   * Only some Companion accessors have static forms below; the rest, such as getExpirationDays and
   * getCurrentTheme, are reached through this field.
   */
  public static final Companion Companion = new Companion();

  // Kotlin callers reach the Companion's members as statics of this class, like @JvmStatic.
  public static boolean getDemoMode(@NotNull Context context) {
    return Companion.getDemoMode(context);
  }
  @NotNull public static String getDeviceId(@NotNull Context context) {
    return Companion.getDeviceId(context);
  }
  public static boolean getIsFirstTimeUser(@NotNull Context context) {
    return Companion.getIsFirstTimeUser(context);
  }
  @Nullable public static PrivateKey getPrivateRsaKey(@NotNull Context context) {
    return Companion.getPrivateRsaKey(context);
  }
  public static long getRateTryingDate(@NotNull Context context) {
    return Companion.getRateTryingDate(context);
  }
  public static int getThemeCounter(@NotNull Context context) {
    return Companion.getThemeCounter(context);
  }
  public static long getTimeUpdateMessages(@NotNull Context context) {
    return Companion.getTimeUpdateMessages(context);
  }
  public static String getTwilioAccessToken(@NotNull Context context) {
    return Companion.getTwilioAccessToken(context);
  }
  public static String getUserToken(@NotNull Context context) {
    return Companion.getUserToken(context);
  }
  public static boolean isNeedToAnimateNumbersArrow(@NotNull Context context) {
    return Companion.isNeedToAnimateNumbersArrow(context);
  }
  public static boolean isNeedToShowGDPR(@NotNull Context context) {
    return Companion.isNeedToShowGDPR(context);
  }
  public static boolean isShowingHints(@NotNull Context context) {
    return Companion.isShowingHints(context);
  }
  public static boolean isWelcomeDialogShown(@NotNull Context context) {
    return Companion.isWelcomeDialogShown(context);
  }
  public static void saveRateTryingDate(@NotNull Context context, long value) {
    Companion.saveRateTryingDate(context, value);
  }
  public static void saveShowingGDPR(@NotNull Context context) {
    Companion.saveShowingGDPR(context);
  }
  public static void saveShowingHints(@NotNull Context context, boolean isShowingHints) {
    Companion.saveShowingHints(context, isShowingHints);
  }
  public static void saveThemeCounter(@NotNull Context context, int count) {
    Companion.saveThemeCounter(context, count);
  }
  public static void saveTimeUpdateMessages(@NotNull Context context, long time) {
    Companion.saveTimeUpdateMessages(context, time);
  }
  public static void saveTwilioAccessToken(@NotNull Context context, @NotNull String token) {
    Companion.saveTwilioAccessToken(context, token);
  }
  public static void saveUserToken(@NotNull Context context, @Nullable String token) {
    Companion.saveUserToken(context, token);
  }
  public static void setCurrentChatWithNumber(@NotNull Context context, @NotNull String number) {
    Companion.setCurrentChatWithNumber(context, number);
  }
  public static void setDemoMode(@NotNull Context context, boolean demoMode) {
    Companion.setDemoMode(context, demoMode);
  }
  public static void setIsNotFirstTimeUser(@NotNull Context context) {
    Companion.setIsNotFirstTimeUser(context);
  }
  public static void stopAnimatingNumbersArrow(@NotNull Context context) {
    Companion.stopAnimatingNumbersArrow(context);
  }
  public static void welcomeDialogWasShown(@NotNull Context context) {
    Companion.welcomeDialogWasShown(context);
  }
}
