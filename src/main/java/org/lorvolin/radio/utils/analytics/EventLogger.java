/*
 * Base type for analytics back ends: subclasses must report stream starts and stops, may expose a
 * measurement SDK, and by default only write donate-link opens to Logcat, tagged with their class
 * name.
 */
package org.lorvolin.radio.utils.analytics;

import android.util.Log;

import com.nielsen.app.sdk.AppSdk;

import org.lorvolin.radio.data.model.Stream;

public abstract class EventLogger {
    public abstract void userStartedAStream(Stream stream, String status);

    public abstract void userStoppedAStream(Stream stream, String status);

    public AppSdk getAppSdk() {
        return null;
    }

    public void userOpenedDonateLink(String label, String url) {
        Log.i(getClass().getSimpleName(), "userOpenedDonateLink " + label + " " + url);
    }
}
