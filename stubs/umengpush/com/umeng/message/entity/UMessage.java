// Stand-in for UMeng Push (com.umeng.message): one push message, as the app reads it (also parsed from JSON with Gson).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class UMessage {

    public String msg_id;
    public String title;
    public String text;
    public String ticker;
    public String activity;
    public int builder_id;
    public Map<String, String> extra;

    public JSONObject getRaw() {
        JSONObject raw = new JSONObject();
        try {
            raw.put("msg_id", msg_id);
            raw.put("title", title);
            raw.put("text", text);
            raw.put("ticker", ticker);
            raw.put("activity", activity);
            raw.put("builder_id", builder_id);
            if (extra != null) {
                raw.put("extra", new JSONObject(extra));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return raw;
    }
}
