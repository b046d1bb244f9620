/* Stand-in for the IM SDK's native "imsdk_params" library (com.brivazo.imsdk.utils.SecurityParams):
 * the AES key the IM payloads are encrypted with. The IM server is a stand-in on this machine, so
 * the key is this build's own 16-byte key. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_brivazo_imsdk_utils_SecurityParams_getAesKey(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "local-imsdk-key1");
}
