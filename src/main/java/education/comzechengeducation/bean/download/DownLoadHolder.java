/*
 * Passes lists of PolyvDownloadInfo by string key through a static map that holds them only
 * weakly, so a list can be reclaimed once no other reference to it remains. retrieve throws
 * NullPointerException for a key that was never saved, and returns null once the list has been
 * collected. Saving again under the same key replaces the earlier entry.
 */
package education.comzechengeducation.bean.download;

import com.easefun.polyvsdk.bean.PolyvDownloadInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DownLoadHolder {

    static Map<String,WeakReference<ArrayList<PolyvDownloadInfo>>> data = new HashMap<>();

    public static ArrayList<PolyvDownloadInfo> retrieve(String key) {

        return data.get(key).get();

    }

    public static void save(String key,ArrayList<PolyvDownloadInfo> value) {

        data.put(key,new WeakReference<>(value));

    }

}
