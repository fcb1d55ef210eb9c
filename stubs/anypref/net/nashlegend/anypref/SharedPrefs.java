// Stand-in for the AnyPref library (net.nashlegend.anypref): one prefs file; get*(key, def) reads, put*(key, value) puts, apply() applies, clear() clears.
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

    public synchronized SharedPrefs putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    public synchronized SharedPrefs putString(String key, String value) {
        editor().putString(key, value);
        return this;
    }

    public synchronized SharedPrefs putInt(String key, int value) {
        editor().putInt(key, value);
        return this;
    }

    public synchronized SharedPrefs putLong(String key, long value) {
        editor().putLong(key, value);
        return this;
    }

    public synchronized SharedPrefs putFloat(String key, float value) {
        editor().putFloat(key, value);
        return this;
    }

    /** Applies what the put methods have put since the last apply(). */
    public synchronized void apply() {
        if (mEditor != null) {
            mEditor.apply();
            mEditor = null;
        }
    }

    /** Removes every value of this file, together with anything put and not yet applied. */
    public synchronized void clear() {
        mEditor = null;
        editor().clear();
        apply();
    }

    private SharedPreferences.Editor editor() {
        if (mEditor == null) {
            mEditor = mPreferences.edit();
        }
        return mEditor;
    }
}
