/*
 * Builds and caches one Retrofit client for the playback chat endpoint, keyed to the host that
 * MyVolley reports at call time. getPlvChatBackApi rebuilds the client whenever that host changes,
 * so a host switch takes effect on the next call.
 */
package com.easefun.polyvsdk.server.manager;

import education.comzechengeducation.api.volley.MyVolley;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 回放聊天接口，服务器地址同 MyVolley
 */
public class PLVChatBackManager {
    private static PLVChatBackApi plvChatBackApi;
    private static String apiHost;

    public interface PLVChatBackApi {
        @GET("vod/chat-back/get-by-vid")
        Call<ResponseBody> getByVid(@Query("vid") String vid, @Query("channelId") String channelId,
                                    @Query("timestamp") long timestamp, @Query("signatureMethod") String signatureMethod,
                                    @Query("sign") String sign);
    }

    public static synchronized PLVChatBackApi getPlvChatBackApi() {
        String host = MyVolley.apiHost();
        if (plvChatBackApi == null || !host.equals(apiHost)) {
            apiHost = host;
            // Retrofit needs a base URL ending in a slash to resolve the relative path
            // vod/chat-back/get-by-vid, so a slash is appended when it is missing.
            plvChatBackApi = new Retrofit.Builder()
                    .baseUrl(host.endsWith("/") ? host : host + "/")
                    .build()
                    .create(PLVChatBackApi.class);
        }
        return plvChatBackApi;
    }
}
