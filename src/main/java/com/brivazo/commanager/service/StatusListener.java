package com.brivazo.commanager.service;

/**
 * Told how a requested service fares: it opened, it closed, or it could not be had.
 */
public interface StatusListener {
    void onOpen();

    void onClose();

    void onError();
}
