/*
 * Wraps SharedPreferences reads and writes in static helpers over two separate stores. The
 * setX/getX pairs use a private file named by AHKAM_E_ISLAM_SHARED_PREF_FILE, and the
 * get/set...Preference pairs use the app's default preferences, so a key written through one
 * family cannot be read through the other. The key constants are only names that callers pass in;
 * nothing ties a key to a type, and reading a key with a type other than the one it was written
 * with throws ClassCastException.
 */
package amin.com.ahkam_e_islam.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MySharedPref {

    /**
     * Every setX/getX helper opens this file in MODE_PRIVATE, so only this app can read it.
     */
    static final String AHKAM_E_ISLAM_SHARED_PREF_FILE = "amin.com.ahkam_e_islam";


    public static String TASBIH_COUNT_33 = "tasbih_count_33";
    public static String TASBIH_COUNT_99 = "tasbih_count_99";
    public static String TASBIH_COUNT_TOTAL = "tasbih_count_total";
    public static final String TASBIH_COUNT_TOTAL_MAIN ="tasbih_count_total_main";
    public static final String NIGHT_MODE_TASBIH = "night_mode_tasbih";
    public static final String USER_LATITUDE = "user_latitude";
    public static final String USER_LONGITUDE = "user_longitude";
    public static final String STICKY_NOTIFICAION_ADD_REMINDER = "sticky_notification_add_reminder";
    public static final String ALARM_SOUND = "alarm_sound";
    public static final String ALARM_VIBRATION = "alarm_vibration";
    public static final String ALARM_SNOOZ_TIME = "alarm_snooz_time";


    public static void setString (Context context, String constant, String msg) {
        SharedPreferences sp = context.getSharedPreferences(AHKAM_E_ISLAM_SHARED_PREF_FILE, context.MODE_PRIVATE);
        // apply() writes to disk in the background and reports no failure, but later reads in this
        // process see the new value at once.
        sp.edit().putString(constant, msg).apply();
    }

    public static String getString (Context context, String constant, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(AHKAM_E_ISLAM_SHARED_PREF_FILE, context.MODE_PRIVATE);
        return sp.getString(constant, defaultValue);
    }

    public static void setLong (Context context, String constant, Long msg) {
        SharedPreferences sp = context.getSharedPreferences(AHKAM_E_ISLAM_SHARED_PREF_FILE, context.MODE_PRIVATE);
        // Unboxing a null Long throws before anything is stored.
        sp.edit().putLong(constant, msg).apply();
    }

    public static Long getLong (Context context, String constant) {
        SharedPreferences sp = context.getSharedPreferences(AHKAM_E_ISLAM_SHARED_PREF_FILE, context.MODE_PRIVATE);
        // A missing key returns 0, so a stored 0 and an absent value look the same.
        return sp.getLong(constant, 0);
    }

    public static void setInt (Context context, String constant, int msg) {
        SharedPreferences sp = context.getSharedPreferences(AHKAM_E_ISLAM_SHARED_PREF_FILE, context.MODE_PRIVATE);
        sp.edit().putInt(constant, msg).apply();
    }

    public static  int getInt (Context context, String constant) {
        SharedPreferences sp = context.getSharedPreferences(AHKAM_E_ISLAM_SHARED_PREF_FILE, context.MODE_PRIVATE);
        // As with getLong, a missing key reads as 0.
        return sp.getInt(constant, 0);
    }

    public static void setBoolean (Context context, String constant, Boolean msg) {
        SharedPreferences sp = context.getSharedPreferences(AHKAM_E_ISLAM_SHARED_PREF_FILE, context.MODE_PRIVATE);
        // A null Boolean throws on unboxing here as well.
        sp.edit().putBoolean(constant, msg).apply();
    }

    public static Boolean getBoolean (Context context, String constant, final Boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(AHKAM_E_ISLAM_SHARED_PREF_FILE, context.MODE_PRIVATE);
        // The default is unboxed too, so a null defaultValue throws.
        return sp.getBoolean(constant, defaultValue);
    }




    // Helpers on the default shared preferences
    public static int getIntegerPreference(Context context, String preference, int defaultValue)
    {
        int value = defaultValue;

        // If no preferences object comes back, defaultValue is returned unchanged.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPrefs != null) {
            value = sharedPrefs.getInt(preference, defaultValue);
        }

        return value;
    }

    public static boolean setIntegerPreference(Context context, String preference, int value)
    {
        // Stays false when no preferences object is available, so callers see that case as a
        // failed write.
        boolean success = false;

        SharedPreferences sharedPrefs  = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPrefs != null) {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putInt(preference, value);
            // commit() writes synchronously and returns whether the write reached storage, and
            // this helper passes that result back, unlike the apply-based setters above.
            success = editor.commit();
        }

        return success;
    }

    public static boolean getBooleanPreference(Context context, String preference, boolean defaultValue)
    {
        boolean value = defaultValue;

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPrefs != null) {
            value = sharedPrefs.getBoolean(preference, defaultValue);
        }

        return value;
    }

    public static boolean setBooleanPreference(Context context, String preference, boolean value)
    {
        boolean success = false;

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPrefs != null) {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putBoolean(preference, value);
            success = editor.commit();
        }

        return success;
    }

}
