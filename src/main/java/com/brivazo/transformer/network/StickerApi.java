/*
 * Declares StickerApi, an empty class with no fields or methods.
 */
package com.brivazo.transformer.network;

public class StickerApi {
}
