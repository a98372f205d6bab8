/*
 * JUnit rule wrapped around a MockWebServer. Tests register canned responses with answer before
 * the activity sends its request. before points the JVM HTTP proxy properties at the server, and
 * after clears them and shuts the server down. The dispatcher looks each request up by its full
 * request line; a proxied request carries the absolute URL, and that lets paths on api.example be
 * matched.
 */
package amin.com.ahkam_e_islam.view;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.rules.ExternalResource;

/** Stands in for http://api.example through the HTTP proxy setting: given paths get their answers, others disconnect. */
public class ContentServerRule extends ExternalResource {
    private final Map<String, MockResponse> answers = new HashMap<>();
    private final MockWebServer server = new MockWebServer();

    public ContentServerRule answer(String path, String body) {
        return answer(path, new MockResponse().setBody(body));
    }

    public ContentServerRule answer(String path, MockResponse response) {
        answers.put("GET http://api.example" + path + " HTTP/1.1", response);
        return this;
    }

    @Override
    protected void before() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = answers.get(request.getRequestLine());
                // An unregistered request gets a dropped connection rather than a status code, so
                // the client sees an I/O failure.
                return answer == null ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST) : answer;
            }
        });
        server.start();
        // Set after start so that getPort returns the port the server actually bound.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @Override
    protected void after() {
        // Cleared so later tests are not routed to a server that has been shut down.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** Runs the main looper until done holds (the callback has arrived), for at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // done is checked before each sleep, so a condition that is already true costs no wait. On
        // timeout this returns without failing, and the caller's own asserts report the problem.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }
}
