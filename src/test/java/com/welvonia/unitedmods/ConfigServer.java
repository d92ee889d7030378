/*
 * A local HTTP server serves a config document and placeholder images, so getServerAds and the
 * image loads run against real sockets inside Robolectric. The constructor encodes one PNG,
 * installs a single handler for every path, starts the server and fills ads with URLs that carry
 * the bound port. load points the application at the server and pumps the main looper until a
 * condition given by the caller holds. ads and status are read at request time, so a test may
 * change them between loads; close must run, as the try-with-resources callers ensure, to release
 * the port.
 */
package com.welvonia.unitedmods;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** The config server on 127.0.0.1: /ads.json holds {"ADS": ads}, any other path a small PNG. */
final class ConfigServer implements AutoCloseable {
    /** The keys in the order of the 18 slots, as slots() lists them. */
    static final String[] KEYS = new String[18];
    static {
        // One pass fills three blocks of six: i = 0 sets KEYS[0] to Img1, KEYS[6] to Text_tips1
        // and KEYS[12] to Text_title1, the same order slots() returns.
        for (int i = 0; i < 6; i++) {
            KEYS[i] = "Img" + (i + 1);
            KEYS[i + 6] = "Text_tips" + (i + 1);
            KEYS[i + 12] = "Text_title" + (i + 1);
        }
    }

    /** Each key's value is its own name, but Img1-6 name an image on this server. */
    final JSONObject ads = new JSONObject();
    /**
     * It applies only to /ads.json, and images always answer 200. It is volatile because the
     * server's dispatcher thread reads it while the test thread sets it.
     */
    volatile int status = 200;
    /**
     * Port 0 lets the system pick a free port, which url() reads back, so repeated servers do not
     * clash. A backlog of 0 means the system default.
     */
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

    ConfigServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 RGB image, all zero pixels, is encoded once, and the same bytes answer every path
        // except the config.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        server.createContext("/", exchange -> {
            boolean config = exchange.getRequestURI().getPath().equals("/ads.json");
            // ads is serialised on each request, so a key removed after construction is already
            // missing from the next response.
            byte[] body = config ? ("{\"ADS\":" + ads + "}").getBytes(StandardCharsets.UTF_8) : png.toByteArray();
            // Declaring body.length gives a fixed-length response, and close then ends the
            // exchange.
            exchange.sendResponseHeaders(config ? status : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        for (String key : KEYS) {
            ads.put(key, key.startsWith("Img") ? url(key + ".png") : key);
        }
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    /** Points the application here and asks for the config, as its onCreate does. */
    void load(BooleanSupplier done) {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // The field is assigned before getServerAds runs, so the request goes to this server.
        // Results come back through the main looper, so the looper is pumped until done holds.
        application.url = url("ads.json");
        application.getServerAds();
        idleUntil(done);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /**
     * The 18 static fields are read fresh on every call, in KEYS order, so index i of the result
     * pairs with KEYS[i].
     */
    static String[] slots() {
        return new String[] {
            MyApplication.Imageurl1, MyApplication.Imageurl2, MyApplication.Imageurl3,
            MyApplication.Imageurl4, MyApplication.Imageurl5, MyApplication.Imageurl6,
            MyApplication.Texttips1, MyApplication.Texttips2, MyApplication.Texttips3,
            MyApplication.Texttips4, MyApplication.Texttips5, MyApplication.Texttips6,
            MyApplication.Texttitle1, MyApplication.Texttitle2, MyApplication.Texttitle3,
            MyApplication.Texttitle4, MyApplication.Texttitle5, MyApplication.Texttitle6};
    }

    /** Runs the main looper, where Volley and Glide deliver, until done; fails after 10 s. */
    static void idleUntil(BooleanSupplier done) {
        // The deadline uses wall-clock time, not looper time, because the server thread and the
        // network work run in real time.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // idle runs only what is already due on the main looper, and yield gives background
            // threads a chance to post their results between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // One final check lets a condition met on the last pass succeed, and fails with "timed
        // out" if it never held.
        assertTrue("timed out", done.getAsBoolean());
    }
}
