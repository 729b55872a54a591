package cn.mirifen.elephant.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small wrapper over SharedPreferences. {@link #getPreference(Context, String)} opens the named
 * file (for example "login" with token, nickname, headimg, account, truename, seller_name);
 * {@link #getPreference(Context)} opens the app's default file.
 */
public class UtilsData {

    public static Preference getPreference(Context context) {
        return getPreference(context, context.getPackageName() + "_preferences");
    }

    public static Preference getPreference(Context context, String name) {
        return new Preference(context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static class Preference {
        private final SharedPreferences sp;

        Preference(SharedPreferences sp) {
            this.sp = sp;
        }

        /**
         * The stored value as text, or null when the key was never written (or was removed).
         * Values written as numbers or booleans are returned in their text form.
         */
        public String getString(String key) {
            Object value = sp.getAll().get(key);
            return value == null ? null : String.valueOf(value);
        }

        /**
         * The stored flag, false when the key is absent. A value stored as text "true" counts too.
         */
        public boolean getBoolean(String key) {
            Object value = sp.getAll().get(key);
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            return value != null && Boolean.parseBoolean(String.valueOf(value));
        }

        public void put(String key, String value) {
            sp.edit().putString(key, value).apply();
        }

        public void put(String key, boolean value) {
            sp.edit().putBoolean(key, value).apply();
        }

        public void put(String key, int value) {
            sp.edit().putInt(key, value).apply();
        }

        public void put(String key, long value) {
            sp.edit().putLong(key, value).apply();
        }

        public void put(String key, float value) {
            sp.edit().putFloat(key, value).apply();
        }

        public void remove(String key) {
            sp.edit().remove(key).apply();
        }
    }
}
