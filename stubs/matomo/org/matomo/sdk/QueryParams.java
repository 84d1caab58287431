/*
 * Stand-in for the Matomo Android SDK (org.matomo.sdk): see Matomo.java.
 */
package org.matomo.sdk;

public enum QueryParams {
    USER_ID("uid"),
    LINK("link"),
    EVENT_CATEGORY("e_c"),
    EVENT_ACTION("e_a"),
    EVENT_NAME("e_n"),
    EVENT_VALUE("e_v");

    private final String value;

    QueryParams(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
