// Stand-in for the Easemob chat SDK (com.easemob.EMEventListener): receives the events of the
// in-memory chat it registered for.
package com.easemob;

public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
