/*
 * Robolectric tests for ActivityHome. start sets the URLXML feed address on the activity before
 * setup runs its lifecycle, then clears any activity started during setup, so
 * getNextStartedActivity and Support.nextView see only what the test's own taps start. The feed
 * tests serve items from a local HttpServer through Support and stop it in finally; the no-answer
 * test stops it before starting. The rest use a null feed address and cover the offline tiles,
 * rating, settings, the exit dialog, and the gallery and camera routes into the editor.
 */
package com.dradevik.appname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class ActivityHomeTest {

    @Before
    public void setUp() throws Exception {
        Support.resetFileProvider();
    }

    private ActivityHome start(String feedUrl) {
        ActivityController<ActivityHome> controller = Robolectric.buildActivity(ActivityHome.class);
        // get returns the activity before setup has run, so the field is already set when the
        // lifecycle starts.
        controller.get().URLXML = feedUrl;
        ActivityHome home = controller.setup().get();
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void onlineFeedFillsNamesTilesAndLinks() throws Exception {
        // The assertions expect twelve items, named id1 to id12, with link12 as the last link.
        HttpServer server = Support.serveFeed(12, null);
        try {
            ActivityHome home = start(Support.feedUrl(server));
            assertEquals(View.VISIBLE, home.findViewById(R.id.recomment_row1).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.recomment_row4).getVisibility());
            ImageView app12 = home.findViewById(R.id.app12);
            // Tile images arrive later, so the test polls until the twelfth tile has a drawable
            // before reading the names.
            Support.waitUntil(() -> app12.getDrawable() != null);
            assertEquals("id1", text(home, R.id.nameapp1).getText().toString());
            assertEquals("id12", text(home, R.id.nameapp12).getText().toString());
            app12.performClick();
            // The tile opens the store details page of its item's link.
            assertEquals("market://details?id=link12", Support.nextView(home));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void feedThatDoesNotAnswerLeavesTheLayoutAsItIs() throws Exception {
        HttpServer server = Support.serveFeed(12, null);
        String url = Support.feedUrl(server);
        // The address now refuses connections, so the feed load fails.
        server.stop(0);
        ActivityHome home = start(url);
        // 25 rounds of idling, each with a 20 ms sleep, give the failing load about half a second
        // to report.
        for (int i = 0; i < 25; i++) {
            Support.idle();
            Thread.sleep(20);
        }
        assertEquals("", text(home, R.id.nameapp1).getText().toString());
        ImageView app1 = home.findViewById(R.id.app1);
        assertNull(app1.getDrawable());
        // After a failed feed the tiles stay empty and have no click listeners.
        assertFalse(app1.hasOnClickListeners());
    }

    @Test
    public void offlineTilesOpenTheirStorePagesWithAToast() {
        // With no network, the online rows hide and the offline row 5 shows.
        Support.goOffline();
        ActivityHome home = start(null);
        assertEquals(View.GONE, home.findViewById(R.id.recomment_row1).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.recomment_row5).getVisibility());
        Support.tapOfflineTiles(home);
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        ActivityHome home = start(null);
        home.findViewById(R.id.rateapp).performClick();
        // Confirming the rate dialog opens this app's store page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=com.dradevik.textonphoto", Support.nextView(home));
    }

    @Test
    public void settingsRowsOpenTheirPagesAndClose() {
        ActivityHome home = start(null);
        // pages[i] is the page that rows[i] opens.
        String[] pages = {"market://search?q=com.dradevik",
                "https://www.facebook.com/sharer/sharer.php?u=https://play.google.com/store/apps/details?id=com.dradevik.textonphoto",
                "market://details?id=com.dradevik.textonphoto"};
        int[] rows = {R.id.ll_st_more, R.id.ll_st_like, R.id.ll_st_rate};
        for (int i = 0; i < rows.length; i++) {
            // Reopened every round, since each row tap closes the dialog, as checked below.
            home.findViewById(R.id.home_settings).performClick();
            Dialog settings = ShadowDialog.getLatestDialog();
            assertTrue(settings.isShowing());
            settings.findViewById(rows[i]).performClick();
            assertEquals(pages[i], Support.nextView(home));
            assertFalse(settings.isShowing());
        }
    }

    @Test
    public void backAsksBeforeExit() {
        ActivityHome home = start(null);
        // Back opens the exit dialog rather than finishing.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.alt_message_exit),
                ((TextView) exit.findViewById(R.id.tv_dialog_alert_message)).getText().toString());
        exit.findViewById(R.id.ll_dialog_alert_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // Done finishes the activity.
        exit.findViewById(R.id.ll_dialog_alert_done).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void galleryPictureOpensTheEditor() {
        ActivityHome home = start(null);
        home.findViewById(R.id.home_gallery).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick targets external images, and the returned data URI goes to the editor as
        // IMAGEURI unchanged.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityEdit.class.getName(), edit.getComponent().getClassName());
        assertEquals(picture.toString(), edit.getStringExtra("IMAGEURI"));
    }

    @Test
    public void cameraPictureOpensTheEditorOnTheSameUri() throws Exception {
        ActivityHome home = start(null);
        home.findViewById(R.id.home_camera).performClick();
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera is given a FileProvider URI under the app's authority to write to.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.dradevik.textonphoto", output.getAuthority());
        // The camera's part: it writes its picture to the URI it was given.
        try (OutputStream out = home.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{1, 2, 3});
        }
        // No result data is passed, because the picture is already at the output URI.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityEdit.class.getName(), edit.getComponent().getClassName());
        assertEquals(output.toString(), edit.getStringExtra("IMAGEURI"));
        // The file behind the URI is still readable after the hand-off.
        assertNotNull(home.getContentResolver().openInputStream(output));
    }
}
