/*
 * Process-wide registry that passes each analytics event to every registered logger, in
 * registration order. At most one logger per concrete class is kept, and callers that need the
 * measurement SDK get it from the first logger that returns a non-null one.
 */
package org.lorvolin.radio.utils.analytics;

import com.nielsen.app.sdk.AppSdk;

import java.util.ArrayList;
import java.util.List;

import org.lorvolin.radio.data.model.Stream;

public class LogManager {
    private static final LogManager instance = new LogManager();
    private final List<EventLogger> loggers = new ArrayList<>();

    public static LogManager getInstance() {
        return instance;
    }

    public void register(EventLogger logger) {
        // Registering a second logger of the same exact class replaces the first, so events are
        // not sent twice; a subclass counts as a different class.
        loggers.removeIf(l -> l.getClass() == logger.getClass());
        loggers.add(logger);
    }

    public void userStartedAStream(Stream stream, String status) {
        for (EventLogger l : loggers) l.userStartedAStream(stream, status);
    }

    public void userStoppedAStream(Stream stream, String status) {
        for (EventLogger l : loggers) l.userStoppedAStream(stream, status);
    }

    public void userOpenedDonateLink(String label, String url) {
        for (EventLogger l : loggers) l.userOpenedDonateLink(label, url);
    }

    public AppSdk getAppSdk() {
        // Calls getAppSdk twice on the matching logger; returns null when no logger offers an SDK.
        for (EventLogger l : loggers) if (l.getAppSdk() != null) return l.getAppSdk();
        return null;
    }
}
