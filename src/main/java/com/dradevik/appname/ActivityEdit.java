/*
 * Shows the photo from the IMAGEURI extra and builds six pickers around it: fonts, gradients,
 * stickers, filters and overlays come from sorted asset folders, and colours come from a resource
 * array. Every picker click changes one view inside frame: the text's typeface, colour or gradient
 * shader, a new sticker view inserted just under the text, the photo's colour filter, or the
 * overlay picture. Picker positions map straight to list indexes, so each list keeps its sorted
 * asset order. Save flattens frame, as it currently looks, into a JPEG in the app's files and
 * passes the path on.
 */
package com.dradevik.appname;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dradevik.appname.adapter.AdapterColor;
import com.dradevik.appname.adapter.AdapterFilters;
import com.dradevik.appname.adapter.AdapterFontsGrid;
import com.dradevik.appname.adapter.AdapterGradientList;
import com.dradevik.appname.adapter.AdapterOverlays;
import com.dradevik.appname.adapter.AdapterStickerGridMenu;
import com.dradevik.appname.adapter.Filter;
import com.dradevik.appname.adapter.Overlays;
import com.dradevik.appname.adapter.Sticker;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The editor: shows the picture at the extra "IMAGEURI" and puts text, stickers, a filter and an
 * overlay on it. Save draws the frame into one picture and hands its path to ActivityShare.
 */
public class ActivityEdit extends AppCompatActivity {

    /**
     * The activity itself; the sticker listener creates its ImageViews with it.
     */
    Context context;
    /**
     * Holds the photo, stickers, text and overlay. Its child order is the drawing order, and save
     * renders exactly this view.
     */
    RelativeLayout frame;
    ImageView imgPhoto, imgOverlay;
    TextView txtText;
    /**
     * Assigned only after the gradient and sticker adapters are built; every click handler that
     * loads a picture reads it.
     */
    ImageLoader imageLoader;
    AdapterFilters adapterFilters;
    AdapterOverlays adapterOverlays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        context = this;
        frame = findViewById(R.id.frame);
        imgPhoto = findViewById(R.id.imgPhoto);
        imgOverlay = findViewById(R.id.imgOverlay);
        txtText = findViewById(R.id.txtText);

