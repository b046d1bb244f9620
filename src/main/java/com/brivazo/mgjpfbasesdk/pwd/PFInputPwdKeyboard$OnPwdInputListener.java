/*
 * Callback for each key press, given a delete flag and the pressed key's tag.
 */
package com.brivazo.mgjpfbasesdk.pwd;

public interface PFInputPwdKeyboard$OnPwdInputListener {
    void onPwdInput(boolean isDel, String digit);
}
