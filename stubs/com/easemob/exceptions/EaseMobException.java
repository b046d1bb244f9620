// Stand-in for the Easemob chat SDK (com.easemob.exceptions.EaseMobException): thrown by the
// in-memory chat for a missing message attribute or a send without a logged-in user.
package com.easemob.exceptions;

public class EaseMobException extends Exception {

    public EaseMobException(String message) {
        super(message);
    }
}
