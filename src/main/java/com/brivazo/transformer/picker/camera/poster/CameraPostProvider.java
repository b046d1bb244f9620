/*
 * Keeps the list of camera poster entries; init creates an empty list, and getPosterDatas returns
 * null until init has run.
 */
package com.brivazo.transformer.picker.camera.poster;

import java.util.ArrayList;
import java.util.List;

public class CameraPostProvider {

    private List<CameraPosterData> posterDatas;

    public void init() {
        posterDatas = new ArrayList<>();

    }

    private String assertDir = "post/";

    public List<CameraPosterData> getPosterDatas() {
        return posterDatas;
    }
}
