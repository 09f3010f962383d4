// Stand-in for Nielsen's App SDK, which is served only from Nielsen's repository: it sends
// nothing, but writes each call that would reach Nielsen to Logcat under the tag "AppSdk".
package com.nielsen.app.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppSdk {
    private boolean optedOut;

    public AppSdk(Context context, JSONObject config, Object notifier) {
        log("config " + config);
    }

    public void play(JSONObject channel) {
        log("play " + channel);
    }

    public void loadMetadata(JSONObject metadata) {
        log("loadMetadata " + metadata);
    }

    public void setPlayheadPosition(long position) {
        log("setPlayheadPosition " + position);
    }

    public void stop() {
        log("stop");
    }

    public String userOptOutURLString() {
        return "data:text/html,<a href='nielsen://optout'>Opt out</a> <a href='nielsen://optin'>Opt in</a>";
    }

    public void userOptOut(String url) {
        optedOut = url.endsWith("optout");
    }

    // An opted-out SDK measures nothing until it is opted in again.
    private void log(String call) {
        if (!optedOut) Log.i("AppSdk", call);
    }
}
