/*
 * Loads the native library at class initialization, and both methods get their strings from that
 * native code.
 */
package com.jalnoren.aiolos.encryption;

/**
 * CodeKey
 */
public class CodeKey {

    static {
        System.loadLibrary("aiolos-native-lib");
    }

    /**
     * Aes 加密算法中使用到的有关秘钥的种子
     */
    public static native String stringForAesSeed();

    /**
     * md5 加密算法中使用到的秘钥
     */
    public static native String stringForMd5();
}
