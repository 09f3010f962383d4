/*
 * Keeps the running Application reachable through a static accessor and, at startup, registers
 * with the shared log manager an analytics logger built from the app's Nielsen id and app name.
 */
package org.lorvolin.radio;

import android.app.Application;

import org.lorvolin.radio.utils.analytics.LogManager;
import org.lorvolin.radio.utils.analytics.NielsenEventLogger;

public class MprApplication extends Application {
    private static MprApplication instance;

    public static MprApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LogManager.getInstance().register(new NielsenEventLogger(getString(R.string.nielsen_app_id), getString(R.string.app_name)));
    }
}
