/*
 * Methods a camera fragment calls on its host to advance, finish, update an indicator count or
 * pass on a captured image URI.
 */
package com.brivazo.transformer.picker.camera;

public interface CameraFragemntCallBack
{
    public void gotoNext();

    public void finish();


    public void finishCamera();

    public void updateIndicatorCount(int position);
    
    public void onCameraCapture(String uri);

}
