/*
 * Callback that StageOuter invokes with the long-pressed TagOuter.
 */
package com.brivazo.transformer.view;

public interface StageOuter$OnTagLongClickListener {
    void onTagLongClick(TagOuter tagOuter);
}
