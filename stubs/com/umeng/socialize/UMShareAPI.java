package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Umeng share SDK's UMShareAPI (the SDK is not served by any registry here).
 * No share app is launched, so there is never a share result to pick out of onActivityResult;
 * it records the last result it was handed and nothing more.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    public int lastRequestCode;
    public int lastResultCode;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        lastRequestCode = requestCode;
        lastResultCode = resultCode;
    }
}
