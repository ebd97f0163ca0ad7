/* Stand-in for the emulator's native library, which can't be had here: keeps the focus flag, writes
   each key event's action and key code to stderr, and takes the event only while focus is held. */
#include <jni.h>
#include <stdio.h>

static jboolean focused;

JNIEXPORT void JNICALL Java_com_valbezo_EmulatorKeyboard_focus(JNIEnv *env, jclass cls, jboolean hasFocus) {
    focused = hasFocus;
}

JNIEXPORT jboolean JNICALL Java_com_valbezo_EmulatorKeyboard_dispatch(JNIEnv *env, jclass cls, jobject event) {
    jclass type = (*env)->GetObjectClass(env, event);
    jint action = (*env)->CallIntMethod(env, event, (*env)->GetMethodID(env, type, "getAction", "()I"));
    jint code = (*env)->CallIntMethod(env, event, (*env)->GetMethodID(env, type, "getKeyCode", "()I"));
    fprintf(stderr, "key action=%d code=%d\n", action, code);
    return focused;
}
