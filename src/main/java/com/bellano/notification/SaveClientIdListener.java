package com.bellano.notification;

/**
 * Told when a push channel hands out this device's id: the push client id, or the Xiaomi
 * registration id.
 */
public interface SaveClientIdListener {
    void onSaveClientId(String clientId);

    void onSaveXiaoMiRegId(String regId);
}
