/*
 * Immutable pair of a stream identifier and display title, handed to each registered analytics
 * logger when playback starts or stops.
 */
package org.lorvolin.radio.data.model;

public class Stream {
    private final String identifier;
    private final String title;

    public Stream(String identifier, String title) {
        this.identifier = identifier;
        this.title = title;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getTitle() {
        return title;
    }
}
