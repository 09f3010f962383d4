/*
 * Reports stream listening to the Nielsen AppSdk for three stream identifiers. The constructor
 * builds the SDK from a JSON config. Starting a matching stream stops any earlier session, plays
 * the channel, loads its content metadata and starts a timer that sends wall-clock seconds as the
 * playhead. Stopping a matching stream cancels that timer and stops the SDK. The timer field is
 * shared by both paths, so each start replaces the timer of the one before.
 */
package org.lorvolin.radio.utils.analytics;

import com.nielsen.app.sdk.AppSdk;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.lorvolin.radio.MprApplication;
import org.lorvolin.radio.data.model.Stream;

public class NielsenEventLogger extends EventLogger {
    private AppSdk appSdk;
    // Timer for updating playhead time
    private Timer playheadPosTimer;

    private final static String sfCode = "uat-cert";

    /**
     * The config keys appname, appversion, sfcode and appid go into a JSONObject, and the SDK is
     * built with the application object as its context and null as its third argument.
     */
    public NielsenEventLogger(String appID, String appName) {
        Map<String, String> configMap = new HashMap<>();
        configMap.put("appname", appName);
        configMap.put("appversion", "3.1.9");
        configMap.put("sfcode", sfCode);
        configMap.put("appid", appID);

        JSONObject jsonObject = new JSONObject(configMap);

        appSdk = new AppSdk(MprApplication.get(), jsonObject, null);
    }

    @Override
    public void userStartedAStream(Stream stream, String status) {
        if (stream == null) return;
        // Only these three identifiers are reported; any other stream returns without touching the
        // SDK.
        if ("mpr-news".equals(stream.getIdentifier()) || "classical-mpr".equals(stream.getIdentifier()) || "the-current".equals(stream.getIdentifier())) {
            // Stopping first ends the previous station's session when the listener switches
            // stations, before play opens the new one.
            appSdk.stop();

            Map<String, String> channelMap = new HashMap<>();
            channelMap.put("channelName", stream.getTitle());
            JSONObject channelJson = new JSONObject(channelMap);
            appSdk.play(channelJson);

            Map<String, String> contentMetadata = new HashMap<>();
            contentMetadata.put("dataSrc", "cms");
            contentMetadata.put("type", "radio");
            // station's call letters
            contentMetadata.put("assetid", getStationLetters(stream.getIdentifier()));
            contentMetadata.put("stationType", "3");
            contentMetadata.put("provider", "MinnesotaPublicRadio");
            JSONObject metaDataJson = new JSONObject(contentMetadata);
            appSdk.loadMetadata(metaDataJson);

            updatePlayheadPosition(appSdk);
        }
    }

    /**
     * Gives call letters for each of the three reported identifiers; any other identifier yields
     * an empty string.
     */
    private String getStationLetters(String identifier) {
        switch (identifier) {
            case "mpr-news":
                return "KNOW-FM";
            case "classical-mpr":
                return "KCPM-FM";
            case "the-current":
                return "KSJN-FM";
            default:
                return "";
        }
    }

    /**
     * Timer.cancel leaves a Timer unusable, so a fresh one is built each time. Cancelling the old
     * one first keeps only one timer reporting after repeated starts.
     */
    private void updatePlayheadPosition(final AppSdk appSdk) {
        if (playheadPosTimer != null) {
            playheadPosTimer.cancel();
            playheadPosTimer.purge();
        }
        playheadPosTimer = new Timer();
        playheadPosTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The playhead is the clock in whole seconds, so a reading of 12,345 ms gives 12.
                // It is sent at once and then every 1000 ms.
                long playheadPosition = Calendar.getInstance().getTimeInMillis() / 1000;
                appSdk.setPlayheadPosition(playheadPosition);
            }
        }, 0, 1000);
    }

    @Override
    public void userStoppedAStream(Stream stream, String status) {
        if (stream == null) return;
        if ("mpr-news".equals(stream.getIdentifier()) || "classical-mpr".equals(stream.getIdentifier()) || "the-current".equals(stream.getIdentifier())) {
            // The timer is null if no matching stream was started first.
            if (playheadPosTimer != null) {
                playheadPosTimer.cancel();
                playheadPosTimer.purge();
            }
            appSdk.stop();
        }
    }

    @Override
    public AppSdk getAppSdk() {
        return appSdk;
    }
}
