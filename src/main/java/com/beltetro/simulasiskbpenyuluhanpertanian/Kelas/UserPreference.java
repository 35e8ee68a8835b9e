/*
 * Wraps one private SharedPreferences file. Each setter writes with apply, which updates memory at
 * once and saves to disk in the background, so a later get in the same process already sees the
 * value.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian.Kelas;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's premium state and username, kept in SharedPreferences.
 */
public class UserPreference {

    private static final String PREFS_NAME = "user_pref";
    private static final String KEY_IS_PREMIUM = "is_premium";
    private static final String KEY_USERNAME = "username";

    private SharedPreferences preferences;

    public UserPreference(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getIsPremium() {
        // Defaults to false until setIsPremium has run.
        return preferences.getBoolean(KEY_IS_PREMIUM, false);
    }

    public void setIsPremium(boolean isPremium) {
        preferences.edit().putBoolean(KEY_IS_PREMIUM, isPremium).apply();
    }

    public void setUsername(String username) {
        preferences.edit().putString(KEY_USERNAME, username).apply();
    }
}
