/*
 * Stand-in for the Matomo Android SDK (org.matomo.sdk): see Matomo.java. It keeps every tracked
 * TrackMe, in order, and sends nothing.
 */
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    private final String apiUrl;
    private final int siteId;
    private final List<TrackMe> tracked = new ArrayList<>();

    Tracker(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public synchronized Tracker track(TrackMe trackMe) {
        tracked.add(new TrackMe(trackMe).set("idsite", String.valueOf(siteId)));
        return this;
    }

    public synchronized List<TrackMe> getTracked() {
        return new ArrayList<>(tracked);
    }
}
