/* Stand-in for the app's native "params" library (loaded by com.ixronex.utils.MGInfo):
 * - the share SDKs' app ids: the sign-in services are stand-ins here, so no id is configured and
 *   each getter answers the empty string;
 * - getToken(), the key the preference stores (MGPreferenceManager, ConfigSharePrefrence)
 *   encrypt their values with: this build's own 16-byte key. */
#include <jni.h>

static jstring none(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }
static jstring token(JNIEnv *env) { return (*env)->NewStringUTF(env, "local-prefs-key1"); }

JNIEXPORT jstring JNICALL Java_com_ixronex_utils_MGInfo_getWeixinId(JNIEnv *env, jclass c) { return none(env); }
JNIEXPORT jstring JNICALL Java_com_ixronex_utils_MGInfo_getWeiboId(JNIEnv *env, jclass c) { return none(env); }
JNIEXPORT jstring JNICALL Java_com_ixronex_utils_MGInfo_getQQId(JNIEnv *env, jclass c) { return none(env); }
JNIEXPORT jstring JNICALL Java_com_ixronex_utils_MGPreferenceManager_getToken(JNIEnv *env, jclass c) { return token(env); }
JNIEXPORT jstring JNICALL Java_com_brivazo_configcenter_ConfigSharePrefrence_getToken(JNIEnv *env, jclass c) { return token(env); }
