package com.lansatix.housekeeper;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lansatix.housekeeper.retrofitApi.ApiManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import backend.StubBackend;
import backend.StubBackendHooks;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app under Robolectric against the stand-in backend of stubs/, started once in this JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubBackend backend;
    private static final AtomicLong phones = new AtomicLong(System.nanoTime() % 100000000L);

    @Before
    public void backendUp() {
        if (backend == null) {
            backend = StubBackend.start(0);
            System.setProperty("backend.url", backend.baseUrl());
        }
    }

    /** Runs the main looper until every call the app made has come back and been handled, and done is true. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            boolean quiet = callsInFlight() == 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (quiet && done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; last toast: " + toast());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Calls of ApiManager's client that have not yet handed their answer to the main looper. */
    private static int callsInFlight() {
        try {
            Field field = ApiManager.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient.Builder client = (OkHttpClient.Builder) field.get(null);
            Dispatcher calls = client == null ? null : client.build().dispatcher();
            return calls == null ? 0 : calls.runningCallsCount() + calls.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        return start(activity, null);
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Waits for the next screen the activity opens and checks it is this one. */
    protected static Intent opened(Activity from, Class<?> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The views of the dialog shown last. */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String newPhone() {
        return "139" + String.format("%08d", phones.incrementAndGet() % 100000000L);
    }

    /** Registers a member at the backend with the SMS code it sent, logs in and hands the app the token. */
    protected static String member(String phone, String password) {
        post("member/sentmsg", "phone=" + phone + "&forget=0");
        post("member/register", "phone=" + phone + "&member_type=1&code=" + backend.lastCode(phone)
                + "&repassword=" + password + "&password=" + password);
        String json = post("appauth", "phone=" + phone + "&password=" + password + "&memberType=1");
        MyApplication.token = ApiManager.getObject(String.class, "data.token", json);
        return MyApplication.token;
    }

    /** A plain form POST to the backend, as the member whose token the app holds. */
    protected static String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("token", MyApplication.token);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the job with the app pointed at a server here that answers every request with reply[0], then at the backend again. */
    protected static void against(String[] reply, Runnable job) throws IOException {
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", ex -> {
            byte[] body = reply[0].getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        page.start();
        ApiManager.httpService = null;
        System.setProperty("backend.url", "http://127.0.0.1:" + page.getAddress().getPort() + "/");
        try {
            job.run();
        } finally {
            page.stop(0);
            ApiManager.httpService = null;
            System.setProperty("backend.url", backend.baseUrl());
        }
    }

    protected static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Places an order of the member's (医院陪护 一对一·白天 at 220/day, 3 days, paid 600) and moves it to this status. */
    protected static String placeOrder(int status) {
        String json = post("app/api/v1/careorder/add", "pay_type=" + enc("微信支付") + "&pay_amount=600&province=" + enc("山东省")
                + "&city=" + enc("烟台市") + "&county=" + enc("芝罘区") + "&detail=" + enc("南大街1号") + "&contact_person="
                + enc("张三") + "&contact_phone=13900000000&serve_day=3&sex=1&products="
                + enc("[{\"skuId\":\"114876858523412480100\"}]"));
        String id = ApiManager.getObject(String.class, "data.orderId", json);
        try {
            if (status == 5) {
                ApiManager.getInstance().cancelOrder(id).execute().body().close();
            } else if (status > 0 && !(StubBackendHooks.markPaid(backend, id) && (status == 1 || StubBackendHooks.setOrderStatus(backend, id, status)))) {
                throw new AssertionError("status " + status);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return id;
    }

    /** Taps the first view under root that shows this text; false if there is none. */
    protected static boolean tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            if (tapText(((android.view.ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
