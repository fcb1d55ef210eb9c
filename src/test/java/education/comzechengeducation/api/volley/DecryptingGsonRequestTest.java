/*
 * Checks DecryptingGsonRequest's parsing alone by calling parseNetworkResponse on a
 * NetworkResponse built from a status and a body, so no queue or network is involved. Each test
 * reads the returned Response's success flag, result or error message. The request's listeners are
 * empty because nothing is ever delivered.
 */
package education.comzechengeducation.api.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import education.comzechengeducation.bean.MetaBean;
import education.comzechengeducation.util.AesUtils;
import education.comzechengeducation.util.SystemUtil;

/** The rules every Gson-path request rests on: retCode, encrypt, empty data and HTTP errors. */
@RunWith(RobolectricTestRunner.class)
public class DecryptingGsonRequestTest {

    private Response<MetaBean> parse(int status, String body) {
        // The URL is never contacted; the request object exists only so its parsing can be called.
        DecryptingGsonRequest<MetaBean> request = new DecryptingGsonRequest<>(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1/x", MetaBean.class, response -> { }, error -> { });
        return request.parseNetworkResponse(new NetworkResponse(status, body.getBytes(StandardCharsets.UTF_8),
                Collections.singletonMap("Content-Type", "application/json;charset=UTF-8"), false));
    }

    private static String envelope(int retCode, String errorMessages, boolean encrypt, String data) {
        // A null errorMessages is written as JSON null rather than as a quoted string.
        return "{\"meta\":{\"retCode\":" + retCode + ",\"errorMessages\":" + (errorMessages == null ? "null" : "\"" + errorMessages + "\"")
                + ",\"encrypt\":" + encrypt + "},\"data\":" + data + "}";
    }

    @Test
    public void plainDataObjectIsParsedIntoTheBean() {
        // The retCode of 7 inside data fills the bean's own field, separate from the meta retCode
        // of 200 that marks success.
        Response<MetaBean> response = parse(200, envelope(200, null, false, "{\"path\":\"/a\",\"retCode\":7}"));
        assertTrue(response.isSuccess());
        assertEquals("/a", response.result.getPath());
        assertEquals(7, response.result.getRetCode());
    }

    @Test
    public void retCodeOtherThan200FailsWithTheServersMessage() {
        Response<MetaBean> response = parse(200, envelope(400, "验证码错误", false, "{\"path\":\"/a\"}"));
        assertFalse(response.isSuccess());
        assertEquals("验证码错误", response.error.getMessage());
    }

    @Test
    public void encryptedDataIsDecryptedBeforeParsing() throws Exception {
        String cipher = AesUtils.encryptJoinedToBase64("", SystemUtil.getEncryptKey(), "{\"path\":\"/secret\"}");
        Response<MetaBean> response = parse(200, envelope(200, null, true, "\"" + cipher + "\""));
        assertTrue(response.isSuccess());
        assertEquals("/secret", response.result.getPath());
    }

    @Test
    public void dataThatDoesNotDecryptFailsTheRequest() {
        // The plain string "hello" does not decrypt, so the request fails instead of handing back
        // raw text.
        Response<MetaBean> response = parse(200, envelope(200, null, true, "\"hello\""));
        assertFalse(response.isSuccess());
    }

    @Test
    public void emptyOrNonObjectDataIsRejected() {
        // An empty object and an array each fail, each with its own message.
        Response<MetaBean> empty = parse(200, envelope(200, null, false, "{}"));
        assertEquals("返回数据为空", empty.error.getMessage());
        Response<MetaBean> array = parse(200, envelope(200, null, false, "[1]"));
        assertEquals("Data非数据格式", array.error.getMessage());
        // An empty body is treated as a success with a null result, unlike "{}", which fails.
        Response<MetaBean> noBody = parse(200, "");
        assertTrue(noBody.isSuccess());
        assertNull(noBody.result);
    }

    @Test
    public void httpErrorCarriesErrorMessages() {
        // For HTTP 401 the error message is taken from meta's errorMessages.
        Response<MetaBean> response = parse(401, envelope(401, "Unauthorized", false, "{}"));
        assertFalse(response.isSuccess());
        assertEquals("Unauthorized", response.error.getMessage());
    }
}
