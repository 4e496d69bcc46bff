/*
 * Exercises the request layer end to end against a local HttpServer. setUp initialises the network
 * code and starts a server on a free loopback port. The server records each request as method, URI
 * and body and replies with the current status and answer, and apiHost is pointed at it. run
 * executes a builder and waits for its ResponseCallback while idling the main looper. The tests
 * then check what the server saw, which callback fired, with what text, and on which thread.
 */
package com.norlavio.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.norlavio.cheersmall.R;
import com.norlavio.net.config.ApiConfig;
import com.norlavio.net.config.ContextHolder;
import com.norlavio.net.request.builder.GetRequestBuilder;
import com.norlavio.net.request.builder.PostRequestBuilder;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.response.ApiResponse2;
import com.norlavio.net.util.NetInitializer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The request layer as ParamsApi uses it: a builder for a URL the code names, its params, execute
 * with a ResponseCallback, against a server on this machine that ApiConfig.apiHost points at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContextHolder.class)
public class RequestLayerTest {
    private HttpServer server;
    /**
     * Holds the last request as "METHOD URI body". It is set from the server's handler thread,
     * read by the test thread, and null when no request arrived.
     */
    private final AtomicReference<String> seen = new AtomicReference<>();
    /**
     * The reply each request gets; a test sets these before calling run.
     */
    private int status = 200;
    private String answer = "";

    @Before
    public void setUp() throws Exception {
        NetInitializer.init((Application) RuntimeEnvironment.getApplication());
        // Port 0 lets the system choose a free port, which is read back for apiHost.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.set(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no response body, so an empty answer, as in
            // the 502 case, produces a bodyless reply.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        ApiConfig.apiHost = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // apiHost is a static field, so it is restored from the cheersmall.api.host system
        // property after each test, including the one that repoints it at a closed port.
        ApiConfig.apiHost = System.getProperty("cheersmall.api.host");
    }

    /** What the callback got: "success", the response, the text beside it; or "failure". */
    private static class Outcome {
        String kind;
        ApiResponse2 response;
        String text;
        String checkCode;
        boolean onMainThread;
    }

    private Outcome run(RequestBuilder<ApiResponse2> builder) throws InterruptedException {
        AtomicReference<Outcome> result = new AtomicReference<>();
        builder.execute(new ResponseCallback<ApiResponse2>() {
            @Override
            public void onRequestFailure(String errorMessage, String checkCode) {
                Outcome o = new Outcome();
                o.kind = "failure";
                o.text = errorMessage;
                o.checkCode = checkCode;
                o.onMainThread = Looper.myLooper() == Looper.getMainLooper();
                result.set(o);
            }

            @Override
            public void onRequestSuccess(ApiResponse2 response, String checkCode) {
                Outcome o = new Outcome();
                o.kind = "success";
                o.response = response;
                // On success the callback's second argument is stored in text; the POST test shows
                // it equals the raw response body.
                o.text = checkCode;
                o.onMainThread = Looper.myLooper() == Looper.getMainLooper();
                result.set(o);
            }
        });
        // Callbacks are expected on the main thread, so the loop idles the main looper every 10 ms
        // until one arrives. After 20 s it gives up, and run returns null.
        long end = System.currentTimeMillis() + 20000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void postSendsParamsToTheApiHostAndParsesTheAnswer() throws Exception {
        answer = "{\"code\":200,\"msg\":\"ok\"}";
        // The builder gets an absolute URL on another host, yet the local server receives the
        // request. The host is replaced by apiHost while the path is kept, and params go into a
        // form body, here userTaskLevel=3.
        RequestBuilder<ApiResponse2> builder = new PostRequestBuilder<>(ApiResponse2.class, "https://shop.example/api/V3.8/addTaskIntegral");
        builder.addParam("userTaskLevel", 3);

        Outcome outcome = run(builder);

        assertEquals("POST /api/V3.8/addTaskIntegral userTaskLevel=3", seen.get());
        assertEquals("success", outcome.kind);
        assertTrue(outcome.onMainThread);
        assertTrue(outcome.response.isSuccess());
        assertEquals("ok", outcome.response.getMsg());
        assertEquals(answer, outcome.text);
    }

    @Test
    public void getPutsParamsInTheQueryOfAFixedAddress() throws Exception {
        answer = "{\"code\":200}";
        // Even a URL with its own IP address and port is sent to apiHost. For GET the params go
        // into the query and the body is empty, hence the trailing space in the expected line.
        RequestBuilder<ApiResponse2> builder = new GetRequestBuilder<>(ApiResponse2.class, "http://203.0.113.10:8088/onlinetheme/card/getRecommend");
        builder.addParam("size", "3");

        assertEquals("success", run(builder).kind);
        assertEquals("GET /onlinetheme/card/getRecommend?size=3 ", seen.get());
    }

    @Test
    public void serverErrorFailsWithTheAnswersBodyOrServerError() throws Exception {
        // A 500 with a body fails with that body as the message and a null checkCode. A 502 with
        // no body falls back to the str_server_error text.
        status = 500;
        answer = "{\"status\":0}";
        Outcome withBody = run(new PostRequestBuilder<>(ApiResponse2.class, "https://api.store.example/api/v1/cart/list"));
        status = 502;
        answer = "";
        Outcome empty = run(new PostRequestBuilder<>(ApiResponse2.class, "https://api.store.example/api/v1/cart/list"));

        assertEquals("failure", withBody.kind);
        assertTrue(withBody.onMainThread);
        assertEquals("{\"status\":0}", withBody.text);
        assertNull(withBody.checkCode);
        assertEquals("failure", empty.kind);
        assertEquals(string(R.string.str_server_error), empty.text);
    }

    @Test
    public void badBodyFailsWithServerError() throws Exception {
        // A 200 reply that is not JSON still fails, with the server-error text rather than the
        // body.
        answer = "<html>not json</html>";

        Outcome outcome = run(new PostRequestBuilder<>(ApiResponse2.class, "https://shop.example/api/V3.8/version"));

        assertEquals("failure", outcome.kind);
        assertEquals(string(R.string.str_server_error), outcome.text);
    }

    @Test
    public void noNetworkFailsWithNetError() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once yields a port with nothing listening, so
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ApiConfig.apiHost = "http://127.0.0.1:" + closedPort;

        Outcome outcome = run(new PostRequestBuilder<>(ApiResponse2.class, "https://shop.example/api/V3.8/version"));

        assertEquals("failure", outcome.kind);
        assertTrue(outcome.onMainThread);
        assertEquals(string(R.string.str_net_error), outcome.text);
        // seen stays null because the local server never received a request.
        assertSame(null, seen.get());
    }
}
