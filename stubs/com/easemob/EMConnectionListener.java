// Stand-in for the Easemob chat SDK (com.easemob.EMConnectionListener): told when the in-memory
// chat logs a user in (connected) or out (disconnected).
package com.easemob;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
