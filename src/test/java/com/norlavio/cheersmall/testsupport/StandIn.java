package com.norlavio.cheersmall.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.net.config.ApiConfig;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.Dispatcher;
import standin.api.ApiStandInServer;

/**
 * Test support shared by the parts' screen tests: a fresh API stand-in per test, with
 * ApiConfig.apiHost pointed at it, and waits that run the main looper while requests are answered.
 */
public final class StandIn {
    private static ApiStandInServer server;

    private StandIn() {
    }

    /** Starts a fresh stand-in (its own copy of the data) and points the app's requests at it. */
    public static ApiStandInServer start() {
        stop();
        // Statics outlive a test in the shared sandbox: ButterKnife's click debounce waits for a
        // re-enable posted to a view that a torn-down screen never runs, and the change
        // notifications still hold the screens of earlier tests.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(DataChangeNotification.class, "instance", null);
        server = ApiStandInServer.start(0);
        ApiConfig.apiHost = server.baseUrl();
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
        ApiConfig.apiHost = null;
    }

    /** Runs the main looper until no request is in flight and nothing is left to run now. */
    public static void settle() {
        waitFor(() -> requestsInFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper (and its due delayed tasks) until the condition holds; fails after 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 2) {
            main.idle();
            quiet = condition.getAsBoolean() ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app and the stand-in");
            }
            sleep();
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int requestsInFlight() {
        Dispatcher dispatcher = com.norlavio.net.d.j.a.b.a.h().b().dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
