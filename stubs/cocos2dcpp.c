/*
 * Stand-in for the C++ game's native library (libcocos2dcpp.so), which is not in this project:
 * each JNI function that PayHelper's Java code calls prints its name and arguments on one line.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PayHelper_nativeOnPaySuccessful(JNIEnv *env, jclass cls, jint payKey) {
	printf("nativeOnPaySuccessful(%d)\n", (int) payKey);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PayHelper_nativeOnPayFailed(JNIEnv *env, jclass cls, jint payKey) {
	printf("nativeOnPayFailed(%d)\n", (int) payKey);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PayHelper_nativeOnPayCanceled(JNIEnv *env, jclass cls, jint payKey) {
	printf("nativeOnPayCanceled(%d)\n", (int) payKey);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PayHelper_nativeHandleMessage(JNIEnv *env, jclass cls, jint id, jint result) {
	printf("nativeHandleMessage(%d, %d)\n", (int) id, (int) result);
	fflush(stdout);
}
