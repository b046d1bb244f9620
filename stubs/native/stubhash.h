/* Shared by the native stand-ins in this folder: a 64-bit FNV-1a checksum and its hex form. */
#ifndef STUBHASH_H
#define STUBHASH_H
#include <stdint.h>
#include <stdio.h>
#include <jni.h>

static uint64_t stub_fnv(uint64_t h, const char *s) {
    if (h == 0) h = 1469598103934665603ULL;
    for (; s && *s; s++) { h ^= (unsigned char) *s; h *= 1099511628211ULL; }
    return h;
}

static uint64_t stub_fnv_jstring(JNIEnv *env, uint64_t h, jstring js) {
    if (js == NULL) return stub_fnv(h, "");
    const char *s = (*env)->GetStringUTFChars(env, js, NULL);
    h = stub_fnv(h, s);
    (*env)->ReleaseStringUTFChars(env, js, s);
    return h;
}

static jstring stub_hex(JNIEnv *env, uint64_t h) {
    char buf[17];
    snprintf(buf, sizeof buf, "%016llx", (unsigned long long) h);
    return (*env)->NewStringUTF(env, buf);
}
#endif
