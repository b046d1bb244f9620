package com.brivazo.mgjpfbasesdk.pwd;

/**
 * Posted when the pay password was set, changed or found again; pwd is the new password.
 */
public class PFPwdOpDoneEvent {
    public final String pwd;

    public PFPwdOpDoneEvent(String pwd) {
        this.pwd = pwd;
    }
}
