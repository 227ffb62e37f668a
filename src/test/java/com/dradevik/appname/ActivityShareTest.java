/*
 * Robolectric tests for ActivityShare. start sets URLXML before setup and passes an intent whose
 * "path" extra names the picture; the one-argument form first writes a 40 by 30 PNG into the app's
 * files. shareHandsTheEditorsPictureOn chains both screens: it saves through
 * ActivityEditTest.open, then starts this activity on the very intent the editor started. The
 * other tests cover back and home navigation, rating, the nine-app online feed, a feed item
 * lacking a tag, and the offline tiles.
 */
package com.dradevik.appname;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ActivityShareTest {

    @Before
    public void setUp() throws Exception {
        Support.resetFileProvider();
    }

    private static ActivityShare start(Intent intent, String feedUrl) {
        ActivityController<ActivityShare> controller = Robolectric.buildActivity(ActivityShare.class, intent);
        // Set before setup, so the address is in place when the activity starts.
        controller.get().URLXML = feedUrl;
        return controller.setup().get();
    }

    /** The share screen on a picture of its own, as the editor saves one. */
    private static ActivityShare start(String feedUrl) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return start(new Intent().putExtra("path", file.getAbsolutePath()), feedUrl);
    }

    private static String text(ActivityShare share, int id) {
        return ((TextView) share.findViewById(id)).getText().toString();
    }

    @Test
    public void previewShowsThePicture() throws Exception {
        ImageView img = start(null).findViewById(R.id.img);
        // 40 is the width of the PNG that start wrote, so the preview shows that file.
        assertEquals(40, img.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void shareHandsTheEditorsPictureOn() throws Exception {
        ActivityEdit edit = ActivityEditTest.open();
        edit.findViewById(R.id.btnSave).performClick();
        Intent saved = shadowOf(edit).getNextStartedActivity();
        ActivityShare share = start(saved, null);
        share.findViewById(R.id.llShare).performClick();
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI of the app's FileProvider, not a file path.
        assertEquals("com.dradevik.textonphoto", stream.getAuthority());
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            // The bytes read through the URI equal the saved file's bytes, so the URI names the
            // very file that save wrote.
            assertArrayEquals(Files.readAllBytes(new File(saved.getStringExtra("path")).toPath()), in.readAllBytes());
        }
    }

    @Test
    public void backLeavesTheShareScreen() throws Exception {
        ActivityShare share = start(null);
        share.findViewById(R.id.ll_back).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void homeAsksThenGoesHome() throws Exception {
        ActivityShare share = start(null);
        share.findViewById(R.id.homebtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(share.getString(R.string.backtohome_msg), shadowOf(dialog).getMessage().toString());
        // The confirm button's background is checked as an exact colour.
        assertEquals(0xFFFCBAC9, ((ColorDrawable) dialog.getButton(AlertDialog.BUTTON_POSITIVE).getBackground()).getColor());
        // Cancel closes the dialog and keeps the screen open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Support.idle();
        assertFalse(dialog.isShowing());
        assertFalse(share.isFinishing());

        share.findViewById(R.id.homebtn).performClick();
        // Confirming starts ActivityHome and finishes this screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Support.idle();
        assertEquals(ActivityHome.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    @Test
    public void rateOpensThisAppsStorePage() throws Exception {
        ActivityShare share = start(null);
        share.findViewById(R.id.rateapp).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=com.dradevik.textonphoto", Support.nextView(share));
    }

    @Test
    public void onlineFeedFillsTheNineApps() throws Exception {
        // Nine items fill the online grid, and the offline grid is hidden.
        HttpServer server = Support.serveFeed(9, null);
        try {
            ActivityShare share = start(Support.feedUrl(server));
            assertEquals(View.VISIBLE, share.findViewById(R.id.apponline).getVisibility());
            assertEquals(View.GONE, share.findViewById(R.id.appoffline).getVisibility());
            ImageView app9 = share.findViewById(R.id.app9);
            // Tile images load later, so the test polls for the ninth.
            Support.waitUntil(() -> app9.getDrawable() != null);
            assertEquals("id1", text(share, R.id.nameapp1));
            assertEquals("id9", text(share, R.id.nameapp9));
            app9.performClick();
            assertEquals("market://details?id=link9", Support.nextView(share));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void feedItemLackingATagFillsTheFieldsBeforeIt() throws Exception {
        // Item five is served lacking a tag. Names up to id4 still arrive, the fifth stays empty,
        // and not even the first tile gets a click listener.
        HttpServer server = Support.serveFeed(9, "id5");
        try {
            ActivityShare share = start(Support.feedUrl(server));
            // Polls until the fourth name has arrived before checking the fifth.
            Support.waitUntil(() -> text(share, R.id.nameapp4).equals("id4"));
            assertEquals("", text(share, R.id.nameapp5));
            assertFalse(share.findViewById(R.id.app1).hasOnClickListeners());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineTilesOpenTheirStorePagesWithAToast() throws Exception {
        // With no network, the online grid hides and the offline one shows.
        Support.goOffline();
        ActivityShare share = start(null);
        assertEquals(View.GONE, share.findViewById(R.id.apponline).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.appoffline).getVisibility());
        Support.tapOfflineTiles(share);
    }
}
