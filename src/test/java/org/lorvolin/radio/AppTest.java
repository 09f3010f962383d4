/*
 * Robolectric tests for the settings rows, the Nielsen opt-out flow and stream measurement. They
 * check the SDK calls and logger output that were written to ShadowLog. A new settings activity is
 * built for each test, while LogManager is one singleton shared by all of them.
 */
package org.lorvolin.radio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvolin.radio.data.model.Stream;
import org.lorvolin.radio.utils.analytics.LogManager;
import org.lorvolin.radio.view.custom.SettingsItemView;
import org.lorvolin.radio.view.settings.SettingsActivity;
import org.lorvolin.radio.view.settings.nielsen.NielsenActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
    private final LogManager logManager = LogManager.getInstance();
    private final Stream current = new Stream("the-current", "The Current");

    /**
     * Index 0 is the donate row and 1 the Nielsen row, because the content frame's first child is
     * the LinearLayout whose rows were added in that order.
     */
    private View row(int index) {
        return ((ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    private Intent click(View view) {
        view.performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    /**
     * Skips the first AppSdk entry, the config line logged when the SDK is constructed, and joins
     * the rest with a newline after each.
     */
    private static String calls() {
        return ShadowLog.getLogsForTag("AppSdk").stream().skip(1).map(item -> item.msg + "\n").reduce("", String::concat);
    }

    @Test
    public void onlyTheDonateRowIsLoggedAndOnlyLinksOpen() {
        assertEquals(View.GONE, row(1).findViewById(R.id.tv_sub).getVisibility());
        Intent intent = click(row(0));
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/donate", intent.getDataString());
        SettingsItemView item = new SettingsItemView(settings);
        item.bindData("News", "", 4, "https://example.org/news", false, 0);
        assertEquals("https://example.org/news", click(item).getDataString());
        // Type 1 with an empty URL must start nothing, and across all three clicks exactly one
        // NielsenEventLogger entry is expected.
        item.bindData("Donate", "", 1, "", false, 0);
        assertNull(click(item));
        assertEquals(1, ShadowLog.getLogsForTag("NielsenEventLogger").size());
    }

    @Test
    public void nielsenRowOpensTheOptOutScreen() {
        NielsenActivity nielsen = Robolectric.buildActivity(NielsenActivity.class, click(row(1))).setup().get();
        assertEquals("Nielsen", ((Toolbar) nielsen.findViewById(R.id.toolbar)).getTitle().toString());
        WebView webView = nielsen.findViewById(R.id.webview);
        // The loaded page must contain the opt-out link. Following it is intercepted, finishes the
        // activity and opts the SDK out, so later start and stop events log nothing.
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("'nielsen://optout'"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "nielsen://optout"));
        assertTrue(nielsen.isFinishing());
        logManager.userStartedAStream(current, "");
        logManager.userStoppedAStream(current, "");
        assertEquals("", calls());
    }

    @Test
    public void onlyTheThreeStationsAreMeasuredAndASwitchStopsTheOneBefore() throws InterruptedException {
        logManager.userStartedAStream(null, "");
        logManager.userStartedAStream(new Stream("other", "Other"), "");
        assertEquals("", calls());
        logManager.userStartedAStream(current, "");
        // Playhead reports arrive asynchronously, so this polls up to 50 times at 100 ms, about
        // five seconds, until two have appeared; (?s) lets .* match across lines.
        for (int i = 0; i < 50 && !calls().matches("(?s)(.*setPlayheadPosition){2}.*"); i++) Thread.sleep(100);
        logManager.userStoppedAStream(current, "");
        String calls = calls();
        assertTrue(calls.matches("stop\nplay .*The Current.*\nloadMetadata .*KSJN-FM.*\n(setPlayheadPosition \\d+\n){2}stop\n"));
        // No new calls 1.2 s after stop shows that playhead reporting ended with the stream.
        Thread.sleep(1200);
        assertEquals(calls, calls());
        Stream classical = new Stream("classical-mpr", "Classical");
        logManager.userStartedAStream(new Stream("mpr-news", "News"), "");
        logManager.userStartedAStream(classical, "");
        logManager.userStoppedAStream(classical, "");
        // substring keeps only calls made after the first stream's. With playhead lines removed,
        // starting Classical while News plays must stop News before Classical plays.
        assertTrue(calls().substring(calls.length()).replaceAll("setPlayheadPosition \\d+\n", "").matches("(?s)stop\n.*KNOW-FM.*\nstop\nplay .*Classical.*KCPM-FM.*\nstop\n"));
    }
}
