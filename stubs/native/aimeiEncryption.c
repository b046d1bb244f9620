/* Stand-in for the app's native "aimeiEncryption" library (com.ixronex.security.jni.AESCryptor):
 * crypt(src, key, type) enciphers (type 0) or deciphers (type 1) a stored password. The key the
 * callers pass is the current time, which the library does not use; this stand-in XORs the bytes
 * with a keystream drawn from a fixed seed, so deciphering undoes enciphering. */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

JNIEXPORT jbyteArray JNICALL Java_com_ixronex_security_jni_AESCryptor_crypt(JNIEnv *env, jclass c, jbyteArray src, jlong key, jint type) {
    if (src == NULL) return NULL;
    jsize n = (*env)->GetArrayLength(env, src);
    jbyte *in = (*env)->GetByteArrayElements(env, src, NULL);
    jbyteArray out = (*env)->NewByteArray(env, n);
    jbyte *buf = malloc(n > 0 ? n : 1);
    uint64_t s = 0x9e3779b97f4a7c15ULL;
    for (jsize i = 0; i < n; i++) {
        s ^= s << 13; s ^= s >> 7; s ^= s << 17;
        buf[i] = (jbyte) (in[i] ^ (jbyte) (s & 0xff));
    }
    (*env)->SetByteArrayRegion(env, out, 0, n, buf);
    (*env)->ReleaseByteArrayElements(env, src, in, JNI_ABORT);
    free(buf);
    return out;
}
