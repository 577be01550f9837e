/*
 * Loads native-lib when the class is first used, then exposes its YUV-to-RGBA converter.
 */
package com.lansato.daicangCityUser.app.utils;

//  相机 YUV数据转换成RGBA数据
public class NativeLibrary {
    static {
        System.loadLibrary("native-lib");
    }

    public static native void yuv420p2rgba(byte[] y, int w, int h, byte[] rgba);
}
