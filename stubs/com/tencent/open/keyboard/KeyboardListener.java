// Stand-in for the Tencent QQ open SDK (com.tencent.open.keyboard.KeyboardListener): told by the
// tree's SoftKeyboardLayout when the soft keyboard shows (with its height) or hides.
package com.tencent.open.keyboard;

public interface KeyboardListener {

    void onKeyboardShown(int height);

    void onKeyboardHidden();
}
