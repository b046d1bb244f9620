package com.ixronex.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * The steps of changing a picture (avatar, ID card photo): take one with the camera (result with
 * request code 20, the picture in the file given), pick one from the gallery (request code 21, the
 * picture's Uri in the result's data), and crop it (the request code the caller gives, the crop in
 * the file given).
 */
public class EditAvatarUtils {

    public static final int REQUEST_TAKE_PICTURE = 20;
    public static final int REQUEST_PICK_PICTURE = 21;

    private static final String IMAGE_DIR = "jalvatro" + File.separator + "image";

    /**
     * Creates a new empty JPEG file in the app's image folder on external storage.
     *
     * @return the file, or null when it could not be created
     */
    public static File createImageFile() {
        File dir = new File(Environment.getExternalStorageDirectory(), IMAGE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try {
            return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", dir);
        } catch (IOException e) {
            return null;
        }
    }

    public static void takePicture(Activity activity, File output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        activity.startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    public static void pickPicture(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_PICTURE);
    }

    /**
     * Opens the system crop screen on the picture at source; the crop is written as JPEG to output.
     */
    public static void startCropImage(Activity activity, Uri source, int requestCode, File output) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        intent.putExtra("outputFormat", "JPEG");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
