package com.brivazo.transformersdk;

/**
 * Operations a user can start by touching a sticker.
 */
enum Operation {
    /**
     * represent user wants to drag the sticker
     */
    DRAG,
    /**
     * represent user wants to scale and rotate the sticker
     */
    TRANSFORM,
    /**
     * represent user wants to close(a.k.a delete) the sticker
     */
    CLOSE,
    /**
     * represent user wants to flip the sticker horizontally
     */
    HFLIP
}
