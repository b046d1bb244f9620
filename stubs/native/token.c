/* Stand-in for the network SDK's native "token" library (com.brivazo.token.UrlTokenMaker): a
 * request's URL token is the 64-bit FNV-1a checksum of the URL and the user id, in hex. */
#include "stubhash.h"

JNIEXPORT jstring JNICALL Java_com_brivazo_token_UrlTokenMaker_generateUrlTokenNative(JNIEnv *env, jclass c, jstring url, jstring uid) {
    return stub_hex(env, stub_fnv_jstring(env, stub_fnv_jstring(env, 0, url), uid));
}

JNIEXPORT jstring JNICALL Java_com_brivazo_token_UrlTokenMaker_generateNewUrlTokenNative(JNIEnv *env, jclass c, jobject ctx, jstring url, jstring uid) {
    return stub_hex(env, stub_fnv_jstring(env, stub_fnv_jstring(env, 0, url), uid));
}
