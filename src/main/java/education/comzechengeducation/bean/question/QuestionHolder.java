/*
 * Caches lists of AskRecords under string keys in a process-wide static map, holding each list
 * only weakly so the garbage collector may reclaim it once no caller keeps a strong reference.
 */
package education.comzechengeducation.bean.question;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuestionHolder {
    static Map<String, WeakReference<ArrayList<AskRecords>>> data = new HashMap<>();

    /**
     * Returns null both when the key was never saved and when its list has been collected; the map
     * entry itself is never removed.
     */
    public static ArrayList<AskRecords> retrieve(String key) {
        WeakReference<ArrayList<AskRecords>> reference = data.get(key);
        if (reference == null) {
            return null;
        }
        return reference.get();
    }

    /**
     * Replaces any earlier list stored under the same key.
     */
    public static void save(String key, ArrayList<AskRecords> reports) {
        data.put(key, new WeakReference<>(reports));
    }
}
