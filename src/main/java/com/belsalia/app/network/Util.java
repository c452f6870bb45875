/*
 * Declares one static method whose body is supplied by native code through JNI.
 */
package com.belsalia.app.network;

public class Util {
    public static native String jni_getprop(String str);
}
