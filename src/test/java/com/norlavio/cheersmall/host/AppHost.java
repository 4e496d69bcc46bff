package com.norlavio.cheersmall.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.api.ApiStandInServer;

/**
 * The README's start command, the host's part and nothing more (no test; surefire does not run
 * it): starts the API stand-in on a free port, points the app at it through the System property
 * that ApiConfig.apiHost reads, and runs the app under Robolectric from the manifest's launcher,
 * the statement dialog accepted as a user would, until the home screen shows; then prints the
 * texts that each of its windows shows on screen, row by row.
 */
public class AppHost {

    public static void main(String[] args) {
        ApiStandInServer server = ApiStandInServer.start(0);
        System.setProperty("cheersmall.api.host", server.baseUrl());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.out.println("API stand-in at " + server.baseUrl());
        Result result;
        try {
            result = new JUnitCore().run(Start.class);
        } finally {
            server.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(application = MallApp.class, qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device, so rows hold what a user sees
    public static class Start {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = open(launch);
            ShadowDialog.getLatestDialog().findViewById(R.id.statement_agree_bt).performClick();
            List<Object> earlier = new ArrayList<>();
            while (!(screen instanceof HomeActivity)) {
                earlier.add(screen.getWindow().getAttributes().token);
                earlier.add(screen.getWindow().getDecorView().getWindowToken());
                screen = open(nextStarted(app));
            }
            runFor(30); // the shop tab asks for its feed a second after it shows
            StandIn.settle();
            System.out.println("Home screen (" + screen.getClass().getName() + "):");
            View decor = screen.getWindow().getDecorView();
            List<View> roots = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews());
            roots.remove(decor);
            roots.add(0, decor);
            for (View root : roots) {
                // the windows that earlier screens (the splash) left open are not the home's
                WindowManager.LayoutParams window = (WindowManager.LayoutParams) root.getLayoutParams();
                if (!earlier.contains(window.token)) {
                    print(root == decor ? "screen" : window.type == WindowManager.LayoutParams.TYPE_APPLICATION ? "dialog" : "pop-up", root);
                }
            }
        }

        private static Activity open(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("-> " + type.getSimpleName());
            return Robolectric.buildActivity(type, intent).setup().get();
        }

        /** Runs the app's time on (the splash waits a second) until it starts another screen. */
        private static Intent nextStarted(Application app) throws InterruptedException {
            for (int i = 0; i < 200; i++) {
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    return next;
                }
                runFor(1);
            }
            throw new AssertionError("no screen started after the launcher");
        }

        /** Runs the app's time on by steps of 100 ms, letting the stand-in answer in between. */
        private static void runFor(int steps) throws InterruptedException {
            for (int i = 0; i < steps; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
        }

        /** One line a row of the window: its on-screen texts, left to right. */
        private static void print(String what, View root) {
            List<TextView> texts = new ArrayList<>();
            collect(root, texts);
            texts.sort(Comparator.comparingInt((TextView text) -> at(text)[1]).thenComparingInt(text -> at(text)[0]));
            System.out.println("[" + what + " " + root.getWidth() + "x" + root.getHeight() + "]");
            StringBuilder row = new StringBuilder();
            int rowTop = -1000000;
            for (TextView text : texts) {
                if (at(text)[1] - rowTop > text.getHeight() / 2) {
                    if (row.length() > 0) {
                        System.out.println("  " + row);
                    }
                    row.setLength(0);
                    rowTop = at(text)[1];
                } else {
                    row.append(" | ");
                }
                row.append(text.getText().toString().replaceAll("\\s+", " ").trim());
            }
            System.out.println("  " + (texts.isEmpty() ? "(no text)" : row));
        }

        private static int[] at(View view) {
            int[] xy = new int[2];
            view.getLocationOnScreen(xy);
            return xy;
        }

        private static void collect(View view, List<TextView> into) {
            if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
                into.add((TextView) view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), into);
                }
            }
        }
    }
}
