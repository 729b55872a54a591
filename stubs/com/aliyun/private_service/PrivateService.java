package com.aliyun.private_service;

import android.content.Context;

/**
 * Stand-in for the Aliyun player's PrivateService (the SDK is not served by any registry here).
 * The real one loads the app's encryption key file; this one only records the path it was given.
 */
public class PrivateService {

    public static String encryptFilePath;

    public static void initService(Context context, String filePath) {
        encryptFilePath = filePath;
    }
}
