// Stand-in for the Easemob chat SDK (com.easemob.chat.EMContact): a chat user by name and nick.
package com.easemob.chat;

public class EMContact {

    protected String username;
    protected String nick;

    public EMContact() {
    }

    public String getUsername() {
        return username;
    }
}
