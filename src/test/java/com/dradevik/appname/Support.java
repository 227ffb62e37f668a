package com.dradevik.appname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The address of the page that the activity opened last. */
    static String nextView(Activity activity) {
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** Each offline tile shows the no-internet toast and opens the store page of its app. */
    static void tapOfflineTiles(Activity activity) {
        int[] tiles = {R.id.appoffline1, R.id.appoffline2, R.id.appoffline3, R.id.appoffline4, R.id.appoffline5, R.id.appoffline6};
        int[] links = {R.string.reccoment_app_link1, R.string.reccoment_app_link2, R.string.reccoment_app_link3,
                R.string.reccoment_app_link4, R.string.reccoment_app_link5, R.string.reccoment_app_link6};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals("market://details?id=" + activity.getString(links[i]), nextView(activity));
            assertEquals(activity.getString(R.string.toast_nointernet), ShadowToast.getTextOfLatestToast());
        }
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
