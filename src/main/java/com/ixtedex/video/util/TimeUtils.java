/*
 * Static helpers converting between milliseconds, seconds, percentages and clock strings for
 * playback positions.
 */
package com.ixtedex.video.util;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtils {

    private static float MILLIS_PER_SECOND = 1000f;

    public static long scaleByPercent(int initial, long rangeEndMillis, int rangeEndPercent) {
        // Reduces to rangeEndMillis * initial / rangeEndPercent. For example, initial 25,
        // rangeEndMillis 8000 and rangeEndPercent 50 give 25 / 0.5 / 100 = 0.5, and 0.5 times 8000
        // is 4000.
        double millis = rangeEndMillis * (((double) initial / (rangeEndPercent / 100d)) / 100d);
        return (long) millis;
    }

    public static String formatTime(long time) {
        // Under an hour this prints mm:ss, so 125000 ms gives "02:05". Otherwise it prints
        // h:mm:ss, so 3725000 ms gives "1:02:05".
        if (TimeUnit.MILLISECONDS.toHours(time) < 1) {
            return String.format(Locale.US, "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(time),
                    TimeUnit.MILLISECONDS.toSeconds(time) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
        } else {
            return String.format(Locale.US, "%d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(time),
                    TimeUnit.MILLISECONDS.toMinutes(time) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time)),
                    TimeUnit.MILLISECONDS.toSeconds(time) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
        }
    }

    public static int percentOf(long value, long duration, int resolution) {
        // Scales value/duration to resolution. For example, 30000 of 120000 at resolution 1000
        // gives 0.25 * 100 * 10 = 250.
        return (int) (((value / (double) duration) * 100) * (resolution / 100d));
    }

    public static long secondsToMillis(float seconds) {
        return Math.round(seconds * MILLIS_PER_SECOND);
    }

}
