/*
 * Builds request headers and query strings for network calls. Both header builders read the login
 * token from AnyPref on each call and add it as a Bearer Authorization header when present,
 * differing only in Content-Type. Their method, url, params and body arguments do not affect the
 * result. appendSortedParams adds the parameters in key order, URL-encoded.
 */
package education.comzechengeducation.util;

import android.text.TextUtils;

import education.comzechengeducation.bean.AnyPrefConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.nashlegend.anypref.AnyPref;

/**
 * Describe: 请求头与查询参数。登录后的 token 以 "Authorization: Bearer token" 发送
 */
public class SignUtil {

    /**
     * 表单参数请求（MyVolley.request）的请求头
     */
    public static Map<String, String> buildSignedHeaders(int method, String url, Map<String, String> params) {
        return buildHeaders("application/x-www-form-urlencoded; charset=UTF-8");
    }

    /**
     * JSON 请求体请求（MyVolley.requestWithListener / requestWithBody）的请求头
     */
    public static Map<String, String> buildAuthHeaders(int method, String url, String body) {
        return buildHeaders("application/json; charset=UTF-8");
    }

    private static Map<String, String> buildHeaders(String contentType) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", contentType);
        // The token is read on every call, so a login or logout takes effect on the next request.
        String token = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken, "");
        // Without a token, the request carries only the Content-Type header.
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    /**
     * 把参数按 key 排序后拼到地址后面；地址已带 "?" 时用 "&" 接上
     */
    public static String appendSortedParams(String path, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return path;
        }
        StringBuilder sb = new StringBuilder(path);
        // "/list?x=1" with {b=2, a=1} becomes "/list?x=1&a=1&b=2". Without "?", the first pair
        // starts with '?'.
        char separator = path.contains("?") ? '&' : '?';
        // TreeMap sorts keys in natural String order, which is case sensitive, so "B" comes before
        // "a". A null key throws here.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sb.append(separator).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            // A null value encodes as empty, giving "k=". URLEncoder turns spaces into '+'.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback is not reached in practice.
            return value;
        }
    }
}
