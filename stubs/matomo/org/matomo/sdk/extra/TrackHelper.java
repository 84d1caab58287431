/*
 * Stand-in for the Matomo Android SDK (org.matomo.sdk): see Matomo.java. Builds an event on a
 * copy of the given TrackMe and hands it to the tracker.
 */
package org.matomo.sdk.extra;

import org.matomo.sdk.QueryParams;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {
    private final TrackMe base;

    private TrackHelper(TrackMe base) {
        this.base = base;
    }

    public static TrackHelper track(TrackMe base) {
        return new TrackHelper(base);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(new TrackMe(base).set(QueryParams.EVENT_CATEGORY, category).set(QueryParams.EVENT_ACTION, action));
    }

    public static class EventBuilder {
        private final TrackMe trackMe;

        EventBuilder(TrackMe trackMe) {
            this.trackMe = trackMe;
        }

        public EventBuilder name(String name) {
            trackMe.set(QueryParams.EVENT_NAME, name);
            return this;
        }

        public EventBuilder value(Float value) {
            trackMe.set(QueryParams.EVENT_VALUE, value == null ? null : String.valueOf(value));
            return this;
        }

        public void with(Tracker tracker) {
            if (tracker != null) tracker.track(trackMe);
        }
    }
}
