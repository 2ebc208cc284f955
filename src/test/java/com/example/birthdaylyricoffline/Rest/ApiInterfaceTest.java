/*
 * Checks ApiInterface.getSong against a loopback HTTP server using Retrofit and Gson. Each
 * request's method, path, "key" header and form body are recorded, and the form body is echoed
 * back as {"got": form}. That lets the test check both what was sent and that the reply is parsed.
 */
package com.example.birthdaylyricoffline.Rest;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiInterfaceTest {

    @Test
    public void getSongPostsTheCategoryWithTheKey() throws Exception {
        List<String> requests = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The body is read before responding. It is the form-encoded parameters, for example
            // "category=hindi".
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " key=" + exchange.getRequestHeaders().getFirst("key") + " " + form);
            // The echo is simple JSON quoting with no escaping, which holds for the plain form
            // strings sent here.
            byte[] answer = ("{\"got\":\"" + form + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(answer);
            }
        });
        server.start();
        try {
            ApiInterface api = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(ApiInterface.class);

            // execute() runs the call synchronously. The reply is parsed into a map, so "got" is
            // the form the server received.
            assertEquals("category=hindi", ((Map<?, ?>) api.getSong("k1", "hindi").execute().body()).get("got"));
            assertEquals("category=english", ((Map<?, ?>) api.getSong("k2", "english").execute().body()).get("got"));
            // Requests are recorded in order. The first argument goes out as the "key" header and
            // the second as the category field.
            assertEquals("POST /B_song/song_duration.php key=k1 category=hindi", requests.get(0));
            assertEquals("POST /B_song/song_duration.php key=k2 category=english", requests.get(1));
        } finally {
            server.stop(0);
        }
    }
}
