/*
 * Checks that an app-update download resumes a partly saved file instead of starting over. A local
 * HTTP server reads the request's Range header and answers 206 with the bytes after the given
 * offset. The target folder already holds the first four bytes. The job's URL names another host,
 * yet the test expects the request to reach the local server that ApiConfig.apiHost points at. The
 * test then pumps the main looper until onFinish hands over the file. Finally it checks the Range
 * sent, the whole file content, and the download record's FINISH status and fraction.
 */
package com.norlavio.net.util.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norlavio.net.config.ApiConfig;
import com.norlavio.net.util.download.lib.client.HttpClient;
import com.norlavio.net.util.download.lib.client.db.DownloadRecordManager;
import com.norlavio.net.util.download.lib.client.model.DownloadProgress;
import com.norlavio.net.util.download.lib.server.DownloadCenter;
import com.norlavio.net.util.download.lib.server.task.DownloadCallback;
import com.norlavio.net.util.download.lib.server.task.DownloadJob;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** The app update's download: it goes on from the bytes already saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @After
    public void tearDown() {
        // Stops at once (0 s delay). Then it puts apiHost back from the system property, so later
        // tests don't target this port.
        server.stop(0);
        ApiConfig.apiHost = System.getProperty("cheersmall.api.host");
    }

    @Test
    public void resumesFromTheBytesAlreadySaved() throws Exception {
        byte[] apk = "0123456789".getBytes(StandardCharsets.UTF_8);
        AtomicReference<String> range = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back for apiHost below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            range.set(exchange.getRequestHeaders().getFirst("Range"));
            // Every non-digit is stripped. For example "bytes=4-" gives "4", so from is 4.
            int from = Integer.parseInt(range.get().replaceAll("\\D", ""));
            // The body length is 10 − 4 = 6, and the bytes written are "456789".
            exchange.sendResponseHeaders(206, apk.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk, from, apk.length - from);
            }
        });
        server.start();
        ApiConfig.apiHost = "http://127.0.0.1:" + server.getAddress().getPort();
        String url = "https://shop.example/app/cheersmall.apk";
        // The saved file has the name of the URL's last path segment and holds 4 bytes. That is
        // why the expected Range starts at 4.
        Files.write(new File(folder.getRoot(), "cheersmall.apk").toPath(), "0123".getBytes(StandardCharsets.UTF_8));

        AtomicReference<File> finished = new AtomicReference<>();
        DownloadJob job = DownloadCenter.newTask(url, null, folder.getRoot().getPath(), null, HttpClient.get(url));
        // Only onFinish matters: it records the finished file, which stops the wait loop.
        job.register(new DownloadCallback("test") {
            public void onStart(DownloadProgress progress) { }
            public void onProgress(DownloadProgress progress) { }
            public void onFinish(File file, DownloadProgress progress) { finished.set(file); }
            public void onError(DownloadProgress progress) { }
            public void onRemove(DownloadProgress progress) { }
        });
        job.start();
        // The loop waits at most 10 seconds. Idling the main looper runs callbacks the job posted
        // there, which Robolectric would otherwise leave queued.
        long end = System.currentTimeMillis() + 10000;
        while (finished.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("bytes=4-", range.get());
        // The kept "0123" plus the served "456789" make the whole ten bytes.
        assertEquals("0123456789", new String(Files.readAllBytes(finished.get().toPath()), StandardCharsets.UTF_8));
        assertEquals(DownloadProgress.FINISH, DownloadRecordManager.getInstance().get(url).status);
        // The delta is 0, so the recorded fraction must be exactly 1.
        assertEquals(1f, DownloadRecordManager.getInstance().get(url).fraction, 0f);
    }
}