        // A content URI from the gallery or from the camera's FileProvider file.
        try (InputStream is = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("IMAGEURI")))) {
            // decodeStream gives null for data it cannot decode, which leaves the photo view
            // empty.
            imgPhoto.setImageBitmap(BitmapFactory.decodeStream(is));
        } catch (Exception e) {
            // Any failure, including a missing extra, is only logged, and the editor still opens
            // with no photo.
            Log.e("IMAGEURI", e.toString());
        }

        findViewById(R.id.btnText).setOnClickListener(v -> showTextDialog());
        findViewById(R.id.btnSave).setOnClickListener(v -> save());

        AdapterFontsGrid adapterFonts = new AdapterFontsGrid(this, assetNames("Font"));
        // The adapter hands back an asset path for the tapped font, and createFromAsset builds a
        // new Typeface from it on each tap.
        adapterFonts.setOnFontSelectedListener(path -> txtText.setTypeface(Typeface.createFromAsset(getAssets(), path)));
        ((RecyclerView) findViewById(R.id.rvFonts)).setAdapter(adapterFonts);

        // Final so the click lambda can index it. Grid position i matches colors[i] because
        // AdapterColor is built from the same array.
        final int[] colors = getResources().getIntArray(R.array.text_colors);
        GridView gvColors = findViewById(R.id.gvColors);
        gvColors.setAdapter(new AdapterColor(this, colors));
        gvColors.setOnItemClickListener((parent, view, i, id) -> {
            // A colour replaces the gradient, if any.
            txtText.getPaint().setShader(null);
            txtText.setTextColor(colors[i]);
        });

        // AdapterGradientList and AdapterStickerGridMenu initialise the shared ImageLoader that
        // the filter and overlay adapters use, so they are created first.
        final List<Sticker> gradients = new ArrayList<>();
        // assetNames sorts the names, so grid position i and gradients.get(i) name the same file.
        for (String name : assetNames("gradient")) {
            gradients.add(new Sticker("assets://gradient/" + name));
        }
        GridView gvGradients = findViewById(R.id.gvGradients);
        gvGradients.setAdapter(new AdapterGradientList(this, gradients));

        final List<Sticker> stickers = new ArrayList<>();
        for (String name : assetNames("sticker")) {
            stickers.add(new Sticker("assets://sticker/" + name));
        }
        AdapterStickerGridMenu adapterStickers = new AdapterStickerGridMenu(this);
        adapterStickers.addStickers(stickers);
        ((RecyclerView) findViewById(R.id.rvStickers)).setAdapter(adapterStickers);

        imageLoader = ImageLoader.getInstance();
        gvGradients.setOnItemClickListener((parent, view, i, id) -> {
            // The text is filled with the gradient's picture.
            Bitmap bitmap = imageLoader.loadImageSync(gradients.get(i).getImagePath());
            // REPEAT tiles the gradient picture when the text is larger than it.
            txtText.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            // The shader is set on the Paint directly, which does not redraw the view by itself;
            // invalidate makes the change show.
            txtText.invalidate();
        });
        adapterStickers.setListener(i -> {
            // Each tap adds another ImageView, so stickers accumulate and none is removed here.
            ImageView sticker = new ImageView(context);
            sticker.setImageBitmap(imageLoader.loadImageSync(stickers.get(i).getImagePath()));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Centred in the frame. The insert index is the text's own: with the text at child 3,
            // the sticker takes index 3 and the text moves to 4, so the text still draws after it.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Below the text, so the text stays readable.
            frame.addView(sticker, frame.indexOfChild(txtText), params);
        });

        List<Filter> filters = new ArrayList<>();
        for (String name : assetNames("filter")) {
            filters.add(new Filter("assets://filter/" + name));
        }
        adapterFilters = new AdapterFilters(this, filters);
        adapterFilters.setOnMyClickListner(i -> {
            // The adapter keeps the selected position, and notifyDataSetChanged rebinds every item
            // so the selection mark moves.
            adapterFilters.setSelection(i);
            adapterFilters.notifyDataSetChanged();
            // Position 0 clears the filter. Position 1 gets the grey matrix, and every higher
            // position gets the warm one.
            imgPhoto.setColorFilter(i == 0 ? null : new ColorMatrixColorFilter(filterMatrix(i)));
        });
        ((RecyclerView) findViewById(R.id.rvFilters)).setAdapter(adapterFilters);

        final List<Overlays> overlays = new ArrayList<>();
        for (String name : assetNames("overlay")) {
            overlays.add(new Overlays("assets://overlay/" + name));
        }
        adapterOverlays = new AdapterOverlays(this, overlays);
        adapterOverlays.setOnMyClickListner(i -> {
            adapterOverlays.setSelection(i);
            adapterOverlays.notifyDataSetChanged();
            // Overlay 0 is none.
            if (i == 0) {
                imgOverlay.setVisibility(View.GONE);
            } else {
                // Loaded synchronously, so the picture is in place before the view is made
                // visible.
                imgOverlay.setImageBitmap(imageLoader.loadImageSync(overlays.get(i).getImagePath()));
                imgOverlay.setVisibility(View.VISIBLE);
            }
        });
        ((RecyclerView) findViewById(R.id.rvOverlays)).setAdapter(adapterOverlays);
    }

    /**
     * Filter 1 turns the photo grey, filter 2 warms it. Filter 0 is the photo unchanged.
     */
    private ColorMatrix filterMatrix(int i) {
        // A new ColorMatrix starts as the identity.
        ColorMatrix matrix = new ColorMatrix();
        if (i == 1) {
            matrix.setSaturation(0);
        } else {
            // Reached for every i other than 1. Red is scaled by 1.2 and blue by 0.8, while green
            // and alpha stay, so a pixel of (100, 100, 100) becomes (120, 100, 80).
            matrix.setScale(1.2f, 1f, 0.8f, 1f);
        }
        return matrix;
    }

    /**
     * File names in an assets folder, in name order.
     */
    private List<String> assetNames(String folder) {
        try {
            // list gives bare file names without the folder prefix, which the callers add
            // themselves.
            String[] names = getAssets().list(folder);
            // Sorting fixes the order, so picker position 0 is always the name that sorts first,
            // which the filter and overlay listeners treat as none.
            Arrays.sort(names);
            return new ArrayList<>(Arrays.asList(names));
        } catch (IOException e) {
            Log.e("ASSETS", e.toString());
            // An unreadable folder yields an empty list, so that picker simply shows nothing.
            return new ArrayList<>();
        }
    }

    private void showTextDialog() {
        // Pre-filled with the current text; Cancel leaves txtText unchanged.
        final EditText editText = new EditText(this);
        editText.setText(txtText.getText());
        new AlertDialog.Builder(this)
                .setTitle(R.string.type_text)
                .setView(editText)
                .setPositiveButton(R.string.ok, (dialog, which) -> txtText.setText(editText.getText().toString()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Draws the frame into one picture, saved among the app's files, which the FileProvider's
     * paths cover, and opens the share screen on it.
     */
    private void save() {
        // Sized to frame's laid-out size, so save needs frame measured, since createBitmap rejects
        // a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders frame and its children in child order, with the photo's colour filter and
        // the text's shader as they are on screen.
        frame.draw(new Canvas(bitmap));
        // The millisecond timestamp gives each save its own file name.
        File file = new File(getFilesDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG keeps no alpha channel; the quality is 95 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Log.e("SAVE", e.toString());
            // A failed write returns here, so the share screen is not opened after an error.
            return;
        }
        Intent intent = new Intent(this, ActivityShare.class);
        // ActivityShare gets the picture as this absolute path under the key "path".
        intent.putExtra("path", file.getAbsolutePath());
        startActivity(intent);
    }
}
