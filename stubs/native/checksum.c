/* Stand-in for the app's native "checksum" library (com.bellano.api.BaseApi / TSBaseApi):
 * apkSignature(context, action) signs the action for a request. Here the signature is the 64-bit
 * FNV-1a checksum of the app's package name and the action, in hex. */
#include "stubhash.h"

static jstring sign(JNIEnv *env, jobject context, jstring action) {
    uint64_t h = 0;
    if (context != NULL) {
        jclass cls = (*env)->GetObjectClass(env, context);
        jmethodID m = (*env)->GetMethodID(env, cls, "getPackageName", "()Ljava/lang/String;");
        if (m != NULL) h = stub_fnv_jstring(env, h, (jstring) (*env)->CallObjectMethod(env, context, m));
        if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    }
    h = stub_fnv(h, ":");
    return stub_hex(env, stub_fnv_jstring(env, h, action));
}

JNIEXPORT jstring JNICALL Java_com_bellano_api_BaseApi_apkSignature(JNIEnv *env, jclass c, jobject ctx, jstring action) {
    return sign(env, ctx, action);
}

JNIEXPORT jstring JNICALL Java_com_bellano_api_TSBaseApi_apkSignature(JNIEnv *env, jclass c, jobject ctx, jstring action) {
    return sign(env, ctx, action);
}
