/*
 * Holds a list of full image addresses built from relative paths.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.ixronex.config.TSConst;
import com.taltedex.amutil.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageList implements Serializable {

    public ArrayList<String> imgs;
    public void setWholeImages(ArrayList<String> images) {
        // An empty input leaves imgs as it was; otherwise imgs is replaced by a new list in which
        // "/a.png" becomes IMG_HOST + "/a.png".
        if (!ArrayUtils.isListEmpty(images)) {
            int size = images.size();
            imgs = new ArrayList<String>(size);
            for (int i = 0; i < size; i++) {
                String img = TSConst.IMG_HOST + images.get(i);
                imgs.add(img);
            }
        }
    }
}
