/*
 * Holds shared string labels for playback events and media properties as static fields, read
 * without creating an instance.
 */
package com.dorrovel.utils.matomo;

public class MatomoGlobalConstants  {

    /**
     * Names for playback events, including the quarter, half and three-quarter progress marks.
     */
    public static String ENDED = "ended";
    public static String PAUSE = "pause";
    public static String FIRST_PLAY = "firstplay";
    public static String MIDPOINT = "midpoint";
    public static String FIRST_QUARTILE = "first-quartile";
    public static String THIRD_QUARTILE = "third-quartile";
    public static String TIME_UPDATE = "timeupdate";

    /**
     * Keys for media attributes; only PLAYER's value starts with a capital letter.
     */
    public static String BITRATE = "bitrate";
    public static String DURATION = "duration";
    public static String QUALITY = "quality";
    public static String VIEW = "view";
    public static String PLAYER = "Player";

}
