// Stand-in for the maker's common helpers (not served here): the camera writes its picture to one
// file of the app's own, handed to it as a content URI of the app's FileProvider.
package com.arthisoftlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import java.io.File;

public class AISCommon {
    Activity activity;

    public AISCommon(Activity activity) {
        this.activity = activity;
    }

    public void getImageFromCamera(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getContentUriForCamera());
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public Uri getContentUriForCamera() {
        File file = new File(activity.getFilesDir(), "camera.jpg");
        return FileProvider.getUriForFile(activity, activity.getPackageName(), file);
    }

    public int[] getScreenSizeInPixels() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
