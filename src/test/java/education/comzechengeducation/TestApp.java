package education.comzechengeducation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import net.nashlegend.anypref.AnyPref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import apiserver.ApiServer;
import education.comzechengeducation.bean.AnyPrefConfig;

/** What the tests share: the stand-in server behind the api.host setting, the main looper, screens. */
public final class TestApp {

    private static ApiServer server;
    private static Object serverApp;
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();
    private static Object openApp;

    private TestApp() {
    }

    /** The stand-in server, fresh for each test (each gets a new Application), with the app's host setting pointing at it. */
    public static ApiServer server() {
        if (server == null || serverApp != RuntimeEnvironment.getApplication()) {
            if (server != null) {
                server.stop();
            }
            server = ApiServer.start();
            serverApp = RuntimeEnvironment.getApplication();
        }
        // set on each call: a test class run in another sandbox starts its own server and moves this JVM-wide setting there
        System.setProperty("api.host", server.baseUrl());
        return server;
    }

    /** Logs the phone in on the server and stores what LoginActivity.onLoginSuccess stores (identity 1 chosen,
     *  guide and privacy seen, nothing bought); returns the token. */
    public static String login(String phone) {
        ApiServer s = server();
        s.setIdentity(phone, 1);
        String token = s.login(phone);
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.isFirstIn, true).putBoolean(AnyPrefConfig.isPrivacy, true)
                .putInt(AnyPrefConfig.identity, 1).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsLogin, true).putString(AnyPrefConfig.mIsLoginToken, token)
                .putString(AnyPrefConfig.mUserId, String.valueOf(s.userId(phone))).putString(AnyPrefConfig.mUsername, "学员")
                .putBoolean(AnyPrefConfig.mIsReal, false).putBoolean(AnyPrefConfig.mIsQuestionBuy, false)
                .putBoolean(AnyPrefConfig.mIsCustomizedQuestionBuy, false).apply();
        return token;
    }

    /** A call to the stand-in server as the token's user (test setup, not through the app): the body, if any,
     *  is JSON when it starts with { or [, else a form; returns the answer. */
    public static String call(String token, String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", body.startsWith("{") || body.startsWith("[")
                        ? "application/json" : "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (c.getResponseCode() != 200) {
                throw new AssertionError(path + " answered " + c.getResponseCode());
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, letting the clock pass, until the condition holds (network replies arrive on it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper run for a while (time and network). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Starts the activity, keeping it (for this test) so that stop() and closeAll() can end it as leaving it would. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        if (openApp != RuntimeEnvironment.getApplication()) {
            OPEN.clear();
            openApp = RuntimeEnvironment.getApplication();
        }
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        OPEN.add(c);
        return c.setup().get();
    }

    /** Destroys the screens this test opened, newest first (the answering screen keeps static state until then). */
    public static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException | AssertionError e) {
                // already finished
            }
        }
        OPEN.clear();
        // Replies to this test's requests still on their way are cancelled, so Volley drops them
        // instead of handing them to the next test before its app starts
        com.android.volley.RequestQueue queue = org.robolectric.util.ReflectionHelpers.getStaticField(
                education.comzechengeducation.api.volley.MyVolley.class, "requestQueue");
        if (queue != null) {
            queue.cancelAll(request -> true);
        }
    }

    /** Stops a screen that finished itself, as the system does once the next one shows. */
    public static void stop(Activity a) {
        for (ActivityController<?> c : OPEN) {
            if (c.get() == a) {
                c.pause().stop();
                // and marks its window stopped, so that it lays out and draws no more
                android.view.WindowManagerGlobal.getInstance().setStoppedState(a.getActivityToken(), true);
            }
        }
    }

    /** Starts the activity the given one opened last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return launch(expected, next);
    }

    /** The classroom of course 1, bought, as the My study tab opens it (the tab touched, the course once it shows
     *  there), once it shows the course. */
    public static education.comzechengeducation.home.ClassRoomActivity classroom() {
        Activity main = launch(education.comzechengeducation.main.MainActivity.class, new Intent());
        touch(main.findViewById(R.id.ltStudy));
        waitFor(() -> withText(main.getWindow().getDecorView(), "动物解剖学精讲") != null);
        touch(main.getWindow().getDecorView(), "动物解剖学精讲");
        education.comzechengeducation.home.ClassRoomActivity room = follow(main, education.comzechengeducation.home.ClassRoomActivity.class);
        waitFor(() -> withText(room.getWindow().getDecorView(), "动物解剖学精讲") != null);
        return room;
    }

    /** The root of what is on top: the latest showing dialog, else the activity. */
    public static View screen(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    /** What is on top (screen()) shows: its texts in one string. */
    public static String text(Activity a) {
        return texts(screen(a)).toString();
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first visible view showing exactly this text. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The latest toast's text ("" before any; the app's toasts carry it in their own view). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        return toast.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : String.join(" ", texts(toast.getView()));
    }

    /** Waits until the latest toast shows this text; on time-out says what it showed. */
    public static void waitToast(String text) {
        try {
            waitFor(() -> toast().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown; latest: " + toast());
        }
    }

    /** Waits until what is on top (screen(), looked at anew each time) shows a text containing this part. */
    public static void waitText(Activity a, String part) {
        waitText(() -> screen(a), part);
    }

    /** Waits until the view shows a text containing this part; on time-out says what it shows and the latest toast. */
    public static void waitText(View root, String part) {
        waitText(() -> root, part);
    }

    private static void waitText(Supplier<View> root, String part) {
        try {
            waitFor(() -> texts(root.get()).stream().anyMatch(t -> t.contains(part)));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + part + "\" not shown in " + texts(root.get()) + " / toast " + toast());
        }
    }

    /** Types the text into the screen's field of this id. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the view showing this text as a finger would (see touch(View)), looked for once the screen is at rest. */
    public static void touch(View root, String text) {
        rest(root.getRootView());
        tap(shown(root, text));
    }

    /** The view showing this text, preferring one in sight where several do. */
    private static View shown(View root, String text) {
        List<View> all = new ArrayList<>();
        withText(root, text, all);
        if (all.isEmpty()) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        }
        for (View view : all) {
            if (view.getGlobalVisibleRect(new android.graphics.Rect())) {
                return view;
            }
        }
        return all.get(0);
    }

    private static void withText(View root, String text, List<View> out) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                withText(((ViewGroup) root).getChildAt(i), text, out);
            }
        }
    }

    /** Scrolls the view into sight as a user would, then touches down and up at its middle: a view
     *  that is out of the window or has no size can't be tapped. */
    public static void touch(View v) {
        rest(v.getRootView());
        tap(v);
    }

    /** What moves comes to rest, frame by frame as the screen draws it: 600 ms of frames, and for a view other than
     *  the root more until it is at the left of the window (a page sliding in). */
    public static void rest(View view) {
        View root = view.getRootView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        int[] at = new int[2];
        for (int i = 0; i < 6 || at[0] != 0; i++) {
            if (i == 300) {
                throw new AssertionError("not come to rest at the left of the window: " + view);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.draw(new Canvas(frame));
            if (view != root) {
                view.getLocationInWindow(at);
            }
        }
    }

    /** A finger's tap on the view at once, the screen not let come to rest first (a second quick touch). */
    public static void tap(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        onScreen(v).getGlobalVisibleRect(r);
        tapAt(v.getRootView(), r.exactCenterX(), r.exactCenterY());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at this point of the view, at once (nothing is let run first): a drawn calendar's day, a row whose state lasts a moment. */
    public static void tapAt(View root, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger dragged across the view between two points given as parts of its width and height
     *  (right to left across a pager goes on to the next question; down a list pulls it down; up a list
     *  scrolls it); the finger rests before it lifts, so nothing flings. */
    public static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            float f = Math.min(i, 8) / 8f;
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10 + (i > 8 ? 400 : 0), action, v.getWidth() * (x0 + (x1 - x0) * f), v.getHeight() * (y0 + (y1 - y0) * f), 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the page as a user would until the view is in sight; a view out of the window or with no size fails. */
    public static <T extends View> T onScreen(T v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Rect r = new android.graphics.Rect();
        if (!v.getGlobalVisibleRect(r) || r.isEmpty()) {
            throw new AssertionError("not in sight on a " + v.getRootView().getWidth() + "x" + v.getRootView().getHeight() + " screen: " + v);
        }
        return v;
    }

    /** Draws the view into a PNG under target/. */
    public static File screenshot(View view, String name) throws Exception {
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** An unpaid order of this course, taken through the API as the checkout takes it (test setup), mailed to
     *  张三 at 中山大道1号, with the coupon of this id unless 0; returns its id. */
    public static int order(String token, int courseId, int couponId) {
        String answer = call(token, "POST", "course-question-trade/take-order", "{\"customerAddress\":\"中山大道1号\",\"customerName\":\"张三\",\"customerPhone\":\"13811112222\","
                + "\"discountId\":\"" + (couponId == 0 ? "" : couponId) + "\",\"goodsId\":\"" + courseId + "\",\"goodsType\":\"1\",\"priceType\":\"1\",\"tradeType\":\"1\"}");
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("tradeId").getAsInt();
    }

    /** A relay to the stand-in server, started on a free port: a call to this path first runs the hook (which may
     *  hold it), and is lost (answered 503, as a server that is down) when the hook returns false. */
    public static com.sun.net.httpserver.HttpServer relay(String path, java.util.concurrent.Callable<Boolean> hook) throws IOException {
        String target = server().baseUrl();
        com.sun.net.httpserver.HttpServer relay = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        relay.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        relay.createContext("/", exchange -> {
            try {
                if (exchange.getRequestURI().getPath().endsWith(path) && !hook.call()) {
                    exchange.sendResponseHeaders(503, -1);
                    exchange.close();
                    return;
                }
            } catch (Exception e) {
                throw new IOException(e);
            }
            HttpURLConnection c = (HttpURLConnection) new URL(target + exchange.getRequestURI().toString().substring(1)).openConnection();
            c.setRequestMethod(exchange.getRequestMethod());
            exchange.getRequestHeaders().forEach((name, values) -> values.forEach(value -> c.addRequestProperty(name, value)));
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (body.length > 0) {
                c.setDoOutput(true);
                c.getOutputStream().write(body);
            }
            int code = c.getResponseCode();
            byte[] answer;
            try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                answer = in == null ? new byte[0] : in.readAllBytes();
            }
            if (c.getContentType() != null) {
                exchange.getResponseHeaders().set("Content-Type", c.getContentType());
            }
            exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        relay.start();
        return relay;
    }
}
