package com.belrelix.second.phone.secondphone.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.provider.Settings
import java.security.PrivateKey

/**
 * All values live in the context's default shared preferences. Every setter uses apply(), so a
 * later getter in the same process sees the new value at once, while the disk write happens in the
 * background.
 */
class SharedPreferencesHelper {

  companion object {
    const val TAG = "SharedPreferencesHelper"
    const val IS_SHOWING_HINTS = "IS_SHOWING_HINTS"
    const val USER_HEADER_TOKEN_KEY = "USER_HEADER_TOKEN_KEY"
    const val TWILIO_ACCESS_TOKEN_KEY = "TWILIO_ACCESS_TOKEN_KEY"
    const val IS_RECENTS_LOADED_KEY = "IS_RECENTS_LOADED_KEY"
    const val FIRST_COUNTRY_SELECT_KEY_ANALYTICS = "FIRST_COUNTRY_SELECT_KEY_ANALYTICS"
    const val IS_NEED_TO_ANIMATE_NUMBERS_ARROW = "IS_NEED_TO_ANIMATE_NUMBERS_ARROW"
    const val IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH"
    const val MESSAGES_UPDATE_TIME = "MESSAGES_UPDATE_TIME"
    const val DEMO_MODE = "DEMO_MODE"
    const val ORDER_IDS_IS_TRACKED = "orderIdsIsTracked"
    const val IS_NEED_TO_SHOW_GDPR = "IS_NEED_TO_SHOW_GDPR"
    const val IS_FIRST_TIME_USER = "IS_FIRST_TIME_USER"
    const val RSA_KEY_KEY = "RSA_KEY_KEY"
    const val THEMES_KEY_COUNTER = "THEMES_KEY_COUNTER"
    const val CURRENT_CHAT_WITH_NUMBER = "currentChatWithNumber"
    const val CURRENT_THEME = "CURRENT_THEME"
    const val RATE_TRYING_DATE = "RATE_TRYING_DATE"
    const val IS_WELCOME_DIALOG_SHOWN = "IS_WELCOME_DIALOG_SHOWN"
    const val DEVICE_IDENTIFIER_KEY = "DEVICE_IDENTIFIER_KEY"
    const val EXPIRATION_DAYS = "EXPIRATION_DAYS"

    /**
     * Looked up on every call rather than cached, so the Companion holds no state and any Context
     * may be passed.
     */
    private fun getPrefs(context: Context): SharedPreferences {
      return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * A null id is stored as "", so after this call the key always exists and getDeviceId takes
     * its first branch from then on.
     */
    private fun saveDeviceId(context: Context, id: String?) {
      getPrefs(context)
          .edit()
          .putString(DEVICE_IDENTIFIER_KEY, id ?: "")
          .apply()
    }

    /**
     * Returns 3 until setExpirationDays has been called once.
     */
    fun getExpirationDays(context: Context): Long {
      return getPrefs(context)
          .getLong(EXPIRATION_DAYS, 3)
    }

    fun setExpirationDays(context: Context, exp: Long) {
      getPrefs(context)
          .edit()
          .putLong(EXPIRATION_DAYS, exp)
          .apply()
    }

    /**
     * The first call copies ANDROID_ID into preferences. Later calls return that stored copy, even
     * if the system value has since changed.
     */
    fun getDeviceId(context: Context): String {
      val prefs = getPrefs(context)
      var id: String?
      if (prefs.contains(DEVICE_IDENTIFIER_KEY)) {
        id = prefs.getString(DEVICE_IDENTIFIER_KEY, Settings.Secure.getString(context.contentResolver,
            Settings.Secure.ANDROID_ID))
        // Covers a key that holds a null string, so this branch never returns null.
        if (id == null) {
          id = ""
        }
      } else {
        id = Settings.Secure.getString(context.contentResolver,
            Settings.Secure.ANDROID_ID)

        saveDeviceId(context, id)
      }
      return id ?: ""
    }

    /**
     * One-way flags default to true until their setter writes false. Nothing in this class sets
     * them back to true. The same holds for the arrow animation, first launch, first country
     * select, GDPR and first-time-user flags.
     */
    fun isShowingHints(context: Context): Boolean {
      return getPrefs(context)
          .getBoolean(IS_SHOWING_HINTS, true)
    }

    fun saveShowingHints(context: Context, isShowingHints: Boolean) {
      getPrefs(context)
          .edit()
          .putBoolean(IS_SHOWING_HINTS, isShowingHints)
          .apply()
    }

    fun setDemoMode(context: Context, demoMode: Boolean) {
      getPrefs(context)
          .edit()
          .putBoolean(DEMO_MODE, demoMode)
          .apply()
    }

    fun getDemoMode(context: Context): Boolean {
      return getPrefs(context)
          .getBoolean(DEMO_MODE, false)
    }

    fun welcomeDialogWasShown(context: Context) {
      getPrefs(context)
          .edit()
          .putBoolean(IS_WELCOME_DIALOG_SHOWN, true)
          .apply()
    }

    fun isWelcomeDialogShown(context: Context): Boolean {
      return getPrefs(context)
          .getBoolean(IS_WELCOME_DIALOG_SHOWN, false)
    }

    fun setCurrentChatWithNumber(context: Context, number: String) {
      getPrefs(context).edit().putString(CURRENT_CHAT_WITH_NUMBER, number).apply()
    }

    fun getCurrentChatWithNumber(context: Context): String {
      val number = getPrefs(context).getString(CURRENT_CHAT_WITH_NUMBER, "")
      return number ?: ""
    }

    fun stopAnimatingNumbersArrow(context: Context) {
      val prefs = getPrefs(context)
      val editor = prefs.edit()
      editor.putBoolean(IS_NEED_TO_ANIMATE_NUMBERS_ARROW, false)
      editor.apply()
    }

    fun isNeedToAnimateNumbersArrow(context: Context): Boolean {
      return getPrefs(context)
          .getBoolean(IS_NEED_TO_ANIMATE_NUMBERS_ARROW, true)
    }

    /**
     * Stores the key's encoded bytes as a Base64 string. Reading it back goes through
     * stringToRsaKey.
     */
    fun savePrivateRsaKey(context: Context, key: PrivateKey) {
      val encoded = JavaSecurityClass.base64Encode(key.encoded)
      getPrefs(context)
          .edit()
          .putString(RSA_KEY_KEY, encoded)
          .apply()
    }

    fun getPrivateRsaKey(context: Context): PrivateKey? {
      // "" is passed when no key was ever saved, and the result may then be null.
      val stringKey = getPrefs(context).getString(RSA_KEY_KEY, "")
      return JavaSecurityClass.stringToRsaKey(stringKey)
    }

    fun saveFirstCountrySelectAnalytics(context: Context) {
      getPrefs(context)
          .edit()
          .putBoolean(FIRST_COUNTRY_SELECT_KEY_ANALYTICS, false)
          .apply()
    }

    fun isFirstCountrySelectAnalytics(context: Context): Boolean {
      return getPrefs(context).getBoolean(FIRST_COUNTRY_SELECT_KEY_ANALYTICS, true)
    }

    fun isFirstLaunch(context: Context): Boolean {
      return getPrefs(context).getBoolean(IS_FIRST_LAUNCH, true)
    }

    fun setNotFirstLaunch(context: Context) {
      getPrefs(context)
          .edit()
          .putBoolean(IS_FIRST_LAUNCH, false)
          .apply()
    }

    /**
     * Despite the key's name, this holds a long timestamp. getRecentsTimestamp returns -1 until
     * one is saved.
     */
    fun saveRecentsTimestamp(context: Context, timestamp: Long) {
      getPrefs(context)
          .edit()
          .putLong(IS_RECENTS_LOADED_KEY, timestamp)
          .apply()
    }

    fun getRecentsTimestamp(context: Context): Long {
      return getPrefs(context).getLong(IS_RECENTS_LOADED_KEY, -1)
    }

    /**
     * 0 until a time has been saved.
     */
    fun getTimeUpdateMessages(context: Context): Long {
      return getPrefs(context).getLong(MESSAGES_UPDATE_TIME, 0)
    }

    fun saveTimeUpdateMessages(context: Context, time: Long) {
      getPrefs(context)
          .edit()
          .putLong(MESSAGES_UPDATE_TIME, time)
          .apply()
    }

    /**
     * Null when never saved or after clearUserToken. saveUserToken(null) stores "", so the getter
     * then returns "" rather than null.
     */
    fun getUserToken(context: Context): String? {
      return getPrefs(context).getString(USER_HEADER_TOKEN_KEY, null)
    }

    fun clearUserToken(context: Context) {
      getPrefs(context)
          .edit()
          .remove(USER_HEADER_TOKEN_KEY)
          .apply()
    }

    fun saveUserToken(context: Context, token: String?) {
      getPrefs(context)
          .edit()
          .putString(USER_HEADER_TOKEN_KEY, token ?: "")
          .apply()
    }

    fun getTwilioAccessToken(context: Context): String? {
      return getPrefs(context).getString(TWILIO_ACCESS_TOKEN_KEY, null)
    }

    fun saveTwilioAccessToken(context: Context, token: String) {
      getPrefs(context)
          .edit()
          .putString(TWILIO_ACCESS_TOKEN_KEY, token)
          .apply()
    }

    fun saveThemeCounter(context: Context, count: Int) {
      getPrefs(context)
          .edit()
          .putInt(THEMES_KEY_COUNTER, count)
          .apply()
    }

    /**
     * -1 means no counter has been saved yet.
     */
    fun getThemeCounter(context: Context): Int {
      return getPrefs(context).getInt(THEMES_KEY_COUNTER, -1)
    }

    /**
     * Saved by ordinal, so reordering or inserting Themes constants changes which theme an
     * existing stored value selects.
     */
    fun saveCurrentTheme(context: Context,
                         theme: ColorsManager.Themes) {
      getPrefs(context)
          .edit()
          .putInt(CURRENT_THEME, theme.ordinal)
          .apply()
    }

    fun getCurrentTheme(context: Context): ColorsManager.Themes {
      // Defaults to 0, the first declared theme, when nothing was saved.
      val themeIx = getPrefs(context).getInt(CURRENT_THEME, 0)
      return ColorsManager.Themes.values()[themeIx]
    }

    /**
     * 0 until saveRateTryingDate has been called.
     */
    fun getRateTryingDate(context: Context): Long {
      val prefs = getPrefs(context)
      return prefs.getLong(RATE_TRYING_DATE, 0)
    }

    fun saveRateTryingDate(context: Context, value: Long) {
      getPrefs(context)
          .edit()
          .putLong(RATE_TRYING_DATE, value)
          .apply()
    }

    fun saveShowingGDPR(context: Context) {
      getPrefs(context)
          .edit()
          .putBoolean(IS_NEED_TO_SHOW_GDPR, false)
          .apply()
    }

    fun isNeedToShowGDPR(context: Context): Boolean {
      return getPrefs(context).getBoolean(IS_NEED_TO_SHOW_GDPR, true)
    }

    fun getIsFirstTimeUser(context: Context): Boolean {
      return getPrefs(context)
          .getBoolean(IS_FIRST_TIME_USER, true)
    }

    fun setIsNotFirstTimeUser(context: Context) {
      getPrefs(context)
          .edit()
          .putBoolean(IS_FIRST_TIME_USER, false)
          .apply()
    }
  }
}
