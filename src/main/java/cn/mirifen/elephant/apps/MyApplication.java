/*
 * Stores the running Application instance in a static field when it is created.
 */
package cn.mirifen.elephant.apps;

import android.app.Application;

public class MyApplication extends Application {
    public static MyApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
