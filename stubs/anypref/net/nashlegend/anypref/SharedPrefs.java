// Stand-in for the AnyPref library (net.nashlegend.anypref): one prefs file; getBoolean/getString/getInt/getLong/getFloat(key, def) read, b(key, value) puts, d() applies, c() clears.
package net.nashlegend.anypref;

import android.content.SharedPreferences;

public class SharedPrefs {

    private final SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    SharedPrefs(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public SharedPreferences getSharedPreferences() {
        return mPreferences;
    }

    public boolean getBoolean(String key, boolean def) {
        return mPreferences.getBoolean(key, def);
    }

    public String getString(String key, String def) {
        return mPreferences.getString(key, def);
    }

    public int getInt(String key, int def) {
        return mPreferences.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return mPreferences.getLong(key, def);
    }

    public float getFloat(String key, float def) {
        return mPreferences.getFloat(key, def);
    }

    public synchronized SharedPrefs b(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    public synchronized SharedPrefs b(String key, String value) {
        editor().putString(key, value);
        return this;
    }

    public synchronized SharedPrefs b(String key, int value) {
        editor().putInt(key, value);
        return this;
    }

    public synchronized SharedPrefs b(String key, long value) {
        editor().putLong(key, value);
        return this;
    }

    public synchronized SharedPrefs b(String key, float value) {
        editor().putFloat(key, value);
        return this;
    }

    /** Applies what b() has put since the last d(). */
    public synchronized void d() {
        if (mEditor != null) {
            mEditor.apply();
            mEditor = null;
        }
    }

    /** Removes every value of this file, together with anything put and not yet applied. */
    public synchronized void c() {
        mEditor = null;
        editor().clear();
        d();
    }

    private SharedPreferences.Editor editor() {
        if (mEditor == null) {
            mEditor = mPreferences.edit();
        }
        return mEditor;
    }
}
