package com.brivazo.transformer.hub;

import android.os.Environment;

/**
 * Folders the image editor writes to, under the same root as the picker's camera and mixed
 * folders. Every path ends with a separator, so a file name can be appended directly.
 */
public class TransformerConst {
    public static final String IMAGE_ROOT_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/brivazo/transformer/";
    /** images composed from the stage (image, filter, stickers, tags) */
    public static final String IMAGE_MIXED_FOLDER_PATH = IMAGE_ROOT_PATH + "mixed/";
    /** results of cropping */
    public static final String IMAGE_CROP_FOLDER_PATH = IMAGE_ROOT_PATH + "crop/";
    /** images prepared (scaled down) before they are cropped */
    public static final String IMAGE_PREPARE_CROP_FOLDER_PATH = IMAGE_ROOT_PATH + "prepare_crop/";
    /** intermediate states of an image while it is edited */
    public static final String IMAGE_MIDDLE_STATE_PATH = IMAGE_ROOT_PATH + "middle_state/";
    /** stickers saved on the device */
    public static final String LOCAL_STICKER_PATH = IMAGE_ROOT_PATH + "sticker/";
}
