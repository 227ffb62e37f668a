package com.dradevik.appname;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the tests share: a feed served on 127.0.0.1, waiting for the feed's tasks, and set-up. */
final class Support {

    /**
     * Serves /feed.xml, one item with id1..idN, link1..linkN and img1..imgN (the tag named
     * missing left out), and /icon.png, the picture that every imgN names.
     */
    static HttpServer serveFeed(int count, String missing) throws Exception {
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xFF00FF00);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        StringBuilder item = new StringBuilder("<?xml version=\"1.0\"?><apps><item>");
        for (String tag : new String[]{"id", "link", "img"}) {
            for (int i = 1; i <= count; i++) {
                String value = tag.equals("img") ? base + "/icon.png" : tag + i;
                if (!(tag + i).equals(missing)) {
                    item.append('<').append(tag).append(i).append('>').append(value).append("</").append(tag).append(i).append('>');
                }
            }
        }
        byte[] feed = item.append("</item></apps>").toString().getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().equals("/icon.png") ? png.toByteArray() : feed;
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static String feedUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/feed.xml";
    }

    /** Runs the main looper until the condition holds, as the feed's tasks end off it. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** FileProvider caches its paths in a static map that outlives one test's files folder. */
    static void resetFileProvider() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
