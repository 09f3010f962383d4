/*
 * Builds an ACTION_VIEW intent for a URL and leaves the choice of handling app to the system.
 */
package org.lorvolin.radio.utils;

import android.content.Intent;
import android.net.Uri;

public final class IntentFactory {
    public static Intent openWebsite(final String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
