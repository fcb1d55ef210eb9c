// Stand-in for the AnyPref library (net.nashlegend.anypref): named SharedPreferences files, as the app calls them.
package net.nashlegend.anypref;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AnyPref {

    private static Context sContext;
    private static final Map<String, SharedPrefs> sPrefs = new HashMap<>();

    /** Called by the application once; a new application (as in tests) starts with fresh prefs objects. */
    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext();
        sPrefs.clear();
    }

    /**
     * The prefs file with this name. One instance per name, so a value put without apply() is
     * applied by the next apply() on the same file.
     */
    public static synchronized SharedPrefs getPrefs(String name) {
        SharedPrefs prefs = sPrefs.get(name);
        if (prefs == null) {
            prefs = new SharedPrefs(context().getSharedPreferences(name, Context.MODE_PRIVATE));
            sPrefs.put(name, prefs);
        }
        return prefs;
    }

    private static Context context() {
        if (sContext == null) {
            throw new IllegalStateException("AnyPref.init(Context) was not called");
        }
        return sContext;
    }
}
