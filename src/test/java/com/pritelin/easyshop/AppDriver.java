package com.pritelin.easyshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.pritelin.easyshop.entity.LoginEntity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/**
 * Runs the app as a user does: the stand-in shop server on a loopback port with the app's settings
 * pointed at it, the launcher activity from the manifest, screens started by the app followed, and the
 * answers of the server waited for on the main looper.
 */
public final class AppDriver {
    private static ShopServer server;
    /** The screens started in this test; settle takes them off the app's event bus. */
    private static final List<Activity> started = new ArrayList<>();

    private AppDriver() {
    }

    /** A fresh server (fresh seed state) on the same port, so the app's settings stay valid. */
    public static synchronized ShopServer server() {
        // Port 0 the first time lets the system pick a free port. Later calls reuse it.
        int port = server == null ? 0 : server.port();
        if (server != null) {
            // Stopped before the restart so the same port can be bound again.
            server.stop();
        }
        server = ShopServer.start(port);
        String root = "http://127.0.0.1:" + server.port() + "/";
        // The api uses the server's base URL; the map and wx services are served from its root.
        System.setProperty("easyshop.api", server.baseUrl());
        System.setProperty("easyshop.mapApi", root);
        System.setProperty("easyshop.wxApi", root);
        return server;
    }

    /**
     * Starts the launcher activity and goes on with the screen it opens after the splash. The user has
     * allowed the permissions the app asks for (location, camera, storage, phone).
     */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Granted before the launcher starts, so the app's permission checks find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.CALL_PHONE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE");
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(intent);
        // Advances the main looper's clock by 2 s so delayed work posted by the splash runs. No
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return next(splash);
    }

    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the screen through create, start and resume, and makes it visible.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Recorded so settle can take it off the event bus.
            started.add(activity);
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity that the given one starts next (it may start it on a server's answer), now running. */
    public static Activity next(Activity from) {
        try {
            // Replaces the bare timeout with the name of the screen that started nothing.
            waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        // getNextStartedActivity consumes the intent, so a second call waits for a later start.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** The intent of the activity that the given one starts next (it may start it on a server's answer). */
    public static Intent started(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Consumes the intent without running the screen, for targets that already run or should
        // not be built.
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * A login kept from an earlier session (J19 logs in through the screens): the user the server
     * knows by this id, stored as the login screen stores it, so the app starts logged in.
     */
    public static LoginEntity loginAs(int userId) {
        try {
            // The same id is sent as both userId and usersId. Needs server() to have run.
            URL url = new URL(server.baseUrl() + "wx/appMyInfo?userId=" + userId + "&usersId=" + userId);
            try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject answer = JsonParser.parseReader(in).getAsJsonObject();
                // The result object's JSON text is stored and parsed, so the stored and in-memory
                // logins agree.
                String json = answer.get("result").toString();
                LoginEntity login = new Gson().fromJson(json, LoginEntity.class);
                Hawk.put("loginJson", json);
                App.getApp().setLoginInfo(login);
                return login;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets frames pass on the main looper (layout, drawing, posted work) until the condition holds;
     * the server's answers come in from other threads meanwhile.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // Real-time budget of 10 s. The looper clock moves separately.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // 16 ms is about one frame at 60 Hz.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so the last frame still gets a chance before timing
            // out.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // idleFor spends no real time. The sleep gives the server and network threads real
                // time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The text of the latest toast (the app's toasts show a TextView of their own). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** Lets frames pass until the app has its answers: no request of its is running, and what they posted ran. */
    public static void quiet() {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5000;
        // Ends when OkGo's client has nothing running or queued, or after 5 s. It does not fail on
        // timeout, unlike waitUntil.
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // A further 200 ms of looper time, for callbacks the finished calls posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Ends a test with nothing left half done on the main thread: what is due runs, then the screens'
     * windows close, so no layout pass, animation or debounced click is carried into the next test.
     */
    public static void settle() {
        // No screen is destroyed in a test, so none leaves the event bus as onDestroy would have it;
        // left on it, every earlier test's screens would answer each later login or refresh.
        for (Activity activity : started) {
            leaveEventBus(activity);
        }
        started.clear();
        // Running requests finish, and their posted work runs, while the windows still exist.
        quiet();
        try {
            // WindowManagerGlobal is a hidden platform class, so it is reached by reflection.
            Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            @SuppressWarnings("unchecked")
            List<View> views = new ArrayList<>((List<View>) windows.getClass().getMethod("getWindowViews").invoke(windows));
            for (View view : views) {
                // true removes the view now instead of posting the removal.
                windows.getClass().getMethod("removeView", View.class, boolean.class).invoke(windows, view, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }

    private static void leaveEventBus(Object screen) {
        if (EventBus.getDefault().isRegistered(screen)) {
            EventBus.getDefault().unregister(screen);
        }
        List<Fragment> fragments = new ArrayList<>();
        if (screen instanceof FragmentActivity) {
            // Fragments are walked recursively, so nested fragments leave the bus too.
            fragments = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        } else if (screen instanceof Fragment && ((Fragment) screen).isAdded()) {
            fragments = ((Fragment) screen).getChildFragmentManager().getFragments();
        }
        for (Fragment fragment : fragments) {
            leaveEventBus(fragment);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view tree as indented lines: class, id and text. */
    public static String dump(View view) {
        StringBuilder out = new StringBuilder();
        dump(view, "", out);
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        // A GONE view and its whole subtree are left out; INVISIBLE ones still appear.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
