/*
 * Tests RestClient against a local HTTP server that is started on a free port before each test and
 * stopped after it. The server echoes the request method, the Content-Type header and the body, so
 * each assertion checks exactly what the client sent. For a failed connection, a port freed right
 * after binding refuses connections, and both the POST and the GET calls must then return an empty
 * string instead of throwing.
 */
package com.vellator.util.https;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONStringer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Replies with what it received: method, content type and body.
        server.createContext("/", exchange -> {
            // getFirst returns null when the header is absent, and it then appears as the text
            // "null" in the reply.
            String reply = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/recipes";
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once, so the next test starts with a fresh one.
        server.stop(0);
    }

    @Test
    public void postsJsonAndReturnsTheReply() throws Exception {
        JSONStringer json = new JSONStringer().object().key("name").value("Ghevar").endObject();
        String expected = "POST application/json {\"name\":\"Ghevar\"}";
        assertEquals(expected, RestClient.getInstance().postRequestToServer(url, json));
        // Both POST methods must send the JSON as the body with an application/json Content-Type.
        assertEquals(expected, RestClient.getInstance().sendPostReq(url, json));
    }

    @Test
    public void getReturnsTheReply() {
        // Given only a URL, the client sends a GET with no Content-Type and an empty body, so the
        // echo is "GET null " with a trailing space.
        assertEquals("GET null ", RestClient.getInstance().postRequestToServer(url));
    }

    @Test
    public void unreachableServerGivesEmptyReply() throws Exception {
        int port;
        // Closing the socket frees the port, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        JSONStringer json = new JSONStringer().object().endObject();
        assertEquals("", RestClient.getInstance().postRequestToServer("http://127.0.0.1:" + port, json));
        // An https URL also returns an empty string when the connection fails.
        assertEquals("", RestClient.getInstance().postRequestToServer("https://127.0.0.1:" + port));
    }
}
