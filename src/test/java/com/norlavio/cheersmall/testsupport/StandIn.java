package com.norlavio.cheersmall.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.norlavio.cheersmall.ui.ad.pop.AdPopManager;
import com.norlavio.cheersmall.ui.ad.pop.MyOrderAdPopManager;
import com.norlavio.cheersmall.ui.ad.pop.SearchResultAdPopManager;
import com.norlavio.cheersmall.ui.ad.pop.ShopHomeAdPopManager;
import com.norlavio.cheersmall.ui.newcomergifts.pop.NewcomerGiftsPopManager;
import com.norlavio.cheersmall.ui.search.fragment.HomeCategoryTabFragment;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.net.config.ApiConfig;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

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

    /**
     * Starts a fresh stand-in (its own copy of the data) and points the app's requests at it. The
     * process-wide statics that a new process would start without are reset first, since
     * Robolectric keeps classes loaded from one test to the next.
     */
    public static ApiStandInServer start() {
        stop();
        freshProcess();
        server = ApiStandInServer.start(0);
        ApiConfig.apiHost = server.baseUrl();
        return server;
    }

    /** Starts a fresh stand-in as start() does, on a copy of its data changed as given. */
    public static void startWith(UnaryOperator<String> change) throws IOException {
        String data = new String(Files.readAllBytes(new File("stubs/standin/api/standin-data.json").toPath()), StandardCharsets.UTF_8);
        File changed = File.createTempFile("standin-data", ".json");
        changed.deleteOnExit();
        Files.write(changed.toPath(), change.apply(data).getBytes(StandardCharsets.UTF_8));
        System.setProperty("cheersmall.standin.data", changed.getPath());
        try {
            start();
        } finally {
            System.clearProperty("cheersmall.standin.data");
        }
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
        ApiConfig.apiHost = System.getProperty("cheersmall.api.host");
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

    /**
     * ButterKnife's click listeners let one click through and shut until the main looper runs, so
     * a test that ends right after a click would leave every later test's clicks shut; the app's
     * double-tap guard keeps the wall-clock time of the last tap, and the change notifications
     * still hold earlier tests' screens. The ad pop-up managers hold an earlier test's windows
     * (whose pending layout pass Robolectric's looper reset has dropped, so dismissing one throws)
     * and their once-per-run flags; the category tab keeps its last ad answer for the category page.
     */
    private static void freshProcess() {
        clearTapGuard();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field notifications = DataChangeNotification.class.getDeclaredField("instance");
            notifications.setAccessible(true);
            notifications.set(null, null);
            HomeCategoryTabFragment.shopAdResult = null;
            for (Enum<?> pops : new Enum<?>[] {AdPopManager.INSTANCE, ShopHomeAdPopManager.INSTANCE,
                    MyOrderAdPopManager.INSTANCE, SearchResultAdPopManager.INSTANCE, NewcomerGiftsPopManager.INSTANCE}) {
                for (Field held : pops.getDeclaringClass().getDeclaredFields()) {
                    if (!held.isEnumConstant() && !Modifier.isStatic(held.getModifiers())) {
                        held.setAccessible(true);
                        held.set(pops, held.getType() == boolean.class ? false : null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clears the app's double-tap guard (Utils.isFastDoubleClick keeps the wall-clock time of the last tap). */
    public static void clearTapGuard() {
        try {
            Field lastClick = Utils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int requestsInFlight() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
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
