package com.brivazo.vegetaglass;

/**
 * Told whether a web crash report (MGVegetaGlass.webCrash) reached its server.
 */
public interface UploadCallBack {

    void onUploadFinished(boolean success);
}
