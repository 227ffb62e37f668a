/*
 * Robolectric tests that open ActivityEdit on a FileProvider content URI to a PNG filled with
 * PHOTO, then drive the text dialog, pickers and save button through the real views and check what
 * each one changes. open is static, and ActivityShareTest reuses it to get a real saved picture.
 * List items are read through item, which idles through Support and then asks the RecyclerView for
 * the holder at a position; that holder is null until the item has been laid out.
 */
package com.dradevik.appname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ActivityEditTest {
    /**
     * Fills every pixel of the test photo. PNG is lossless, so the shown bitmap keeps exactly this
     * value.
     */
    static final int PHOTO = 0xFF2040C0;

    ActivityEdit edit;
    TextView text;
    ImageView photo;

    /** Opens the editor as the home screen does, on a content URI of the app's FileProvider. */
    @Before
    public void setUp() throws Exception {
        Support.resetFileProvider();
        edit = open();
        text = edit.findViewById(R.id.txtText);
        photo = edit.findViewById(R.id.imgPhoto);
    }

    static ActivityEdit open() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        File file = new File(app.getFilesDir(), "camera.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG rather than JPEG, so no compression noise changes PHOTO.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, ActivityEdit.class)
                .putExtra("IMAGEURI", FileProvider.getUriForFile(app, app.getPackageName(), file).toString());
        // setup runs create, start and resume, and visible attaches the window so frame gets a
        // real size, which save needs.
        return Robolectric.buildActivity(ActivityEdit.class, intent).setup().visible().get();
    }

    static void typeText(ActivityEdit edit, String words) {
        edit.findViewById(R.id.btnText).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(words);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Support.idle();
    }

    private RecyclerView.ViewHolder item(int list, int position) {
        Support.idle();
        return ((RecyclerView) edit.findViewById(list)).findViewHolderForAdapterPosition(position);
    }

    private void tapGrid(int grid, int position) {
        GridView gridView = edit.findViewById(grid);
        // performItemClick calls the grid's item listener with this position. getChildAt(position)
        // names the right child only while the grid shows its first item at index 0.
        gridView.performItemClick(gridView.getChildAt(position), position, 0);
    }

    @Test
    public void showsThePhotoFromTheUri() {
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        // (10, 10) lies well inside the 300 by 200 photo.
        assertEquals(PHOTO, shown.getPixel(10, 10));
    }

    @Test
    public void textTakesTypedWordsFontColourAndGradient() {
        typeText(edit, "Hello");
        assertEquals("Hello", text.getText().toString());

        Typeface before = text.getTypeface();
        // Needs at least three font assets. createFromAsset returns a new Typeface, so the
        // reference changes.
        item(R.id.rvFonts, 2).itemView.performClick();
        assertNotSame(before, text.getTypeface());

        tapGrid(R.id.gvGradients, 1);
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);
        // A colour replaces the gradient.
        tapGrid(R.id.gvColors, 2);
        assertEquals(edit.getResources().getIntArray(R.array.text_colors)[2], text.getCurrentTextColor());
        assertNull(text.getPaint().getShader());
    }

    @Test
    public void stickerGoesOnThePhoto() {
        ViewGroup frame = edit.findViewById(R.id.frame);
        int views = frame.getChildCount();
        item(R.id.rvStickers, 1).itemView.performClick();
        assertEquals(views + 1, frame.getChildCount());
        // The sticker went in at the text's old index, so it now sits just before the text.
        assertNotNull(((ImageView) frame.getChildAt(frame.indexOfChild(text) - 1)).getDrawable());
    }

    @Test
    public void filterChangesThePhotoAndFilterZeroTakesItBack() {
        // The tap goes to the item's ivImage, not to itemView as in the font and sticker lists.
        item(R.id.rvFilters, 1).itemView.findViewById(R.id.ivImage).performClick();
        assertTrue(photo.getColorFilter() instanceof ColorMatrixColorFilter);
        // ivBackground marks the selected item: it is shown on position 1 and hidden on 0 once the
        // adapter rebinds.
        assertEquals(View.VISIBLE, item(R.id.rvFilters, 1).itemView.findViewById(R.id.ivBackground).getVisibility());
        assertEquals(View.GONE, item(R.id.rvFilters, 0).itemView.findViewById(R.id.ivBackground).getVisibility());
        item(R.id.rvFilters, 0).itemView.findViewById(R.id.ivImage).performClick();
        assertNull(photo.getColorFilter());
    }

    @Test
    public void overlayLiesOverThePhotoAndOverlayZeroIsNone() {
        ImageView overlay = edit.findViewById(R.id.imgOverlay);
        // The overlay starts hidden before any pick.
        assertEquals(View.GONE, overlay.getVisibility());
        item(R.id.rvOverlays, 2).itemView.findViewById(R.id.ivImage).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertNotNull(overlay.getDrawable());
        item(R.id.rvOverlays, 0).itemView.findViewById(R.id.ivImage).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void saveWritesTheFrameAndOpensTheShareScreen() {
        // Wide letters cover many columns of the middle row scanned below.
        typeText(edit, "WWWW");
        edit.findViewById(R.id.btnSave).performClick();
        Intent share = shadowOf(edit).getNextStartedActivity();
        assertEquals(ActivityShare.class.getName(), share.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra("path"));
        View frame = edit.findViewById(R.id.frame);
        // The saved picture keeps frame's exact size, since save creates its bitmap from frame's
        // width and height.
        assertEquals(frame.getWidth(), saved.getWidth());
        assertEquals(frame.getHeight(), saved.getHeight());
        // Where the text lies, the text's dark pixels stand instead of the photo's blue.
        int dark = 0;
        for (int x = text.getLeft(); x < text.getRight(); x++) {
            int pixel = saved.getPixel(x, (text.getTop() + text.getBottom()) / 2);
            // pixel & 0xFF is the blue byte. PHOTO's blue is 0xC0, which is 192, far above the
            // cut-off of 0x60, which is 96, so only text pixels count even with JPEG noise.
            if ((pixel & 0xFF) < 0x60) {
                dark++;
            }
        }
        assertTrue(dark > 0);
    }
}
