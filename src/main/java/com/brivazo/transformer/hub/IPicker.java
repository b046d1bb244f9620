package com.brivazo.transformer.hub;

import java.util.List;

/**
 * What the image picker hands to the cropper and the editor: the chosen images, which of them
 * still need cropping, and whether the post carries goods. Implementations travel in Intents as
 * Parcelables (see PickerImpl).
 */
public interface IPicker {

    String[] getPreparedImage();

    void savePreparedImage(String[] list);

    List<Integer> getImageIndexNeedCrop();

    void saveImageIndexNeedCrop(List<Integer> list);

    boolean isGoods();
}
