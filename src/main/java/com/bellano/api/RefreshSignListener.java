package com.bellano.api;

/**
 * Told when the server says the sign has expired, so the app signs in again.
 */
public interface RefreshSignListener {
    void onRefreshSign();
}
