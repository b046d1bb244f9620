/*
 * Camera controls offered to the poster feature: switch lens, close, start.
 */
package com.brivazo.transformer.picker.camera.poster;

/**
 * 提供给贴图用的接口
 */
public interface CameraProxy {
    void showFrontCamera();
    void showBackCamera();
    void closeCamera();
    void startCamera();
}
