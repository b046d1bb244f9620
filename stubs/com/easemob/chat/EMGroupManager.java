// Stand-in for the Easemob chat SDK (com.easemob.chat.EMGroupManager): the in-memory chat of this
// stand-in holds no groups.
package com.easemob.chat;

public class EMGroupManager {

    private static final EMGroupManager instance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return instance;
    }

    /**
     * The in-memory chat keeps no groups, so after a login there are none to load.
     */
    public void loadAllGroups() {
    }
}
